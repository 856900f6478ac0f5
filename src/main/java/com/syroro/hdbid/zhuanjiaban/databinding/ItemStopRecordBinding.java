/*
 * Binds the item_stop_record layout, a LinearLayout root with two required TextViews for a detail
 * text and a time text, to a holder. The root is published twice, as rootView and as
 * itemLlStopRecord. The inflate overloads create the tree and pass it to bind, which casts the
 * root first and then resolves both TextViews in order.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStopRecordBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLlStopRecord;

  @NonNull
  public final TextView itemTvStopDetail;

  @NonNull
  public final TextView itemTvStopTime;

  private ItemStopRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlStopRecord, @NonNull TextView itemTvStopDetail,
      @NonNull TextView itemTvStopTime) {
    this.rootView = rootView;
    this.itemLlStopRecord = itemLlStopRecord;
    this.itemTvStopDetail = itemTvStopDetail;
    this.itemTvStopTime = itemTvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stop_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned. It cannot break out of the block, so id is
      // always set by the time the exception line can run.
      LinearLayout itemLlStopRecord = (LinearLayout) rootView;

      id = R.id.item_tv_stop_detail;
      TextView itemTvStopDetail = rootView.findViewById(id);
      if (itemTvStopDetail == null) {
        break missingId;
      }

      // Checked after the detail view, so if both are missing the message names
      // item_tv_stop_detail.
      id = R.id.item_tv_stop_time;
      TextView itemTvStopTime = rootView.findViewById(id);
      if (itemTvStopTime == null) {
        break missingId;
      }

      return new ItemStopRecordBinding((LinearLayout) rootView, itemLlStopRecord, itemTvStopDetail,
          itemTvStopTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
