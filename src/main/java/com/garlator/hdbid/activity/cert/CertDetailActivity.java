/*
 * Shows the stored certificate of one unit and offers four actions on it: verify the PIN, change
 * the PIN, renew it and reactivate it. initializeData reads the unit data from the launching
 * intent. loadCertInfo then fetches the certificate from KSCertificate, fills the views and,
 * through certExpiredTip, sets mDay. The PIN change runs as a chain of dialog callbacks: old PIN,
 * new PIN, confirmation, then modifyPin. Renewal checks an order's pay status before opening the
 * buy or apply screen. Reactivation chains a server revoke, a local delete, a download and a
 * reload. The renew and reactivate actions read mCertInfo and mDay, which only a successful load
 * sets.
 */
package com.garlator.hdbid.activity.cert;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.CertPriceResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.DateUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;
import com.garlator.hdbid.widget.PinDialog;
import com.garlator.hdbid.widget.PinView;

public class CertDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * From the intent. It is the input to CertUtil.genCertUserId for every KSCertificate call, and
     * it is the pkgId in the renewal lookups.
     */
    private String mUnitCode;
    private String mUnitName;
    private String mTaxNo;
    /**
     * Falls back to 2 when the caller omits "userType", and is forwarded to CertBuyActivity.
     */
    private Integer mUserType;
    /**
     * Days left until the certificate's end date, written by certExpiredTip; zero or less means
     * expired. It stays 0 until a load succeeds.
     */
    private long mDay;

    private TextView mSubjectTv;
    private TextView mIssuerTv;
    private TextView mStartTv;
    private TextView mEndTv;
    private TextView mStatusTv;
    private TextView mSnTv;
    private TextView mTipTv;
    private RelativeLayout mTipRL;
    private LinearLayout mDetailLl;

    /**
     * Stays null until loadCertInfo succeeds; the update and reactivate paths read its serial
     * number.
     */
    private KSCertInfo mCertInfo;

    @Override
    public void initializeViews() {
        showTitle("证书管理");
        mTipRL = findViewById(R.id.cert_detail_tip_rl);
        mTipTv = findViewById(R.id.cert_detail_tip_tv);
        mSnTv = findViewById(R.id.cert_detail_sn_tv);
        mSubjectTv = findViewById(R.id.cert_detail_subject_tv);
        mIssuerTv = findViewById(R.id.cert_detail_issuer_tv);
        mStartTv = findViewById(R.id.cert_detail_start_tv);
        mEndTv = findViewById(R.id.cert_detail_end_tv);
        mStatusTv = findViewById(R.id.cert_detail_status_tv);

        mDetailLl = findViewById(R.id.cert_detail_ll);

        // All four action rows share this activity's onClick, which dispatches on the view id.
        findViewById(R.id.cert_verify_ll).setOnClickListener(this);
        findViewById(R.id.cert_modify_ll).setOnClickListener(this);
        findViewById(R.id.cert_forgot_ll).setOnClickListener(this);
        findViewById(R.id.cert_update_ll).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        mUserType = getIntent().getIntExtra("userType", 2);
        mUnitCode = getIntent().getStringExtra("unitCode");
        mUnitName = getIntent().getStringExtra("unitName");
        mTaxNo = getIntent().getStringExtra("taxNo");
        // loadCertInfo writes into the views, so the fields found in initializeViews must already
        // be set when this runs.
        loadCertInfo();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cert_detail);
    }

    @Override
    public void onClick(View view) {
        // A quick repeat tap on the same view id is dropped, so no action such as a dialog or
        // request starts twice.
        if (ButtonUtil.isFastDoubleClick(view.getId())) {
            return;
        }

        if (view.getId() == R.id.cert_verify_ll) {
            verifyCertPin();
        } else if (view.getId() == R.id.cert_modify_ll) {
            modifyPinVerifyPin();
        } else if (view.getId() == R.id.cert_update_ll) {
            // Renewal is allowed only within 30 days of expiry. With mDay 45 the tip shows and
            // nothing else happens; with 30, 5 or a negative (expired) value the flow continues.
            if (mDay > 30) {
                T.showShort("证书过期前30天才能进行更新");
                return;
            }
            // mUnitCode is passed as the pkgId that the order and price lookups key on.
            certDelay(mUnitName, mUnitCode, mUserType, mCertInfo.getCertSn());
        } else if (view.getId() == R.id.cert_forgot_ll) {
            // Reactivation first asks for confirmation; the cancel listener is empty, so only the
            // confirm button triggers revokeCert.
            new AlertDialog(this).builder().setTitle("重新激活").setMessage("是否重新激活证书")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            revokeCert();
                        }
                    }).show();
        }
    }

    private void loadCertInfo() {
        // Each KSCertificate call in this class derives its user id the same way from mUnitCode,
        // so they all address the same stored certificate.
        KSCertInfo certInfo = KSCertificate.getInstance().getCertInfo(CertUtil.genCertUserId(mUnitCode));
        if (certInfo == null) {
            T.showShort("获取证书失败");
            // Closing the screen here means no action can run against a missing mCertInfo.
            finishActivity();
            return;
        }

        mCertInfo = certInfo;
        // Runs before the views are filled and again after a reactivation, so the status text and
        // the expiry tip are refreshed each time.
        certExpiredTip(certInfo.getEndDate());

        mSubjectTv.setText(certInfo.getCertSubject());
        mIssuerTv.setText(certInfo.getCertIssuer());
        mStartTv.setText(certInfo.getStartDate());
        mEndTv.setText(certInfo.getEndDate());
        mSnTv.setText(certInfo.getCertSn().toUpperCase());

        // The detail container becomes visible only after a successful load.
        mDetailLl.setVisibility(View.VISIBLE);
    }

    private void verifyCertPin() {
        new PinDialog(this).showPinDlg("验证证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                if (result == PinView.PIN_RESULT_OK) {
                    // A return code of 0 means the PIN matched; the other codes are decoded below.
                    int rc = KSCertificate.getInstance().verifyPin(CertUtil.genCertUserId(mUnitCode), pin);
                    if (rc == 0) {
                        T.showShort("验证密码成功");
                        return;
                    }

                    // 8720 means the PIN is locked; 8705..8719 carry the remaining tries above 8704
                    if (rc == 8720) {
                        T.showShort("证书密码锁死");
                    }else if (rc > 8704 &&
                            rc < 8720) {
                        // For example, rc 8707 gives 8707 - 8704 = 3 remaining tries.
                        T.showShort("证书密码错误，剩余输入" +
                                (rc - 8704) + "次");
                    } else {
                        // Any other nonzero code, including those at or below 8704, gets the
                        // generic wrong-PIN message.
                        T.showShort("证书密码错误");
                    }
                } else if (result == PinView.PIN_RESULT_CANCEL) {
                    T.showShort("取消输入密码");
                }
            }
        });
    }

    /**
     * First step of the PIN change. The old PIN must pass verifyPin before a new one is asked for,
     * and it is carried forward for modifyPin.
     */
    private void modifyPinVerifyPin() {
        new PinDialog(this).showPinDlg("验证证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                if (result == PinView.PIN_RESULT_OK) {
                    int rc = KSCertificate.getInstance().verifyPin(CertUtil.genCertUserId(mUnitCode), pin);
                    if (rc == 0) {
                        modifyPinSetPin(pin);
                        return;
                    }

                    // Same return-code decoding as in verifyCertPin.
                    if (rc == 8720) {
                        T.showShort("证书密码锁死");
                    } else if (rc > 8704 &&
                            rc < 8720) {
                        T.showShort("证书密码错误，剩余输入" +
                                (rc - 8704) + "次");
                    } else {
                        T.showShort("证书密码错误");
                    }
                }else if (result == PinView.PIN_RESULT_CANCEL) {
                    T.showShort("取消输入密码");
                }
            }
        });
    }

    /**
     * Second step: it only collects the new PIN and does no checks, passing the old and new PINs
     * on together.
     */
    private void modifyPinSetPin(final String oldPin) {
        new PinDialog(this).showPinDlg("设置证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                if (result == PinView.PIN_RESULT_OK) {
                    modifyPinConfirmPin(oldPin, pin);
                } else if (result == PinView.PIN_RESULT_CANCEL) {
                    T.showShort("取消输入密码");
                }
            }
        });
    }

    /**
     * Third step: the confirmation entry must equal newPin.
     */
    private void modifyPinConfirmPin(final String oldPin, final String newPin) {
        new PinDialog(this).showPinDlg("设置证书密码", new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                if (result == PinView.PIN_RESULT_OK) {
                    // On a mismatch the flow stops before modifyPin, so the stored PIN is left
                    // unchanged.
                    if (!newPin.equals(pin)) {
                        T.showShort(getString(R.string.tip_pwd_twice_error));
                        return;
                    }

                    // modifyPin gets the old PIN that already passed verification in the first
                    // step; any nonzero rc is reported as a failure.
                    int rc = KSCertificate.getInstance().modifyPin(
                            CertUtil.genCertUserId(mUnitCode), oldPin, pin);
                    if (rc != 0) {
                        T.showShort("修改密码失败");
                        return;
                    }

                    T.showShort("修改密码成功");
                } else if (result == PinView.PIN_RESULT_CANCEL) {
                    T.showShort("取消输入密码");
                }
            }
        });
    }

    /**
     * The loading indicator started here is stopped in the revoke callback when the revoke fails,
     * otherwise in downloadCert's callback, which runs after the revoke callback.
     */
    private void revokeCert() {
        this.startLoading();
        CertService.revokeCert(mCertInfo.getCertSn(), new BaseCallBack() {
            @Override
            public void onResult(Integer status, String message) {
                // A null status counts as a failure, which also stops the loading indicator.
                if (status == null || status != 0) {
                    stopLoading();
                    T.showShort(message);
                    return;
                }
                // The local certificate is deleted only after the server revoke succeeds.
                // downloadCert then fetches a replacement for the same unit.
                KSCertificate.getInstance().deleteCert(CertUtil.genCertUserId(mUnitCode));
                downloadCert();
            }
        });
    }

    private void downloadCert() {
        CertUtil.downloadCertSetPin(this, mUnitCode, mUnitName, "", new BaseCallBack() {
            @Override
            public void onResult(Integer result, String msg) {
                // Ends the loading started in revokeCert, whether the download succeeded or
                // failed.
                stopLoading();
                if (result != 0) {
                    T.showShort(msg);
                    return;
                }

                // Reloading swaps mCertInfo for the new certificate and recomputes mDay. If
                // nothing is found, the screen closes.
                loadCertInfo();
                T.showShort("重新激活成功");
            }
        });
    }

    private void certExpiredTip(String endTime) {
        // The day count from DateUtil.getDays is kept in mDay so that onClick can gate renewal on
        // it.
        mDay = DateUtil.getDays(endTime);
        // For example, an end date already past (mDay 0 or -3) shows the expired status in red
        // with the renewal tip.
        if (mDay <= 0) {
            mStatusTv.setText("过期");
            mStatusTv.setTextColor(Color.RED);

            mTipTv.setText("证书已经失效，请进行证书更新");
            mTipRL.setVisibility(View.VISIBLE);
        } else {
            mStatusTv.setText("正常");
            mStatusTv.setTextColor(getResources().getColor(R.color.dark_cyan));

            // For example, mDay 12 shows a tip with 12 days left; mDay 31 or more hides the tip
            // row.
            if (mDay > 0 && mDay <= 30) {
                mTipTv.setText("证书还有" + mDay + "天失效，请及时进行证书更新");
                mTipRL.setVisibility(View.VISIBLE);
            } else {
                mTipRL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The renewal entry point first asks OrderServer for the pay status of an order of type "2"
     * for pkgId.
     */
    private void certDelay(final String unitName, final String pkgId,
                           final Integer userType, final String certSn) {
        this.startLoading();
        OrderServer.getOrderPayStatus(pkgId, "2",
                new BaseValueCallBack() {
                    @Override
                    public void onResult(Integer status, String message, Object object) {
                        // Loading stops before branching, because the price overload starts its
                        // own indicator.
                        stopLoading();
                        if (status != 0) {
                            T.showShort(message);
                            return;
                        }
                        OrderPayStatusResponse.OrderPayStatus orderPayStatus = (OrderPayStatusResponse.OrderPayStatus) object;
                        if (orderPayStatus == null) {
                            T.showShort("服务返回数据为空");
                            return;
                        }
                        // Pay status 0 or 2 leads to a price lookup and the buy screen. Status 1
                        // opens the apply screen. Any other value does nothing.
                        if (orderPayStatus.getPayStatus() == 0 ||
                                orderPayStatus.getPayStatus() == 2) {
                            certDelay(pkgId);
                        } else if (orderPayStatus.getPayStatus() == 1) {
                            // The apply screen receives the unit code, name and tax number, but
                            // not the user type.
                            Intent intent = new Intent(CertDetailActivity.this, CertApplyActivity.class);
                            intent.putExtra("unitCode", mUnitCode);
                            intent.putExtra("unitName", mUnitName);
                            intent.putExtra("taxNo", mTaxNo);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Looks up the price and opens CertBuyActivity with it. "intoType" CERT_BUY_DELAY and the price
     * travel with the unit and user data.
     */
    private void certDelay(final String pkgId) {
        this.startLoading();
        // The price is looked up for the same pkgId as the pay-status check.
        CertService.certPrice(pkgId, new BaseValueCallBack() {
            @Override
            public void onResult(Integer result, String message, Object object) {
                stopLoading();
                if (result != 0) {
                    T.showShort(message);
                    return;
                }

                // A successful result can still carry no price object; that case is reported and
                // no screen is opened.
                CertPriceResponse.PriceInfo priceInfo = (CertPriceResponse.PriceInfo) object;
                if (priceInfo == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }
                Intent intent = new Intent(CertDetailActivity.this, CertBuyActivity.class);
                intent.putExtra("unitName", mUnitName);
                // The "unitCode" extra carries pkgId, which on this path is mUnitCode passed down
                // from onClick.
                intent.putExtra("unitCode", pkgId);
                intent.putExtra("userType", mUserType);
                intent.putExtra("certPrice", priceInfo.getPrice());
                intent.putExtra("taxNo", mTaxNo);
                intent.putExtra("intoType", CertBuyActivity.CERT_BUY_DELAY);
                startActivity(intent);
            }
        });
    }
}
