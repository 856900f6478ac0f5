/*
 * Shows a list of authorization requests built from MsgAuthData entries. Each row shows the
 * requesting user, the unit, the apply reason and the refusal reason, and which panels are visible
 * depends on the item's user type and audit status. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder. The agree and refuse buttons report back through
 * OnMsgAuthItemClickListener with the row position and a boolean. Each holder copies the listener
 * when it is created, so setOnMsgAuthItemClickListener must be called before the RecyclerView
 * first creates rows.
 */
package com.garlator.hdbid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.response.MsgAuthListResponse;
import com.garlator.hdbid.util.ButtonUtil;

import java.util.List;

public class MsgAuthAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the caller's list by reference rather than a copy, so changes to it appear
     * only after the caller notifies the adapter.
     */
    private List<MsgAuthListResponse.MsgAuthData> mList;
    /**
     * Read only in onCreateViewHolder, so a listener set later reaches only rows created after
     * that call.
     */
    private OnMsgAuthItemClickListener mListener;

    public MsgAuthAdapter(List<MsgAuthListResponse.MsgAuthData> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgAuthListResponse.MsgAuthData item = mList.get(position);
        MsgAuthItemViewHolder vh = (MsgAuthItemViewHolder) holder;

        // All four texts are set for every status; the refusal reason is visible only while
        // refuseLL is shown.
        vh.userNameTV.setText(item.getEntUserName());
        vh.unitNameTV.setText(item.getEntName());
        vh.applyReasonTV.setText(item.getApplyReason());
        vh.refuseReasonTV.setText(item.getReason());

        // For user type 1, the agree and refuse panel (authRL) appears only while the request is
        // pending (status 1). Statuses 2 and 3 swap it for the tip panel, and status 3 also opens
        // the refusal block so the reason set above can be seen.
        if (1 == item.getUserType()) {
            if (item.getAuditStatus() == 1) {
                vh.refuseLL.setVisibility(View.GONE);
                vh.authRL.setVisibility(View.VISIBLE);
                vh.authTipRL.setVisibility(View.GONE);
            } else if (item.getAuditStatus() == 2) {
                vh.refuseLL.setVisibility(View.GONE);
                vh.authRL.setVisibility(View.GONE);
                vh.authTipRL.setVisibility(View.VISIBLE);
                vh.authTipTV.setText("审核通过");
            } else if (item.getAuditStatus() == 3) {
                vh.refuseLL.setVisibility(View.VISIBLE);
                vh.authRL.setVisibility(View.GONE);
                vh.authTipRL.setVisibility(View.VISIBLE);
                vh.authTipTV.setText("审核拒绝");
            } else {
                vh.refuseLL.setVisibility(View.VISIBLE);
                vh.authRL.setVisibility(View.GONE);
            }
        } else {
            // For any user type other than 1, the action buttons are always hidden and the tip
            // panel is always shown. Only the tip text and the refusal block change with status,
            // e.g. status 3 shows the refusal tip together with the reason row.
            vh.authRL.setVisibility(View.GONE);
            vh.authTipRL.setVisibility(View.VISIBLE);
            if (item.getAuditStatus() == 1) {
                vh.refuseLL.setVisibility(View.GONE);
                vh.authTipTV.setText("待审核");
            } else if (item.getAuditStatus() == 2) {
                vh.refuseLL.setVisibility(View.GONE);
                vh.authTipTV.setText("审核通过");
            } else if (item.getAuditStatus() == 3) {
                vh.refuseLL.setVisibility(View.VISIBLE);
                vh.authTipTV.setText("审核拒绝");
            } else {
                vh.refuseLL.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_msg_auth_item, parent, false);

        // The holder gets the listener value current at this moment and keeps its own reference.
        MsgAuthItemViewHolder holder = new MsgAuthItemViewHolder(view, mListener);

        return holder;
    }

    public class MsgAuthItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView userNameTV;
        public TextView unitNameTV;
        public TextView applyReasonTV;
        public LinearLayout refuseLL;
        public TextView refuseReasonTV;
        public RelativeLayout authRL;
        public RelativeLayout authTipRL;
        public TextView authTipTV;
        private OnMsgAuthItemClickListener mClickListener;

        public MsgAuthItemViewHolder(View itemView, OnMsgAuthItemClickListener listener) {
            super(itemView);

            mClickListener = listener;

            userNameTV = itemView.findViewById(R.id.msg_auth_item_user_name_tv);
            unitNameTV = itemView.findViewById(R.id.msg_auth_item_unit_name_tv);
            applyReasonTV = itemView.findViewById(R.id.msg_auth_item_apply_reason_tv);
            refuseLL = itemView.findViewById(R.id.msg_auth_item_refuse_ll);
            refuseReasonTV = itemView.findViewById(R.id.msg_auth_item_refuse_reason_tv);
            authRL = itemView.findViewById(R.id.msg_auth_item_auth_rl);
            authTipRL = itemView.findViewById(R.id.msg_auth_item_tip_rl);
            authTipTV = itemView.findViewById(R.id.msg_auth_item_auth_tip_tv);

            // Only these two buttons are click targets; tapping elsewhere on the row does nothing.
            itemView.findViewById(R.id.msg_auth_item_auth_agree_btn).setOnClickListener(this);
            itemView.findViewById(R.id.msg_auth_item_auth_refuse_btn).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // A tap that ButtonUtil reports as a fast repeat for the same button id is dropped, so
            // a quick double tap is reported once.
            if (ButtonUtil.isFastDoubleClick(v.getId())) {
                return;
            }

            // isAgree is true for the agree button and false for the refuse button. The position
            // comes from getLayoutPosition, the row's place in the latest layout pass.
            if (v.getId() == R.id.msg_auth_item_auth_agree_btn) {
                mClickListener.onItemClick(v, getLayoutPosition(), true);
            } else if (v.getId() == R.id.msg_auth_item_auth_refuse_btn) {
                mClickListener.onItemClick(v, getLayoutPosition(), false);
            }
        }
    }

    public void setOnMsgAuthItemClickListener(OnMsgAuthItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for the two audit buttons: itemPosition is the row's layout position, and isAgree
     * tells which button was tapped.
     */
    public interface OnMsgAuthItemClickListener {
        void onItemClick(View v, int itemPosition, boolean isAgree);
    }
}
