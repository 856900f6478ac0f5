/*
 * Sends the user-related server calls: identity authorization, user lookup, phone change, account
 * revocation, privacy-agreement time, ID-card recognition and face-versus-ID comparison. Each is a
 * static POST built with OkHttpUtils. Each method builds its URL from SPMgr.getServerUrl(), then
 * Util.getServerVersion(), then a fixed path, and attaches the stored user token as a "token"
 * header. It returns at once, and the result reaches the caller's callback later. Every reply body
 * is URL-decoded, logged, parsed by JsonUtil into a response bean, and its ret and msg are passed
 * on. A failed request reports -1000 and an unreadable reply reports -1001, so callers can tell
 * local failures from server codes; only getUserInfo writes shared state, into the UserMgr
 * singleton.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.bean.response.UserInfoResponse;
import com.garlator.hdbid.bean.response.UserOCResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.util.AppInfoUtil;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.SSLUtil;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**用户相关
 */
public class UserService {

    /**用户授权
     * URL:/user/face
     * METHOD:POST
     * @param userName -用户姓名
     * @param idNo -用户身份证号
     * @param imageInfo -人脸图片
     * @param idPictureFront -身份证正面图片
     * @param idPictureFrontBack -身份证背面图片
     * @param callBack -回调
     */
    public static void userAuth(final String userName, String idNo, String imageInfo,
            final String idPictureFront, final String idPictureFrontBack, final BaseCallBack callBack) {
        // The values are logged as the caller passed them, before any URL encoding is applied.
        Util.logDebug("userAuth request: userName=" + userName + "&idNo=" + idNo + "&imageInfo=" + imageInfo);
        // 对 "userName&idNo&imageInfo" 的 SHA-256 摘要签名
        String sign = SSLUtil.signDataByByte("YOUR_PKCS8_PRIVATE_KEY", SSLUtil.sha256ToByte(userName + "&" + idNo + "&" + imageInfo));
        // The signature covers the raw values joined with "&", while the form fields carry
        // URL-encoded copies, so whoever checks it must recover the raw values first. For example,
        // userName "Li", idNo "110" and imageInfo "abc" are signed as "Li&110&abc". idNo is the
        // only field sent without Util.urlEncode. The two ID-card pictures are sent but are not
        // part of the signed string.
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/face")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("userName", Util.urlEncode(userName))
                .addParams("idNo", idNo)
                .addParams("imageInfo", Util.urlEncode(imageInfo))
                .addParams("idPictureFront", Util.urlEncode(idPictureFront))
                .addParams("idPictureFrontBack", Util.urlEncode(idPictureFrontBack))
                .addParams("sign", Util.urlEncode(sign))
                .build()
                .execute(new StringCallback() {
                    // Runs when the request cannot complete; -1000 marks a failure on the request
                    // itself, distinct from -1001 for unreadable replies and from any ret the
                    // server returns.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("userAuth response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage());
                        }
                    }
                    // The body is treated as URL-encoded JSON: URLDecoder turns "%7B" into "{" and
                    // "+" into a space, and a malformed escape such as a lone "%" throws
                    // IllegalArgumentException, which the catch below reports as -1001.
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("userAuth response: " + response);
                            // A null parse result is reported as -1001 with an empty message
                            // rather than having its fields read.
                            BaseResponse baseRlt = JsonUtil.toObject(response, BaseResponse.class);
                            // The callback is optional; with a null callBack the reply is still
                            // decoded and logged, but nothing is reported.
                            if (callBack != null) {
                                if (baseRlt != null) {
                                    callBack.onResult(baseRlt.getRet(), baseRlt.getMsg());
                                }
                                else {
                                    callBack.onResult(-1001,"");
                                }
                            }
                        }
                        catch (Exception e) {
                            // onResult runs inside the try, so an exception thrown from within the
                            // callback also lands here and leads to a second onResult call, this
                            // time with -1001.
                            Util.logDebug("userAuth response: " + e.getLocalizedMessage());
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**查询用户信息
     * URL:/user/query
     * METHOD:POST
     * @param callBack -回调
     */
    public static void getUserInfo(final BaseCallBack callBack) {
        // Sends no form fields; the token header is the only thing that identifies whose
        // information is requested.
        Util.logDebug("getUserInfo request");
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/query")
                .addHeader("token", SPMgr.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("getUserInfo response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            // Decoding comes before logging, so the log shows the decoded text,
                            // not the raw body.
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("getUserInfo response: " + response);
                            UserInfoResponse baseRlt = JsonUtil.toObject(response, UserInfoResponse.class);
                            // The data is stored in UserMgr before the callback fires, so a
                            // callback that sees ret 0 can already read the fresh info from
                            // UserMgr.getInstance(); any other ret leaves the stored info as it
                            // was.
                            if (baseRlt.getRet() == 0) {
                                UserMgr.getInstance().setUserInfo(baseRlt.getData());
                            }
                            if (callBack != null) {
                                callBack.onResult(baseRlt.getRet(), baseRlt.getMsg());
                            }
                        }
                        catch (Exception e) {
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**更换手机号码
     * URL:/user/changephone
     * METHOD:POST
     * @param newPhone -新手机号
     * @param newCode -新手机号接收到的验证码
     * @param callBack -回调
     */
    public static void changePhone(final String newPhone, final String newCode, final BaseCallBack callBack) {
        // newPhone and newCode are sent as plain form fields, without Util.urlEncode and without a
        // signature.
        Util.logDebug("changePhone request: newPhone=" + newPhone + "&newCode=" + newCode);
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/changephone")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("newPhone", newPhone)
                .addParams("newCode", newCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("changePhone response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("changePhone response: " + response);
                            // Same reply handling as userAuth: a null bean becomes -1001 with an
                            // empty message, and otherwise the server's ret and msg are passed on.
                            BaseResponse baseRlt = JsonUtil.toObject(response, BaseResponse.class);
                            if (callBack != null) {
                                if (baseRlt != null) {
                                    callBack.onResult(baseRlt.getRet(), baseRlt.getMsg());
                                }
                                else {
                                    callBack.onResult(-1001,"");
                                }
                            }
                        }
                        catch (Exception e) {
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**取消注册
     * URL:/user/revoke
     * METHOD:POST
     * @param callBack -回调
     */
    public static void revokeUser(final BaseCallBack callBack) {
        // Only the token header says which account to revoke; this method clears neither SPMgr nor
        // UserMgr, so any local cleanup after a successful revoke is left to the callback.
        Util.logDebug("revokeUser request");
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/revoke")
                .addHeader("token", SPMgr.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("revokeUser response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("revokeUser response: " + response);
                            BaseResponse baseRlt = JsonUtil.toObject(response, BaseResponse.class);
                            if (callBack != null) {
                                if (baseRlt != null) {
                                    callBack.onResult(baseRlt.getRet(), baseRlt.getMsg());
                                }
                                else {
                                    callBack.onResult(-1001,"");
                                }
                            }
                        }
                        catch (Exception e) {
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }


    /**更新隐私协议时间
     * URL:/user/privatetime
     * METHOD:POST
     * @param callBack -回调
     */
    public static void setPrivateProtocolTime(final BaseCallBack callBack) {
        Util.logDebug("setPrivateProtocolTime url: /user/privatetime");
        // The device identifier is read at call time and sent as the "deviceCode" field alongside
        // the token header.
        String deviceId = AppInfoUtil.getDeviceId();
        Util.logDebug("setPrivateProtocolTime request: deviceCode=" + deviceId);
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/privatetime")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("deviceCode", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("setPrivateProtocolTime response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("setPrivateProtocolTime response: " + response);
                            // Unlike userAuth, ret and msg are read straight off the parsed bean;
                            // any exception on the way is reported through the catch as -1001.
                            BaseResponse baseRlt = JsonUtil.toObject(response, BaseResponse.class);
                            if (callBack != null) {
                                callBack.onResult(baseRlt.getRet(), baseRlt.getMsg());
                            }
                        }
                        catch (Exception e) {
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**证件识别
     * URL:/ocr/ident
     * METHOD:POST
     * @param image -证件图片
     * @param callBack -回调
     */
    public static void userOCR(final String image, final BaseValueCallBack callBack) {
        // The image is URL-encoded before sending, as the pictures are in userAuth, but no
        // signature is attached to this call.
        Util.logDebug("userOCR url: /ocr/ident");
        Util.logDebug("userOCR request: image=" + image);
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/ocr/ident")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("image", Util.urlEncode(image))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("userOCR response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            // BaseValueCallBack carries a third payload argument, and both failure
                            // paths pass null there, so callers must check ret before using it.
                            callBack.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("userOCR response: " + response);
                            UserOCResponse baseRlt = JsonUtil.toObject(response, UserOCResponse.class);
                            if (callBack != null) {
                                // The recognised data from UserOCResponse.getData() is passed on
                                // together with ret and msg whatever ret is, so a non-zero ret may
                                // still arrive with whatever data the server sent.
                                callBack.onResult(baseRlt.getRet(), baseRlt.getMsg(), baseRlt.getData());
                            }
                        }
                        catch (Exception e) {
                            Util.logDebug("userOCR response: " + e.getLocalizedMessage());
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }


    /**人证比对
     * URL:/ocr/face
     * METHOD:POST
     * @param userName -用户姓名
     * @param idNo -用户身份证号
     * @param imageInfo -人脸图片
     * @param callBack -回调
     */
    public static void userOCRFace(final String userName, String idNo, String imageInfo, final BaseCallBack callBack) {
        // Signs the same "userName&idNo&imageInfo" string as userAuth, but sends only those three
        // fields and the signature, without the ID-card pictures.
        Util.logDebug("userOCRFace request: userName=" + userName + "&idNo=" + idNo + "&imageInfo=" + imageInfo);
        // 对 "userName&idNo&imageInfo" 的 SHA-256 摘要签名
        String sign = SSLUtil.signDataByByte("YOUR_PKCS8_PRIVATE_KEY", SSLUtil.sha256ToByte(userName + "&" + idNo + "&" + imageInfo));
        // Posts under /ocr instead of /user but still carries the token header; as in userAuth,
        // idNo is the only field not URL-encoded.
        OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/ocr/face")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("userName", Util.urlEncode(userName))
                .addParams("idNo", idNo)
                .addParams("imageInfo", Util.urlEncode(imageInfo))
                .addParams("sign", Util.urlEncode(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Util.logDebug("userOCRFace response: " + e.getLocalizedMessage());
                        if (callBack != null) {
                            callBack.onResult(-1000, e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            response = java.net.URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("userOCRFace response: " + response);
                            BaseResponse baseRlt = JsonUtil.toObject(response, BaseResponse.class);
                            if (callBack != null) {
                                if (baseRlt != null) {
                                    callBack.onResult(baseRlt.getRet(), baseRlt.getMsg());
                                }
                                else {
                                    callBack.onResult(-1001,"");
                                }
                            }
                        }
                        catch (Exception e) {
                            // Both decoding and parsing failures, and exceptions thrown inside
                            // onResult, end here and report -1001.
                            Util.logDebug("userOCRFace response: " + e.getLocalizedMessage());
                            if (callBack != null) {
                                callBack.onResult(-1001,e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

}
