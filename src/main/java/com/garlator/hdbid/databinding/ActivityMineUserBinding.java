/*
 * Binds activity_mine_user, a LinearLayout root with three text views and a nested LinearLayout.
 * Both inflate methods route through bind, which checks four ids in turn. bind constructs the
 * binding only when none are missing.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineUserAccountTv;

  @NonNull
  public final TextView mineUserIdTv;

  /**
   * A nested container that is itself required, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout mineUserInfoLl;

  @NonNull
  public final TextView mineUserNameTv;

  private ActivityMineUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineUserAccountTv, @NonNull TextView mineUserIdTv,
      @NonNull LinearLayout mineUserInfoLl, @NonNull TextView mineUserNameTv) {
    this.rootView = rootView;
    this.mineUserAccountTv = mineUserAccountTv;
    this.mineUserIdTv = mineUserIdTv;
    this.mineUserInfoLl = mineUserInfoLl;
    this.mineUserNameTv = mineUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView attaches the root and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The order is account, id, info container, name. With only mine_user_name_tv missing, the
    // first three succeed and the message names mine_user_name_tv.
    missingId: {
      id = R.id.mine_user_account_tv;
      TextView mineUserAccountTv = rootView.findViewById(id);
      if (mineUserAccountTv == null) {
        break missingId;
      }

      id = R.id.mine_user_id_tv;
      TextView mineUserIdTv = rootView.findViewById(id);
      if (mineUserIdTv == null) {
        break missingId;
      }

      id = R.id.mine_user_info_ll;
      LinearLayout mineUserInfoLl = rootView.findViewById(id);
      if (mineUserInfoLl == null) {
        break missingId;
      }

      id = R.id.mine_user_name_tv;
      TextView mineUserNameTv = rootView.findViewById(id);
      if (mineUserNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ActivityMineUserBinding((LinearLayout) rootView, mineUserAccountTv, mineUserIdTv,
          mineUserInfoLl, mineUserNameTv);
    }
    // Reached only after a break, so id always refers to a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
