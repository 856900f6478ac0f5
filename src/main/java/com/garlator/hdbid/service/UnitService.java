/*
 * Each method sends one unit request through ServiceHttp.post, which posts the given key/value
 * pairs as a form and parses the reply into the named response class. Methods that take a
 * BaseCallBack report only ret and msg through ServiceHttp.result. Methods that take a
 * BaseValueCallBack also pass on the part of the reply chosen by ServiceHttp.data, usually
 * getData, or null when the request failed (-1000) or the reply could not be parsed (-1001).
 * createUnit first gathers its fields into a CreateUnitRequest, reading photo files as Base64
 * through image, and then lists them as form parameters. No method keeps state between calls.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.bean.request.CreateUnitRequest;
import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.bean.response.CreateUnitResponse;
import com.garlator.hdbid.bean.response.UnitBillResponse;
import com.garlator.hdbid.bean.response.UnitChangeMsgResponse;
import com.garlator.hdbid.bean.response.UnitChangeResponse;
import com.garlator.hdbid.bean.response.UnitCodeCheckResponse;
import com.garlator.hdbid.bean.response.UnitListResponse;
import com.garlator.hdbid.bean.response.UnitUserDetailResponse;
import com.garlator.hdbid.bean.response.UnitUserListResponse;
import com.garlator.hdbid.bean.response.WxPayResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.util.Util;

/**
 * 单位(企业)服务器接口. Free text and Base64 images are sent through Util.urlEncode, like the
 * other services do.
 */
public class UnitService {

    /**
     * 当前用户加入的单位列表
     * URL:/unit/list  ->  data: [UnitInfo]
     */
    public static void getUnitList(final BaseValueCallBack callBack) {
        // An empty array sends no form parameters, because the loop in post adds a pair only while
        // i + 1 < length; for the same reason a trailing key without a value would be dropped.
        ServiceHttp.post("getUnitList", "/unit/list", new String[]{},
                UnitListResponse.class, ServiceHttp.data(callBack, UnitListResponse::getData));
    }

    /**
     * 校验邀请码
     * URL:/unit/codecheck  ->  data: {enterprise, user}
     */
    public static void unitInviteCodeCheck(String inviteCode, final BaseValueCallBack callBack) {
        // The codecheck data is handed on as it was parsed; with ret -1000 or -1001 the callback
        // gets null instead.
        ServiceHttp.post("unitInviteCodeCheck", "/unit/codecheck", new String[]{"inviteCode", inviteCode},
                UnitCodeCheckResponse.class, ServiceHttp.data(callBack, UnitCodeCheckResponse::getData));
    }

    /**
     * 加入单位
     * URL:/unit/join
     */
    public static void joinUnit(String uniCreditCode, String inviteCode, final BaseCallBack callBack) {
        // Both codes are sent as given; a null one goes out as an empty value because post
        // replaces null with "".
        ServiceHttp.post("joinUnit", "/unit/join",
                new String[]{"uniCreditCode", uniCreditCode, "inviteCode", inviteCode},
                BaseResponse.class, ServiceHttp.result(callBack));
    }

    /**
     * 忘记邀请码: the server texts the unit's invite code to the user.
     * URL:/unit/forgetcode
     */
    public static void forgetUnitInviteCode(String uniCreditCode, final BaseCallBack callBack) {
        // The reply is a BaseResponse, so the caller gets nothing beyond ret and msg.
        ServiceHttp.post("forgetUnitInviteCode", "/unit/forgetcode", new String[]{"uniCreditCode", uniCreditCode},
                BaseResponse.class, ServiceHttp.result(callBack));
    }

