/*
 * Lists the orders fetched from OrderServer with filter "2" in a pull-to-refresh RecyclerView.
 * Each row shows payment and invoice state and opens OrderInvoiceActivity. When the invoice is
 * already issued, the row can also email it. onCreateView builds the views and then installs the
 * refresh listener, and onResume starts a refresh each time. The email path collects an address in
 * an InputDialog and calls sendBillToEmailRequest. That method brackets
 * UnitService.sendUnitBillToEmail with startLoading and stopLoading, which share the mLoadDlg
 * field.
 */
package com.garlator.hdbid.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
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
import com.garlator.hdbid.adapter.SimpleItemAdapter;
import com.garlator.hdbid.adapter.ViewHolder;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.InputDialog;
import com.garlator.hdbid.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderInvoice extends Fragment {

    private RecyclerView rvOrderInvoice;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<OrderListResponse.OrderInfo> adapter;
    private List<OrderListResponse.OrderInfo> data = new ArrayList<>();
    /**
     * Null means no loading dialog is showing. startLoading creates one only when this is null,
     * and stopLoading dismisses it and resets the field, so repeated starts never stack dialogs.
     */
    public LoadDialog mLoadDlg = null;
    private SmartRefreshLayout refreshLayout;
    private TextView mTipTV;
    /**
     * The tip's layout text, saved in initView so the empty-list case can restore it after an
     * error message replaced it.
     */
    private CharSequence mTipDefaultText;

    private void initData(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener () {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                mTipTV.setVisibility(View.GONE);
                // Apart from the filter value, this refresh handling matches FragmentOrderDone:
                // failure keeps existing rows, and an empty result clears them and shows the tip.
                OrderServer.getOrderListNew("2", new BaseValueCallBack() {
                    @Override
                    public void onResult(Integer status, String message, Object object) {
                        if(status != 0){
                            if(data == null || data.size() == 0){
                                mTipTV.setText(message);
                                mTipTV.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            return;
                        }

                        // The result is cast to the order list; null and empty lists both take the
                        // cleared-list path.
                        List<OrderListResponse.OrderInfo> result = (List<OrderListResponse.OrderInfo>)object;
                        if(result == null || result.size() == 0){
                            data.clear();
                            adapter.notifyDataSetChanged();
                            mTipTV.setText(mTipDefaultText);
                            mTipTV.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            return;
                        }

                        data.clear();
                        data.addAll(result);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    private void initView(View view){
        refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout)view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // With load-more disabled, each refresh fetches and replaces the whole list.
        refreshLayout.setEnableLoadMore(false);

        mTipTV = view.findViewById(R.id.order_list_tip_iv);
        mTipDefaultText = mTipTV.getText();
        rvOrderInvoice = view.findViewById(R.id.rv_order_invoice);

        adapter = new SimpleItemAdapter<>(data, R.layout.item_order_invoice, new SimpleItemAdapter.OnBindViewListener<OrderListResponse.OrderInfo>() {
            @Override
            public void onBindView(ViewHolder holder, List<OrderListResponse.OrderInfo> itemData, int position) {
                final OrderListResponse.OrderInfo info = itemData.get(position);
                holder.setText(R.id.item_tv_ent_name, info.getEntName());
                holder.setText(R.id.item_tv_order_no, info.getOrderNo());

                // Pay status "1" shows black "paid". Any other value, null included, shows red
                // "unpaid".
                if("1".equals(info.getPayStatus())){
                    holder.setText(R.id.item_tv_order_payment, "已支付");
                    holder.setTextColor(R.id.item_tv_order_payment, getResources().getColor(R.color.font_black));
                }else{
                    holder.setText(R.id.item_tv_order_payment, "未支付");
                    holder.setTextColor(R.id.item_tv_order_payment, getResources().getColor(R.color.red));
                }

                // Invoice status "1" turns the main button into an outlined "go invoice" button
                // and hides download. Any other value gives a filled "details" button and shows
                // download. Both branches set every attribute, because recycled rows otherwise
                // keep the previous order's look.
                if("1".equals(info.getInvoiceStatus())){
                    holder.setText(R.id.item_btn_order_pay, "去开票");
                    holder.setText(R.id.item_tv_order_invoice_state, "未开具");
                    holder.setTextColor(R.id.item_tv_order_invoice_state, getResources().getColor(R.color.red));
                    holder.setTextColor(R.id.item_btn_order_pay, getResources().getColor(R.color.main_color));
                    holder.setBackgroundRes(R.id.item_btn_order_pay, R.drawable.main_clear_r3_bg);

                    holder.getView(R.id.item_btn_invoice_download).setVisibility(View.GONE);
                }else{
                    holder.setText(R.id.item_btn_order_pay, "详情");
                    holder.setText(R.id.item_tv_order_invoice_state, "已开具");
                    holder.setTextColor(R.id.item_tv_order_invoice_state, getResources().getColor(R.color.font_black));
                    holder.setTextColor(R.id.item_btn_order_pay, getResources().getColor(R.color.white));
                    holder.setBackgroundRes(R.id.item_btn_order_pay, R.drawable.button_normal_bg);

                    holder.getView(R.id.item_btn_invoice_download).setVisibility(View.VISIBLE);
                }

                // The button opens OrderInvoiceActivity with this order in either state; only its
                // label and style differ.
                holder.getView(R.id.item_btn_order_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderInvoiceActivity.class);
                        intent.putExtra("orderInfo", info);
                        startActivity(intent);
                    }
                });

                holder.getView(R.id.item_btn_invoice_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty email shows a toast and returns without sending anything. A
                        // non-empty value is sent as typed, with no format check here.
                        final InputDialog inputDialog = new InputDialog(getActivity()).builder();
                        inputDialog.setTitle("电子发票接收邮箱")
                                .setInputType(false)
                                .setHint("请输入接收邮箱")
                                .setPositiveButton(getString(R.string.app_ok), psView -> {
                                    String content = inputDialog.getText();
                                    if(TextUtils.isEmpty(content)){
                                        T.showShort("请输入接收邮箱");
                                        return;
                                    }
                                    // The order's unified credit code and order id identify the
                                    // invoice, and the typed address is the destination.
                                    sendBillToEmailRequest(info.getUniCreditCode(), info.getOrderId(), content);
                                })
                                .setNegativeButton(getString(R.string.app_cancel), psView -> {

                                }).show();

                    }
                });
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvOrderInvoice.setLayoutManager(layoutManager);
        rvOrderInvoice.setAdapter(adapter);
    }

    /**
     * 发送开票信息到邮箱
     */
    private void sendBillToEmailRequest(String creditCode, String orderId, final String invoiceEmail){
        // The loading dialog opens before the request and is closed first thing in the callback on
        // both outcomes. Status 0 shows a success toast naming the address; any other status shows
        // the server's message.
        startLoading();
        UnitService.sendUnitBillToEmail(creditCode, orderId, invoiceEmail, new BaseCallBack() {
            @Override
            public void onResult(Integer status, String message) {
                stopLoading();
                if(status != 0){
                    T.showShort(message);
                }else{
                    T.showShort("发票已发送到"+invoiceEmail+"邮箱");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_invoice, container, false);
        initView(view);
        initData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume hides the tip and re-fetches, so changes made in OrderInvoiceActivity
        // appear on return.
        mTipTV.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    public void startLoading() {
        if (mLoadDlg == null) {
            // The dialog is created with the fragment's current activity, so this should only be
            // called while the fragment is attached.
            mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);
            mLoadDlg.show();
        }
    }

    public void stopLoading() {
        if (mLoadDlg != null) {
            // Resetting to null lets the next startLoading create and show a fresh dialog.
            mLoadDlg.dismiss();
            mLoadDlg = null;
        }
    }
}
