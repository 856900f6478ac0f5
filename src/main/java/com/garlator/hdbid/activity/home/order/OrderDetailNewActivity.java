/*
 * Shows an order's details from the OrderInfo passed in the orderInfo extra, with no server call.
 * Each text field shows a placeholder when its value is empty. The invoice line changes its text
 * and color according to the invoice status.
 */
package com.garlator.hdbid.activity.home.order;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.OrderListResponse;

public class OrderDetailNewActivity extends BaseActivity {
    private ImageView  mLoadingIV;

    private LinearLayout mOrderLL;
    /**
     * Null when the extra is missing; in that case initializeData returns early and the views keep
     * their layout text.
     */
    private OrderListResponse.OrderInfo orderInfo = null;
    private TextView tvUnitName;
    private TextView tvOrderNo;
    private TextView tvOrderType;
    private TextView tvCertPrice;
    private TextView tvApplyTime;
    private TextView tvPayTime;
    private TextView tvDownTime;
    private TextView tvCertPeriod;
    private TextView tvInvoiceState;

    /**
     * Fills the views looked up in initializeViews, so that method must run first.
     */
    @Override
    public void initializeData() {
        orderInfo   = (OrderListResponse.OrderInfo) getIntent().getSerializableExtra("orderInfo");
        if( orderInfo == null ){
            return;
        }
        tvUnitName.setText((TextUtils.isEmpty(orderInfo.getEntName()))?"暂无":orderInfo.getEntName());
        tvOrderNo.setText((TextUtils.isEmpty(orderInfo.getOrderNo()))?"暂无":orderInfo.getOrderNo());

        // Types 1, 2 and 3 each get their own label; every other value, including 4, shows the
        // transfer label.
        final Integer orderType = orderInfo.getOrderType();
        if (orderType == 1){
            tvOrderType.setText("证书申请");
        } else if (orderType == 2){
            tvOrderType.setText("证书续费");
        } else if (orderType == 3){
            tvOrderType.setText("信息变更");
        } else {
            tvOrderType.setText("证书转增");
        }
        // The 元 suffix is added only when a price is present, so "300" shows as 300元.
        tvCertPrice.setText((TextUtils.isEmpty(orderInfo.getPrice()))?"暂无":(orderInfo.getPrice() + "元"));
        tvApplyTime.setText((TextUtils.isEmpty(orderInfo.getInsertTime()))?"暂无":orderInfo.getInsertTime());
        tvPayTime.setText((TextUtils.isEmpty(orderInfo.getPayDate()))?"暂无":orderInfo.getPayDate());
        tvDownTime.setText((TextUtils.isEmpty(orderInfo.getNotBefore()))?"暂无":orderInfo.getNotBefore());
        tvCertPeriod.setText((TextUtils.isEmpty(orderInfo.getUserDate()))?"暂无":orderInfo.getUserDate());
        // Only the string "1" means the invoice is not yet issued, shown in red; any other value,
        // null included, shows as issued in black.
        if ("1".equals(orderInfo.getInvoiceStatus())){
            tvInvoiceState.setText("未开具");
            tvInvoiceState.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvInvoiceState.setText("已开具");
            tvInvoiceState.setTextColor(getResources().getColor(R.color.font_black));
        }

    }

    @Override
    public void initializeViews() {
        showTitle("订单详情");
        mLoadingIV = findViewById(R.id.order_detail_loading_iv);
        mOrderLL = findViewById(R.id.order_detail_ll);

        tvUnitName = findViewById(R.id.order_detail_unit_name_tv);
        tvOrderNo = findViewById(R.id.order_detail_sn_tv);
        tvOrderType = findViewById(R.id.order_detail_type_tv);
        tvCertPrice = findViewById(R.id.order_detail_price_tv);
        tvApplyTime = findViewById(R.id.order_detail_apply_time_tv);
        tvPayTime = findViewById(R.id.order_detail_pay_time_tv);
        tvDownTime = findViewById(R.id.order_detail_down_time_tv);
        tvCertPeriod = findViewById(R.id.order_detail_period_tv);
        tvInvoiceState = findViewById(R.id.order_detail_invoice_state_tv);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_detail_new);
    }
}