    /**
     * 创建(激活)单位: unit information, licence and seal, and the chosen authorisation (letter,
     * legal-person face or bank transfer). Photo paths are read and sent as Base64; the contact's
     * ID card photos come from AppMgr.
     * URL:/unit/create  ->  data: {code, msg}
     */
    public static void createUnit(CreateUnitData data, final BaseValueCallBack callBack) {
        // A missing part is replaced by an empty object so the getters below can be called without
        // null checks; the request then carries whatever an empty part returns.
        CreateUnitData.CreateUnitInfoData info = data.getInfoData() != null ? data.getInfoData() : new CreateUnitData.CreateUnitInfoData();
        CreateUnitData.CreateUnitLicenseData license = data.getLicenseData() != null ? data.getLicenseData() : new CreateUnitData.CreateUnitLicenseData();
        CreateUnitData.CreateUnitAuthData auth = data.getAuthData() != null ? data.getAuthData() : new CreateUnitData.CreateUnitAuthData();

        // The request object only collects the values; it is not sent itself, and the form list
        // below reads the fields back from it.
        CreateUnitRequest request = new CreateUnitRequest();
        request.setCode(info.getInviteCode());
        request.setLicenseCode(info.getUnitCreditCode());
        request.setAddress(info.getUnitAddress());
        // image reads the photo file right here on the calling thread, so a large picture is
        // loaded and encoded before the request even starts.
        request.setLicenseData(image(license.getLicensePhotoPath()));
        request.setSeal(image(license.getSealPhotoPath()));
        // The auth type is sent as its decimal text, e.g. type 2 becomes "2"; a null type stays
        // null and post later sends it as "".
        request.setAuthMode(auth.getType() == null ? null : String.valueOf(auth.getType()));
        // Photo paths that were never set give "" through image, so the authorisation modes not
        // chosen send empty fields.
        request.setAuthBook(image(auth.getSqsPhotoPath()));
        request.setLegalName(auth.getFrName());
        request.setLegalIdNo(auth.getFrIdNo());
        request.setLegalIdPictureFront(image(auth.getFrSFZZMPhotoPath()));
        request.setLegalIdPictureBack(image(auth.getFrSFZFMPhotoPath()));
        // These bank fields go out under the same form keys (entBankAccount, accountBank, subBank)
        // that createUnitBank uses.
        request.setEntBankAccount(auth.getBankAccount());
        request.setAccountBank(auth.getBankName());
        request.setSubBank(auth.getBankBranch());
        request.setAmount(auth.getBankMoney());
        // The contact's ID card photos are taken from AppMgr as values already held there rather
        // than read from paths here; they are url-encoded below like the other images.
        request.setIdPictureFront(AppMgr.getInstance().getAuthContactIdFront());
        request.setIdPictureFrontBack(AppMgr.getInstance().getAuthContactIdBack());

        // The form mixes values taken from info directly (uniCreditCode from getUnitCode, entName,
        // entType) with values read back from request (licenseCode from getUnitCreditCode and the
        // rest). Free text and Base64 images go through Util.urlEncode; codes, the ID number,
        // authMode and amount are sent as they are. A null unit type gives "", otherwise its
        // decimal text.
        ServiceHttp.post("createUnit", "/unit/create", new String[]{
                        "uniCreditCode", info.getUnitCode(),
                        "entName", Util.urlEncode(info.getUnitName()),
                        "entType", info.getUnitType() == null ? "" : String.valueOf(info.getUnitType()),
                        "code", request.getCode(),
                        "licenseCode", request.getLicenseCode(),
                        "address", Util.urlEncode(request.getAddress()),
                        "licenseData", Util.urlEncode(request.getLicenseData()),
                        "seal", Util.urlEncode(request.getSeal()),
                        "sealType", request.getSealType(),
                        "authMode", request.getAuthMode(),
                        "authBook", Util.urlEncode(request.getAuthBook()),
                        "legalName", Util.urlEncode(request.getLegalName()),
                        "legalIdNo", request.getLegalIdNo(),
                        "legalIdPictureFront", Util.urlEncode(request.getLegalIdPictureFront()),
                        "legalIdPictureBack", Util.urlEncode(request.getLegalIdPictureBack()),
                        "entBankAccount", Util.urlEncode(request.getEntBankAccount()),
                        "accountBank", Util.urlEncode(request.getAccountBank()),
                        "subBank", Util.urlEncode(request.getSubBank()),
                        "amount", request.getAmount(),
                        "idPictureFront", Util.urlEncode(request.getIdPictureFront()),
                        "idPictureFrontBack", Util.urlEncode(request.getIdPictureFrontBack())},
                CreateUnitResponse.class, ServiceHttp.data(callBack, CreateUnitResponse::getData));
    }

