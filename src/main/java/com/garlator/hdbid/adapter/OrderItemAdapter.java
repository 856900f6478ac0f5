/*
 * Lists orders from OrderInfo entries; each row shows the unit name, the getNotAfter date and the
 * price with 元 appended. The main button's text and style are picked from pay status, then from
 * status and invoice status. Each bind first resets the fields that only some branches change, so
 * a recycled row does not carry over another order's look. The main button reports through
 * OnItemClickListener, which each holder copies at creation, while the refund button reads the
 * adapter's refund listener at click time.
 */
package com.garlator.hdbid.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.interfaces.OnRefundClickListener;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve colour resources for the main button.
     */
    private Context mContext;
    private List<OrderListResponse.OrderInfo> mList;
    private OnItemClickListener mListener;
    /**
     * Unlike mListener, this is never handed to holders; each refund tap reads this field, so it
     * can be set or replaced after rows exist.
     */
    private OnRefundClickListener mRefundListener;

    public OrderItemAdapter(Context context, List<OrderListResponse.OrderInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderListResponse.OrderInfo item = mList.get(position);
        OrderItemViewHolder vh = (OrderItemViewHolder) holder;
        vh.titleTV.setText(item.getEntName());
        // These resets give every row the default look. Only the unpaid branch turns the clock
        // icon on and the price red, and only the paid branch shows the refund button.
        vh.timeIV.setVisibility(View.GONE);
        vh.dateTV.setText(item.getNotAfter());
        vh.priceTV.setText(item.getPrice() + "元");
        vh.priceTV.setTextColor(vh.defaultPriceColors);
        vh.refundBtn.setVisibility(View.GONE);

        String payStatus = item.getPayStatus();

        // For pay status "1", the label is chosen first by status and then by invoice status; for
        // example, status "2" with invoice status "1" gives the invoicing label in the main style.
        // Every paid row also shows the refund button.
        if ("1".equals(payStatus)) {
            if (item.getStatus().equals("1")) {
                vh.orderBtn.setText("去下载");
                vh.orderBtn.setTextColor(mContext.getResources().getColor(R.color.font_main));
                vh.orderBtn.setBackgroundResource(R.drawable.main_clear_bg);
            } else if (item.getInvoiceStatus().equals("1")) {
                vh.orderBtn.setText("去开票");
                vh.orderBtn.setTextColor(mContext.getResources().getColor(R.color.font_main));
                vh.orderBtn.setBackgroundResource(R.drawable.main_clear_bg);
            } else {
                vh.orderBtn.setText("详情");
                vh.orderBtn.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                vh.orderBtn.setBackgroundResource(R.drawable.gray_clear_bg);
            }
            vh.refundBtn.setVisibility(View.VISIBLE);
        } else if ("2".equals(payStatus)) {
            vh.orderBtn.setText("详情");
            vh.orderBtn.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            vh.orderBtn.setBackgroundResource(R.drawable.gray_clear_bg);
        } else {
            vh.timeIV.setVisibility(View.VISIBLE);
            vh.priceTV.setTextColor(Color.RED);
            vh.orderBtn.setText("去支付");
            // Restores the text colours the layout gave the button, undoing the colour other
            // branches set on a recycled row.
            vh.orderBtn.setTextColor(vh.defaultOrderBtnColors);
            vh.orderBtn.setBackgroundResource(R.drawable.button_normal_bg);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_order_item, parent, false);

        OrderItemViewHolder holder = new OrderItemViewHolder(view, mListener);

        return holder;
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleTV;
        public ImageView timeIV;
        public TextView dateTV;
        public TextView priceTV;
        public Button orderBtn;
        public Button refundBtn;

        private OnItemClickListener mClickListener;
        /**
         * Both colour lists are captured once from the inflated layout so onBindViewHolder can
         * restore them after a branch recolours the views.
         */
        private ColorStateList defaultPriceColors;
        private ColorStateList defaultOrderBtnColors;

        public OrderItemViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            mClickListener = listener;

            titleTV = itemView.findViewById(R.id.order_item_title_tv);
            timeIV = itemView.findViewById(R.id.order_item_time_iv);
            dateTV = itemView.findViewById(R.id.order_item_date_tv);
            priceTV = itemView.findViewById(R.id.order_item_price_tv);
            orderBtn = itemView.findViewById(R.id.order_item_btn);
            refundBtn = itemView.findViewById(R.id.order_item_refund);
            defaultPriceColors = priceTV.getTextColors();
            defaultOrderBtnColors = orderBtn.getTextColors();

            orderBtn.setOnClickListener(this);
            refundBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Both buttons share this handler and are told apart by view id.
            if (v.getId() == R.id.order_item_btn) {
                mClickListener.onItemClick(v, getLayoutPosition());
            } else if (v.getId() == R.id.order_item_refund) {
                mRefundListener.onItemRefundClick(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnRefundClickListener(OnRefundClickListener listener) {
        this.mRefundListener = listener;
    }
}
