/*
 * Lists UnitBillResponse.BillData entries, each row showing the order number as its title and the
 * add time. A tap anywhere on a row is reported through OnItemClickListener with the row's layout
 * position. Each holder copies the listener in onCreateViewHolder, so it must be set before the
 * RecyclerView creates rows; a later setOnItemClickListener does not reach existing holders.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.response.UnitBillResponse;
import com.garlator.hdbid.interfaces.OnItemClickListener;

import java.util.List;

public class UnitBillItemAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reads its size on each call, so changes need an adapter
     * notify to appear.
     */
    private List<UnitBillResponse.BillData> mList;
    private OnItemClickListener mListener;

    public UnitBillItemAdapter(List<UnitBillResponse.BillData> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnitBillResponse.BillData item = mList.get(position);
        UnitBillItemViewHolder vh = (UnitBillItemViewHolder) holder;
        vh.titleTV.setText(item.getOrderNo());
        vh.timeTV.setText(item.getAddtime());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_unit_bill_item, parent, false);

        // The holder keeps the listener value current at creation.
        UnitBillItemViewHolder holder = new UnitBillItemViewHolder(view, mListener);

        return holder;
    }

    public class UnitBillItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleTV;
        public TextView timeTV;

        private OnItemClickListener mClickListener;

        public UnitBillItemViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            mClickListener = listener;

            titleTV = itemView.findViewById(R.id.bill_item_title_tv);
            timeTV = itemView.findViewById(R.id.bill_item_time_tv);

            // The entire row view is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the row's index in the latest layout pass.
            mClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
