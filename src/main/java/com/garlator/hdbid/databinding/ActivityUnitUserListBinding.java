/*
 * Binds the activity_unit_user_list layout, a RelativeLayout root holding an ImageView, a
 * RecyclerView and a TextView, to public final fields. inflate creates the views and delegates to
 * bind, which checks the three ids in turn and fails with the first missing one. The fields are
 * set once in the private constructor and never change.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView unitUserLoadingIv;

  @NonNull
  public final RecyclerView unitUserRv;

  /**
   * The generic lookup in bind returns whatever type is declared here, so a view of another type
   * under this id would fail with ClassCastException at assignment.
   */
  @NonNull
  public final TextView unitUserTipIv;

  private ActivityUnitUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView unitUserLoadingIv, @NonNull RecyclerView unitUserRv,
      @NonNull TextView unitUserTipIv) {
    this.rootView = rootView;
    this.unitUserLoadingIv = unitUserLoadingIv;
    this.unitUserRv = unitUserRv;
    this.unitUserTipIv = unitUserTipIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.unit_user_loading_iv;
      ImageView unitUserLoadingIv = rootView.findViewById(id);
      if (unitUserLoadingIv == null) {
        break missingId;
      }

      id = R.id.unit_user_rv;
      RecyclerView unitUserRv = rootView.findViewById(id);
      if (unitUserRv == null) {
        break missingId;
      }

      id = R.id.unit_user_tip_iv;
      TextView unitUserTipIv = rootView.findViewById(id);
      if (unitUserTipIv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires the layout's top
      // view to be a RelativeLayout.
      return new ActivityUnitUserListBinding((RelativeLayout) rootView, unitUserLoadingIv,
          unitUserRv, unitUserTipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
