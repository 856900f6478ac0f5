/*
 * Binds NodeBean items to rows of a BaseQuickAdapter list, indenting each row by its level and
 * showing an arrow that reflects whether the item is expanded.
 */
package com.syroro.hdbid.zhuanjiaban.test.TreeTest;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syroro.hdbid.zhuanjiaban.R;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Tree2HeaderAdapter extends BaseQuickAdapter<NodeBean, BaseViewHolder> {

    public Tree2HeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public Tree2HeaderAdapter(int layoutResId, @Nullable List<NodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NodeBean item) {

        // Left padding grows by 50 px per level up to level 8: level 3 gives 150, and level 12 is
        // capped at 8 and gives 400; the other sides stay at 10.
        helper.itemView.setPadding(Math.min(item.getLevel(), 8)*50, 10, 10, 10);

        helper.setText(R.id.mTreeHeaderName, item.getName());

        // Expanded items show the expand-more icon and collapsed ones the navigate-next icon.
        helper.setImageResource(R.id.mTreeHeaderExpand, item.isExpand()
                ? R.drawable.svg_expand_more
                : R.drawable.svg_navigate_next);

        // The arrow is shown only when the item has at least one child.
        helper.setVisible(R.id.mTreeHeaderExpand, item.getChildren().size() > 0);
    }


}
