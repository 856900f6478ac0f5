/*
 * Lists units whose certificates need renewal, building one sentence per row from the unit name
 * and the day count in UnitCertUpdateInfo. The separator under the last row is hidden. Taps on a
 * row go to OnItemClickListener with the layout position; each holder copies that listener at
 * creation, so it must be set before rows are created.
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
import com.garlator.hdbid.bean.UnitCertUpdateInfo;
import com.garlator.hdbid.interfaces.OnItemClickListener;

import java.util.List;

public class UnitCertUpdateAdapter extends RecyclerView.Adapter {

    private List<UnitCertUpdateInfo> mList;
    private OnItemClickListener mListener;

    public UnitCertUpdateAdapter(List<UnitCertUpdateInfo> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnitCertUpdateInfo item = mList.get(position);
        UnitCertUpdateViewHolder vh = (UnitCertUpdateViewHolder) holder;

        // Zero or negative days use the already-invalid wording, while a positive count goes into
        // the text; for example, 5 gives a sentence containing 还有5天. Both wordings wrap the unit
        // name in 「 」.
        long days = item.getCertDay();

        if(days <= 0) {
            vh.titleTV.setText("「" + item.getUnitName() + "」的证书已失效，请进行更新");
        } else {
            vh.titleTV.setText("「" + item.getUnitName() + "」的证书还有" + days + "天失效，请进行更新");
        }

        // 最后一条底下不显示 separate
        if (position == mList.size() - 1) {
            // With three items, only position 2 hides it. The test uses the list size at bind
            // time, so when items are added or removed at the end, the former last row keeps its
            // separator state until it is re-bound.
            vh.sepIV.setVisibility(View.GONE);
        } else {
            // Set back to visible explicitly because a recycled holder may have been the last row
            // before.
            vh.sepIV.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_unit_cert_update_item, parent, false);

        UnitCertUpdateViewHolder holder = new UnitCertUpdateViewHolder(view, mListener);

        return holder;
    }

    public class UnitCertUpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleTV;
        public ImageView sepIV;

        private OnItemClickListener mClickListener;

        public UnitCertUpdateViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            mClickListener = listener;

            titleTV = itemView.findViewById(R.id.unit_cert_update_title_tv);
            sepIV = itemView.findViewById(R.id.unit_cert_update_sep_iv);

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
