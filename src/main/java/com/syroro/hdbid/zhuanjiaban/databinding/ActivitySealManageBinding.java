/*
 * Keeps typed references to the views of the activity_seal_manage layout: a button, two
 * ImageViews, a LinearLayout container and the LinearLayout root. inflate builds the tree from
 * that layout and passes its root to bind. bind finds the four children by id in a fixed order and
 * returns a holder whose fields are set once. If a child cannot be found, it throws a
 * NullPointerException naming the first missing id.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivitySealManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSealMake;

  @NonNull
  public final ImageView ivSealDelete;

  @NonNull
  public final ImageView ivSealDisplay;

  @NonNull
  public final LinearLayout llSealMine;

  private ActivitySealManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSealMake,
      @NonNull ImageView ivSealDelete, @NonNull ImageView ivSealDisplay,
      @NonNull LinearLayout llSealMine) {
    this.rootView = rootView;
    this.btnSealMake = btnSealMake;
    this.ivSealDelete = ivSealDelete;
    this.ivSealDisplay = ivSealDisplay;
    this.llSealMine = llSealMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked only to build the tree. Attaching for a true attachToParent is done by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_seal_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealManageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // Lookups stop at the first null, leaving id at that view. A layout missing iv_seal_display,
    // for example, passes btn_seal_make and iv_seal_delete and reports iv_seal_display without
    // checking ll_seal_mine.
    missingId: {
      id = R.id.btn_seal_make;
      Button btnSealMake = rootView.findViewById(id);
      if (btnSealMake == null) {
        break missingId;
      }

      id = R.id.iv_seal_delete;
      ImageView ivSealDelete = rootView.findViewById(id);
      if (ivSealDelete == null) {
        break missingId;
      }

      id = R.id.iv_seal_display;
      ImageView ivSealDisplay = rootView.findViewById(id);
      if (ivSealDisplay == null) {
        break missingId;
      }

      id = R.id.ll_seal_mine;
      LinearLayout llSealMine = rootView.findViewById(id);
      if (llSealMine == null) {
        break missingId;
      }

      // The root is cast only after the four lookups pass, so a root that is not a LinearLayout
      // raises ClassCastException here.
      return new ActivitySealManageBinding((LinearLayout) rootView, btnSealMake, ivSealDelete,
          ivSealDisplay, llSealMine);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
