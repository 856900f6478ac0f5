/*
 * Binds activity_mine_server, a LinearLayout root holding two RelativeLayout rows,
 * mine_kefu_shipin and mine_kefu_wenzi. inflate creates the tree and bind checks both ids before
 * building the object. Callers reach the rows through the public final fields and the root through
 * getRoot.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMineServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mineKefuShipin;

  @NonNull
  public final RelativeLayout mineKefuWenzi;

  private ActivityMineServerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mineKefuShipin, @NonNull RelativeLayout mineKefuWenzi) {
    this.rootView = rootView;
    this.mineKefuShipin = mineKefuShipin;
    this.mineKefuWenzi = mineKefuWenzi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineServerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // mine_kefu_shipin is checked before mine_kefu_wenzi, so it is the id reported when both are
    // absent.
    missingId: {
      id = R.id.mine_kefu_shipin;
      RelativeLayout mineKefuShipin = rootView.findViewById(id);
      if (mineKefuShipin == null) {
        break missingId;
      }

      id = R.id.mine_kefu_wenzi;
      RelativeLayout mineKefuWenzi = rootView.findViewById(id);
      if (mineKefuWenzi == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivityMineServerBinding((LinearLayout) rootView, mineKefuShipin, mineKefuWenzi);
    }
    // Only reached through a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
