/*
 * Shows one order's invoice form, filled from the OrderInfo passed in the intent extra
 * "orderInfo", and submits an invoice request for it. initializeViews binds the views and click
 * handlers, and initializeData then fills them and decides whether the form fields can be edited,
 * so the view fields must already be set when it runs. A tap on the submit button checks the tax
 * code and email, then makeOrderInvoice sends the request through OrderServer and shows a result
 * dialog that closes the page. mIsOpenMoreInfo is the state behind the collapsible extra-details
 * panel.
 */
package com.garlator.hdbid.activity.home.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.SuccessAlertDialog;

/**
 * 开票页
 */
public class OrderInvoiceActivity extends BaseActivity implements View.OnClickListener {

    private TextView mOrderNOTV;
    private TextView mOrderPaymentTV;
    private TextView mUnitNameTV;
    private TextView mOrderPriceTV;
    private TextView orderInvoiceStateTV;
    private ImageView mMoreIV;
    private LinearLayout mMoreInfoLL;
    private EditText mUnitNumberET;
    private EditText mEmailET;
    private EditText mAddressET;
    private EditText mPhoneET;
    private EditText mBankET;
    private EditText mBankAccountET;
    /**
     * Taken from the passed order and sent with the invoice request.
     */
    private String mOrderId;
    private OrderListResponse.OrderInfo orderInfo = null;
    /**
     * True while the extra-details panel is expanded; initializeData resets it to false to match
     * the panel being hidden.
     */
    private boolean mIsOpenMoreInfo;

    @Override
    public void initializeData() {
        mIsOpenMoreInfo = false;
        mMoreInfoLL.setVisibility(View.GONE);
        // Without this extra none of the fields below are filled, and the form stays empty.
        orderInfo = (OrderListResponse.OrderInfo) getIntent().getSerializableExtra("orderInfo");
        if (orderInfo != null) {
            mOrderId = orderInfo.getOrderId();
            mOrderNOTV.setText(orderInfo.getOrderNo());
            mUnitNameTV.setText(orderInfo.getEntName());
            mOrderPriceTV.setText(orderInfo.getPrice());
            // TextUtils.isEmpty covers both null and "", so a missing tax number shows as a blank
            // field.
            String orderTaxNo = !TextUtils.isEmpty(orderInfo.getTaxNo()) ? orderInfo.getTaxNo() : "";
            mUnitNumberET.setText(orderTaxNo);
            mEmailET.setText(orderInfo.getEmail());
            // Pay status is a string code: "1" shows the paid label in black, and any other value,
            // including null, shows unpaid in red.
            if ("1".equals(orderInfo.getPayStatus())) {
                mOrderPaymentTV.setText("已支付");
                mOrderPaymentTV.setTextColor(getResources().getColor(R.color.font_black));
            } else {
                mOrderPaymentTV.setText("未支付");
                mOrderPaymentTV.setTextColor(getResources().getColor(R.color.red));
            }
            // Invoice status "1" lets the user tap into and type in all six fields; any other
            // value stops them taking focus by touch and hides their cursors, so they only display
            // the filled values.
            if ("1".equals(orderInfo.getInvoiceStatus())) {
                mUnitNumberET.setFocusableInTouchMode(true);
                mUnitNumberET.setCursorVisible(true);
                mEmailET.setFocusableInTouchMode(true);
                mEmailET.setCursorVisible(true);
                mAddressET.setFocusableInTouchMode(true);
                mAddressET.setCursorVisible(true);
                mPhoneET.setFocusableInTouchMode(true);
                mPhoneET.setCursorVisible(true);
                mBankET.setFocusableInTouchMode(true);
                mBankET.setCursorVisible(true);
                mBankAccountET.setFocusableInTouchMode(true);
                mBankAccountET.setCursorVisible(true);
            } else {
                mUnitNumberET.setFocusableInTouchMode(false);
                mUnitNumberET.setCursorVisible(false);
                mEmailET.setFocusableInTouchMode(false);
                mEmailET.setCursorVisible(false);
                mAddressET.setFocusableInTouchMode(false);
                mAddressET.setCursorVisible(false);
                mPhoneET.setFocusableInTouchMode(false);
                mPhoneET.setCursorVisible(false);
                mBankET.setFocusableInTouchMode(false);
                mBankET.setCursorVisible(false);
                mBankAccountET.setFocusableInTouchMode(false);
                mBankAccountET.setCursorVisible(false);
            }
        }
    }

