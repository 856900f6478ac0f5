/*
 * Drives the on-device mobile certificate lifecycle for the signed-in user: applying, renewing,
 * revoking, deleting and reading the certificate, and setting, changing, unlocking and checking
 * its PIN. Each operation builds the certificate ID from the user's ID number plus the server code
 * held by MKAppManager. It works on the local store through KSCertificate for the configured
 * algorithm version and reports results through MKAppUtils.mkeyResultCallBack. PIN-driven flows
 * chain MKPinDialog prompts, and the helper classes in this package carry state from prompt to PIN
 * check to next step by calling package-private methods here. Apply and renewal upload the new
 * public key to /key/gen before requesting a certificate from /cert/apply or /cert/update, then
 * save the returned certificate locally.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.ksmkey.bean.MKApplyCertBean;
import com.syroro.hdbid.zhuanjiaban.ksmkey.bean.MKBaseBean;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKPinDialog;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKJsonUtil;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.certificate.KSCertificate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * 证书相关
 */

public class MKCertManager {
    /**
     * The lazily created shared instance. It is volatile so that the double-checked locking in
     * getInstance hands other threads a fully constructed object.
     */
    private volatile static MKCertManager certManager;

    /**
     * 单例模式
     */
    public static MKCertManager getInstance(){
        // The outer check skips the lock once the instance exists. The inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // instance.
        if(certManager == null){
            synchronized (MKCertManager.class){
                if(certManager == null){
                   certManager = new MKCertManager();
                }
            }
        }
        return certManager;
    }

