/*
 * Manages a per-account certificate kept in KSCertificate and runs the multi-step flows that
 * obtain, renew and use it. Every method finds an account's key slot through genCertUserId, which
 * digests the logged-in user's UUID together with the account. Applying and renewing share one
 * chain: PIN dialog, a local P10 request split into three Base64 parts, a key-generation call to
 * CertService, a certificate download, then a save into the keystore. Each step continues only on
 * code 0 and otherwise reports through the caller's BaseCallBack. Signing runs a two-party SM2
 * exchange with the server, checks the combined signature locally and then posts it. Callbacks may
 * be null, and every report is skipped then.
 */
package com.garlator.hdbid.util;

import android.content.Context;
import android.util.Base64;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.QrcodeDataBean;
import com.garlator.hdbid.bean.response.CertDownloadResponse;
import com.garlator.hdbid.bean.response.SignValueResponse;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.widget.PinDialog;
import com.garlator.hdbid.widget.PinView;

public class CertUtil {

    /**
     * Returns the stored serial number, or an empty string when there is no certificate info or
     * the serial is null or empty; it never returns null.
     */
    public static String getCertSn(String account) {
        KSCertificate certificate = KSCertificate.getInstance();
        String userId = genCertUserId(account);
        KSCertInfo certInfo = certificate.getCertInfo(userId);
        if (certInfo != null && certInfo.getCertSn() != null && !certInfo.getCertSn().isEmpty())
            return certInfo.getCertSn();
        return "";
    }

    /**
     * True only when the keystore returns a non-empty certificate string for this account's slot.
     */
    public static boolean isCertExist(String account) {
        String cert = KSCertificate.getInstance().getCert(genCertUserId(account));
        return !(cert == null || cert.length() == 0);
    }

    /**
     * A certificate is valid only when an end date is present and DateUtil.getDays on it returns
     * more than 0. A missing or empty end date is invalid, and so is a result of 0 days.
     */
    public static boolean isCertValid(String account) {
        KSCertInfo certInfo = KSCertificate.getInstance().getCertInfo(genCertUserId(account));
        if (certInfo != null && certInfo.getEndDate() != null && !certInfo.getEndDate().isEmpty())
        {
            long days = DateUtil.getDays(certInfo.getEndDate());
            return days > 0;
        }
        return false;
    }

    /**
     * Needs a logged-in user, because it reads the UUID from UserMgr. For example, UUID 'u1' and
     * account 'a' give the input 'u1_a' before hashing.
     */
    public static String genCertUserId(String account) {
        String uuid = UserMgr.getInstance().getUserInfo().getUuid();
        String userId = uuid + "_" + account;
        //userId需做摘要处理
        userId = SSLUtil.sha256Hex(userId);
        return userId;
    }

    /**
     * Splits the decoded request into three parts: bytes 0–31, bytes 32–63, and everything from
     * byte 64 on. A 100-byte decode gives 32, 32 and 36 bytes, each re-encoded as Base64 without
     * line breaks.
     */
    public static String getP10Item(String p10Base64, int index) // 1:p1, 2:p2, 3:p3
    {
        byte[] p10Bytes = Base64.decode(p10Base64, Base64.NO_WRAP);

        // At 64 bytes or fewer, every index returns null. An index other than 1, 2 or 3 also
        // returns null.
        if (p10Bytes.length <= 64)
            return null;

        String item = null;
        if (index == 1)
            item = Base64.encodeToString(p10Bytes, 0, 32, Base64.NO_WRAP);
        if (index == 2)
            item = Base64.encodeToString(p10Bytes, 32, 32, Base64.NO_WRAP);
        if (index == 3)
            item = Base64.encodeToString(p10Bytes, 64, p10Bytes.length-64, Base64.NO_WRAP);
        return item;
    }