    @Override
    public void initializeViews() {
        showTitle("开票");
        mOrderNOTV = findViewById(R.id.order_invoice_no_tv);
        mOrderPaymentTV = findViewById(R.id.order_invoice_payment_tv);
        mUnitNameTV = findViewById(R.id.order_invoice_name_tv);
        mUnitNumberET = findViewById(R.id.order_invoice_number_et);
        mOrderPriceTV = findViewById(R.id.order_invoice_price_tv);
        orderInvoiceStateTV = findViewById(R.id.order_invoice_state_tv);
        mEmailET = findViewById(R.id.order_invoice_email_et);
        mMoreIV = findViewById(R.id.order_invoice_more_iv);
        mMoreInfoLL = findViewById(R.id.order_invoice_more_info_ll);
        mAddressET = findViewById(R.id.order_invoice_addr_et);
        mPhoneET = findViewById(R.id.order_invoice_phone_et);
        mBankET = findViewById(R.id.order_invoice_bank_et);
        mBankAccountET = findViewById(R.id.order_invoice_bank_account_et);

        // All three click targets share onClick, which picks the action by view id;
        // order_invoice_ll has no case there, so tapping it only hides the keyboard.
        findViewById(R.id.order_invoice_ll).setOnClickListener(this);
        findViewById(R.id.order_invoice_more_ll).setOnClickListener(this);
        findViewById(R.id.order_invoice_btn).setOnClickListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_invoice);
    }


    /**
     * Shows the loading indicator until the server answers. Code 0 shows a success dialog saying
     * the invoice was sent to the email, and any other code shows the server's message instead.
     * Both dialogs finish the activity whichever button is pressed.
     */
    public void makeOrderInvoice(String orderId, String entTaxNo, String email, String addressTEL, String bankCode, String bankName, String bankAccount) {
        startLoading();
        OrderServer.makeOrderInvoice(orderId, entTaxNo, email, addressTEL, bankCode, bankName, bankAccount, new BaseCallBack() {
            @Override
            public void onResult(Integer code, String message) {
                stopLoading();
                SuccessAlertDialog dialog;
                if (code == 0) {
                    dialog = new SuccessAlertDialog(OrderInvoiceActivity.this, "开票成功\n发票已发送到您的邮箱\n请注意查收", R.color.font_main, Boolean.TRUE, new SuccessAlertDialog.CommonDialogCallBack() {
                        @Override
                        public void onResult(boolean sure) {
                            finishActivity();
                        }
                    });
                } else {
                    dialog = new SuccessAlertDialog(OrderInvoiceActivity.this, message, R.color.font_gray, Boolean.FALSE, new SuccessAlertDialog.CommonDialogCallBack() {
                        @Override
                        public void onResult(boolean sure) {
                            finishActivity();
                        }
                    });
                }
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Runs before every action, so the keyboard is closed before the panel toggles or the form
        // is checked.
        hideKeyBoard();
        switch (v.getId()) {
            case R.id.order_invoice_more_ll:
                // The flag, the panel visibility and the arrow change together: collapsed shows
                // the right arrow, expanded shows the down arrow.
                if (mIsOpenMoreInfo) {
                    mIsOpenMoreInfo = !mIsOpenMoreInfo;
                    mMoreInfoLL.setVisibility(View.GONE);
                    mMoreIV.setBackgroundResource(R.mipmap.ico_right_arrow);
                } else {
                    mIsOpenMoreInfo =!mIsOpenMoreInfo;
                    mMoreInfoLL.setVisibility(View.VISIBLE);
                    mMoreIV.setBackgroundResource(R.mipmap.ico_down_arrow);
                }
                break;
            case R.id.order_invoice_btn:
                // Drops a repeated tap so the same invoice is not requested twice.
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }

                // Upper-casing makes any letters in the credit code the same however they were
                // typed.
                String unitNumber = mUnitNumberET.getText().toString().toUpperCase();
                String email = mEmailET.getText().toString();
                String address = mAddressET.getText().toString();
                String phone = mPhoneET.getText().toString();
                String bank = mBankET.getText().toString();
                String bankAccount = mBankAccountET.getText().toString();

                // Checks stop at the first failure and show a toast. The code must be 15 to 20
                // characters inclusive, so an 18-character code passes and a 14-character one
                // fails. The email only has to be non-empty, and the other four fields may be
                // blank.
                if (unitNumber.isEmpty()) {
                    T.showShort("请输入统一社会信用代码");
                    return;
                } else if (unitNumber.length() < 15 || unitNumber.length() > 20) {
                    T.showShort(getResources().getString(R.string.tax_no_tips));

                    return;
                } else if (email.isEmpty()) {
                    T.showShort("请输入接收发票的邮箱");
                    return;
                }

                makeOrderInvoice(mOrderId, unitNumber, email, address, phone, bank, bankAccount);
                break;
        }
    }
}
