/*
 * Click callback for a list row that passes the clicked view and the row's position.
 */
package com.garlator.hdbid.interfaces;

import android.view.View;

/**
 * RecyclerView通用事件接口
 */
public interface OnItemClickListener {
    public void onItemClick(View view,int position);
}
