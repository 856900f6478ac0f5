/*
 * Lists server address strings and marks with a check icon the one that equals what
 * SPMgr.getServerUrl returns. Row taps report the layout position through OnItemClickListener,
 * which each holder copies at creation. The mark is worked out only during binding, so after the
 * stored address changes the rows must be re-bound for the check to move.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.model.SPMgr;

import java.util.List;

public class SwitchServerAdapter extends RecyclerView.Adapter {

    private List<String> mList;
    private OnItemClickListener mListener;

    public SwitchServerAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = mList.get(position);
        SwitchServerViewHolder vh = (SwitchServerViewHolder) holder;
        vh.titleTV.setText(item);

        // Reads the stored address on every bind and compares with String.equals, so only an
        // exact, case-sensitive match is marked.
        if (SPMgr.getServerUrl().equals(item)) {
            vh.selectIV.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because a recycled row may still show the icon from an
            // earlier item.
            vh.selectIV.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_switch_server_item, parent, false);

        SwitchServerViewHolder holder = new SwitchServerViewHolder(view, mListener);

        return holder;
    }

    public class SwitchServerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleTV;
        public ImageView selectIV;

        private OnItemClickListener mClickListener;

        public SwitchServerViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            mClickListener = listener;

            titleTV = itemView.findViewById(R.id.switch_server_title_tv);
            selectIV = itemView.findViewById(R.id.switch_server_select_iv);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
