/*
 * Binds the layout_msg_use_item layout, whose LinearLayout root holds an arrow image and two text
 * views, to typed final fields. Instances are built only through inflate or bind. bind finds the
 * three children in order, stops at the first one missing and reports it by resource name.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMsgUseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgItemArrowIv;

  @NonNull
  public final TextView msgItemTimeTv;

  @NonNull
  public final TextView msgItemTitleTv;

  private LayoutMsgUseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgItemArrowIv,
      @NonNull TextView msgItemTimeTv, @NonNull TextView msgItemTitleTv) {
    this.rootView = rootView;
    this.msgItemArrowIv = msgItemArrowIv;
    this.msgItemTimeTv = msgItemTimeTv;
    this.msgItemTitleTv = msgItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static LayoutMsgUseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated detached; a true attachToParent adds it with addView afterwards
   * and needs a non-null parent.
   */
  @NonNull
  public static LayoutMsgUseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_use_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgUseItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // set. For example, a missing time text view leaves id as msg_item_time_tv.
    missingId: {
      id = R.id.msg_item_arrow_iv;
      ImageView msgItemArrowIv = rootView.findViewById(id);
      if (msgItemArrowIv == null) {
        break missingId;
      }

      id = R.id.msg_item_time_tv;
      TextView msgItemTimeTv = rootView.findViewById(id);
      if (msgItemTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_item_title_tv;
      TextView msgItemTitleTv = rootView.findViewById(id);
      if (msgItemTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutMsgUseItemBinding((LinearLayout) rootView, msgItemArrowIv, msgItemTimeTv,
          msgItemTitleTv);
    }
    // Only reached through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
