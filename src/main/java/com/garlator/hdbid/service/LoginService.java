/*
 * Signs in with a phone number and SMS code, renews the session and signs out, each as an
 * asynchronous form POST to the server URL and version path read through SPMgr and Util. smsLogin
 * and refreshToken write the token and refresh token into SPMgr when the server answers ret 0;
 * refreshToken later reads the refresh token back, and logout sends the token as a header, so a
 * successful login comes before either. Each callback gets the server's ret and msg, or -1000 when
 * the request itself fails and -1001 when the body cannot be decoded or parsed.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.bean.response.SmsLoginResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.SSLUtil;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class LoginService {
    // Private key used to sign login and refresh requests
    private static final String USER_PRIVATE_KEY = "YOUR_USER_PRIVATE_KEY";

    /**
     * Swaps the stored refresh token for a new token pair; fc may be null, in which case the
     * outcome is only logged.
     */
    public static void refreshToken(final BaseCallBack fc) {
        String refreshToken = SPMgr.getUserRefreshToken();
        // The signature covers the refresh token alone and is URL-encoded before sending, since a
        // signature string can hold characters that are not form-safe.
        String sign = SSLUtil.signData(USER_PRIVATE_KEY, refreshToken);
        Util.logDebug("refreshToken request");
        // Connect, write and read timeouts are each 5000 ms here, so a stalled refresh reaches
        // onError with -1000 after about five seconds at most per phase.
        OkHttpUtils
                .post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/refresh")
                .addParams("refreshToken", refreshToken)
                .addParams("sign", Util.urlEncode(sign))
                .addParams("clientType", "1")
                .build()
                .connTimeOut(5000)
                .writeTimeOut(5000)
                .readTimeOut(5000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("refreshToken response: " + e.getLocalizedMessage());
                        if (fc != null) {
                            fc.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The whole response body is URL-decoded before JSON parsing, so the
                            // server is expected to send percent-encoded JSON; a malformed escape
                            // throws and ends in -1001.
                            String json = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("refreshToken response: " + json);
                            SmsLoginResponse smsLoginResponse = (SmsLoginResponse) JsonUtil.toObject(json, SmsLoginResponse.class);
                            // Tokens are replaced only on ret 0, so a rejected refresh keeps the
                            // old values in SPMgr; the ret and msg still reach fc either way.
                            if (smsLoginResponse.getRet() == 0) {
                                SPMgr.setUserToken(smsLoginResponse.getData().getToken());
                                SPMgr.setUserRefreshToken(smsLoginResponse.getData().getRefreshToken());
                            }
                            if (fc != null) {
                                fc.onResult(smsLoginResponse.getRet(), smsLoginResponse.getMsg());
                            }
                        } catch (Exception e) {
                            Util.logDebug("refreshToken response: " + e.getLocalizedMessage());
                            if (fc != null) {
                                // A null parse result or null data block also lands here through
                                // the NullPointerException, giving -1001 with that exception's
                                // message.
                                fc.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Posts the account as "phone" and the password as "code"; on ret 0 it stores the account and
     * both tokens before calling fc.
     */
    public static void smsLogin(final String account, String password, final BaseCallBack fc) {
        // The signed text joins account and code with "##", so account "555" and code "1234" are
        // signed as "555##1234".
        String sign = SSLUtil.signData(USER_PRIVATE_KEY, account + "##" + password);
        Util.logDebug("smsLogin request: phone=" + account + "&clientType=1");
        OkHttpUtils
                .post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/smslogin")
                .addParams("phone", account)
                .addParams("code", password)
                .addParams("sign", Util.urlEncode(sign))
                .addParams("clientType", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Util.logDebug("smsLogin response: " + e.getLocalizedMessage());
                        if (fc != null) {
                            fc.onResult(-1000, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String json = URLDecoder.decode(response, "UTF-8");
                            Util.logDebug("smsLogin response: " + json);
                            SmsLoginResponse smsLoginResponse = (SmsLoginResponse) JsonUtil.toObject(json, SmsLoginResponse.class);
                            if (smsLoginResponse.getRet() == 0) {
                                // The account is saved together with the tokens only on success,
                                // so SPMgr never holds an account paired with tokens from an
                                // earlier user after a failed attempt.
                                SPMgr.setUserAccount(account);
                                SPMgr.setUserToken(smsLoginResponse.getData().getToken());
                                SPMgr.setUserRefreshToken(smsLoginResponse.getData().getRefreshToken());
                            }
                            if (fc != null) {
                                fc.onResult(smsLoginResponse.getRet(), smsLoginResponse.getMsg());
                            }
                        } catch (Exception e) {
                            // Unlike the other failure paths, this one calls fc without writing a
                            // debug log line.
                            if (fc != null) {
                                fc.onResult(-1001, e.getLocalizedMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to end the session for the stored token; it reports the server's answer but
     * leaves the stored token and refresh token unchanged.
     */
    public static void logout(final BaseCallBack fc) {
        Util.logDebug("logout url: /user/logout");
        Util.logDebug("logout request");
        OkHttpUtils
                .post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/user/logout")
                .addHeader("token", SPMgr.getUserToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Util.logDebug("logout response: " + e.getLocalizedMessage());
                if (fc != null) {
                    fc.onResult(-1000, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String json = URLDecoder.decode(response, "UTF-8");
                    Util.logDebug("logout response: " + json);
                    BaseResponse baseResponse = (BaseResponse) JsonUtil.toObject(json, BaseResponse.class);

                    if (fc != null) {
                        // A null parse result is turned into -1001 with an empty message instead
                        // of being dereferenced.
                        if (baseResponse != null) {
                            fc.onResult(baseResponse.getRet(), baseResponse.getMsg());
                        } else {
                            fc.onResult(-1001, "");
                        }
                    }
                } catch (Exception ex) {
                    if (fc != null) {
                        fc.onResult(-1001, ex.getLocalizedMessage());
                    }
                }
            }
        });

    }
}
