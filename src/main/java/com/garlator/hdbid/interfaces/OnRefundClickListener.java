/*
 * Callback for a refund click on a list item that passes the clicked view and the item's position.
 */
package com.garlator.hdbid.interfaces;

import android.view.View;

public interface OnRefundClickListener {
    public void onItemRefundClick(View view, int position);
}
