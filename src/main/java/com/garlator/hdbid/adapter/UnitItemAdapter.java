/*
 * Binds a list of UnitInfo records into rows that show the enterprise name and a status label. The
 * label text, its visibility and the row background are chosen from the admin name, user type,
 * active status and add status. onCreateViewHolder inflates each row and hands it whatever click
 * listener is held at that moment, and the holder forwards taps on the whole row with its layout
 * position. Only two settled cases hide the label and use the white background: an admin whose
 * active status is 2, and a joined non-admin whose active status is not 4. Every other case shows
 * the label on gray.
 */
package com.garlator.hdbid.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.interfaces.OnItemClickListener;

import java.util.List;

public class UnitItemAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so it must be non-null, and its size and order
     * define the rows.
     */
    private List<UnitInfo> mList;
    /**
     * Read only when a holder is created, so setOnItemClickListener must run before rows are built
     * for those rows to receive it.
     */
    private OnItemClickListener mListener;

    public UnitItemAdapter(List<UnitInfo> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast below holds because onCreateViewHolder only ever builds UnitItemViewHolder.
        UnitInfo unitInfo = mList.get(position);
        UnitItemViewHolder viewHolder = (UnitItemViewHolder) holder;
        viewHolder.nameTV.setText(unitInfo.getEntName());
        // A missing or empty admin name is checked first and overrides every status, so such a row
        // is gray with the notice shown whatever its user type. Every branch sets text, visibility
        // and background together, because a recycled holder would otherwise keep the previous
        // row's look.
        if (unitInfo.getAdminName() == null || unitInfo.getAdminName().length() == 0){
            viewHolder.checkTV.setText("该企业下无管理员角色，请在星河平台同步管理员");
            viewHolder.checkTV.setVisibility(View.VISIBLE);
            viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
        }else {
            // Any user type other than 1 falls to the non-admin branch below.
            if (unitInfo.getUserType() == 1){//管理员
                if (unitInfo.getActiveStatus() == 3){//正在审核
                    viewHolder.checkTV.setText("正在等待审核");
                    viewHolder.checkTV.setVisibility(View.VISIBLE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                }else if (unitInfo.getActiveStatus() == 2){//已创建
                    viewHolder.checkTV.setText("已创建");
                    viewHolder.checkTV.setVisibility(View.GONE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.white_bg);
                }else if (unitInfo.getActiveStatus() == 1){//待创建
                    viewHolder.checkTV.setText("待创建");
                    viewHolder.checkTV.setVisibility(View.VISIBLE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                }else if (unitInfo.getActiveStatus() == 4){//企业信息变更
                    viewHolder.checkTV.setText("企业信息变更");
                    viewHolder.checkTV.setVisibility(View.VISIBLE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                }else {
                    // An unlisted value is shown raw in brackets; for example, an active status of
                    // 7 displays the unknown-status label with [7].
                    viewHolder.checkTV.setText("未知状态["+unitInfo.getActiveStatus()+"]");
                    viewHolder.checkTV.setVisibility(View.VISIBLE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                }
            }else {//非管理员
                if (unitInfo.getAddStatus() == 1){//待加入
                    viewHolder.checkTV.setText("待加入");
                    viewHolder.checkTV.setVisibility(View.VISIBLE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                }else if (unitInfo.getAddStatus() == 2) {//已加入
                    // For a joined non-admin, only active status 4 changes the result; add status
                    // 2 with active status 4 shows the change notice on gray instead of the white
                    // joined row.
                    if (unitInfo.getActiveStatus() == 4){//企业信息变更
                        viewHolder.checkTV.setText("企业信息变更");
                        viewHolder.checkTV.setVisibility(View.VISIBLE);
                        viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                    }else {
                        viewHolder.checkTV.setText("已加入");
                        viewHolder.checkTV.setVisibility(View.GONE);
                        viewHolder.itemRL.setBackgroundResource(R.drawable.white_bg);
                    }
                }else {
                    viewHolder.checkTV.setText("未知状态["+unitInfo.getAddStatus()+"]");
                    viewHolder.checkTV.setVisibility(View.VISIBLE);
                    viewHolder.itemRL.setBackgroundResource(R.drawable.gray_bg);
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_unit_item, parent, false);
        return new UnitItemViewHolder(itemView, mListener);
    }

    public class UnitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener mClickListener;
        public TextView nameTV;
        public TextView checkTV;
        public RelativeLayout itemRL;

        public UnitItemViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            mClickListener = listener;
            itemRL = itemView.findViewById(R.id.unit_item_rl);
            checkTV = itemView.findViewById(R.id.unit_item_check_tv);
            nameTV = itemView.findViewById(R.id.unit_item_name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position in the current layout, which the listener
            // can use to index the list. The listener captured at construction is called directly,
            // so it must be non-null by the time a row is tapped.
            mClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
