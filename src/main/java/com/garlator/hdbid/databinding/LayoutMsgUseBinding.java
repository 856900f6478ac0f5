/*
 * Binds the layout_msg_use layout to typed fields: a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up both children by
 * ID and throws with the name of the first one that is not found; otherwise the private
 * constructor stores them.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutMsgUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView useMsgRecyclerView;

  @NonNull
  public final SmartRefreshLayout useMsgSmartRefreshLayout;

  private LayoutMsgUseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView useMsgRecyclerView,
      @NonNull SmartRefreshLayout useMsgSmartRefreshLayout) {
    this.rootView = rootView;
    this.useMsgRecyclerView = useMsgRecyclerView;
    this.useMsgSmartRefreshLayout = useMsgSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params during inflation; it must be non-null if
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static LayoutMsgUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the refresh layout, so if both are absent the error names this ID.
      id = R.id.use_msg_recycler_view;
      RecyclerView useMsgRecyclerView = rootView.findViewById(id);
      if (useMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.use_msg_smart_refresh_layout;
      SmartRefreshLayout useMsgSmartRefreshLayout = rootView.findViewById(id);
      if (useMsgSmartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new LayoutMsgUseBinding((LinearLayout) rootView, useMsgRecyclerView,
          useMsgSmartRefreshLayout);
    }
    // id still holds the ID of whichever lookup broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
