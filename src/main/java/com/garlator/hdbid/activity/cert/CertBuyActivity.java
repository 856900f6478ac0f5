/*
 * Collects invoice details for a certificate purchase or renewal, starts a WeChat payment, then
 * asks the user to confirm payment and checks the order's pay status with the server.
 * initializeData reads the unit, price and tax number from the launching intent and picks purchase
 * or renewal from "intoType". Tapping OK checks the credit code and email, then a PayDialog leads
 * to certBuyPay or certDelayPay. Each asks CertService for a WeChat pay order, hands it to
 * PayService, and two seconds later opens payConfirm. That dialog's positive button queries
 * OrderServer, and a paid result opens CertApplyActivity.
 */
package com.garlator.hdbid.activity.cert;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.bean.response.WxPayResponse;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.PayService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.NetUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;
import com.garlator.hdbid.widget.PayDialog;

public class CertBuyActivity extends BaseActivity implements OnClickListener {
    public static final int CERT_BUY_APPLY = 1;     // 证书申请购买
    public static final int CERT_BUY_DELAY = 2;     // 证书续费
    private ImageView mLoadingIV;
    private LinearLayout mBuyLL;
    private Button mOKBtn;
    private TextView mUnitNameTV;
    private TextView mUnitPriceTV;

    private TextView mInvoiceNameTV;
    private EditText mInvoiceLicenseET;
    private TextView mInvoicePriceTV;

    private EditText mInvoiceEmailET;
    private EditText mInvoiceAddressET;

    /**
     * Only CERT_BUY_APPLY selects the purchase path; any other value, not just CERT_BUY_DELAY,
     * gets the renewal title and certDelayPay.
     */
    private int mIntoType;
    private TextView orderInvoiceStateTV;
    private ImageView mMoreIV;
    private LinearLayout mMoreInfoLL;
    private EditText mAddressET;
    private EditText mPhoneET;
    private EditText mBankET;
    private EditText mBankAccountET;

