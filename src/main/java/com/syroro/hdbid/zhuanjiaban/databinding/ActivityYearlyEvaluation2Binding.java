/*
 * Binds the activity_yearly_evaluation2 layout to eleven view fields, among them two RecyclerViews
 * and two SmartRefreshLayouts, held under a LinearLayout root. inflate builds the tree and defers
 * to bind, which checks ten IDs in field order and stops at the first that is missing. One field,
 * main, is not looked up at all: it is the root itself, so it needs no search.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityYearlyEvaluation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYearlyAppeal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llYearlyAppeal;

  /**
   * bind assigns the root view itself here, so this is the same object that getRoot() returns,
   * reachable under a second name.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvYearlyProject;

  @NonNull
  public final RecyclerView rvYearlyRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutProject;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutRecord;

  @NonNull
  public final TextView tvYearlyAppeal;

  @NonNull
  public final TextView tvYearlyLevel;

  @NonNull
  public final TextView tvYearlyTitle;

  /**
   * Private, and fed only by bind; rootView and main receive the same view.
   */
  private ActivityYearlyEvaluation2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnYearlyAppeal, @NonNull ImageView ivBack,
      @NonNull LinearLayout llYearlyAppeal, @NonNull LinearLayout main,
      @NonNull RecyclerView rvYearlyProject, @NonNull RecyclerView rvYearlyRecord,
      @NonNull SmartRefreshLayout smartRefreshLayoutProject,
      @NonNull SmartRefreshLayout smartRefreshLayoutRecord, @NonNull TextView tvYearlyAppeal,
      @NonNull TextView tvYearlyLevel, @NonNull TextView tvYearlyTitle) {
    this.rootView = rootView;
    this.btnYearlyAppeal = btnYearlyAppeal;
    this.ivBack = ivBack;
    this.llYearlyAppeal = llYearlyAppeal;
    this.main = main;
    this.rvYearlyProject = rvYearlyProject;
    this.rvYearlyRecord = rvYearlyRecord;
    this.smartRefreshLayoutProject = smartRefreshLayoutProject;
    this.smartRefreshLayoutRecord = smartRefreshLayoutRecord;
    this.tvYearlyAppeal = tvYearlyAppeal;
    this.tvYearlyLevel = tvYearlyLevel;
    this.tvYearlyTitle = tvYearlyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearlyEvaluation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearlyEvaluation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs for
    // its casts; the parent, when given, only shapes layout params before addView.
    View root = inflater.inflate(R.layout.activity_yearly_evaluation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearlyEvaluation2Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_yearly_appeal;
      Button btnYearlyAppeal = rootView.findViewById(id);
      if (btnYearlyAppeal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_yearly_appeal;
      LinearLayout llYearlyAppeal = rootView.findViewById(id);
      if (llYearlyAppeal == null) {
        break missingId;
      }

      // No findViewById or null check here: the root is taken directly, so main can never be the
      // reported missing view, and a non-LinearLayout root fails with ClassCastException at this
      // cast.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_yearly_project;
      RecyclerView rvYearlyProject = rootView.findViewById(id);
      if (rvYearlyProject == null) {
        break missingId;
      }

      id = R.id.rv_yearly_record;
      RecyclerView rvYearlyRecord = rootView.findViewById(id);
      if (rvYearlyRecord == null) {
        break missingId;
      }

      // Trace: if every view up to rv_yearly_record is found but smart_refresh_layout_project is
      // missing, id is left at this value and the message ends in id/smart_refresh_layout_project.
      id = R.id.smart_refresh_layout_project;
      SmartRefreshLayout smartRefreshLayoutProject = rootView.findViewById(id);
      if (smartRefreshLayoutProject == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout_record;
      SmartRefreshLayout smartRefreshLayoutRecord = rootView.findViewById(id);
      if (smartRefreshLayoutRecord == null) {
        break missingId;
      }

      id = R.id.tv_yearly_appeal;
      TextView tvYearlyAppeal = rootView.findViewById(id);
      if (tvYearlyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_yearly_level;
      TextView tvYearlyLevel = rootView.findViewById(id);
      if (tvYearlyLevel == null) {
        break missingId;
      }

      id = R.id.tv_yearly_title;
      TextView tvYearlyTitle = rootView.findViewById(id);
      if (tvYearlyTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast again here for rootView,
      // giving the same instance already held in main.
      return new ActivityYearlyEvaluation2Binding((LinearLayout) rootView, btnYearlyAppeal, ivBack,
          llYearlyAppeal, main, rvYearlyProject, rvYearlyRecord, smartRefreshLayoutProject,
          smartRefreshLayoutRecord, tvYearlyAppeal, tvYearlyLevel, tvYearlyTitle);
    }
    // id still holds the last ID tried, which is the one that failed; getResourceName renders it
    // as package:id/entry for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
