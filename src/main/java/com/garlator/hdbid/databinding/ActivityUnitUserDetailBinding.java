/*
 * Holds direct references to the views of the activity_unit_user_detail layout: a RelativeLayout
 * root with eight text, image and container views found under it. The inflate overloads turn the
 * layout into views and hand the root to bind. bind resolves every id in a fixed order and either
 * builds the object or throws, naming the first id it could not find. After that, callers read the
 * public final fields; the object holds no other state.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitUserDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView unitUserAuditTv;

  @NonNull
  public final TextView unitUserDateTv;

  @NonNull
  public final LinearLayout unitUserDetailLl;

  @NonNull
  public final ImageView unitUserDetailLoadingIv;

  @NonNull
  public final TextView unitUserIdTv;

  @NonNull
  public final TextView unitUserNameTv;

  @NonNull
  public final TextView unitUserPhoneTv;

  @NonNull
  public final TextView unitUserTypeTv;

  /**
   * Private, so instances come only from bind, which makes sure no argument is null.
   */
  private ActivityUnitUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unitUserAuditTv, @NonNull TextView unitUserDateTv,
      @NonNull LinearLayout unitUserDetailLl, @NonNull ImageView unitUserDetailLoadingIv,
      @NonNull TextView unitUserIdTv, @NonNull TextView unitUserNameTv,
      @NonNull TextView unitUserPhoneTv, @NonNull TextView unitUserTypeTv) {
    this.rootView = rootView;
    this.unitUserAuditTv = unitUserAuditTv;
    this.unitUserDateTv = unitUserDateTv;
    this.unitUserDetailLl = unitUserDetailLl;
    this.unitUserDetailLoadingIv = unitUserDetailLoadingIv;
    this.unitUserIdTv = unitUserIdTv;
    this.unitUserNameTv = unitUserNameTv;
    this.unitUserPhoneTv = unitUserPhoneTv;
    this.unitUserTypeTv = unitUserTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens in the explicit addView below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unit_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitUserDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so on a break id still names the view that
    // failed; with unit_user_date_tv and unit_user_type_tv both absent, the message names
    // unit_user_date_tv because the checks stop at the first gap.
    missingId: {
      id = R.id.unit_user_audit_tv;
      TextView unitUserAuditTv = rootView.findViewById(id);
      if (unitUserAuditTv == null) {
        break missingId;
      }

      id = R.id.unit_user_date_tv;
      TextView unitUserDateTv = rootView.findViewById(id);
      if (unitUserDateTv == null) {
        break missingId;
      }

      id = R.id.unit_user_detail_ll;
      LinearLayout unitUserDetailLl = rootView.findViewById(id);
      if (unitUserDetailLl == null) {
        break missingId;
      }

      id = R.id.unit_user_detail_loading_iv;
      ImageView unitUserDetailLoadingIv = rootView.findViewById(id);
      if (unitUserDetailLoadingIv == null) {
        break missingId;
      }

      id = R.id.unit_user_id_tv;
      TextView unitUserIdTv = rootView.findViewById(id);
      if (unitUserIdTv == null) {
        break missingId;
      }

      id = R.id.unit_user_name_tv;
      TextView unitUserNameTv = rootView.findViewById(id);
      if (unitUserNameTv == null) {
        break missingId;
      }

      id = R.id.unit_user_phone_tv;
      TextView unitUserPhoneTv = rootView.findViewById(id);
      if (unitUserPhoneTv == null) {
        break missingId;
      }

      id = R.id.unit_user_type_tv;
      TextView unitUserTypeTv = rootView.findViewById(id);
      if (unitUserTypeTv == null) {
        break missingId;
      }

      return new ActivityUnitUserDetailBinding((RelativeLayout) rootView, unitUserAuditTv,
          unitUserDateTv, unitUserDetailLl, unitUserDetailLoadingIv, unitUserIdTv, unitUserNameTv,
          unitUserPhoneTv, unitUserTypeTv);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
