package com.syroro.hdbid.zhuanjiaban.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The expert screens' row holder: com.garlator.hdbid.adapter.ViewHolder's, with image and row
 * click setters.
 */
public class ViewHolder extends com.garlator.hdbid.adapter.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * Click listener for the whole row.
     */
    public ViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
