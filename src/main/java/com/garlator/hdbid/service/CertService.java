/*
 * Wraps the certificate server's HTTP API in static methods that each send one request. The
 * requests cover enterprise authentication, certificate application, purchase and extension
 * payments, key generation, certificate download and renewal, server-side partial signing, QR-code
 * scan data and sign submissions, status checks and revocation. Each method builds an asynchronous
 * form POST and attaches the user token read from SPMgr at call time, then returns before the
 * reply arrives. The reply body is URL-decoded, parsed by JsonUtil into a response bean, and its
 * ret code, message and optional data are handed to the caller's callback. Transport failures
 * report -1000, and parse failures report -1001 or -1000 depending on the method. The only local
 * side effect beyond logging is getCertStatus deleting the stored certificate for unusable
 * statuses.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.QrcodeDataBean;
import com.garlator.hdbid.bean.response.ApplyCertAuthResponse;
import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.bean.response.BatchQrcodeDataResponse;
import com.garlator.hdbid.bean.response.CertBuyResponse;
import com.garlator.hdbid.bean.response.CertCheckReadResponse;
import com.garlator.hdbid.bean.response.CertDelayResponse;
import com.garlator.hdbid.bean.response.CertDownloadResponse;
import com.garlator.hdbid.bean.response.CertPayResponse;
import com.garlator.hdbid.bean.response.CertPriceResponse;
import com.garlator.hdbid.bean.response.CertStatusResponse;
import com.garlator.hdbid.bean.response.QrcodeDataResponse;
import com.garlator.hdbid.bean.response.SignValueResponse;
import com.garlator.hdbid.bean.response.WxPayResponse;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * 证书服务器接口
 */
public class CertService {

