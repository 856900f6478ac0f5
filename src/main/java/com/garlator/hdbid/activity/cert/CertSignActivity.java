/*
 * Runs the scan-to-sign flow for a QR code id passed in the intent. The activity fetches the
 * scanned request, sets the title and button text from its type and action, and then starts one of
 * two paths at once; the button can start the same path again. Type "2" only reports the scan back
 * through postScanUserId. Any other type asks for the certificate PIN and checks it locally, then
 * builds a two-party SM2 signature. The local S1 part goes to the server, the server's value
 * completes the signature locally, and the result is verified and posted. mQrcodeData is shared by
 * all the callbacks, and the sign unit info this screen reads from AppMgr is cleared on destroy.
 */
package com.garlator.hdbid.activity.cert;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.QrcodeDataBean;
import com.garlator.hdbid.bean.response.SignValueResponse;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.PinDialog;
import com.garlator.hdbid.widget.PinView;

/**  
 *   
 *   归属模块 : cert
 *   描述    : 扫码签名
 *   
 * */
public class CertSignActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request fetched in initializeData, read by every later step and by the button handler.
     * It stays null until the fetch succeeds.
     */
    private QrcodeDataBean mQrcodeData;

    private LinearLayout mSignLL;
    private Button mSignBtn;

    @Override
    public void initializeData() {
        String qrcodeId = getIntent().getStringExtra("qrcodeId");
        if (qrcodeId == null || qrcodeId.isEmpty()) {
            T.showShort("扫码标识为空");
            finish();
            return;
        }

        // Asynchronous fetch of the scanned request. On a nonzero error code or a null value the
        // screen closes after the base class's short delay.
        CertService.getQrcodeData(qrcodeId, new BaseValueCallBack() {
            @Override
            public void onResult(Integer errCode, String errMsg, Object value) {
                if (errCode != 0) {
                    T.showShort(errMsg);
                    finishActivity();
                    return;
                }

                mQrcodeData = (QrcodeDataBean) value;
                if (mQrcodeData == null) {
                    T.showShort("获取待签名信息为空");
                    finishActivity();
                    return;
                }

                // Type "2" gets a confirm-only screen. Any other type is titled by action: "1" is
                // login, "2" is scan signing, and anything else is certificate signing.
                if (mQrcodeData.getType().equals("2")) {
                    showTitle("扫码确认");
                    mSignBtn.setText("确认");
                } else {
                    if (mQrcodeData.getAction().equals("1")) {
                        showTitle("扫码登录");
                        mSignBtn.setText("登录");
                    } else if (mQrcodeData.getAction().equals("2")) {
                        showTitle("扫码签名");
                        mSignBtn.setText("签名");
                    } else {
                        showTitle("证书签名");
                        mSignBtn.setText("签名");
                    }

                    if (mQrcodeData.getType().equals("1")) {
                        // For type "1", certSignMode is sent with action "6" and no callback
                        // before the PIN prompt appears, so its outcome is never awaited.
                        CertService.certSignMode(mQrcodeData, "6", null, null, null);
                    }
                }
                // The signing area only becomes visible once the request has loaded.
                mSignLL.setVisibility(View.VISIBLE);

                // The chosen path starts automatically, and onClick repeats the same type-based
                // choice.
                if (mQrcodeData.getType().equals("2")) {
                    postScanUserId();
                } else {
                    certSignVerifyPin();
                }
            }
        });
    }

    @Override
    public void initializeViews() {
        showTitle("扫码签名");
        mSignLL = findViewById(R.id.cert_sign_ll);
        mSignBtn = findViewById(R.id.cert_sign_btn);
        mSignBtn.setOnClickListener(this);
    }

    /**
     * Shows the PIN dialog. Only an OK result continues to certSign, a cancel result just shows a
     * toast, and any other result code does nothing.
     */
    private void certSignVerifyPin() {
        PinDialog pinDialog = new PinDialog(this);
        pinDialog.showPinDlg("验证证书密码", new PinView.OnResultCallBack() {
            public void onResult(Integer resultCode, String pinValue) {
                if (resultCode == PinView.PIN_RESULT_OK) {
                    certSign(pinValue);
                } else if (resultCode == PinView.PIN_RESULT_CANCEL) {
                    T.showShort("取消输入密码");
                }
            }
        });
    }

    private void certSign(String pinValue) {
        // The certificate user id is derived from the current sign unit's credit code, so AppMgr
        // must hold sign unit info while this screen is open.
        String userId = CertUtil.genCertUserId(AppMgr.getInstance().getSignUnitInfo().getUniCreditCode());

        KSCertificate ksCertificate = KSCertificate.getInstance();

        // The PIN is checked before the loading dialog is shown, so the failure branch can return
        // without calling stopLoading.
        int retVal = ksCertificate.verifyPin(userId, pinValue);
        if (retVal != 0) {
            // Exactly 8720 shows the locked message. Values from 8705 to 8719 show retVal minus
            // 8704 as the tries left, so 8707 shows 3. Any other nonzero value shows a plain
            // wrong-PIN message.
            if (retVal == 8720) {
                T.showShort("证书密码锁死");
            } else if (retVal > 8704 && retVal < 8720) {
                T.showShort("证书密码错误，剩余输入" + (retVal - 8704) + "次");
            } else {
                T.showShort("证书密码错误");
            }
            return;
        }

        startLoading();

        // When msgWrapper is "1" the message gets the "KSBASE64:" prefix. The same msg string is
        // hashed here and verified later, so both steps see identical input.
        String msg = (mQrcodeData.getMsgWrapper() != null && mQrcodeData.getMsgWrapper().equals("1"))
                ? "KSBASE64:" + mQrcodeData.getMsg()
                : mQrcodeData.getMsg();

        String msgDigest = ksCertificate.hashForSign(userId, msg, pinValue);

        String keyId = ksCertificate.getKeyId(userId, pinValue);
        KSCertInfo certInfo = ksCertificate.getCertInfo(userId);

        // Opens a local partial-signing session. The same handle must go to S1 now and to S3 in
        // the server callback to finish the signature.
        long sessionHandle = ksCertificate.sm2PartSignInit(userId, pinValue);
        String s1 = ksCertificate.sm2PartSignS1(userId, sessionHandle, pinValue);

        // Sends the key id, the certificate serial, S1 and the digest to the server, which returns
        // its part of the signature.
        CertService.certServerPartSign(keyId, certInfo.getCertSn(), s1, msgDigest, new BaseValueCallBack() {
            @Override
            public void onResult(Integer errCode, String errMsg, Object value) {
                if (errCode != 0) {
                    stopLoading();
                    T.showShort(errMsg);
                    return;
                }

                SignValueResponse.SignData signData = (SignValueResponse.SignData) value;
                // Only the first signValue entry is used, and an empty list is treated as no data.
                if (signData == null || signData.getSignValue().size() == 0) {
                    stopLoading();
                    T.showShort("服务返回数据为空");
                    return;
                }

                String signature = ksCertificate.sm2PartSignS3(userId, sessionHandle, signData.getSignValue().get(0), pinValue);
                if (signature == null || signature.length() == 0) {
                    stopLoading();
                    T.showShort("签名失败");
                    return;
                }

                // The combined signature is checked against the certificate before anything is
                // posted, so a signature that fails verification is never sent.
                boolean result = ksCertificate.verifySignature(userId, msg, signature, certInfo.getCert());
                if (!result) {
                    stopLoading();
                    T.showShort("验签失败");
                    return;
                }

                // The loading dialog stays up here; the callbacks in postSignature close it.
                postSignature(certInfo.getCert(), certInfo.getCertSn(), signature);
            }
        });
    }

    private void postSignature(String cert, String certSn, String signature) {
        // Type "1" logs the signature and sends it through certSignMode with the request's own
        // action. Every other type goes through postScanSign. Both callbacks stop loading, show
        // login success for action "1" and signing success otherwise, and close the screen only on
        // success.
        if (mQrcodeData.getType().equals("1")) {
            // The log call takes no callback, so its result is not checked and certSignMode does
            // not wait for it.
            CertService.certSignLogPost(mQrcodeData, certSn, signature);

            CertService.certSignMode(mQrcodeData, mQrcodeData.getAction(), cert, signature, new BaseCallBack() {
                @Override
                public void onResult(Integer errCode, String errMsg) {
                    stopLoading();

                    if (errCode != 0) {
                        T.showShort(errMsg);
                        return;
                    }

                    if (mQrcodeData.getAction().equals("1")) {
                        T.showShort("登录成功");
                    } else {
                        T.showShort("签名成功");
                    }

                    finishActivity();
                }
            });
        } else {
            CertService.postScanSign(mQrcodeData, cert, certSn, signature, new BaseCallBack() {
                @Override
                public void onResult(Integer errCode, String errMsg) {
                    stopLoading();

                    if (errCode != 0) {
                        T.showShort(errMsg);
                        return;
                    }

                    if (mQrcodeData.getAction().equals("1")) {
                        T.showShort("登录成功");
                    } else {
                        T.showShort("签名成功");
                    }

                    finishActivity();
                }
            });
        }
    }

    /**
     * Confirm-only path for type "2". After the server answers, the screen shows a toast and
     * closes whether the call succeeded or failed.
     */
    private void postScanUserId() {
        startLoading();
        CertService.postScanUserId(mQrcodeData, new BaseCallBack() {
            @Override
            public void onResult(Integer errCode, String errMsg) {
                stopLoading();

                if (errCode != 0) {
                    T.showShort(errMsg);
                    finishActivity();
                    return;
                }

                T.showShort("确认成功");
                finishActivity();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ignores a repeated tap on the same view id within ButtonUtil's window, so a double tap
        // cannot open two PIN dialogs or send two confirmations.
        if (ButtonUtil.isFastDoubleClick(v.getId()))
            return;

        int vId = v.getId();
        if (vId == R.id.cert_sign_btn) {

            if (mQrcodeData.getType().equals("2")) {
                postScanUserId();
            } else {
                certSignVerifyPin();
            }
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cert_sign);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the sign unit info that certSign reads, so it must be set again before the next
        // signing screen opens.
        AppMgr.getInstance().setSignUnitInfo(null);
    }

}
