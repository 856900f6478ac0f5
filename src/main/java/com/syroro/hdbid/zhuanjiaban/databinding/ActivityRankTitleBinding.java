/*
 * Keeps typed references to the views of the activity_rank_title layout: a submit button, a
 * LinearLayout container, three TextViews and the LinearLayout root. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up each child by id in a fixed order, then
 * casts the root and returns the holder. If any child is absent, it throws a NullPointerException
 * naming the first missing one.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityRankTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRankSubmit;

  @NonNull
  public final LinearLayout llRankTitle;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvRankTitleTopTips;

  @NonNull
  public final TextView tvType;

  private ActivityRankTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btnRankSubmit,
      @NonNull LinearLayout llRankTitle, @NonNull TextView tvRankTitle,
      @NonNull TextView tvRankTitleTopTips, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnRankSubmit = btnRankSubmit;
    this.llRankTitle = llRankTitle;
    this.tvRankTitle = tvRankTitle;
    this.tvRankTitleTopTips = tvRankTitleTopTips;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true the root is added
    // by hand below, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // The block is left at the first lookup that returns null, so later ids are not checked. With
    // btn_rank_submit present but ll_rank_title absent, id holds R.id.ll_rank_title when the
    // exception message is built.
    missingId: {
      id = R.id.btn_rank_submit;
      Button btnRankSubmit = rootView.findViewById(id);
      if (btnRankSubmit == null) {
        break missingId;
      }

      id = R.id.ll_rank_title;
      LinearLayout llRankTitle = rootView.findViewById(id);
      if (llRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // The mixed-case entry name tv_rank_title_topTips is the text getResourceName reports if
      // this view is absent.
      id = R.id.tv_rank_title_topTips;
      TextView tvRankTitleTopTips = rootView.findViewById(id);
      if (tvRankTitleTopTips == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // LinearLayout surfaces as a ClassCastException rather than as the missing-view exception.
      return new ActivityRankTitleBinding((LinearLayout) rootView, btnRankSubmit, llRankTitle,
          tvRankTitle, tvRankTitleTopTips, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