    private String mUnitCode;
    private String mTaxNo;
    private String mUnitName;
    private String mCertPrice;
    /**
     * Defaults to 2 when the intent lacks "userType"; it is passed unchanged to both pay requests.
     */
    private int mUserType;
    /**
     * Tracks whether the optional invoice fields (address, phone, bank, account) are expanded;
     * onClick always flips it together with the panel visibility and the arrow icon.
     */
    private boolean mIsOpenMoreInfo;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cert_buy);
    }

    @Override
    public void initializeViews() {
        // This title is provisional; initializeData replaces it with the purchase or renewal title
        // once intoType is known.
        showTitle("证书续费");
        mLoadingIV = findViewById(R.id.cert_buy_loading_iv);
        mBuyLL = findViewById(R.id.cert_buy_ll);
        mUnitNameTV = findViewById(R.id.cert_buy_name_tv);
        mUnitPriceTV = findViewById(R.id.cert_buy_price_tv);
        orderInvoiceStateTV = findViewById(R.id.order_invoice_state_tv);

        mInvoiceNameTV = findViewById(R.id.cert_buy_invoice_name_tv);
        mInvoiceLicenseET = findViewById(R.id.cert_buy_invoice_license_et);
        mInvoicePriceTV = findViewById(R.id.cert_buy_invoice_price_tv);

        mInvoiceEmailET = findViewById(R.id.cert_buy_invoice_email_et);
        mInvoiceAddressET = findViewById(R.id.cert_buy_invoice_address_et);

        mOKBtn = findViewById(R.id.cert_buy_ok_btn);

        mBuyLL.setOnClickListener(this);
        mOKBtn.setOnClickListener(this);

        mMoreIV = findViewById(R.id.order_invoice_more_iv);
        mMoreInfoLL = findViewById(R.id.order_invoice_more_info_ll);
        mAddressET = findViewById(R.id.order_invoice_addr_et);
        mPhoneET = findViewById(R.id.order_invoice_phone_et);
        mBankET = findViewById(R.id.order_invoice_bank_et);
        mBankAccountET = findViewById(R.id.order_invoice_bank_account_et);

        findViewById(R.id.order_invoice_more_ll).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        mIsOpenMoreInfo = false;
        mMoreInfoLL.setVisibility(View.GONE);

        // All screen data comes from these extras, with no network call; mTaxNo is the only string
        // guarded against a missing extra, shown as empty.
        mUserType = getIntent().getIntExtra("userType", 2);
        mUnitCode = getIntent().getStringExtra("unitCode");
        mUnitName = getIntent().getStringExtra("unitName");
        mCertPrice = getIntent().getStringExtra("certPrice");
        mTaxNo    = getIntent().getStringExtra("taxNo");
        // An intent without "intoType" opens the purchase flow.
        mIntoType = getIntent().getIntExtra("intoType", CERT_BUY_APPLY);
        String title = "";
        if (mIntoType == CERT_BUY_APPLY) {
            title = "证书购买";
        } else {
            title = "证书续费";
        }
        showTitle(title);
        mUnitNameTV.setText(mUnitName);
        mInvoiceNameTV.setText(mUnitName);
        mInvoiceLicenseET.setText(mTaxNo == null ? "" : mTaxNo);
        mUnitPriceTV.setText(mCertPrice);
        mInvoicePriceTV.setText(mCertPrice);
        // The form is shown at once because nothing here waits for a server response.
        mLoadingIV.setVisibility(View.GONE);
        mBuyLL.setVisibility(View.VISIBLE);
        mOKBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        this.hideKeyBoard();
        // The fast double click guard is checked per view id and covers both the panel toggle and
        // the pay button.
        if (ButtonUtil.isFastDoubleClick(view.getId()))
            return;

        // These are two separate ifs rather than else-if, but the ids differ, so at most one
        // branch runs per click.
        if (view.getId() == R.id.order_invoice_more_ll) {
            if (mIsOpenMoreInfo) {
                mIsOpenMoreInfo = false;
                mMoreInfoLL.setVisibility(View.GONE);
                mMoreIV.setBackgroundResource(R.mipmap.ico_right_arrow);
            } else {
                mIsOpenMoreInfo = true;
                mMoreInfoLL.setVisibility(View.VISIBLE);
                mMoreIV.setBackgroundResource(R.mipmap.ico_down_arrow);
            }
        }


        if (view.getId() == R.id.cert_buy_ok_btn) {
            // Upper-casing means lowercase letters typed in the credit code are sent upper-case.
            // The optional fields are read even when the panel is collapsed, so text entered
            // before collapsing is still sent.
            final String invoiceLicense = mInvoiceLicenseET.getText().toString().toUpperCase();
            final String invoiceEmail = mInvoiceEmailET.getText().toString();
            final String address = mAddressET.getText().toString();
            final String phone = mPhoneET.getText().toString();
            final String bank = mBankET.getText().toString();
            final String bankAccount = mBankAccountET.getText().toString();

            if (invoiceLicense.isEmpty()) {
                T.showShort("请输入统一社会信用代码");
                return;
            }
            // The length must be 15 to 20 characters inclusive: an 18-character code passes, while
            // 14 or 21 characters show the tax number tip and stop.
            if (invoiceLicense.length() < 15 || invoiceLicense.length() > 20) {
                T.showShort(getResources().getString(R.string.tax_no_tips));
                return;
            }
            // Only presence is checked, not the email format.
            if (invoiceEmail.isEmpty()) {
                T.showShort("请输入接收发票邮箱");
                return;
            }
            // Payment starts only from the dialog's pay action; cancel does nothing and leaves the
            // form as filled.
            PayDialog dialog = new PayDialog(this);
            dialog.showPayDlg(new PayDialog.OnPayCallBack() {
                @Override
                public void onPayClick() {
                    if (mIntoType == CERT_BUY_APPLY) {  // 证书购买
                        certBuyPay(invoiceLicense, invoiceEmail, address, phone, bank, bankAccount);

                    } else { // 证书续费
                        certDelayPay(invoiceLicense, invoiceEmail, address, phone, bank, bankAccount);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


    // 证书购买支付
    private void certBuyPay(String invoiceLicense, String invoiceEmail, String address, String phone, String bank, String bankAccount) {
        // stopLoading is the first step of the callback, so the indicator is cleared on every
        // result, errors included.
        startLoading();
        CertService.certBuyPay(mUnitCode, mUserType, invoiceLicense, invoiceEmail, address, phone, bank, bankAccount, NetUtil.getIPAddress(this), new BaseValueCallBack() {
            @Override
            public void onResult(Integer returnCode, String returnMsg, Object object) {
                stopLoading();
                // A nonzero code shows the server message and stops; the object is cast only after
                // success.
                if (returnCode != 0) {
                    T.showShort(returnMsg);
                    return;
                }
                WxPayResponse payResponse = (WxPayResponse) object;
                if (payResponse.getData() == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }
                // An empty partnerId counts as no usable payment info, so WeChat is not opened.
                if (TextUtils.isEmpty(payResponse.getData().getPartnerId())) {
                    T.showShort("支付信息返回为空");
                    return;
                }
                PayService.payByWeChat(CertBuyActivity.this, payResponse.getData());
                // No WeChat result is awaited: after a fixed 2000 ms the confirmation dialog
                // appears whether or not the user has paid. The "1" passed on is the purchase pay
                // type for the status query.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        payConfirm("1");
                    }
                }, 2000);
            }
        });
    }

    // 证书续费支付
    private void certDelayPay(String invoiceLicense, String invoiceEmail, String address, String phone, String bank, String bankAccount) {
        // Looks up the locally stored certificate for this unit so its serial number goes with the
        // renewal; if none is found an empty serial is sent. Unlike certBuyPay, no loading
        // indicator is shown here.
        String userId = CertUtil.genCertUserId(mUnitCode);
        KSCertInfo certInfo = KSCertificate.getInstance().getCertInfo(userId);
        final String certSn = certInfo != null ? certInfo.getCertSn() : "";
        CertService.certDelayPay(mUnitCode, mUserType, certSn, invoiceLicense, invoiceEmail, address, phone, bank, bankAccount, NetUtil.getIPAddress(this), new BaseValueCallBack() {
            @Override
            public void onResult(Integer returnCode, String returnMsg, Object object) {
                if (returnCode != 0) {
                    T.showShort(returnMsg);
                    return;
                }
                WxPayResponse payResponse = (WxPayResponse) object;
                if (payResponse.getData() == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(payResponse.getData().getPartnerId())) {
                    T.showShort("支付信息返回为空");
                    return;
                }
                PayService.payByWeChat(CertBuyActivity.this, payResponse.getData());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // "2" marks this status query as a renewal.
                        payConfirm("2");
                    }
                }, 2000);
            }
        });
    }

    /**
     * This dialog is the only path from payment to the status check. Cancel shows a toast and
     * closes the screen, while the positive button queries the status with the same payType.
     */
    private void payConfirm(final String payType) {
        new AlertDialog(this).builder()
                .setTitle("确认支付是否已完成")
                .setMessage("如果您已打开微信支付完成，请点击“已完成付款”按钮")
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        T.showShort("取消支付");
                        finishActivity();
                    }
                })
                .setPositiveButton("已完成付款", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getOrderPayStatus(payType);
                    }
                })
                .show();

    }

    private void getOrderPayStatus(final String payType) {
        startLoading();
        OrderServer.getOrderPayStatus(mUnitCode, payType, new BaseValueCallBack() {
            @Override
            public void onResult(Integer returnCode, String returnMsg, Object object) {
                stopLoading();
                if (returnCode != 0) {
                    T.showShort(returnMsg);
                    return;
                }
                OrderPayStatusResponse.OrderPayStatus status = (OrderPayStatusResponse.OrderPayStatus) object;
                if (status == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }
                // Pay status 0 or 2 is reported as no payment found and the screen closes. Status
                // 1 opens CertApplyActivity with the unit code, name and tax number, and this
                // screen stays in the back stack. Any other value shows nothing and leaves the
                // screen as it is.
                if (status.getPayStatus() == 0 || status.getPayStatus() == 2) {
                    T.showShort("没有查询到支付信息");
                    finishActivity();
                } else if (status.getPayStatus() == 1) {
                    T.showShort("支付成功");
                    Intent intent = new Intent(CertBuyActivity.this, CertApplyActivity.class);
                    intent.putExtra("unitCode", mUnitCode);
                    intent.putExtra("unitName", mUnitName);
                    intent.putExtra("taxNo", mTaxNo);
                    startActivity(intent);
                }

            }
        });
    }

}
