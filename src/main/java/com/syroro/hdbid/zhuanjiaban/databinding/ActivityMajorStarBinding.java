/*
 * Binds the activity_major_star layout: two TextViews and a ViewPager2 under a LinearLayout root.
 * inflate builds the tree and calls bind. bind finds each child in order and builds the object
 * only if all three exist; otherwise it throws, naming the first missing id.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMajorStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbMajorStarApply;

  @NonNull
  public final TextView cbMajorStarEdit;

  @NonNull
  public final ViewPager2 vpMajorStar;

  private ActivityMajorStarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cbMajorStarApply, @NonNull TextView cbMajorStarEdit,
      @NonNull ViewPager2 vpMajorStar) {
    this.rootView = rootView;
    this.cbMajorStarApply = cbMajorStarApply;
    this.cbMajorStarEdit = cbMajorStarEdit;
    this.vpMajorStar = vpMajorStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajorStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajorStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this returns it rather than parent. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_major_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajorStarBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cb_major_star_apply;
      TextView cbMajorStarApply = rootView.findViewById(id);
      if (cbMajorStarApply == null) {
        break missingId;
      }

      id = R.id.cb_major_star_edit;
      TextView cbMajorStarEdit = rootView.findViewById(id);
      if (cbMajorStarEdit == null) {
        break missingId;
      }

      id = R.id.vp_major_star;
      // findViewById returns a generic type, so the assignment casts. A view of a different type
      // with this id throws a ClassCastException here rather than reaching the missing-view error.
      ViewPager2 vpMajorStar = rootView.findViewById(id);
      if (vpMajorStar == null) {
        break missingId;
      }

      // All three children are present. The root is cast to LinearLayout here and throws if it is
      // another type.
      return new ActivityMajorStarBinding((LinearLayout) rootView, cbMajorStarApply,
          cbMajorStarEdit, vpMajorStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
