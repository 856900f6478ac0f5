/*
 * Fronts the certificate module with one method per operation. Most methods delegate straight to
 * the MKCertManager singleton, while signing and verification are done here against the
 * KSCertificate store. The singleton is built once under double-checked locking, but
 * MKAppManager.init runs on every getInstance call, not only the first. Signing does its local
 * steps synchronously, then posts the first signature part to the key server and finishes in the
 * HTTP callback. Verification is fully local and reports before it returns.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey;

import android.content.Context;

import com.garlator.certificate.KSCertificate;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.syroro.hdbid.zhuanjiaban.ksmkey.certificate.MKCertManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * Entry point of the cloud-key (mobile certificate) module. getInstance records the caller's
 * context, app code, user ({"name","idNo","mobile"}) and algorithm version; each call reports
 * through MKeyApiCallback with "200" on success. The local certificate is the one stored under
 * idNo + server code.
 */
public class MKeyApi {

    /**
     * volatile so that, under double-checked locking, a thread seeing a non-null reference also
     * sees a fully built object.
     */
    private static volatile MKeyApi mKeyApi;

    public static MKeyApi getInstance(Context context, String appCode, String userInfo, String algVersion) {
        if (mKeyApi == null) {
            synchronized (MKeyApi.class) {
                if (mKeyApi == null) {
                    mKeyApi = new MKeyApi();
                }
            }
        }
        // Outside the lock and the null check, so it repeats on every call.
        MKAppManager.getInstance().init(context, appCode, userInfo, algVersion);
        return mKeyApi;
    }

    public void applyCert(MKeyApiCallback callback) {
        // Passes the user recorded by getInstance; the other delegates pass only the callback.
        MKCertManager.getInstance().certApply(MKAppManager.getInstance().getUserInfo(), callback);
    }

    public void modifyPin(MKeyApiCallback callback) {
        MKCertManager.getInstance().pinChange(callback);
    }

    /**
     * On success the data is the PIN entered.
     */
    public void verifyPin(MKeyApiCallback callback) {
        MKCertManager.getInstance().pinVerify(callback);
    }

    public void revokeCert(MKeyApiCallback callback) {
        MKCertManager.getInstance().certRevoke(callback);
    }

    public void deleteCert(MKeyApiCallback callback) {
        MKCertManager.getInstance().certDelete(callback);
    }

    public void updateCert(MKeyApiCallback callback) {
        MKCertManager.getInstance().certUpdate(callback);
    }

    /**
     * On success the data is the KSCertInfo as JSON.
     */
    public void getCertInfo(MKeyApiCallback callback) {
        MKCertManager.getInstance().certInfoGet(callback);
    }

    /**
     * Two-party SM2 signature of src with the local key share and the key server's (/key/sign).
     * On success the data is the signature (Base64 DER); "301" when the local steps fail.
     */
    public void signature(String src, final String pin, final MKeyApiCallback callback) {
        MKAppManager manager = MKAppManager.getInstance();
        // The store key is the ID number with the server code appended, so the same user against
        // another server has a different certificate.
        final String certID = manager.getUserInfo().getIdNo() + manager.getServerCode();
        final KSCertificate certificate = KSCertificate.getInstance(manager.getContext(), manager.getAlgVersion());
        KSCertInfo certInfo = certificate.getCertInfo(certID);
        // An absent or empty serial number counts as having no certificate, and no signing step
        // runs.
        if (certInfo == null || certInfo.getCertSn() == null || certInfo.getCertSn().length() == 0) {
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, MKUtils.certErrorMsg("请先申请证书"));
            return;
        }
        String hash = certificate.hashForSign(certID, src, pin);
        String keyId = certificate.getKeyId(certID, pin);
        // A session of -1 marks a failed init; S1 is then skipped and left null, so the combined
        // check below reports it.
        final long session = certificate.sm2PartSignInit(certID, pin);
        String s1 = session == -1 ? null : certificate.sm2PartSignS1(certID, session, pin);
        // Any failed local step ends here with "301" before a request is sent.
        if (hash == null || keyId == null || s1 == null) {
            MKAppUtils.mkeyResultCallBack(callback, "301", MKUtils.certErrorMsg("签名失败"));
            return;
        }
        try {
            // keyId, S1 and the hash are URL-encoded before being added as form parameters; the
            // serial number is sent as is.
            OkHttpUtils
                    .post()
                    .url(manager.getUrl() + "/key/sign")
                    .addHeader("token", manager.getUserToken())
                    .addParams("keyId", URLEncoder.encode(keyId, "UTF-8"))
                    .addParams("certSn", certInfo.getCertSn())
                    .addParams("strSign", URLEncoder.encode(s1, "UTF-8"))
                    .addParams("alg", "SM3")
                    .addParams("msg", URLEncoder.encode(hash, "UTF-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_NET, e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The reply body is URL-decoded before being parsed; a missing
                                // code reads as 0 through optInt and counts as failure.
                                JSONObject json = new JSONObject(URLDecoder.decode(response, "UTF-8"));
                                if (json.optInt("code") != 200) {
                                    MKAppUtils.mkeyResultCallBack(callback, "301", json.optString("msg"));
                                    return;
                                }
                                // The server's part is the first entry of data.signValue; if the
                                // key is missing, a JSONException is thrown, which the catch
                                // reports as ERR_EXCEPT.
                                String serverPart = json.getJSONObject("data").getJSONArray("signValue").getString(0);
                                // Finishes with the same session and pin as S1, which is why both
                                // are final and captured by the callback.
                                String sign = certificate.sm2PartSignS3(certID, session, serverPart, pin);
                                if (sign == null) {
                                    MKAppUtils.mkeyResultCallBack(callback, "301", MKUtils.certErrorMsg("签名失败"));
                                } else {
                                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "签名成功", sign);
                                }
                            } catch (Exception e) {
                                MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or dispatching the request, such as from URLEncoder;
            // the HTTP outcome itself arrives through the callback above.
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_EXCEPT, e.getLocalizedMessage());
        }
    }

    /**
     * Checks signature (Base64 DER) over src with the local certificate; "302" when it does not
     * verify.
     */
    public void verifySignature(String src, String signature, MKeyApiCallback callback) {
        MKAppManager manager = MKAppManager.getInstance();
        String certID = manager.getUserInfo().getIdNo() + manager.getServerCode();
        KSCertificate certificate = KSCertificate.getInstance(manager.getContext(), manager.getAlgVersion());
        // Reads the stored certificate under the same ID number plus server code key that
        // signature uses.
        String cert = certificate.getCert(certID);
        if (cert == null || cert.length() == 0) {
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_CERT_GET, MKUtils.certErrorMsg("证书获取失败"));
            return;
        }
        // The wrapper passes its 2nd, 4th and 3rd arguments on as message, certificate and
        // signature.
        if (certificate.verifySignature(certID, src, signature, cert)) {
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "验签成功");
        } else {
            MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_SIGN_VERIFY, MKUtils.certErrorMsg("验签失败"));
        }
    }
}
