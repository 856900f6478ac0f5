/*
 * Lists MsgItemBean entries, one row per item showing its time and action name. A tap anywhere on
 * a row is reported through the shared OnItemClickListener with the row's layout position. Each
 * holder receives the listener when the row is created, so setOnItemClickListener must come before
 * the list creates its rows.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.MsgItemBean;
import com.garlator.hdbid.interfaces.OnItemClickListener;

import java.util.List;

public class MsgItemAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reads its current size on every call, so edits show up after
     * the adapter is notified.
     */
    private List<MsgItemBean> mList;
    private OnItemClickListener mListener;

    public MsgItemAdapter(List<MsgItemBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgItemBean item = mList.get(position);
        CertLogItemViewHolder vh = (CertLogItemViewHolder) holder;
        vh.timeTV.setText(item.getTime());
        vh.titleTV.setText(item.getActionName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_msg_use_item, parent, false);

        // The holder takes the listener value of this moment; a listener set later does not reach
        // rows already made.
        CertLogItemViewHolder holder = new CertLogItemViewHolder(view, mListener);

        return holder;
    }

    public class CertLogItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView timeTV;
        public TextView titleTV;
        private OnItemClickListener mClickListener;

        public CertLogItemViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            mClickListener = listener;

            timeTV = itemView.findViewById(R.id.msg_item_time_tv);
            titleTV = itemView.findViewById(R.id.msg_item_title_tv);
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Reports the row's position from the latest layout pass.
            mClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
