/*
 * Runs a screen that signs a scanned QR request with the user's certificate key and posts the
 * result. initData parses the QR JSON from the intent extra "data", builds a JSON user-info string
 * and loads the certificate; a successful load shows any expiry warning and starts certSignAction,
 * which the sign button can also trigger. The chain then fetches an app code, checks the PIN
 * (PinVerifyCallback), signs mSignSrc (SignatureCallback), verifies that signature, logs it and
 * POSTs it. A failing step hides the shared loading dialog, shows a message and, in most cases,
 * finishes the activity.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.cert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.CertInfoBean;
import com.syroro.hdbid.zhuanjiaban.bean.QRCodeBean;
import com.syroro.hdbid.zhuanjiaban.bean.SignatureLogBean;
import com.syroro.hdbid.zhuanjiaban.contract.CertContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.data.YAppManager;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityZjCertSignBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApi;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiResult;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.presenter.CertPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.AppUtils;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.SignatureLogUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;

import okhttp3.Call;

public class ZjCertSignActivity extends BaseActivity implements CertContract.ICertView, View.OnClickListener {

    public ActivityZjCertSignBinding binding;
    @InjectPresenter
    private CertPresenter certPresenter;
    private ImageView iv_back;
    private TextView title;
    /**
     * Set only by the getCertInfo callback in initData, so it stays null until the key answers;
     * certSignAction treats null as a failed query.
     */
    private CertInfoBean mCertInfo;
    private QRCodeBean mQRCodeBean;

    /**
     * JSON with name, idNo and mobile built in initData and passed as the user info to MKeyApi in
     * each step of the chain.
     */
    private String mStrUserInfo;
    private UserInfo mUserInfo = null;
    private LoadDialog mLoadDlg;

    /**
     * Required by CertContract.ICertView; this screen takes no action on it.
     */
    @Override
    public void certOperateResult(Integer code, String msg) {
    }


    /**
     * Starts the signing chain, reached from the certificate load in initData and from the sign
     * button. It returns quietly if the login check fails, and otherwise marks the app as busy
     * signing before checking the certificate.
     */
    private void certSignAction() {
        if (!AppUtils.isLoginWithAuth(this)) {
            return;
        }
        YAppManager.getInstance().setSignBusyStatus(true);
        String endDate = null;
        if(mCertInfo != null)
            endDate = mCertInfo.getEndDate();
        // Without a certificate or its end date there is nothing to sign, so the screen closes.
        if (mCertInfo == null || endDate == null) {
            T.showShort("证书查询失败");
            finish();
        } else {
            long days = DateUtil.getDays(mCertInfo.getEndDate());
            // Negative days means the end date has passed, e.g. -3; the user is told to renew and
            // the screen stays open.
            if (days < 0) {
                T.showShortNormal(getString(R.string.cert_gx_tip));
                dismissDialog();
            } else {
                // The dialog goes up before the network call and stays up across all the
                // asynchronous steps until one of them ends the chain.
                showDialog();
                AppNetUtil.getAppCode(new AppNetUtil.AppCodeCallBack() {
                    @Override
                    public void onCode(String data) {
                        signature(data, mStrUserInfo);
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissDialog();
                        T.showShortNormal(msg);
                    }
                });
            }
        }
    }


    /**
     * Records a local signature log with action "2", then posts the signature, the certificate and
     * the request ids. Every outcome hides the dialog, shows success or failure and finishes the
     * activity, including an exception thrown while building the request.
     */
    private void postSignature(String signValue) {
        try {
            SignatureLogBean log = new SignatureLogBean();
            log.setBizSn(mQRCodeBean.getBizSn());
            log.setAppId(mQRCodeBean.getAppId());
            log.setAction("2");
            log.setMsg(mQRCodeBean.getMsg());
            log.setDesc(mQRCodeBean.getDesc());
            log.setSignValue(signValue);
            log.setSignAlg("SM3withSM2");
            log.setCertSn(mCertInfo.getCertSn());
            SignatureLogUtil.writeLog(log);
            PostFormBuilder builder;

            // In redirect mode the app server relays the result, so the call carries the user
            // token and the QR's target URL as a parameter. Other modes post straight to that URL
            // with the user's uuid as id; url, cert and signValue are URL-encoded as UTF-8 first.
            if(mQRCodeBean.getMode().equals("redirect")) {
                builder = OkHttpUtils.post()
                        .url(SPManager.getServerUrl() + "/sign/redirect")
                        .addHeader("token", SPManager.getUserToken())
                        .addParams("appId", mQRCodeBean.getAppId())
                        .addParams("action", mQRCodeBean.getAction())
                        .addParams("bizSn", mQRCodeBean.getBizSn())
                        .addParams("url", URLEncoder.encode(mQRCodeBean.getUrl(), "UTF-8"))
                        .addParams("cert", URLEncoder.encode(mCertInfo.getCert(), "UTF-8"))
                        .addParams("signAlg", "SM3withSM2")
                        .addParams("signValue", URLEncoder.encode(signValue, "UTF-8"));
            } else {
                builder = OkHttpUtils.post()
                        .url(mQRCodeBean.getUrl())
                        .addParams("action", mQRCodeBean.getAction())
                        .addParams("bizSn", mQRCodeBean.getBizSn())
                        .addParams("cert", URLEncoder.encode(mCertInfo.getCert(), "UTF-8"))
                        .addParams("signAlg", "SM3withSM2")
                        .addParams("signValue", URLEncoder.encode(signValue, "UTF-8"))
                        .addParams("id", mUserInfo.uuid);
            }
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissDialog();
                    T.showShortNormal(getString(R.string.cert_sign_failed));
                    finish();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The response body is not read; reaching onResponse is reported as success.
                    dismissDialog();
                    T.showShortNormal(getString(R.string.cert_sign_success));
                    finish();
                }
            });

        } catch (Exception e) {
            dismissDialog();
            T.showShortNormal(getString(R.string.cert_sign_failed));
            finish();
        }
    }

    /**
     * The data to be signed, set in signature before the PIN check and read by PinVerifyCallback
     * and SignatureCallback.
     */
    String mSignSrc;

    /**
     * Builds the data to sign from the QR message, then starts the PIN check. When msgWrapper is
     * "1" the message gets a "KSBASE64:" prefix, e.g. "abc" becomes "KSBASE64:abc"; otherwise it
     * is used as is. The PIN step gets an MKeyApi instance with no app code, and later steps
     * receive appCode through PinVerifyCallback.
     */
    private void signature(String appCode, String userInfo) {
        if(mQRCodeBean != null && mQRCodeBean.getMsgWrapper() != null && mQRCodeBean.getMsgWrapper().equals("1")){
            mSignSrc = "KSBASE64:"+mQRCodeBean.getMsg();
        } else {
            mSignSrc = mQRCodeBean.getMsg();
        }
        MKeyApi.getInstance(this, null, mStrUserInfo, SPManager.getUserInfo().algVersion)
                .verifyPin(new PinVerifyCallback(this, appCode, userInfo));
    }

    /**
     * Called by SignatureCallback with the signature just produced. It asks MKeyApi to check
     * signValue against signSrc and uploads through postSignature only when that check returns
     * ERR_OK.
     */
    final void verifySignature(String appCode, String userInfo, String signSrc, String signValue, String qrjm) {
        MKeyApi.getInstance(ZjCertSignActivity.this, appCode, userInfo, SPManager.getUserInfo().algVersion)
                .verifySignature(signSrc, signValue, new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult result) {
                        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                            postSignature(signValue);
                        } else {
                            dismissDialog();
                            T.showShortNormal(result.getMsg());
                            finish();
                        }
                    }
                });
    }


    @Override
    public void dismissDialog() {
        // The isShowing check lets the many failure paths call this repeatedly with no effect once
        // the dialog is gone.
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    /**
     * Reads the QR payload, then loads certificate info from the key. Missing extras, a missing
     * "data" string or a null parse result shows an error and returns early; an exception is only
     * logged and execution continues.
     */
    @Override
    public void initData() {
        mUserInfo = SPManager.getUserInfo();
        try {
            Bundle extras = this.getIntent().getExtras();
            if (extras == null) {
                T.showShortNormal(getString(R.string.cert_qrcode_error));
                finish();
                return;
            }
            String data = extras.getString("data");
            if (data == null) {
                T.showShortNormal(getString(R.string.cert_qrcode_error));
                finish();
                return;
            }
            mQRCodeBean = JsonUtil.toObject(data, QRCodeBean.class);
            if (mQRCodeBean == null) {
                T.showShortNormal(getString(R.string.cert_qrcode_error));
                finish();
                return;
            }
            mQRCodeBean.urlDecode();
        } catch (Exception ex) {
            L.e(ex.getLocalizedMessage());
        }
        // Produces e.g. {"name":"A","idNo":"1","mobile":"2"} from the stored user fields.
        mStrUserInfo = "{\"name\":\"" + mUserInfo.username + "\",\"idNo\":\"" + mUserInfo.idNumber + "\",\"mobile\":\"" + mUserInfo.phoneNumber + "\"}";
        MKeyApi.getInstance(ZjCertSignActivity.this,
                null, mStrUserInfo, SPManager.getUserInfo().algVersion)
                .getCertInfo(new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult result) {
                        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                            mCertInfo = JsonUtil.toObject(result.getData(), CertInfoBean.class);
                            if(mCertInfo != null) {
                                long days  = DateUtil.getDays(mCertInfo.getEndDate());
                                // Within 30 days, e.g. 12, shows a countdown warning; negative
                                // days shows an expired warning; more than 30 shows none.
                                if (days <= 30 && days >= 0) {
                                    binding.llCertSignExpired.setVisibility(View.VISIBLE);
                                    binding.certSignExpiredTv.setText("证书还有" + days + "天失效，请及时进行证书更新!");
                                } else if (days < 0) {
                                    binding.llCertSignExpired.setVisibility(View.VISIBLE);
                                    binding.certSignExpiredTv.setText("证书已经失效，请进行证书更新!");
                                }
                            }
                            // Signing starts on any successful load, whatever the expiry, because
                            // certSignAction does the null and expiry checks. A non-OK result
                            // starts nothing.
                            certSignAction();
                        }
                    }
                });
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityZjCertSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        // The loading dialog is created here, so showDialog and dismissDialog do nothing before
        // initViews has run.
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        title.setText("证书数字签名");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnCertSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sign button reruns the same chain that starts after the certificate loads.
        if (v.getId() == R.id.btn_cert_sign) {
            certSignAction();
        }
    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }
}
