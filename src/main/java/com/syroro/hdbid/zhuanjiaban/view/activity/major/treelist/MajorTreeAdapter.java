/*
 * Binds each tree node to one list row, indents it by depth, and picks an arrow icon from its
 * expanded state.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syroro.hdbid.zhuanjiaban.R;

import java.util.List;

public class MajorTreeAdapter extends BaseQuickAdapter<MajorNodeBean, BaseViewHolder>{

    public MajorTreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MajorTreeAdapter(int layoutResId, @Nullable List<MajorNodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorNodeBean item) {

        // Indent is 50 px per level, capped at level 8. A level 3 node gets 150 px, and anything
        // deeper than 8 stops at 400 px.
        int level = Math.min(item.getLevel(), 8);
        helper.itemView.setPadding(level * 50, 10, 10, 10);
        helper.setText(R.id.mTreeHeaderName, item.getMajorCode() + "  " + item.getMajorName());
        int expandId = R.id.mTreeHeaderExpand;
        if (item.isExpand()) {
            helper.setImageResource(expandId, R.drawable.svg_expand_more);
        } else {
            helper.setImageResource(expandId, R.drawable.svg_navigate_next);
        }
        // The arrow shows when children are attached or when the server marks the node as
        // non-leaf. getIsLeaf is read only when there are no children, and a null value there
        // fails on unboxing.
        helper.setVisible(expandId, (item.getChildren().size() > 0 || item.getIsLeaf() == 0));
    }
}
