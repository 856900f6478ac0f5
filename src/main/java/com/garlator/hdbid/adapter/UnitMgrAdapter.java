/*
 * Shows a list of title strings, one per row, and reports row taps to an OnItemClickListener with
 * the tapped row's layout position. The listener is passed to each holder when onCreateViewHolder
 * runs, so setOnItemClickListener has to be called before rows are created for those rows to
 * report clicks.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.interfaces.OnItemClickListener;

import java.util.List;

public class UnitMgrAdapter extends RecyclerView.Adapter{

    private List<String> mList;
    private OnItemClickListener mListener;

    public UnitMgrAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The title text is the only per-row state, so overwriting it fully resets a recycled
        // holder.
        final String title = mList.get(position);
        UnitMgrViewHolder viewHolder = (UnitMgrViewHolder)holder;
        viewHolder.titleTV.setText(title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_unit_mgr_item, parent, false);
        return new UnitMgrViewHolder(itemView, mListener);
    }

    public class UnitMgrViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleTV;
        private OnItemClickListener mClickListener;

        public UnitMgrViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.mClickListener = listener;
            titleTV = itemView.findViewById(R.id.unit_mgr_item_title_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Calls the listener stored at construction, which must be non-null when a row is
            // tapped.
            mClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
