/*
 * Lists the orders fetched from OrderServer with filter "3" in a pull-to-refresh RecyclerView.
 * onCreateView builds the views first and then installs the refresh listener, because the listener
 * uses refreshLayout, mTipTV and the adapter. Each onResume triggers autoRefresh, which runs that
 * listener. The callback replaces the contents of the shared data list and notifies the adapter. A
 * tip TextView shows either the server's error message or the layout's empty-list text when no
 * rows are available.
 */
package com.garlator.hdbid.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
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
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.T;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderDone extends Fragment {

    private RecyclerView rvOrderDone;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<OrderListResponse.OrderInfo> adapter;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place, never reassigned.
     */
    private List<OrderListResponse.OrderInfo> data = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private TextView mTipTV;
    /**
     * Taken from the layout's text in initView. An error message may overwrite the tip, and this
     * copy lets the empty case restore the original wording.
     */
    private CharSequence mEmptyTip;

    private void initData(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener () {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Each refresh starts with the tip hidden; the callback decides whether to show it
                // again.
                mTipTV.setVisibility(View.GONE);
                OrderServer.getOrderListNew("3", new BaseValueCallBack() {
                    @Override
                    public void onResult(Integer status, String message, Object object) {
                        // Any non-zero status counts as failure. The error text is shown only when
                        // the list is already empty, so rows from an earlier successful load stay
                        // visible after a failed refresh.
                        if(status != 0){
                            if(data == null || data.size() == 0){
                                mTipTV.setText(message);
                                mTipTV.setVisibility(View.VISIBLE);
                            }
                            // finishRefresh is called on every return path so that the refresh
                            // header stops spinning.
                            refreshLayout.finishRefresh();
                            return;
                        }

                        // The callback's object is cast to the order list; a null value is handled
                        // as an empty result just below.
                        List<OrderListResponse.OrderInfo> result = (List<OrderListResponse.OrderInfo>)object;
                        // An empty result clears the rows and shows the tip with its original
                        // empty-list text.
                        if(result == null || result.size() == 0){
                            data.clear();
                            adapter.notifyDataSetChanged();
                            mTipTV.setText(mEmptyTip);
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
        // Load-more is off, so each refresh replaces the whole list and the footer is never
        // triggered.
        refreshLayout.setEnableLoadMore(false);

        mTipTV = view.findViewById(R.id.order_list_tip_iv);
        mEmptyTip = mTipTV.getText();
        rvOrderDone = view.findViewById(R.id.rv_order_done);
        // Listeners are attached on every bind, so a recycled row always acts on the order it
        // currently shows.
        adapter = new SimpleItemAdapter<>(data, R.layout.item_order_done, new SimpleItemAdapter.OnBindViewListener<OrderListResponse.OrderInfo>() {
            @Override
            public void onBindView(ViewHolder holder, List<OrderListResponse.OrderInfo> itemData, int position) {
                final OrderListResponse.OrderInfo info = itemData.get(position);
                holder.setText(R.id.item_tv_ent_name, info.getEntName());
                holder.setText(R.id.item_tv_order_no, info.getOrderNo());
                holder.setText(R.id.item_tv_order_cert_period, info.getNotAfter());
                // Only invoice status "1" shows red "not issued"; any other value, including null,
                // shows black "issued".
                if("1".equals(info.getInvoiceStatus())){
                    holder.setText(R.id.item_tv_order_invoice_state, "未开具");
                    holder.setTextColor(R.id.item_tv_order_invoice_state, getResources().getColor(R.color.red));
                }else{
                    holder.setText(R.id.item_tv_order_invoice_state, "已开具");
                    holder.setTextColor(R.id.item_tv_order_invoice_state, getResources().getColor(R.color.font_black));
                }

                // Pay status "2" hides the refund button; every other value shows it.
                if("2".equals(info.getPayStatus())){
                    holder.getView(R.id.item_btn_order_refund).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.item_btn_order_refund).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.item_btn_order_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping refund sends no request and only shows a fixed long toast saying
                        // the refund cannot be processed.
                        T.showLong(getActivity(), "您好：经系统查询您申请退款的订单证书已下载，不能办理退款申请，敬请谅解！");
                    }
                });

                holder.getView(R.id.item_btn_order_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(info != null){
                            Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                            // The whole OrderInfo travels as the "orderInfo" extra, so it must be
                            // a type that putExtra accepts (Parcelable or Serializable).
                            intent.putExtra("orderInfo", info);
                            startActivity(intent);
                        }else{
                            T.showShort("暂无更多详情");
                        }
                    }
                });
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvOrderDone.setLayoutManager(layoutManager);
        rvOrderDone.setAdapter(adapter);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_done, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip is hidden and a refresh is started each time the fragment resumes, so returning
        // from the detail screen reloads the list.
        mTipTV.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }
}