    /**
     * 对公打款认证: asks the platform to transfer a small random amount to the unit's account; the
     * user then enters the amount received (bankMoney) when creating the unit.
     * URL:/unit/bankmoney
     */
    public static void createUnitBank(String inviteCode, String bankAccount, String bankName, String bankBranch,
                                      final BaseCallBack callBack) {
        // The invite code travels under the key "code", as in createUnit, and the three bank texts
        // are url-encoded like their counterparts there.
        ServiceHttp.post("createUnitBank", "/unit/bankmoney", new String[]{
                        "code", inviteCode,
                        "entBankAccount", Util.urlEncode(bankAccount),
                        "accountBank", Util.urlEncode(bankName),
                        "subBank", Util.urlEncode(bankBranch)},
                BaseResponse.class, ServiceHttp.result(callBack));
    }

    /**
     * 单位当前信息(变更前)
     * URL:/unit/changemsg  ->  data: {changeType, entName, legalName, legalIdno}
     */
    public static void getUnitChangeMsg(String uniCreditCode, final BaseValueCallBack callBack) {
        // The callback receives only the data part of the reply, or null for -1000 and -1001.
        ServiceHttp.post("getUnitChangeMsg", "/unit/changemsg", new String[]{"uniCreditCode", uniCreditCode},
                UnitChangeMsgResponse.class, ServiceHttp.data(callBack, UnitChangeMsgResponse::getData));
    }

    /**
     * 单位信息变更
     * URL:/unit/change  ->  data: {ifFree}
     * @param changeType -1 名称变更, 2 法人变更, 3 名称与法人变更
     */
    public static void getUnitInfoChange(String uniCreditCode, int changeType, String entName, String legalName,
                                         String legalIdNo, String licenseImg, String sealImg, String legalImg,
                                         final BaseValueCallBack callBack) {
        // changeType goes out as its decimal text, e.g. 3 becomes "3"; the names and the three
        // images are url-encoded, while legalIdNo is not.
        ServiceHttp.post("getUnitInfoChange", "/unit/change", new String[]{
                        "uniCreditCode", uniCreditCode,
                        "changeType", String.valueOf(changeType),
                        "entName", Util.urlEncode(entName),
                        "legalName", Util.urlEncode(legalName),
                        "legalIdNo", legalIdNo,
                        "licenseData", Util.urlEncode(licenseImg),
                        "seal", Util.urlEncode(sealImg),
                        "legalData", Util.urlEncode(legalImg)},
                UnitChangeResponse.class, ServiceHttp.data(callBack, UnitChangeResponse::getData));
    }

    /**
     * 单位信息变更付款 (WeChat pay); the whole reply is passed on, as CertService does for /cert/pay.
     * URL:/unit/changepay  ->  data: WxPayData
     */
    public static void unitInfoChangePay(String uniCreditCode, String taxno, String email, String address,
                                         String telphone, String openBank, String bankAccount, String deviceIp,
                                         final BaseValueCallBack callBack) {
        // The mapper res -> res makes the callback's value the whole WxPayResponse rather than its
        // data; like the other data calls it is null for -1000 and -1001.
        ServiceHttp.post("unitInfoChangePay", "/unit/changepay", new String[]{
                        "uniCreditCode", uniCreditCode,
                        "taxno", taxno,
                        "email", email,
                        "address", Util.urlEncode(address),
                        "telphone", telphone,
                        "openBank", Util.urlEncode(openBank),
                        "bankAccount", bankAccount,
                        "deviceIp", deviceIp},
                WxPayResponse.class, ServiceHttp.data(callBack, res -> res));
    }

