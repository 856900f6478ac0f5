/*
 * Binds the activity_update_record layout to a RecyclerView and a SmartRefreshLayout found by ID
 * under a LinearLayout root. inflate creates the views and bind checks them in order, returning a
 * binding only when both are present and otherwise throwing with the missing view's resource name.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUpdateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUpdateRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityUpdateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUpdateRecord, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvUpdateRecord = rvUpdateRecord;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached with default layout params, and the caller
    // must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRecordBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_update_record;
      RecyclerView rvUpdateRecord = rootView.findViewById(id);
      if (rvUpdateRecord == null) {
        break missingId;
      }

      // The same smart_refresh_layout ID is used by ActivityUnitChange2Binding; IDs are only
      // looked up under this root, so sharing the name across layouts does not clash.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityUpdateRecordBinding((LinearLayout) rootView, rvUpdateRecord,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
