/*
 * Shows pending orders in a pull-to-refresh list and sends each row's buttons to payment, refund,
 * certificate download or detail screens. onCreateView builds the views and an adapter over the
 * data list, then installs the refresh listener. onResume hides the tip and calls autoRefresh,
 * which fetches the list and replaces the rows. After a payment, a PayConfirmTask dialog calls
 * getOrderPayStatusAfter, which asks the server about that order and updates just that row.
 * startLoading and stopLoading share mLoadDlg, so calling startLoading again before stopLoading
 * opens no second dialog.
 */
package com.garlator.hdbid.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.cert.CertApplyActivity;
import com.garlator.hdbid.activity.cert.CertBuyActivity;
import com.garlator.hdbid.activity.home.unit.UnitChangePayActivity;
import com.garlator.hdbid.adapter.SimpleItemAdapter;
import com.garlator.hdbid.adapter.ViewHolder;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.PayService;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderTodo extends Fragment {
    private RecyclerView rvOrderTodo;
    private SmartRefreshLayout refreshLayout;
    private TextView              mTipTV;
    /**
     * Text the tip view has in the layout, saved in initView before any error message replaces it,
     * so an empty result can restore it.
     */
    private CharSequence mEmptyTip;
    /**
     * Kept as one instance for the fragment's whole life and only ever cleared and refilled, since
     * initView hands this same list to the adapter.
     */
    private List<OrderListResponse.OrderInfo> data = new ArrayList<>();
    private SimpleItemAdapter<OrderListResponse.OrderInfo> adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Non-null only while a loading dialog is up; startLoading creates it and stopLoading
     * dismisses it and resets it to null.
     */
    public LoadDialog mLoadDlg = null;

    /**
     * Asks the server whether the order is paid, sending the unit's credit code and the order type
     * as a string (type 3 is sent as "3"). Pay status 1 marks the in-memory info paid and rebinds
     * only that position, so the row switches to its paid layout without reloading the list.
     * Statuses 0 and 2 only show a toast, and any other status changes nothing. This is called
     * from the pay-confirm dialog's positive button.
     */
    final void getOrderPayStatusAfter(final OrderListResponse.OrderInfo info, final int position){
        final String orderType = String.valueOf(info.getOrderType());

        startLoading();
        OrderServer.getOrderPayStatus(info.getUniCreditCode(), orderType, new BaseValueCallBack(){
            @Override
            public void onResult(Integer code, String msg, Object obj) {
                // Dismissed before any branch, so error replies and empty replies also close the
                // dialog.
                stopLoading();
                // Any non-zero code is a failure, and the server's message is shown as is.
                if( code != 0 ){
                    T.showShort(msg);
                    return;
                }

                OrderPayStatusResponse.OrderPayStatus payStatus = (OrderPayStatusResponse.OrderPayStatus) obj;
                if( payStatus == null ){
                    T.showShort("服务返回数据为空");
                    return;
                }

                if( payStatus.getPayStatus() == 0 || payStatus.getPayStatus() == 2 ){
                    T.showShort("没有查询到支付信息");
                } else if( payStatus.getPayStatus() == 1 ){
                    T.showShort("支付成功");
                    // Relies on position still indexing this same info in data when the reply
                    // arrives.
                    info.setPayStatus("1");
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * Installs the pull-to-refresh handler. It needs initView to have run first, because it uses
     * refreshLayout, mTipTV and adapter. The fetch requests list "1" and then keeps, clears or
     * replaces the rows, finishing the refresh animation on every path.
     */
    private void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Hidden at the start, so a tip left by an earlier failure or empty result does
                // not stay on screen during loading.
                mTipTV.setVisibility(View.GONE);
                OrderServer.getOrderListNew("1", new BaseValueCallBack(){
                    @Override
                    public void onResult(Integer code, String msg, Object obj) {
                        // On failure the existing rows stay; the error text replaces the tip only
                        // when no rows are shown.
                        if( code != 0 ){
                            if( data == null || data.size() == 0 ){
                                mTipTV.setText(msg);
                                mTipTV.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            return;
                        }

                        List<OrderListResponse.OrderInfo> orderList = (List<OrderListResponse.OrderInfo>) obj;
                        // An empty result clears the rows and shows the tip with its original
                        // empty-list text.
                        if( orderList == null || orderList.size() == 0 ){
                            data.clear();
                            adapter.notifyDataSetChanged();
                            mTipTV.setText(mEmptyTip);
                            mTipTV.setVisibility(View.VISIBLE);
                            FragmentOrderTodo.this.refreshLayout.finishRefresh();
                            return;
                        }

                        // Full replacement, so any row missing from the new result disappears.
                        data.clear();
                        data.addAll(orderList);
                        adapter.notifyDataSetChanged();
                        FragmentOrderTodo.this.refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }


    /**
     * Binds the views and builds the row adapter. Load-more is turned off, so the list is only the
     * single result that pull-to-refresh fetches.
     */
    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableLoadMore(false);

        mTipTV = view.findViewById(R.id.order_list_tip_iv);
        mEmptyTip = mTipTV.getText();

        rvOrderTodo = view.findViewById(R.id.rv_order_todo);
        adapter = new SimpleItemAdapter<>(data, R.layout.item_order_todo,
                new SimpleItemAdapter.OnBindViewListener<OrderListResponse.OrderInfo>() {
                    @Override
                    public void onBindView(ViewHolder holder, final List<OrderListResponse.OrderInfo> data, final int position) {
                        final OrderListResponse.OrderInfo info = data.get(position);

                        holder.setText(R.id.item_tv_ent_name, info.getEntName());
                        holder.setText(R.id.item_tv_order_no, info.getOrderNo());

                        // Unboxed in the comparisons below; any value other than 1, 2 or 3 gets
                        // the transfer label.
                        final Integer orderType = info.getOrderType();
                        if (info.getOrderType() == 1){
                            holder.setText(R.id.item_tv_order_type, "证书申请");
                        } else if (info.getOrderType() == 2) {
                            holder.setText(R.id.item_tv_order_type, "证书续费");
                        } else if (info.getOrderType() == 3) {
                            holder.setText(R.id.item_tv_order_type, "信息变更");
                        } else {
                            holder.setText(R.id.item_tv_order_type, "证书转赠");
                        }

                        holder.setText(R.id.item_tv_order_coast, info.getPrice() + "元");

                        // Pay status is a string: "1" is paid, "0" is unpaid, and anything else,
                        // null included, is shown as refunded with only the detail button visible.
                        String payStatus = info.getPayStatus();
                        if ("1".equals(payStatus)) {
                            holder.setText(R.id.item_tv_order_payment, "已支付");
                            holder.setTextColor(R.id.item_tv_order_payment, getResources().getColor(R.color.font_black));

                            holder.getView(R.id.item_btn_order_pay).setVisibility(View.GONE);
                            holder.getView(R.id.item_btn_order_refund).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_btn_order_detail).setVisibility(View.GONE);

                            // Offer the certificate download only while no certificate is stored for the unit
                            String certSn = CertUtil.getCertSn(info.getUniCreditCode());
                            if (certSn == null || certSn.isEmpty()){
                                holder.getView(R.id.item_btn_cert_download).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.item_btn_cert_download).setVisibility(View.GONE);
                            }
                        } else if ("0".equals(payStatus)){
                            holder.setText(R.id.item_tv_order_payment, "未支付");
                            holder.setTextColor(R.id.item_tv_order_payment, getResources().getColor(R.color.red));

                            holder.getView(R.id.item_btn_order_pay).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_btn_order_refund).setVisibility(View.GONE);
                            holder.getView(R.id.item_btn_cert_download).setVisibility(View.GONE);
                            holder.getView(R.id.item_btn_order_detail).setVisibility(View.GONE);
                        } else {
                            holder.setText(R.id.item_tv_order_payment, "已退款");
                            holder.setTextColor(R.id.item_tv_order_payment, getResources().getColor(R.color.red));

                            holder.getView(R.id.item_btn_order_pay).setVisibility(View.GONE);
                            holder.getView(R.id.item_btn_order_refund).setVisibility(View.GONE);
                            holder.getView(R.id.item_btn_cert_download).setVisibility(View.GONE);
                            holder.getView(R.id.item_btn_order_detail).setVisibility(View.VISIBLE);
                        }
                        // Order type 3 opens the change-payment screen, with empty strings in
                        // place of a missing code, name or tax number. Every other type opens the
                        // certificate purchase screen, which receives the order type as intoType.
                        holder.getView(R.id.item_btn_order_pay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (orderType == 3){
                                    Intent intent = new Intent(getActivity(), UnitChangePayActivity.class);
                                    intent.putExtra("unitCode", (TextUtils.isEmpty(info.getUniCreditCode())) ? "" : info.getUniCreditCode());
                                    intent.putExtra("unitName", (TextUtils.isEmpty(info.getEntName())) ? "" : info.getEntName());
                                    intent.putExtra("taxNo", (!TextUtils.isEmpty(info.getTaxNo())) ? info.getTaxNo() : "");
                                    intent.putExtra("price", info.getPrice());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), CertBuyActivity.class);
                                    intent.putExtra("unitName", info.getEntName());
                                    intent.putExtra("unitCode", info.getUniCreditCode());
                                    intent.putExtra("userType", info.getUserType());
                                    intent.putExtra("certPrice", info.getPrice());
                                    intent.putExtra("taxNo", info.getTaxNo());
                                    intent.putExtra("intoType", info.getOrderType());
                                    startActivity(intent);
                                }
                            }
                        });
                        // The refund screen gets the order's id, number and reason, plus the
                        // refund audit text under the key opinion.
                        holder.getView(R.id.item_btn_order_refund).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), OrderRefundActivity.class);
                                intent.putExtra("orderId",info.getOrderId());
                                intent.putExtra("orderNo",info.getOrderNo());
                                intent.putExtra("reason",info.getReason());
                                intent.putExtra("opinion",info.getRefundAudit());
                                startActivity(intent);
                            }
                        });
                        holder.getView(R.id.item_btn_cert_download).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), CertApplyActivity.class);
                                intent.putExtra("unitCode",info.getUniCreditCode());
                                intent.putExtra("unitName", info.getEntName());
                                intent.putExtra("taxNo", info.getTaxNo());
                                startActivity(intent);
                            }
                        });

                        // Passes the whole OrderInfo as a serializable extra, which
                        // OrderDetailNewActivity reads back under the same orderInfo key.
                        holder.getView(R.id.item_btn_order_detail).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (info != null) {
                                    Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                    intent.putExtra("orderInfo", info);
                                    startActivity(intent);
                                } else {
                                    T.showShort("暂无更多详情");
                                }
                            }
                        });
                    }
                });
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvOrderTodo.setLayoutManager(layoutManager);
        rvOrderTodo.setAdapter(adapter);
    }

    /**
     * Opens the payment for this order through PayService. One second later it posts a
     * PayConfirmTask on a Handler tied to the calling thread's looper, and that task shows the
     * confirm dialog. The index i is the row position later used to update that row.
     */
    private void pay(OrderListResponse.OrderInfo info, int i) {
        PayService.pay(getActivity(), info.getUniCreditCode(), info.getOrderNo());
        // Ask the user to confirm the payment shortly after the pay page was opened
        new Handler().postDelayed(new PayConfirmTask(this, info, i), 1000L);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView has to run before initData, because the refresh listener uses fields that
        // initView sets.
        View view = inflater.inflate(R.layout.fragment_order_todo, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads the list, for example after coming back from a
        // payment or refund screen, so the rows show the server's current state.
        mTipTV.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Creates and shows a dialog only when none is held, so overlapping calls share a single
     * dialog.
     */
    public void startLoading() {
        if (mLoadDlg == null) {
            mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);
            mLoadDlg.show();
        }
    }

    /**
     * Does nothing when no dialog is held; setting the field to null lets the next startLoading
     * create a new dialog.
     */
    public void stopLoading() {
        if (null != mLoadDlg) {
            mLoadDlg.dismiss();
            mLoadDlg = null;
        }
    }
}