    /**
     * 企业实名认证
     */
    public static void applyCertAuth(String uniCreditCode, Integer userType, final BaseValueCallBack callback) {
        // The endpoint is rebuilt on every call by plain concatenation of SPMgr.getServerUrl(),
        // Util.getServerVersion() and the path, with no separator added, so those values must
        // carry their own slashes: a server URL "S" and version "V" give "SV/cert/auth".
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/auth";
        // Only the path is logged, never the host or version, so the same log text appears
        // whatever server is configured.
        Util.logDebug("applyCertAuth url: /cert/auth");
        Util.logDebug("applyCertAuth request: "
                + "uniCreditCode=" + uniCreditCode
                + "&userType=" + userType);
        // execute queues the request and returns at once, and the result is seen only through
        // callback. If callback is null, the reply is still parsed and logged but nobody is told.
        // The token header is read when this line runs, so a token changed afterwards does not
        // affect a request already in flight.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("userType", String.valueOf(userType))
                .build()
                .execute(new StringCallback() {
                    // Transport failures such as network errors or timeouts arrive here instead of
                    // in onResponse and are reported as ret -1000 with the exception's localized
                    // message and null data.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("applyCertAuth response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The whole body is percent-decoded as UTF-8 before JSON parsing. A
                            // "+" anywhere in it becomes a space, and a "%" not followed by two
                            // hex digits throws, which lands in the catch below.
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            // The decoded body is logged in full, including any data it carries,
                            // before parsing, so a reply that fails to parse is still visible in
                            // the debug log.
                            Util.logDebug("applyCertAuth response: " + resStr);
                            ApplyCertAuthResponse res = JsonUtil.toObject(resStr, ApplyCertAuthResponse.class);
                            if (callback != null) {
                                // Unlike the BaseCallBack methods, this passes the typed data
                                // payload as the third argument. A non-zero ret is not checked
                                // here and reaches the caller unchanged.
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("applyCertAuth response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                // -1001 marks a failure after a reply was received, whether in
                                // decoding, in parsing or thrown by the callback itself, letting
                                // callers tell it apart from the -1000 transport error. Because
                                // the callback runs inside the try, a callback that throws is
                                // invoked a second time with -1001.
                                callback.onResult(-1001, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 申请证书
     */
    public static void certApplyRequest(String uniCreditCode, Integer userType, String applyReason, final BaseCallBack callback) {
        // Same request shape as applyCertAuth plus applyReason. The reply carries no data, so a
        // BaseCallBack that receives only ret and msg is used.
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/apply";
        Util.logDebug("certApplyRequest url: /cert/apply");
        Util.logDebug("certApplyRequest request: "
                + "uniCreditCode=" + uniCreditCode
                + "&userType=" + userType
                + "&applyReason=" + applyReason);
        // String.valueOf on the boxed userType resolves to the Object overload, so a null userType
        // is sent as the text "null" instead of throwing. applyReason goes through Util.urlEncode
        // while the other two fields are added as given.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("userType", String.valueOf(userType))
                .addParams("applyReason", Util.urlEncode(applyReason))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certApplyRequest response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certApplyRequest response: " + resStr);
                            // BaseResponse is read only for ret and msg, and any data field in the
                            // reply is dropped.
                            BaseResponse res = JsonUtil.toObject(resStr, BaseResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certApplyRequest response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 申请购买证书
     */
    public static void certBuy(String uniCreditCode, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/buycert";
        Util.logDebug("certBuy url: /cert/buycert");
        Util.logDebug("certBuy request: ceruniCreditCodetSn=" + uniCreditCode);
        // Only uniCreditCode is sent. The CertBuyResponse data object from the reply is handed to
        // the callback as parsed.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certBuy response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certBuy response: " + resStr);
                            CertBuyResponse res = JsonUtil.toObject(resStr, CertBuyResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certBuy response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                // Here a parse or callback failure is reported with -1000, the
                                // same code as a transport failure, so callers of this method
                                // cannot tell the two apart. certBuyPay, certCheckRead, certDelay,
                                // certDelayPay, certPayStatus, certPrice, getCertStatus and
                                // revokeCert do the same.
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 申请证书付款
     */
    public static void certBuyPay(String uniCreditCode, Integer userType, String taxno, String email, String address, String telphone, String openBank, String bankAccount, String deviceIp, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/pay";
        Util.logDebug("certBuyPay url: /cert/pay");
        // Only uniCreditCode is logged. The tax number, e-mail, address, phone and bank fields are
        // sent but kept out of the debug log.
        Util.logDebug("certBuyPay request: "
                + "uniCreditCode=" + uniCreditCode);
        // Of the nine form fields only address goes through Util.urlEncode, and the rest are added
        // as given. userType follows the same String.valueOf rule as in certApplyRequest, so null
        // is sent as "null".
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("userType", String.valueOf(userType))
                .addParams("taxno", taxno)
                .addParams("email", email)
                .addParams("address", Util.urlEncode(address))
                .addParams("telphone", telphone)
                .addParams("openBank", openBank)
                .addParams("bankAccount", bankAccount)
                .addParams("deviceIp", deviceIp)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certBuyPay response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certBuyPay response: " + resStr);
                            WxPayResponse res = JsonUtil.toObject(resStr, WxPayResponse.class);
                            if (callback != null) {
                                // The whole WxPayResponse, not just its data, is handed to the
                                // callback, so the caller reads whatever fields it needs from the
                                // bean itself. On any failure the value is null.
                                callback.onResult(res.getRet(), res.getMsg(), res);
                            }
                        } catch (Exception e) {
                            Util.logDebug("certBuyPay response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 查询阅读状态
     */
    public static void certCheckRead(final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/checkread";
        Util.logDebug("certCheckRead url: /cert/checkread");
        // No form fields are sent. The token header is the only input this request carries.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certCheckRead response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certCheckRead response: " + resStr);
                            CertCheckReadResponse res = JsonUtil.toObject(resStr, CertCheckReadResponse.class);
                            if (callback != null) {
                                // The CertCheckReadResponse data is passed through as parsed, and
                                // ret is left for the caller to interpret.
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certCheckRead response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 申请延期
     */
    public static void certDelay(String uniCreditCode, String certSn, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/delay";
        Util.logDebug("certDelay url: /cert/delay");
        Util.logDebug("certDelay request: certSn=" + certSn);
        // Both uniCreditCode and certSn are sent, though only certSn appears in the request log.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("certSn", certSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certDelay response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certDelay response: " + resStr);
                            CertDelayResponse res = JsonUtil.toObject(resStr, CertDelayResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certDelay response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 申请延期缴费
     */
    public static void certDelayPay(String uniCreditCode, Integer userType, String certSn, String taxno, String email, String address, String telphone, String openBank, String bankAccount, String deviceIp, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/paydelay";
        Util.logDebug("certDelayPay url: /cert/paydelay");
        Util.logDebug("certDelayPay request: "
                + "uniCreditCode=" + uniCreditCode);
        // Identical to certBuyPay except for the /cert/paydelay path and the extra certSn field
        // added unencoded. The reply is likewise passed on as the whole WxPayResponse rather than
        // its data.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("userType", String.valueOf(userType))
                .addParams("certSn", certSn)
                .addParams("taxno", taxno)
                .addParams("email", email)
                .addParams("address", Util.urlEncode(address))
                .addParams("telphone", telphone)
                .addParams("openBank", openBank)
                .addParams("bankAccount", bankAccount)
                .addParams("deviceIp", deviceIp)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certDelayPay response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certDelayPay response: " + resStr);
                            WxPayResponse res = JsonUtil.toObject(resStr, WxPayResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res);
                            }
                        } catch (Exception e) {
                            Util.logDebug("certDelayPay response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 企业证书下载
     */
    public static void certDownload(String p10, String keyId, String uniCreditCode, String mailAddress, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/download";
        Util.logDebug("certDownload url: /cert/download");
        // p10, keyId and uniCreditCode are logged in full. mailAddress is sent but not logged.
        Util.logDebug("certDownload request: " + "p10=" + p10 + "&keyId=" + keyId + "&uniCreditCode=" + uniCreditCode);
        // Connection, write and read timeouts are each set to 180000 ms, that is 180 s, for this
        // request only, so a slow issuance may wait up to three minutes per phase before onError
        // fires with -1000. Other methods keep the client's defaults. client is always sent as
        // "1", and p10, keyId and mailAddress are URL-encoded while uniCreditCode is not.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("p10", Util.urlEncode(p10))
                .addParams("keyId", Util.urlEncode(keyId))
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("client", "1")
                .addParams("mailAddress", Util.urlEncode(mailAddress))
                .build()
                .connTimeOut(180000)
                .writeTimeOut(180000)
                .readTimeOut(180000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certDownload response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certDownload response: " + resStr);
                            CertDownloadResponse res = JsonUtil.toObject(resStr, CertDownloadResponse.class);
                            if (callback != null) {
                                // The CertDownloadResponse data is forwarded without looking at
                                // ret, so callers should check ret before using it.
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certDownload response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 提交SM2密钥生成请求
     */
    public static void certDownloadKeyGen(String key, String keyId, String uniCreditCode, final BaseCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/key/gen";
        Util.logDebug("certDownloadKeyGen url: /key/gen");
        // The key value is replaced by *** in the log, while keyId, uniCreditCode and the fixed
        // alg and client values are written literally.
        Util.logDebug("certDownloadKeyGen request: key=***&keyId=" + keyId + "&uniCreditCode=" + uniCreditCode + "&alg=SM2&client=1");
        // alg is fixed to "SM2" and client to "1", and key and keyId are URL-encoded. The reply is
        // reduced to ret and msg, so any further fields the server returns are not passed on.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("key", Util.urlEncode(key))
                .addParams("keyId", Util.urlEncode(keyId))
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("alg", "SM2")
                .addParams("client", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certDownloadKeyGen response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certDownloadKeyGen response: " + resStr);
                            BaseResponse res = JsonUtil.toObject(resStr, BaseResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certDownloadKeyGen response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 查询证书支付状态
     */
    public static void certPayStatus(String uniCreditCode, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/paystatus";
        Util.logDebug("certPayStatus url: /cert/paystatus");
        Util.logDebug("certPayStatus request: uniCreditCode=" + uniCreditCode);
        // Queries by uniCreditCode alone and passes the CertPayResponse data on unchanged. A
        // failed parse reports -1000, as in certPrice below.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certPayStatus response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certPayStatus response: " + resStr);
                            CertPayResponse res = JsonUtil.toObject(resStr, CertPayResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certPayStatus response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 查询证书价格
     */
    public static void certPrice(String uniCreditCode, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/price";
        Util.logDebug("certPrice url: /cert/price");
        Util.logDebug("certPrice request: uniCreditCode=" + uniCreditCode);
        // Same shape as certPayStatus with the /cert/price path. The CertPriceResponse data goes
        // to the callback as parsed.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("uniCreditCode", uniCreditCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certPrice response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certPrice response: " + resStr);
                            CertPriceResponse res = JsonUtil.toObject(resStr, CertPriceResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certPrice response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 企业证书服务端部分签名
     */
    public static void certServerPartSign(String keyId, String certSn, String strSign, String msg, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/key/sign";
        Util.logDebug("certServerPartSign url: /key/sign");
        // The request log line carries no field values, so keyId, certSn, strSign and msg never
        // reach the debug log.
        Util.logDebug("certServerPartSign request: ");
        // alg is fixed to "SM3" here, while the log-upload and scan-sign methods send
        // "SM3withSM2". All four caller values are URL-encoded, and the SignValueResponse data is
        // passed to the callback, with -1001 on a parse failure.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("keyId", Util.urlEncode(keyId))
                .addParams("certSn", Util.urlEncode(certSn))
                .addParams("strSign", Util.urlEncode(strSign))
                .addParams("alg", "SM3")
                .addParams("msg", Util.urlEncode(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certServerPartSign response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certServerPartSign response: " + resStr);
                            SignValueResponse res = JsonUtil.toObject(resStr, SignValueResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certServerPartSign response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 上传签名日志
     */
    public static void certSignLogPost(QrcodeDataBean qrcodeData, String certSn, String sign) {
        // No callback is taken, so callers get no success or failure signal from the upload. Its
        // outcome only shows up in the debug log.
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/sign/log";
        Util.logDebug("certSignLogPost url: /sign/log");
        Util.logDebug("certSignLogPost request: " + JsonUtil.toJson(qrcodeData));
        // bizSn, appId and action come from qrcodeData unencoded, while msg, certSn and sign are
        // URL-encoded. qrcodeData must be non-null, because its getters are called before the
        // request is built.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("bizSn", qrcodeData.getBizSn())
                .addParams("appId", qrcodeData.getAppId())
                .addParams("action", qrcodeData.getAction())
                .addParams("msg", Util.urlEncode(qrcodeData.getMsg()))
                .addParams("certSn", Util.urlEncode(certSn))
                .addParams("strSign", Util.urlEncode(sign))
                .addParams("alg", "SM3withSM2")
                .build()
                .execute(new StringCallback() {
                    // Failures are logged and swallowed, and nothing retries the upload.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certSignLogPost response: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String res = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certSignLogPost response: " + res);
                        } catch (Exception e) {
                            Util.logDebug("certSignLogPost response: " + e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * 签名服务，支持跳转方式和回调方式到第三方业务系统
     */
    public static void certSignMode(QrcodeDataBean qrcodeData, String action, String cert, String strSign, final BaseCallBack callback) {
        // A relative callback URL is resolved against the server URL only, without the server
        // version: "/biz/notify" becomes the server URL followed by "/biz/notify". Any value
        // starting with "http", "https" included, is kept as is, and a null URL stays null.
        String url = qrcodeData.getUrl();
        if (url != null && !url.startsWith("http")) {
            url = SPMgr.getServerUrl() + url;
        }
        PostFormBuilder postFormBuilder;
        // getMode must be non-null because equals is called on it. Only the exact value "redirect"
        // takes the first branch, and every other mode posts straight to the resolved URL.
        if (qrcodeData.getMode().equals("redirect")) {
            Util.logDebug("certSignMode url: /sign/redirect");
            Util.logDebug("certSignMode request: " + JsonUtil.toJson(qrcodeData));
            // In redirect mode the request goes to the certificate server's /sign/redirect with
            // the token, and the resolved target URL travels URL-encoded as the url parameter.
            // AppMgr must already hold sign unit info, since its code is read here.
            postFormBuilder = OkHttpUtils.post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/sign/redirect")
                    .addHeader("token", SPMgr.getUserToken())
                    .addParams("appId", qrcodeData.getAppId())
                    .addParams("action", action)
                    .addParams("bizSn", qrcodeData.getBizSn())
                    .addParams("code", AppMgr.getInstance().getSignUnitInfo().getCode())
                    .addParams("msg", qrcodeData.getMsg())
                    .addParams("url", Util.urlEncode(url));
        } else {
            // The logged URL is the one stored in qrcodeData, before any server prefix was added,
            // while the request below uses the resolved form.
            Util.logDebug("certSignMode url: " + qrcodeData.getUrl());
            Util.logDebug("certSignMode request: " + JsonUtil.toJson(qrcodeData));
            // Any other mode posts directly to the resolved URL with no token header and
            // identifies the user by the uuid from UserMgr. appId and msg are not sent in this
            // branch.
            postFormBuilder = OkHttpUtils.post().url(url)
                    .addParams("action", action)
                    .addParams("bizSn", qrcodeData.getBizSn())
                    .addParams("code", AppMgr.getInstance().getSignUnitInfo().getCode())
                    .addParams("id", UserMgr.getInstance().getUserInfo().getUuid());
        }
        // The certificate is attached only when non-null and non-empty, so an empty string is
        // treated like no certificate.
        if (cert != null && cert.length() != 0) {
            postFormBuilder.addParams("cert", Util.urlEncode(cert));
        }
        // signAlg and signValue are added as a pair, and only when a signature is present. Without
        // a signature the request carries neither field.
        if (strSign != null && strSign.length() != 0) {
            postFormBuilder.addParams("signAlg", "SM3withSM2");
            postFormBuilder.addParams("signValue", Util.urlEncode(strSign));
        }
        // The builder is finished only after the optional fields, so both branches share one
        // response handler. A reply from either endpoint must parse as a BaseResponse, otherwise
        // the callback gets -1001.
        postFormBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certSignMode response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certSignMode response: " + resStr);
                            BaseResponse res = JsonUtil.toObject(resStr, BaseResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certSignMode response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 证书更新
     */
    public static void certUpdateDownload(String certSn, String p10, String keyId, String uniCreditCode, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/update";
        Util.logDebug("certUpdateDownload url: /cert/update");
        Util.logDebug("certUpdateDownload request: " + "p10=" + p10 + "&keyId=" + keyId + "&uniCreditCode=" + uniCreditCode);
        // Mirrors certDownload with the same 180 s timeouts and CertDownloadResponse, but posts to
        // /cert/update, adds the existing certSn unencoded and sends no mailAddress.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("certSn", certSn)
                .addParams("p10", Util.urlEncode(p10))
                .addParams("keyId", Util.urlEncode(keyId))
                .addParams("uniCreditCode", uniCreditCode)
                .addParams("client", "1")
                .build()
                .connTimeOut(180000)
                .writeTimeOut(180000)
                .readTimeOut(180000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("certUpdateDownload response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("certUpdateDownload response: " + resStr);
                            CertDownloadResponse res = JsonUtil.toObject(resStr, CertDownloadResponse.class);
                            if (callback != null) {
                                // Renewal replies are parsed into the same bean as first
                                // downloads, so the caller receives the same data type from both
                                // methods.
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("certUpdateDownload response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 批量获取扫码信息
     */
    public static void getBatchQrcodeData(String random, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/qrcode/data";
        Util.logDebug("getBatchQrcodeData url: /qrcode/data");
        Util.logDebug("getBatchQrcodeData request: random=" + random);
        // Same endpoint and random value as getQrcodeData, told apart only by the extra type field
        // fixed at "1". The reply is parsed as BatchQrcodeDataResponse instead of
        // QrcodeDataResponse.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("random", random)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("getBatchQrcodeData response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("getBatchQrcodeData response: " + resStr);
                            BatchQrcodeDataResponse res = JsonUtil.toObject(resStr, BatchQrcodeDataResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("getBatchQrcodeData response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 证书状态查询，证书不可用时删除本地证书
     */
    public static void getCertStatus(String uniCreditCode, String certSn, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/status";
        Util.logDebug("getCertStatus url: /cert/status");
        Util.logDebug("getCertStatus request: certSn=" + certSn);
        // Only certSn is sent. uniCreditCode is not part of the request and is used only to derive
        // the local key passed to deleteCert.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("certSn", certSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("getCertStatus response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("getCertStatus response: " + resStr);
                            CertStatusResponse res = JsonUtil.toObject(resStr, CertStatusResponse.class);
                            // Status handling runs only when ret is 0 and data is present. Any
                            // other reply passes the server message with null data and leaves the
                            // local certificate untouched.
                            if (res.getRet() == 0 && res.getData() != null) {
                                // The deletions sit inside this null check, so a call with a null
                                // callback only queries the server and never removes the local
                                // certificate.
                                if (callback != null) {
                                    // Status 1 keeps the certificate and replaces the server
                                    // message with "证书状态正常", meaning the certificate status is
                                    // normal.
                                    if (res.getData().getStatus() == 1) {
                                        callback.onResult(res.getRet(), "证书状态正常", res.getData());
                                    } else if (res.getData().getStatus() == 2) {
                                        // Statuses 2 and 3 delete the local certificate stored
                                        // under CertUtil.genCertUserId(uniCreditCode) before the
                                        // callback fires. Their messages say it was suspended or
                                        // revoked and must be applied for again. The data is still
                                        // returned so the caller can read the status, and if
                                        // deleteCert throws, the catch reports -1000 instead.
                                        KSCertificate.getInstance().deleteCert(CertUtil.genCertUserId(uniCreditCode));
                                        callback.onResult(res.getRet(), "证书已被停用，请重新申请", res.getData());
                                    } else if (res.getData().getStatus() == 3) {
                                        KSCertificate.getInstance().deleteCert(CertUtil.genCertUserId(uniCreditCode));
                                        callback.onResult(res.getRet(), "证书已被注销，请重新申请", res.getData());
                                    } else {
                                        // Any other status also deletes the certificate. For
                                        // example, status 0 is reported as "证书状态异常0", the
                                        // abnormal-status text with the raw number appended.
                                        KSCertificate.getInstance().deleteCert(CertUtil.genCertUserId(uniCreditCode));
                                        callback.onResult(res.getRet(), "证书状态异常" + res.getData().getStatus(), res.getData());
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(res.getRet(), res.getMsg(), null);
                                }
                            }
                        } catch (Exception e) {
                            Util.logDebug("getCertStatus response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 获取扫码信息
     */
    public static void getQrcodeData(String random, final BaseValueCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/qrcode/data";
        Util.logDebug("getQrcodeData url: /qrcode/data");
        Util.logDebug("getQrcodeData request: random=" + random);
        // Posts only the random value to /qrcode/data and passes the QrcodeDataResponse data on,
        // with -1001 if the reply cannot be parsed.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("random", random)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("getQrcodeData response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage(), null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("getQrcodeData response: " + resStr);
                            QrcodeDataResponse res = JsonUtil.toObject(resStr, QrcodeDataResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg(), res.getData());
                            }
                        } catch (Exception e) {
                            Util.logDebug("getQrcodeData response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 签名服务，扫码签名
     */
    public static void postScanSign(QrcodeDataBean qrcodeData, String cert, String certSn, String signValue, final BaseCallBack callback) {
        Util.logDebug("postScanSign url: /qrcode/data");
        Util.logDebug("postScanSign request: " + JsonUtil.toJson(qrcodeData));
        // The target URL is resolved as in certSignMode, with relative values prefixed by the
        // server URL but not the version. Here it is only forwarded as a parameter to
        // /qrcode/signdata and is never called itself.
        String url = qrcodeData.getUrl();
        if (url != null && !url.startsWith("http")) {
            url = SPMgr.getServerUrl() + url;
        }
        // Everything goes through the certificate server with the token. signAlg is fixed to
        // "SM3withSM2", msg, url, signValue and cert are URL-encoded, and certSn, bizSn, appId and
        // action are not. AppMgr must hold sign unit info, because its code is read while the
        // request is built.
        OkHttpUtils.post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/qrcode/signdata")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("bizSn", qrcodeData.getBizSn())
                .addParams("appId", qrcodeData.getAppId())
                .addParams("action", qrcodeData.getAction())
                .addParams("code", AppMgr.getInstance().getSignUnitInfo().getCode())
                .addParams("msg", Util.urlEncode(qrcodeData.getMsg()))
                .addParams("url", Util.urlEncode(url))
                .addParams("signAlg", "SM3withSM2")
                .addParams("signValue", Util.urlEncode(signValue))
                .addParams("certSn", certSn)
                .addParams("cert", Util.urlEncode(cert))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("postScanSign response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("postScanSign response: " + resStr);
                            BaseResponse res = JsonUtil.toObject(resStr, BaseResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("postScanSign response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 扫码后上传userId
     */
    public static void postScanUserId(QrcodeDataBean qrcodeData, final BaseCallBack callback) {
        Util.logDebug("postScanUserId url: /qrcode/userid");
        Util.logDebug("postScanUserId request: " + JsonUtil.toJson(qrcodeData));
        // Reports the scanned bizSn and appId together with the code and uniCreditCode of the sign
        // unit AppMgr currently holds, so that sign unit info must be set before this runs.
        OkHttpUtils.post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/qrcode/userid")
                .addHeader("token", SPMgr.getUserToken())
                .addParams("bizSn", qrcodeData.getBizSn())
                .addParams("appId", qrcodeData.getAppId())
                .addParams("code", AppMgr.getInstance().getSignUnitInfo().getCode())
                .addParams("uniCreditCode", AppMgr.getInstance().getSignUnitInfo().getUniCreditCode())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("postScanUserId response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("postScanUserId response: " + resStr);
                            BaseResponse res = JsonUtil.toObject(resStr, BaseResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("postScanUserId response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 注销证书
     */
    public static void revokeCert(String certSn, final BaseCallBack callback) {
        String url = SPMgr.getServerUrl() + Util.getServerVersion() + "/cert/revoke";
        Util.logDebug("revokeCert url: /cert/revoke");
        Util.logDebug("revokeCert request: certSn" + certSn);
        // status is sent as the fixed value "3", the value getCertStatus answers with its revoked
        // message. Only ret and msg come back, and the local certificate is not deleted here;
        // removal happens only through getCertStatus.
        OkHttpUtils.post().url(url)
                .addHeader("token", SPMgr.getUserToken())
                .addParams("status", "3")
                .addParams("certSn", certSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("revokeCert response: " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String resStr = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("revokeCert response: " + resStr);
                            BaseResponse res = JsonUtil.toObject(resStr, BaseResponse.class);
                            if (callback != null) {
                                callback.onResult(res.getRet(), res.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("revokeCert response: " + e.getLocalizedMessage());
                            if (callback != null) {
                                callback.onResult(-1000, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }
}