    /**
     * 移动证书申请
     */
    public void certApply(final MKUserInfo userInfo, final MKeyApiCallback callback){
        // The context comes from MKAppManager rather than from a parameter. Both prompts and the
        // KSCertificate calls in the apply chain use it.
        final Context context = MKAppManager.getInstance().getContext();
        // This is the first of two prompts. The entered PIN is only remembered here;
        // certApplyPinConfirm asks for it again before any key is generated.
        new MKPinDialog(context).showPinDlg("设置证书密码", new MKPinView.OnPinFinish() {
            @Override
            public void inputFinish(String inputPin) {
                //第一次密码
                final String firstPin = inputPin;
                certApplyPinConfirm(context, userInfo, firstPin, callback);
            }
        }, new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                // Cancelling ends the apply flow with ERR_CANCEL.
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
            }
        }, new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                // The forgotten-PIN action has no meaning before a certificate exists and returns
                // ERR_SUPPORT.
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
            }
        });
    }

    /**
     * 移动证书申请第二次密码输入
     */
    private void certApplyPinConfirm(final Context context, final MKUserInfo userInfo,
                                     final String firstPin, final MKeyApiCallback callback){
        // In the second prompt, the closure compares the new entry with firstPin. Only on a match
        // does it create the key pair and signing request protected by that PIN.
        new MKPinDialog(context).showPinDlg("确认证书密码", new MKPinView.OnPinFinish() {
            @Override
            public void inputFinish(String inputPin) {
                String secondPin = inputPin;
                //两次密码不一致
                if(!firstPin.equals(secondPin)){
                    // A mismatch ends the flow with code "205". No new prompt is shown, so the
                    // caller has to start certApply again.
                    MKAppUtils.mkeyResultCallBack(callback, "205", "两次密码不一致");
                } else {
                    //构造证书参数（生成P10）
                    String certID = userInfo.getIdNo() + MKAppManager.getInstance().getServerCode();
                    String certDN = userInfo.getDn();
                    // The key pair is stored under certID, the user's ID number followed by the
                    // server code. The same ID is rebuilt later to save, read, renew and delete
                    // the certificate.
                    String p10str = KSCertificate.getInstance(context,
                            MKAppManager.getInstance().getAlgVersion()).makeP10(certID, certDN, secondPin);

                    // A null or empty result is treated as failed key generation and ends the flow
                    // with ERR_CSR_MAKE; nothing is sent to the server.
                    if(p10str == null || "".equals(p10str)){
                        String errorMsg = MKUtils.certErrorMsg("生成密钥对错误");
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CSR_MAKE, errorMsg);
                    } else {
                        // secondPin is known to equal firstPin here, and it is carried through
                        // both network steps because saveCert needs it at the end.
                        certApplyGenKey(p10str, secondPin, callback);
                    }
                }
            }
        }, new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                // Cancelling the confirmation prompt also ends with ERR_CANCEL, and nothing has
                // been generated yet.
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
            }
        }, new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
            }
        });
    }

    /**
     * 上传密钥
     */
    private void certApplyGenKey(final String p10str, final String pin, final MKeyApiCallback callback){
        // Exceptions thrown while building the request, such as from URL encoding or item
        // extraction, are caught at the bottom and reported as ERR_EXCEPT.
        try {
            // MKUtils.getP10Item splits the makeP10 string into numbered items. Item 1 is the
            // public key sent to /key/gen, item 2 the key ID, and item 3 the signing request,
            // which CertApplyRequestCert sends once the key upload succeeds.
            String key = MKUtils.getP10Item(p10str, 1);
            final String keyId = MKUtils.getP10Item(p10str, 2);
            final String p10 = MKUtils.getP10Item(p10str, 3);

            // algVersion is sent as "2" only when MKAppManager reports version "2". Any other
            // version sends an empty string.
            String algVersion = "";
            if (MKAppManager.getInstance().getAlgVersion().equals("2")) {
                algVersion = "2";
            }

            // This is an asynchronous POST with the user token as a header. key and keyId are
            // URL-encoded as UTF-8, and the algorithm name is fixed to SM2.
            OkHttpUtils
                    .post()
                    .url(MKAppManager.getInstance().getUrl() + "/key/gen")
                    .addHeader("token", MKAppManager.getInstance().getUserToken())
                    .addParams("key", URLEncoder.encode(key, "UTF-8"))
                    .addParams("keyId", URLEncoder.encode(keyId, "UTF-8"))
                    .addParams("alg", "SM2")
                    .addParams("algVersion", algVersion)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure ends the flow with ERR_NET and the exception's
                            // localized message.
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_NET, e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The response body is URL-decoded before it is parsed as JSON
                                // into MKBaseBean.
                                String encodeResponse = URLDecoder.decode(response, "UTF-8");
                                L.d("---/key/gen---证书申请---密钥上传接口response:" +  encodeResponse);
                                MKBaseBean baseBean = MKJsonUtil.toObject(encodeResponse, MKBaseBean.class);
                                // Only a parsed body with code 200 goes on to the certificate
                                // request. Any other code returns ERR_KEY_GEN with the server's
                                // message, or with null when parsing gave no object.
                                if(baseBean != null && baseBean.getCode() == 200){
                                    CertApplyRequestCert(p10, keyId, pin, callback);
                                }else {
                                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_KEY_GEN, baseBean != null ? baseBean.getMsg() : null);
                                }
                            } catch (Exception e){
                                // Exceptions from decoding or parsing inside the callback are
                                // reported as ERR_EXCEPT instead of escaping into the HTTP
                                // library.
                                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
                            }
                        }
                    });
        }catch (Exception e){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
        }
    }

    /**
     * 发请求申请证书
     */
    private void CertApplyRequestCert(String p10, String keyId, final String pin, final MKeyApiCallback callback){

        // Sends the signing request and key ID from certApplyGenKey, plus the URL-encoded device
        // UUID from MKUtils.getDeviceUuid, to /cert/apply with the user token.
        try {
            OkHttpUtils
                    .post()
                    .url(MKAppManager.getInstance().getUrl() + "/cert/apply")
                    .addHeader("token", MKAppManager.getInstance().getUserToken())
                    .addParams("p10", URLEncoder.encode(p10, "UTF-8"))
                    .addParams("keyId", URLEncoder.encode(keyId, "UTF-8"))
                    .addParams("deviceSn", URLEncoder.encode(MKUtils.getDeviceUuid(), "UTF-8"))
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure at this stage is reported as ERR_NET, even though
                            // the key has already been uploaded.
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_NET, e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String encodeResponse = URLDecoder.decode(response, "UTF-8");
                                L.d("---/cert/apply---证书申请接口response:" +  encodeResponse);
                                MKApplyCertBean bean = MKJsonUtil.toObject(encodeResponse, MKApplyCertBean.class);
                                // Only code 200 leads to saving. Any other code, or an unparsed
                                // body, returns ERR_CERT_APPLY with the server's message or null.
                                if(bean != null && bean.getCode() == 200){
                                    //构造证书参数（保存证书）
                                    String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
                                    Context context = MKAppManager.getInstance().getContext();

                                    // saveCert stores the issued certificate from bean.getData()
                                    // under the same certID used by makeP10, protected by the PIN
                                    // set in the two apply prompts.
                                    boolean saveResult = KSCertificate.getInstance(context,
                                            MKAppManager.getInstance().getAlgVersion()).saveCert(certID, bean.getData().getCert(), pin);
                                    // A false save result is reported as ERR_CERT_SAVE, with the
                                    // message built by MKUtils.certErrorMsg.
                                    if(saveResult){
                                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "证书申请成功");
                                    }else {
                                        String errorMsg = MKUtils.certErrorMsg("证书申请失败");
                                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_SAVE, errorMsg);
                                    }
                                } else {
                                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_APPLY, bean != null ? bean.getMsg() : null);
                                }
                            }catch (Exception e){
                                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
                            }

                        }
                    });
        }catch (Exception e){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
        }
    }


    /**
     * 移动证书删除
     */
    public void certDelete(MKeyApiCallback callback){
        // Removes only the local certificate for the current user; the server is not contacted.
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();

        Context context = MKAppManager.getInstance().getContext();

        Boolean result = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).deleteCert(certID);
        // A false result from deleteCert is reported with code "104".
        if(result){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "证书删除成功");
        }else {
            String errorMsg = MKUtils.certErrorMsg("证书删除失败");
            MKAppUtils.mkeyResultCallBack(callback, "104", errorMsg);
        }
    }

    /**
     * 移动证书注销
     */
    public void certRevoke(MKeyApiCallback callback){
        //构造证书参数
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
        Context context = MKAppManager.getInstance().getContext();
        // The stored certificate's serial number identifies it to the server.
        KSCertInfo certInfo = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(certID);
        // With no stored certificate, a null serial or an empty serial, revocation stops here with
        // ERR_CERT_GET and no request is made.
        if(certInfo == null || certInfo.getCertSn() == null || certInfo.getCertSn().length() == 0){
            String errorMsg = MKUtils.certErrorMsg("获取证书信息失败");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
            return;
        }

        // Revocation is requested with status "3". The private overload deletes the local copy
        // only after the server accepts it.
        certRevoke(certInfo.getCertSn(), "3", callback);
    }

    /**
     * 证书注销
     */
    private void certRevoke(String certSN, String status, final MKeyApiCallback callback){
        // certSn and status are added as given, without the URL encoding applied to the key and
        // request fields elsewhere.
        try {
            OkHttpUtils
                    .post()
                    .url(MKAppManager.getInstance().getUrl() + "/cert/revoke")
                    .addHeader("token", MKAppManager.getInstance().getUserToken())
                    .addParams("certSn", certSN)
                    .addParams("status", status)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a transport failure the local certificate is kept and ERR_NET is
                            // reported.
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_NET, e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String encodeResponse = URLDecoder.decode(response, "UTF-8");
                                L.d("---/cert/revoke------>证书注销response：" +  encodeResponse);
                                MKApplyCertBean bean = MKJsonUtil.toObject(encodeResponse, MKApplyCertBean.class);
                                // On code 200 the local certificate under the user's certificate
                                // ID is deleted. A rejected or unparsed response reports code
                                // "100" and leaves the local copy in place.
                                if(bean != null && bean.getCode() == 200){
                                    //构造证书参数
                                    String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
                                    Context context = MKAppManager.getInstance().getContext();

                                    Boolean result = KSCertificate.getInstance(context,
                                            MKAppManager.getInstance().getAlgVersion()).deleteCert(certID);
                                    // The server has already accepted the revocation here, so a
                                    // local delete failure is reported separately with code "104".
                                    if(result){
                                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "证书注销成功");
                                    }else {
                                        String errorMsg = MKUtils.certErrorMsg("证书注销失败");
                                        MKAppUtils.mkeyResultCallBack(callback, "104", errorMsg);
                                    }
                                } else {
                                    MKAppUtils.mkeyResultCallBack(callback, "100", bean != null ? bean.getMsg() : null);
                                }
                            }catch (Exception e){
                                // Decoding or parsing errors in the response end as ERR_EXCEPT.
                                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
                            }

                        }

                    });
        }catch (Exception e){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
        }
    }

    /**
     * 移动证书更新
     */
    public void certUpdate(final MKeyApiCallback callback){
        // Renewal is built on the current certificate: its serial is sent to /cert/update, and its
        // PIN protects the new key.
        Context context = MKAppManager.getInstance().getContext();
        //构造证书参数
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
        final KSCertInfo certInfo = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(certID);
        // With no stored certificate, a null serial or an empty serial, renewal stops with
        // ERR_CERT_GET before any prompt is shown.
        if(certInfo == null || certInfo.getCertSn() == null || certInfo.getCertSn().length() == 0){
            String errorMsg = MKUtils.certErrorMsg("获取证书信息失败");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
            return;
        }

        // The current PIN goes to CertUpdatePinFinish, which checks it. Through
        // CertUpdatePinResult it then makes a new key pair under certID plus "_UD" and calls
        // certUpdateGenKey.
        new MKPinDialog(context).showPinDlg("输入证书密码", new CertUpdatePinFinish(this, context, certID, certInfo, callback), new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
            }
        }, new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                // The forgotten-PIN action is not offered during renewal and returns ERR_SUPPORT.
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
            }
        });
    }

    /**
     * 上传密钥
     */
    final void certUpdateGenKey(String p10str, final String pin, final String certSN, final MKeyApiCallback callback){
        // This method is package-private so that CertUpdatePinResult can call it. It uploads the
        // renewal key like certApplyGenKey does, and on a 200 answer from /key/gen it passes the
        // old serial, the new signing request, the key ID and the PIN on to CertUpdateRequestCert.
        try {
            // The item layout matches apply: item 1 is the public key, item 2 the key ID and item
            // 3 the signing request.
            String key = MKUtils.getP10Item(p10str, 1);
            final String keyId = MKUtils.getP10Item(p10str, 2);
            final String p10 = MKUtils.getP10Item(p10str, 3);

            // As in apply, "2" is sent only for algorithm version "2", and an empty string
            // otherwise.
            String algVersion = "";
            if (MKAppManager.getInstance().getAlgVersion().equals("2")) {
                algVersion = "2";
            }

            OkHttpUtils
                    .post()
                    .url(MKAppManager.getInstance().getUrl() + "/key/gen")
                    .addHeader("token", MKAppManager.getInstance().getUserToken())
                    .addParams("key", URLEncoder.encode(key, "UTF-8"))
                    .addParams("keyId", URLEncoder.encode(keyId, "UTF-8"))
                    .addParams("alg", "SM2")
                    .addParams("algVersion", algVersion)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_NET, e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String encodeResponse = URLDecoder.decode(response, "UTF-8");
                                L.d("---/key/gen---证书更新---密钥上传接口response:" +  encodeResponse);
                                MKBaseBean baseBean = MKJsonUtil.toObject(encodeResponse, MKBaseBean.class);
                                // A failed upload ends renewal with ERR_KEY_GEN and the server's
                                // message, or with null if the body did not parse; the old
                                // certificate is untouched.
                                if(baseBean != null && baseBean.getCode() == 200){
                                    CertUpdateRequestCert(certSN, p10, keyId, pin, callback);
                                }else {
                                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_KEY_GEN, baseBean != null ? baseBean.getMsg() : null);
                                }
                            } catch (Exception e){
                                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
                            }
                        }
                    });
        }catch (Exception e){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
        }
    }


    /**
     * 发请求更新证书
     */
    private void CertUpdateRequestCert(String certSN, String p10, String keyId,
                                       final String pin, final MKeyApiCallback callback){
        // Posts to /cert/update with the old serial number, the new signing request and key ID,
        // the device UUID, a fixed month value of "12" and client "android". Only the request, key
        // ID and UUID are URL-encoded.
        try {
            OkHttpUtils
                    .post()
                    .url(MKAppManager.getInstance().getUrl() + "/cert/update")
                    .addHeader("token", MKAppManager.getInstance().getUserToken())
                    .addParams("certSn", certSN)
                    .addParams("p10", URLEncoder.encode(p10, "UTF-8"))
                    .addParams("keyId", URLEncoder.encode(keyId, "UTF-8"))
                    .addParams("deviceSn", URLEncoder.encode(MKUtils.getDeviceUuid(), "UTF-8"))
                    .addParams("month", "12")
                    .addParams("client", "android")
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_NET, e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String encodeResponse = URLDecoder.decode(response, "UTF-8");
                                L.d("---/cert/update---证书更新接口response:" +  encodeResponse);
                                MKApplyCertBean bean = MKJsonUtil.toObject(encodeResponse, MKApplyCertBean.class);
                                // Only code 200 leads to saving. Other codes, or an unparsed body,
                                // report "100".
                                if(bean != null && bean.getCode() == 200){
                                    //构造证书参数（保存证书）
                                    String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
                                    // The "_UD" suffix must match the one CertUpdatePinResult used
                                    // for makeP10, because saveUpdateCert is given both the
                                    // permanent ID and the temporary ID that holds the new key.
                                    String tmpCertID = certID + "_UD";
                                    Context context = MKAppManager.getInstance().getContext();

                                    // The PIN is the one checked at the start of renewal and
                                    // protects the stored result.
                                    boolean saveResult = KSCertificate.getInstance(context,
                                            MKAppManager.getInstance().getAlgVersion()).saveUpdateCert(certID, tmpCertID, bean.getData().getCert(), pin);
                                    // A false save result is reported as ERR_CERT_SAVE. On success
                                    // the message is passed without certificate data.
                                    if(saveResult){
                                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "证书更新成功");
                                    }else {
                                        String errorMsg = MKUtils.certErrorMsg("证书更新失败");
                                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_SAVE, errorMsg);
                                    }
                                } else {
                                    MKAppUtils.mkeyResultCallBack(callback, "100", bean != null ? bean.getMsg() : null);
                                }
                            }catch (Exception e){
                                // Exceptions in the response handling, including a null
                                // bean.getData(), are reported as ERR_EXCEPT.
                                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
                            }

                        }
                    });
        }catch (Exception e){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
        }
    }


    /**
     * 移动证书查询
     */
    public void certInfoGet(MKeyApiCallback callback){
        //构造查询参数
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();

        Context context = MKAppManager.getInstance().getContext();

        // Reads the stored certificate details and returns them serialised to JSON by MKJsonUtil.
        KSCertInfo result = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(certID);
        // Only a null info object fails here, with ERR_CERT_GET. Unlike revoke and renewal, an
        // info object with an empty serial still counts as success.
        if(result != null){
            String jsonString = MKJsonUtil.toJson(result);
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "证书信息获取成功", jsonString);
        }else {
            String errorMsg = MKUtils.certErrorMsg("证书信息获取失败");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
        }
    }

    /**
     * 获取移动证书
     */
    public void certGet(MKeyApiCallback callback){
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();

        Context context = MKAppManager.getInstance().getContext();

        // Returns the stored certificate string itself as result data.
        String result = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCert(certID);
        // A null or empty string is reported as ERR_CERT_GET.
        if(result != null && result.length() != 0){
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "证书获取成功", result);
        }else {
            String errorMsg = MKUtils.certErrorMsg("证书获取失败");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
        }
    }

    /**
     * 移动证书PIN码变更
     */
    public void pinChange(MKeyApiCallback callback){
        Context context = MKAppManager.getInstance().getContext();
        //构造证书参数
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();

        // A PIN change first checks the current PIN through PinChangeVerifyFinish. After that
        // check, PinChangeVerifyResult calls pinChangePinConfirm to ask for the new PIN twice.
        KSCertInfo certInfo = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(certID);
        // Only a null info object or a null serial stops the flow here, with ERR_CERT_GET.
        if(certInfo == null || certInfo.getCertSn() == null){
            String errorMsg = MKUtils.certErrorMsg("请先申请证书");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
        }
        else{
            new MKPinDialog(context).showPinDlg("验证证书密码", new PinChangeVerifyFinish(this, context, certID, certInfo, callback), new MKPinView.OnPinCancel() {
                @Override
                public void inputCancel() {
                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
                }
            }, new MKPinView.OnPinForget() {
                @Override
                public void inputForget() {
                    // The forgotten-PIN action is not handled during a PIN change; a PIN can be
                    // reset through pinUnlock.
                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
                }
            });
        }
    }

    /**
     * 设置新的PIN码
     */
    final void pinChangePinConfirm(final Context context, final String oldPin, final MKeyApiCallback callback) {
        // PinChangeVerifyResult calls this once the current PIN is accepted. The first new-PIN
        // entry goes to pinChangeSet along with oldPin for confirmation.
        new MKPinDialog(context).showPinDlg("设置证书密码", new MKPinView.OnPinFinish() {
            @Override
            public void inputFinish(String inputPin) {
                //第一次密码
                final String newPin = inputPin;
                pinChangeSet(context, oldPin, newPin, callback);
            }
        }, new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
            }
        }, new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
            }
        });
    }

    private void pinChangeSet(final Context context, final String oldPin, final String firstPin, final MKeyApiCallback callback){
        // This is the second new-PIN prompt. On a match, KSCertificate.modifyPin replaces oldPin
        // with the new PIN for the user's certificate ID, and its return code is mapped with the
        // same rules as a PIN check.
        new MKPinDialog(context).showPinDlg("确认证书密码", new MKPinView.OnPinFinish() {
            @Override
            public void inputFinish(String inputPin) {
                final String secondPin = inputPin;
                //两次密码不一致
                if(!firstPin.equals(secondPin)){
                    // A mismatch ends with code "205" and the PIN is not changed.
                    MKAppUtils.mkeyResultCallBack(callback, "205", "两次密码不一致");
                } else {
                    String idNo = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
                    int result = KSCertificate.getInstance(context,
                            MKAppManager.getInstance().getAlgVersion()).modifyPin(idNo, oldPin, secondPin);
                    if(result == 0){
                        // On success the new PIN itself is returned as result data.
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "修改证书密码成功", secondPin);
                    }
                    else if(result == 8720){
                        // A result of 8720 from modifyPin is reported as a lock, just as for a PIN
                        // check.
                        String errorMsg = MKUtils.certErrorMsg("证书密码锁死，请在证书设置找回密码");
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_PIN_LOCK, errorMsg);
                    }
                    else if(result > 8704 && result < 8720){
                        // Tries left are the result minus 8704; for example, 8706 reports 2.
                        String errorMsg = MKUtils.certErrorMsg("证书密码错误，剩余输入" + (result - 8704) + "次");
                        MKAppUtils.mkeyResultCallBack(callback, "207", errorMsg);
                    }
                    else{
                        // Other codes, including any above 8720, end as ERR_PIN_EXCEPT.
                        String errorMsg = MKUtils.certErrorMsg("证书密码错误");
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_PIN_EXCEPT, errorMsg);
                    }

                }
            }
        }, new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
            }
        }, new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
            }
        });
    }

    /**
     * 证书密码设置
     */
    public void pinUnlock(MKeyApiCallback callback){
        // Sets a new certificate PIN without asking for the current one. It shows two prompts; the
        // comparison and the unlockPin call happen in PinUnlockFinish.
        final Context context = MKAppManager.getInstance().getContext();
        new MKPinDialog(context).showPinDlg("设置证书密码", new MKPinView.OnPinFinish() {
            @Override
            public void inputFinish(String inputPin) {
                //第一次密码
                final String firstPin = inputPin;
                // Only the first entry is captured here; pinUnlockConfirm handles the second
                // prompt.
                pinUnlockConfirm(context, firstPin, callback);
            }
        }, new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
            }
        }, new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
            }
        });
    }

    private void pinUnlockConfirm(final Context context,
                                     final String firstPin, final MKeyApiCallback callback){
        // PinUnlockFinish receives firstPin and the callback and does the match check, the unlock
        // and the optional server PIN notice. The manager reference is passed in as well.
        new MKPinDialog(context).showPinDlg("确认证书密码", new PinUnlockFinish(this, firstPin, callback, context),
                new MKPinView.OnPinCancel() {
                    @Override
                    public void inputCancel() {
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
                    }
                }, new MKPinView.OnPinForget() {
                    @Override
                    public void inputForget() {
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
                    }
                });
    }

    /**
     * PIN码验证
     */
    public void pinVerify(MKeyApiCallback callback){
        // Checks a typed PIN against the stored certificate through PinVerifyFinish and
        // PinVerifyResult, which return the PIN itself on success.
        Context context = MKAppManager.getInstance().getContext();
        //构造证书参数
        String certID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();

        KSCertInfo certInfo = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(certID);
        // Only a null info object or a null serial stops the check here, with ERR_CERT_GET.
        if(certInfo == null || certInfo.getCertSn() == null){
            String errorMsg = MKUtils.certErrorMsg("请先申请证书");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
        }
        else{
            // A certificate exists at this point, so the prompt's result is handled entirely by
            // PinVerifyFinish and the callback it carries.
            new MKPinDialog(context).showPinDlg("输入证书密码", new PinVerifyFinish(this, context, certID, certInfo, callback), new MKPinView.OnPinCancel() {
                @Override
                public void inputCancel() {
                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
                }
            }, new MKPinView.OnPinForget() {
                @Override
                public void inputForget() {
                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
                }
            });
        }
    }

    /**
     * 获取密钥
     */
    public void getKey(MKeyApiCallback callback) {
        final Context context = MKAppManager.getInstance().getContext();
        //构造证书参数
        final String userID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
        // Reading the key needs a stored certificate with a serial number; otherwise the flow
        // stops with ERR_CERT_GET before the prompt.
        KSCertInfo certInfo = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(userID);
        if (certInfo == null || certInfo.getCertSn() == null) {
            String errorMsg = MKUtils.certErrorMsg("请先申请证书");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
        } else {
            // GetKeyPinFinish checks the typed PIN, and GetKeyPinResult reads and returns the key.
            new MKPinDialog(context).showPinDlg("输入证书密码",
                    new GetKeyPinFinish(this, context, userID, certInfo, callback), new MKPinView.OnPinCancel() {
                        @Override
                        public void inputCancel() {
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CANCEL, "取消操作");
                        }
                    }, new MKPinView.OnPinForget() {
                        @Override
                        public void inputForget() {
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SUPPORT, "暂不支持");
                        }
                    });

        }
    }

    /**
     * 获取密钥
     */
    public void getKey(final String pin, final MKeyApiCallback callback){
        // Does the same as the prompting overload, but with a caller-supplied PIN, so the check
        // and key read run directly with no dialog.
        Context context = MKAppManager.getInstance().getContext();

        final String userID = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
        KSCertInfo certInfo = KSCertificate.getInstance(context,
                MKAppManager.getInstance().getAlgVersion()).getCertInfo(userID);

        // As in the prompting overload, a missing certificate or serial ends with ERR_CERT_GET
        // before the PIN is checked.
        if(certInfo == null || certInfo.getCertSn() == null){
            String errorMsg = MKUtils.certErrorMsg("请先申请证书");
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, errorMsg);
        }else {
            // The check result is mapped inline just as in GetKeyPinResult. 0 reads the key, 8720
            // reports a lock, 8705 to 8719 report the result minus 8704 as tries left, and
            // anything else is a generic PIN error.
            MKAppUtils.mkeyVerifyPin(context, userID, certInfo.getCertSn(), pin, new MKAppUtils.MKVerifyPinCallBack() {
                @Override
                public void onResult(int result) {
                    if (result == 0) {
                        // The key is read with the same PIN that was just accepted, under the same
                        // certificate ID.
                        String key = KSCertificate.getInstance(MKAppManager.getInstance().getContext(),
                                MKAppManager.getInstance().getAlgVersion()).getKey(userID, pin);
                        // A null or empty key is reported with code "102".
                        if(key != null && key.length() != 0){
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "获取密钥成功", key);
                        }else {
                            String errorMsg = MKUtils.certErrorMsg("获取密钥错误");
                            MKAppUtils.mkeyResultCallBack(callback, "102", errorMsg);
                        }
                    }
                    else if (result == 8720) {
                        String errorMsg = MKUtils.certErrorMsg("证书密码锁死，请在证书设置找回密码");
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_PIN_LOCK, errorMsg);
                    }
                    else if (result > 8704 && result < 8720) {
                        // For example, a result of 8710 reports 6 tries left with code "207".
                        String errorMsg = MKUtils.certErrorMsg("证书密码错误，剩余输入" + (result - 8704) + "次");
                        MKAppUtils.mkeyResultCallBack(callback, "207", errorMsg);
                    }
                    else {
                        String errorMsg = MKUtils.certErrorMsg("证书密码错误");
                        MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_PIN_EXCEPT, errorMsg);
                    }
                }
            });
        }
    }

}
