/*
 * Binds each String item into one sdk_item row: one text view gets the row's adapter position, the
 * other the string itself.
 */
package com.syroro.hdbid.zhuanjiaban.test.TreeTest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syroro.hdbid.zhuanjiaban.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class TreeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TreeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The adapter position counts header rows, so with one header the first item shows 1.
        holder.setText(R.id.mOppoSdkTextPosition, String.valueOf(holder.getAdapterPosition()));
        holder.setText(R.id.mOppoSdkText, item);
    }

}
