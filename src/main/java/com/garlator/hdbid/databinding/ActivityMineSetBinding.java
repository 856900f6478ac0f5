/*
 * Binds activity_mine_set, a LinearLayout root with five text views and one button. The inflate
 * methods produce the tree, and bind resolves all six children by id in a fixed sequence. The
 * private constructor is reached only when every lookup succeeds.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMineSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setChangePhoneTv;

  @NonNull
  public final TextView setFilingsTv;

  /**
   * The one Button in this layout; every other bound child is a TextView.
   */
  @NonNull
  public final Button setLogoutBtn;

  @NonNull
  public final TextView setProtocolTv;

  @NonNull
  public final TextView setRevokeAccountTv;

  @NonNull
  public final TextView setUpdateTv;

  private ActivityMineSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView setChangePhoneTv, @NonNull TextView setFilingsTv,
      @NonNull Button setLogoutBtn, @NonNull TextView setProtocolTv,
      @NonNull TextView setRevokeAccountTv, @NonNull TextView setUpdateTv) {
    this.rootView = rootView;
    this.setChangePhoneTv = setChangePhoneTv;
    this.setFilingsTv = setFilingsTv;
    this.setLogoutBtn = setLogoutBtn;
    this.setProtocolTv = setProtocolTv;
    this.setRevokeAccountTv = setRevokeAccountTv;
    this.setUpdateTv = setUpdateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which makes a
    // non-null parent necessary in that case.
    View root = inflater.inflate(R.layout.activity_mine_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run from set_change_phone_tv to set_update_tv. Each sets id first, so a break
    // reports the earliest missing view in this order.
    missingId: {
      id = R.id.set_change_phone_tv;
      TextView setChangePhoneTv = rootView.findViewById(id);
      if (setChangePhoneTv == null) {
        break missingId;
      }

      id = R.id.set_filings_tv;
      TextView setFilingsTv = rootView.findViewById(id);
      if (setFilingsTv == null) {
        break missingId;
      }

      // If a view with this id exists but is not a Button, the cast on assignment throws
      // ClassCastException before the null check.
      id = R.id.set_logout_btn;
      Button setLogoutBtn = rootView.findViewById(id);
      if (setLogoutBtn == null) {
        break missingId;
      }

      id = R.id.set_protocol_tv;
      TextView setProtocolTv = rootView.findViewById(id);
      if (setProtocolTv == null) {
        break missingId;
      }

      id = R.id.set_revoke_account_tv;
      TextView setRevokeAccountTv = rootView.findViewById(id);
      if (setRevokeAccountTv == null) {
        break missingId;
      }

      id = R.id.set_update_tv;
      TextView setUpdateTv = rootView.findViewById(id);
      if (setUpdateTv == null) {
        break missingId;
      }

      // The six views are passed in constructor parameter order. Five share the TextView type, so
      // a wrong order would still compile.
      return new ActivityMineSetBinding((LinearLayout) rootView, setChangePhoneTv, setFilingsTv,
          setLogoutBtn, setProtocolTv, setRevokeAccountTv, setUpdateTv);
    }
    // Produces the package:type/name string for whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
