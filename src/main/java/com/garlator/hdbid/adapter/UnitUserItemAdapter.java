/*
 * Lists users as rows of name and phone, with an approval button shown only for users whose audit
 * status is 1. Each row has three tap targets, the approval button, the remove button and the row
 * itself. All three go through one handler that reports the layout position and a type code to the
 * adapter's own OnClickListener interface. That listener is captured when each holder is created,
 * so setOnClickListener must be called before rows are built.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.response.UnitUserListResponse;
import com.garlator.hdbid.util.Util;

import java.util.List;

public class UnitUserItemAdapter extends RecyclerView.Adapter {

    /**
     * Type codes passed as the third argument of OnClickListener.onClick: 0 for a tap on the row
     * body, 1 for the approval button, 2 for the remove button.
     */
    private static final int type_check = 1;
    private static final int type_item = 0;
    private static final int type_remove = 2;

    private List<UnitUserListResponse.UnitUserInfo> mList;
    private OnClickListener mListener;

    public UnitUserItemAdapter(List<UnitUserListResponse.UnitUserInfo> list){
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        UnitUserListResponse.UnitUserInfo userInfo = mList.get(position);
        UnitUserItemViewHolder viewHolder = (UnitUserItemViewHolder)holder;

        viewHolder.nameTV.setText(userInfo.getUserName());
        // The phone number passes through Util.phoneStar before display rather than being shown as
        // stored.
        viewHolder.phoneTV.setText(Util.phoneStar(userInfo.getPhone()));
        // Visibility is set in both branches so that a recycled holder which showed the button for
        // an earlier user hides it for a user whose status is not 1.
        if (userInfo.getAuditStatus() == 1){
            viewHolder.checkBtn.setVisibility(View.VISIBLE);
        }else {
            viewHolder.checkBtn.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_unit_user_item, parent,false);
        return new UnitUserItemViewHolder(itemView, mListener);
    }

    public class UnitUserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView nameTV;
        public TextView phoneTV;
        public Button checkBtn;
        private OnClickListener mClickListener;

        public UnitUserItemViewHolder(@NonNull View itemView, OnClickListener listener) {
            super(itemView);
            this.mClickListener = listener;
            nameTV = itemView.findViewById(R.id.unit_user_item_name_tv);
            phoneTV = itemView.findViewById(R.id.unit_user_item_phone_tv);
            checkBtn = itemView.findViewById(R.id.unit_user_item_check_btn);

            checkBtn.setOnClickListener(this);
            // The remove button is held only locally because onClick tells it apart by id, not
            // through a field.
            View removeBtn = itemView.findViewById(R.id.unit_user_item_remove_btn);
            removeBtn.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Views are told apart by id, and any other id, here the row itself, reports
            // type_item; a tap on the remove button therefore reports 2 with the row's position.
            if (v.getId() == R.id.unit_user_item_check_btn){
                mClickListener.onClick(v, getLayoutPosition(), type_check);
            }else if (v.getId() == R.id.unit_user_item_remove_btn){
                mClickListener.onClick(v, getLayoutPosition(), type_remove);
            }else {
                mClickListener.onClick(v, getLayoutPosition(), type_item);
            }
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the tapped view, the row's layout position and one of the type codes defined above.
     */
    public interface OnClickListener {
        void onClick(View v, int position, int type);
    }
}