    // 证书申请
    public static void downloadCertSetPin(final Context context, final String account, final String common_name, final String id_card, final BaseCallBack callBack) {
        // First step of applying: it asks for a new PIN and passes it to the confirm step as the
        // first entry. Cancel reports code 1, and any other dialog result ends the flow without a
        // callback.
        PinDialog dlg = new PinDialog(context);
        dlg.showPinDlg("设置证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String token) {
                if (result == PinView.PIN_RESULT_OK)
                    downloadCertConfirmPin(context, account, common_name, id_card, token, callBack);
                else if (result == PinView.PIN_RESULT_CANCEL) {
                    if (callBack != null)
                        callBack.onResult(1, "取消输入密码");
                }
            }
        });
    }
    /**
     * Second PIN prompt. The request continues only when both entries are equal; otherwise it
     * reports -1002 with the mismatch tip.
     */
    private static void downloadCertConfirmPin(final Context context, final String account, final String common_name, final String id_card, final String firstpin, final BaseCallBack callBack) {
        PinDialog dlg = new PinDialog(context);
        dlg.showPinDlg("确认证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                if (result == PinView.PIN_RESULT_OK) {
                    if (!firstpin.equals(pin)) {
                        if (callBack != null)
                            callBack.onResult(-1002, context.getString(R.string.tip_pwd_twice_error));
                    }
                    else
                        downloadCertRequestCert(account, common_name, id_card, pin, callBack);
                }
                else if (result == PinView.PIN_RESULT_CANCEL) {
                    if (callBack != null)
                        callBack.onResult(1, "取消确认密码");
                }
            }
        });
    }

    /**
     * Generates a P10 request in the keystore under the account's slot and sends parts 1 and 2 to
     * key generation. Part 3 is kept for the download step. The subject always uses country CN and
     * the given common name.
     */
    private static void downloadCertRequestCert(final String account, final String common_name, final String id_card, final String pin, final BaseCallBack callBack) {

        KSCertificate certificate = KSCertificate.getInstance();
        String subject = "C=CN,CN=" + common_name;
        String userId = genCertUserId(account);
        String p10b64 = certificate.makeP10(userId, subject, pin);
        // A null or empty request stops the flow with -1002 before any server call.
        if (p10b64 == null || p10b64.isEmpty()) {
            if (callBack != null)
                callBack.onResult(-1002, "产生证书请求失败，请重试");
            return;
        }

        String p1b64 = getP10Item(p10b64, 1);
        String p2b64 = getP10Item(p10b64, 2);
        final String p3b64 = getP10Item(p10b64, 3);

        // On code 0, parts 3 and 2 are both forwarded to the download; any other code is passed
        // straight to the caller.
        CertService.certDownloadKeyGen(p1b64, p2b64, account, new BaseCallBack() {

            @Override
            public void onResult(Integer ret_code, String ret_tips) {
                if (ret_code == 0)
                    downloadCert(account, p3b64, p2b64, id_card, pin, callBack);
                else if (callBack != null)
                    callBack.onResult(ret_code, ret_tips);
            }
        });
    }

    /**
     * Fetches the certificate for parts 3 and 2. A code-0 reply without data becomes -1002 and
     * nothing is saved.
     */
    private static void downloadCert(String account, String p3b64, String p2b64, String id_card, final String pin, final BaseCallBack callBack) {
        CertService.certDownload(p3b64, p2b64, account, id_card, new BaseValueCallBack() {
            @Override
            public void onResult(Integer ret_code, String ret_tips, Object value) {
                if (ret_code == 0) {
                    CertDownloadResponse.CertData responseBean = (CertDownloadResponse.CertData) value;
                    if (responseBean == null) {
                        if (callBack != null)
                            callBack.onResult(-1002, "服务返回数据为空");
                        return;
                    }

                    String cert = responseBean.getCert();
                    downloadCertSave(account, cert, pin, callBack);
                }
                else if (callBack != null)
                    callBack.onResult(ret_code, ret_tips);
            }
        });
    }

    /**
     * Stores the downloaded certificate under the same slot the P10 was made in, together with the
     * PIN. Reports 0 when the save returns true and 1 otherwise.
     */
    private static void downloadCertSave(String account, String cert, String pin, BaseCallBack callBack) {
        KSCertificate certificate = KSCertificate.getInstance();
        String userId = genCertUserId(account); 
        boolean ret = certificate.saveCert(userId, cert, pin);

        if (callBack != null) {
            if (ret)
                callBack.onResult(0, "证书申请成功");
            else
                callBack.onResult(1, "证书申请失败");
        }
    }

    // 证书更新
    public static void downloadUpdateCerVerifyPin(final Context context, final String common_name, final String account, final String id_card, final BaseCallBack callBack) {
        // Renewal first checks the current PIN against the existing slot. A result of 8720 is
        // reported as-is with the locked tip. Results from 8705 to 8719 report 8704 plus the tries
        // left: 8707 gives 3. Any other non-zero result reports 8704 with a plain wrong-PIN tip,
        // and cancel reports 2.
        PinDialog dlg = new PinDialog(context);
        dlg.showPinDlg("验证证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                if (result == PinView.PIN_RESULT_OK) {
                    KSCertificate certificate = KSCertificate.getInstance();
                    String userId = genCertUserId(account);
                    int ret_code = certificate.verifyPin(userId, pin);
                    if (ret_code == 0)
                        downloadUpdateCertRequestCert(common_name, account, id_card, pin, callBack);
                    else if (ret_code == 8720) {
                        if (callBack != null)
                            callBack.onResult(ret_code, "证书密码锁死");
                    }
                    else if (ret_code > 8704 && ret_code < 8720) {
                        if (callBack != null)
                            callBack.onResult(8704, "证书密码错误，剩余输入" + (ret_code - 8704) + "次");
                    }
                    else {
                        if (callBack != null)
                            callBack.onResult(8704, "证书密码错误");
                    }
                }
                else if (result == PinView.PIN_RESULT_CANCEL) {
                    if (callBack != null)
                        callBack.onResult(2, "取消输入密码");
                }
            }
        });
    }

    /**
     * Same as the apply request, except the new key is made under a different slot: the account's
     * id with '_UD' appended.
     */
    private static void downloadUpdateCertRequestCert(final String common_name, final String account, final String id_card, final String pin, final BaseCallBack callBack) {

        KSCertificate certificate = KSCertificate.getInstance();
        String subject = "C=CN,CN=" + common_name;
        String userId = genCertUserId(account) + "_UD";
        String p10b64 = certificate.makeP10(userId, subject, pin);
        if (p10b64 == null || p10b64.isEmpty()) {
            if (callBack != null)
                callBack.onResult(-1002, "产生证书请求失败，请重试");
            return;
        }

        String p1b64 = getP10Item(p10b64, 1);
        String p2b64 = getP10Item(p10b64, 2);
        final String p3b64 = getP10Item(p10b64, 3);

        CertService.certDownloadKeyGen(p1b64, p2b64, account, new BaseCallBack() {

            @Override
            public void onResult(Integer ret_code, String ret_tips) {
                if (ret_code == 0)
                    downloadUpdateCert(account, id_card, p3b64, p2b64, pin, callBack);
                else if (callBack != null)
                    callBack.onResult(ret_code, ret_tips);
            }
        });
    }

    /**
     * Downloads the renewed certificate through the update endpoint, with the same empty-data
     * check as the apply download.
     */
    private static void downloadUpdateCert(String account, String id_card, String p3b64, String p2b64, final String pin, final BaseCallBack callBack) {
        CertService.certUpdateDownload(id_card, p3b64, p2b64, account, new BaseValueCallBack() {
            @Override
            public void onResult(Integer ret_code, String ret_tips, Object value) {
                if (ret_code == 0) {
                    CertDownloadResponse.CertData responseBean = (CertDownloadResponse.CertData) value;
                    if (responseBean == null) {
                        if (callBack != null)
                          callBack.onResult(-1002, "服务返回数据为空");
                        return;
                    }

                    String cert = responseBean.getCert();
                    downloadUpdateCertSaveCert(account, cert, pin, callBack);
                }
                else if (callBack != null)
                  callBack.onResult(ret_code, ret_tips);
            }
        });
    }

    private static void downloadUpdateCertSaveCert(String account, String cert, String pin, BaseCallBack callBack) {
        KSCertificate certificate = KSCertificate.getInstance();
        String userId = genCertUserId(account);
        // saveUpdateCert gets the current slot and the '_UD' slot where the new key was made,
        // together with the new certificate and the PIN.
        boolean ret = certificate.saveUpdateCert(userId, userId + "_UD", cert, pin);
        if (callBack != null) {
            if (ret)
                callBack.onResult(0, "证书更新成功");
            else
                callBack.onResult(1, "证书更新失败");
        }
    }

    /**
     * Signs a scanned message with the two-party SM2 scheme. A local handle and the first share S1
     * are made, the server returns its part for the message hash, and S3 is combined locally,
     * checked, then posted. The PIN goes to every keystore call.
     */
    public static void certSign(final String pin, final QrcodeDataBean qrcodeDataBean, final String account, final BaseCallBack callBack) {

        String tosign = qrcodeDataBean.getMsg();
        String msg_wrapper = qrcodeDataBean.getMsgWrapper();
        // With wrapper '1' the text gets the 'KSBASE64:' prefix before hashing. A null or any
        // other wrapper signs the message as given.
        if (msg_wrapper != null) {
            if (msg_wrapper.equals("1"))
                tosign = "KSBASE64:" + tosign;
        }

        final KSCertificate certificate = KSCertificate.getInstance();
        final String userId = genCertUserId(account);
        String tosign_hash = certificate.hashForSign(userId, tosign, pin);
        String keyId = certificate.getKeyId(userId, pin);

        KSCertInfo certInfo = certificate.getCertInfo(userId);
        final long sm2_part_sign_handle = certificate.sm2PartSignInit(userId, pin);
        String s1 = certificate.sm2PartSignS1(userId, sm2_part_sign_handle, pin);

        // Keeps the possibly prefixed text, so local verification checks the same input that was
        // hashed.
        final String orig_msg = tosign;
        // Sends the key id, serial, S1 and message hash. The handle and slot id are captured for
        // the S3 step in the reply.
        CertService.certServerPartSign(keyId, certInfo.getCertSn(), s1, tosign_hash, new BaseValueCallBack() {
            @Override
            public void onResult(Integer ret_code, String ret_tips, Object value) {
                if (ret_code == 0) {

                    SignValueResponse.SignData responseBean = (SignValueResponse.SignData) value;
                    // A missing reply or an empty list ends with -1101. Only the first list entry
                    // is used.
                    if (responseBean == null || responseBean.getSignValue().size() == 0) {
                        if (callBack != null)
                            callBack.onResult(-1101, "服务返回数据为空");
                        return;
                    }

                    String server_signvalue = responseBean.getSignValue().get(0);

                    // An empty combined signature also ends with -1101.
                    String s3 = certificate.sm2PartSignS3(userId, sm2_part_sign_handle, server_signvalue, pin);
                    if (s3 == null || s3.length() == 0) {
                        if (callBack != null)
                            callBack.onResult(-1101, "服务端签名值为空");
                        return;
                    }

                    // 报文验签
                    boolean verify_result = certificate.verifySignature(userId, orig_msg, s3, certInfo.getCert());
                    // If local verification fails, the flow stops with 10000 and nothing is
                    // posted.
                    if (!verify_result) {
                        if (callBack != null)
                            callBack.onResult(10000, "验签失败");
                        return;
                    }

                    certSignPost(qrcodeDataBean, certInfo.getCert(), certInfo.getCertSn(), s3, callBack);
                }
                else if (callBack != null)
                    callBack.onResult(ret_code, ret_tips);
            }
        });
    }

    /**
     * Sends the finished signature by one of two routes, chosen by the QR type. On success, action
     * '1' reports the login tip and any other action reports the sign tip; failures pass the
     * server's code and tip through.
     */
    private static void certSignPost(final QrcodeDataBean qrcodeDataBean, String cert, String certsn, String s3, final BaseCallBack callBack) {

        // Type '1' posts a sign log, whose result is not checked, then calls the login-or-sign
        // endpoint. Other types go to the scan-sign endpoint.
        if (qrcodeDataBean.getType().equals("1")) {
            // 提交签名日志
            CertService.certSignLogPost(qrcodeDataBean, certsn, s3);

            // 登录或签名
            CertService.certSignMode(qrcodeDataBean, qrcodeDataBean.getAction(), cert, s3, new BaseCallBack() {
                @Override
                public void onResult(Integer ret_code, String ret_tips) {
                    if (ret_code == 0) {
                        if (qrcodeDataBean.getAction().equals("1")) {
                            // 1:登录
                            if (callBack != null)
                                callBack.onResult(ret_code, "登录成功");
                        } else {
                            if (callBack != null)
                                callBack.onResult(ret_code, "签名成功");
                        }
                    } else {
                        if (callBack != null)
                            callBack.onResult(ret_code, ret_tips);
                    }
                }
            });
        }
        else {
            // 提交扫码签名结果
            CertService.postScanSign(qrcodeDataBean, cert, certsn, s3, new BaseCallBack() {

                @Override
                public void onResult(Integer ret_code, String ret_tips) {
                    if (ret_code == 0) {
                        if (qrcodeDataBean.getAction().equals("1")) {
                            // 1:登录
                            if (callBack != null)
                                callBack.onResult(ret_code, "登录成功");
                        } else {
                            if (callBack != null)
                                callBack.onResult(ret_code, "签名成功");
                        }
                    } else {
                        if (callBack != null)
                            callBack.onResult(ret_code, ret_tips);
                    }
                }
            });
        }
    }
}
