/*
 * Collects invoice details for a unit's information-change payment, checks them, and starts a
 * WeChat payment for the unit code passed in the launching intent. initializeViews binds the form
 * and initializeData fills it from intent extras, so the views must be bound before the data step
 * runs. Tapping OK checks the input and opens PayDialog; paying calls changePay, which hands the
 * server's order to PayService and, two seconds later, asks the user through payConfirm whether
 * payment finished. Confirming queries the status with getOrderPayStatus. Both that query and
 * cancelling the confirm dialog open UnitListActivity and close the activities ActivityMgr tracks.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.bean.response.WxPayResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.PayService;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.NetUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;
import com.garlator.hdbid.widget.PayDialog;

/**
 * Also serves as the click listener for the OK button, the form container and the more-info toggle
 * row.
 */
public class UnitChangePayActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mLoadingIV;
    private LinearLayout mBuyLL;
    private TextView mInvoiceNameTV;
    private EditText mInvoiceLicenseET;
    private TextView mInvoicePriceTV;
    private EditText mInvoiceEmailET;
    private EditText mInvoiceAddressET;
    private Button mOKBtn;

    //更多信息
    private LinearLayout mMoreInfoLL;
    private ImageView mMoreIV;
    private EditText mAddressET;
    private EditText mPhoneET;
    private EditText mBankET;
    private EditText mBankAccountET;

    /**
     * True while the optional address, phone and bank panel is expanded; onClick flips it together
     * with the panel visibility and arrow icon.
     */
    private boolean mIsOpenMoreInfo;
    /**
     * Read from the "unitCode" extra and used as the key for both the change-pay request and the
     * later status query.
     */
    private String mUnitCode;
    private String mUnitName;
    private String mPrice;
    private String mTaxNo;


    /**
     * Shows the loading state, then sends the form fields and the device IP from NetUtil. The
     * callback stops loading first, so every exit path clears it. A nonzero code shows the server
     * message. Missing data or an empty partner id stops before PayService is called.
     */
    private void changePay(final String taxNo, final String email, final String address, final String phone, final String bank, final String bankAccount) {

        startLoading();

        UnitService.unitInfoChangePay(mUnitCode, taxNo, email, address, phone, bank, bankAccount, NetUtil.getIPAddress(this), new BaseValueCallBack() {
            @Override public void onResult(Integer code, String msg, Object value) {

                stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                WxPayResponse response = (WxPayResponse)value;

                if (response.getData() == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(response.getData().getPartnerId())) {
                    T.showShort("支付信息返回为空");
                    return;
                }

                PayService.payByWeChat(UnitChangePayActivity.this, response.getData());

                // Waits 2000 ms after launching WeChat before asking the user to confirm, and
                // passes pay type "3" on to the status query.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override public void run() {
                                payConfirm("3");
                            }
                        }
                        , 2000);
            }
        });
    }

    /**
     * 获取支付结果和支付信息
     *
     * @param payType 支付方式
     */
    private void getOrderPayStatus(String payType) {
        startLoading();
        OrderServer.getOrderPayStatus(mUnitCode, payType, new BaseValueCallBack() {
            @Override public void onResult(Integer code, String msg, Object value) {

                stopLoading();

                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                // The value is cast straight to OrderPayStatus, so a null result is caught by the
                // check below rather than by the cast.
                OrderPayStatusResponse.OrderPayStatus response = (OrderPayStatusResponse.OrderPayStatus) value;

                if (response == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                // Status 0 or 2 shows a "no payment found" toast and status 1 shows the server
                // message; any other status shows nothing. All of these continue to the navigation
                // below.
                if (response.getPayStatus() == 0 || response.getPayStatus() == 2) {
                    T.showShort("没有查询到支付信息");
                } else if (response.getPayStatus() == 1) {
                    T.showShort(msg);
                }
                // Navigation happens whatever the status, once the call succeeded with non-null
                // data; an error code or null data leaves the user on this screen.
                Intent intent = new Intent(UnitChangePayActivity.this, UnitListActivity.class);
                startActivity(intent);
                ActivityMgr.getInstance().closeAllActivity();
            }
        });
    }

    /**
     * 确认微信支付是否完成
     *
     * @param payType 支付方式
     */
    private void payConfirm(final String payType) {
        // Cancel returns to the unit list without querying the server; "已完成付款" runs the status
        // query with the same pay type.
        new AlertDialog(this).builder()
                .setTitle("确认支付是否已完成")
                .setMessage("如果您已打开微信支付完成，请点击“已完成付款”按钮")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        T.showShort("取消支付");
                        Intent intent = new Intent(UnitChangePayActivity.this, UnitListActivity.class);
                        startActivity(intent);
                        ActivityMgr.getInstance().closeAllActivity();
                    }
                })
                .setPositiveButton("已完成付款", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        getOrderPayStatus(payType);
                    }
                })
                .show();
    }

    @Override public void initializeData() {
        mIsOpenMoreInfo = false;

        // Extras may be absent; only the tax number is defaulted to an empty string before it is
        // shown.
        mUnitCode = getIntent().getStringExtra("unitCode");
        mUnitName = getIntent().getStringExtra("unitName");
        mPrice = getIntent().getStringExtra("price");
        mTaxNo = getIntent().getStringExtra("taxNo");

        mInvoiceNameTV.setText(mUnitName);
        mInvoiceLicenseET.setText( mTaxNo!=null ? mTaxNo : "");
        mInvoicePriceTV.setText(mPrice);

        //加载完成
        mLoadingIV.setVisibility(View.GONE);
        mBuyLL.setVisibility(View.VISIBLE);
        mOKBtn.setVisibility(View.VISIBLE);
    }

    @Override public void initializeViews() {
        showTitle("信息变更支付");

        mLoadingIV = findViewById(R.id.order_buy_loading_iv);
        mBuyLL = findViewById(R.id.order_buy_ll);
        mInvoiceNameTV = findViewById(R.id.order_buy_invoice_name_tv);
        mInvoiceLicenseET = findViewById(R.id.order_buy_invoice_license_et);
        mInvoicePriceTV = findViewById(R.id.order_buy_invoice_price_tv);
        mInvoiceEmailET = findViewById(R.id.order_buy_invoice_email_et);
        mInvoiceAddressET = findViewById(R.id.order_buy_invoice_address_et);
        mOKBtn = findViewById(R.id.order_buy_ok_btn);

        // Clicks on the container match neither handled id in onClick, so they only hide the
        // keyboard.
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

    @Override public void onClick(View v) {
        // Runs before the double-click check, so even a rejected tap hides the keyboard.
        hideKeyBoard();
        // Returns early when ButtonUtil flags this tap as a fast repeat for the same view id.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.order_invoice_more_ll) {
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
        if (v.getId() == R.id.order_buy_ok_btn) {
            // The tax number is uppercased before checking and sending. Its length must be 15 to
            // 20 inclusive: an 18-character code passes, a 14-character one is rejected. Address,
            // phone and bank fields are optional and are read even while their panel is collapsed.
            final String taxNo = mInvoiceLicenseET.getText().toString().toUpperCase();
            final String email = mInvoiceEmailET.getText().toString();
            final String address = mAddressET.getText().toString();
            final String phone = mPhoneET.getText().toString();
            final String bank = mBankET.getText().toString();
            final String bankAccount = mBankAccountET.getText().toString();
            if (taxNo.isEmpty()) {
                T.showShort("请输入统一社会信用代码");
                return;
            }
            if (taxNo.length() < 15 || taxNo.length() > 20) {
                T.showShort(getResources().getString(R.string.tax_no_tips));
                return;
            }
            if (email.isEmpty()) {
                T.showShort("请输入接收发票邮箱");
                return;
            }
            // The request starts only from onPayClick; cancelling the dialog leaves the form
            // unchanged.
            new PayDialog(this)
                    .showPayDlg(new PayDialog.OnPayCallBack() {
                        @Override public void onPayClick() {
                            changePay(taxNo, email, address, phone, bank, bankAccount);
                        }

                        @Override public void onCancel() {
                        }
                    });
        }
    }

    /**
     * The layout must contain every view id looked up in initializeViews.
     */
    @Override public void setContentView() {
        setContentView(R.layout.activity_unit_change_pay);
    }
}