    /**
     * 单位账单(发票)列表
     * URL:/unit/billlist  ->  data: [{orderNo, orderId, email, invoice, addtime}]
     */
    public static void getUnitBillList(String uniCreditCode, final BaseValueCallBack callBack) {
        // The callback receives the parsed bill list, or null when there is no reply.
        ServiceHttp.post("getUnitBillList", "/unit/billlist", new String[]{"uniCreditCode", uniCreditCode},
                UnitBillResponse.class, ServiceHttp.data(callBack, UnitBillResponse::getData));
    }

    /**
     * 发送电子发票到邮箱
     * URL:/unit/billemail
     */
    public static void sendUnitBillToEmail(String uniCreditCode, String orderId, String email, final BaseCallBack callBack) {
        // orderId and email are sent without urlEncode, unlike the free-text fields elsewhere.
        ServiceHttp.post("sendUnitBillToEmail", "/unit/billemail",
                new String[]{"uniCreditCode", uniCreditCode, "orderId", orderId, "email", email},
                BaseResponse.class, ServiceHttp.result(callBack));
    }

    /**
     * 单位人员列表
     * URL:/unit/userlist  ->  data: [UnitUserInfo]
     */
    public static void getUnitUserList(String uniCreditCode, final BaseValueCallBack callBack) {
        // The callback receives the parsed user list, or null when there is no reply.
        ServiceHttp.post("getUnitUserList", "/unit/userlist", new String[]{"uniCreditCode", uniCreditCode},
                UnitUserListResponse.class, ServiceHttp.data(callBack, UnitUserListResponse::getData));
    }

    /**
     * 单位人员详情
     * URL:/unit/userdetail  ->  data: UnitUserDetail
     */
    public static void getUnitUserDetail(Integer euId, String uniCreditCode, final BaseValueCallBack callBack) {
        // euId is an Integer, so String.valueOf(Object) is chosen and a null euId is sent as the
        // text "null", because the conversion happens before post's null check.
        ServiceHttp.post("getUnitUserDetail", "/unit/userdetail",
                new String[]{"euId", String.valueOf(euId), "uniCreditCode", uniCreditCode},
                UnitUserDetailResponse.class, ServiceHttp.data(callBack, UnitUserDetailResponse::getData));
    }

    /**
     * 移除单位人员
     * URL:/unit/userdel
     */
    public static void unitUserDel(String uniCreditCode, Integer euId, String reason, final BaseCallBack callBack) {
        // reason is url-encoded free text; euId follows the same String.valueOf conversion as in
        // getUnitUserDetail.
        ServiceHttp.post("unitUserDel", "/unit/userdel", new String[]{
                        "uniCreditCode", uniCreditCode,
                        "euId", String.valueOf(euId),
                        "reason", Util.urlEncode(reason)},
                BaseResponse.class, ServiceHttp.result(callBack));
    }

    /**
     * 管理员审核证书使用申请
     * URL:/unit/certcheck
     * @param type -"2" 同意, "3" 拒绝 (reason required)
     */
    public static void unitUserCertCheck(Integer logId, String uniCreditCode, String type, String reason,
                                         final BaseCallBack callBack) {
        // type is sent as given and is not checked here; reason is url-encoded and is sent even
        // when the request is approved.
        ServiceHttp.post("unitUserCertCheck", "/unit/certcheck", new String[]{
                        "logId", String.valueOf(logId),
                        "uniCreditCode", uniCreditCode,
                        "type", type,
                        "reason", Util.urlEncode(reason)},
                BaseResponse.class, ServiceHttp.result(callBack));
    }


    // A picked photo as Base64; "" when none was picked.
    private static String image(String path) {
        // Null and empty paths skip the file read. A path that cannot be read also ends as "",
        // because readFileDataToBase64 returns "" on any exception.
        return path == null || path.isEmpty() ? "" : FileUtil.readFileDataToBase64(path);
    }
}
