/*
 * Maps the activity_yearly_evaluation_detail layout, a list plus four text views, to typed fields.
 * The flow is inflate, then bind, then the private constructor. bind checks each required child in
 * order and throws at the first missing id, so no instance is built with a null field. The root is
 * cast to LinearLayout before any lookup and is exposed twice, as getRoot() and as main.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityYearlyEvaluationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, because bind passes the same cast object for
   * rootView and main.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Only the reference is held here, and this binding sets no adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvYearlyAppealProject;

  @NonNull
  public final TextView tvYearlyAppealDate;

  @NonNull
  public final TextView tvYearlyAppealReason;

  @NonNull
  public final TextView tvYearlyAppealResult;

  @NonNull
  public final TextView tvYearlyAppealResultRemark;

  private ActivityYearlyEvaluationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvYearlyAppealProject,
      @NonNull TextView tvYearlyAppealDate, @NonNull TextView tvYearlyAppealReason,
      @NonNull TextView tvYearlyAppealResult, @NonNull TextView tvYearlyAppealResultRemark) {
    this.rootView = rootView;
    this.main = main;
    this.rvYearlyAppealProject = rvYearlyAppealProject;
    this.tvYearlyAppealDate = tvYearlyAppealDate;
    this.tvYearlyAppealReason = tvYearlyAppealReason;
    this.tvYearlyAppealResult = tvYearlyAppealResult;
    this.tvYearlyAppealResultRemark = tvYearlyAppealResultRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearlyEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, which leaves the caller to place
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearlyEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_yearly_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearlyEvaluationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout main = (LinearLayout) rootView;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // names that lookup. A successful pass returns from inside the block and never reaches the
    // throw.
    int id;
    missingId: {
      id = R.id.rv_yearly_appeal_project;
      RecyclerView rvYearlyAppealProject = rootView.findViewById(id);
      if (rvYearlyAppealProject == null) {
        break missingId;
      }

      id = R.id.tv_yearly_appeal_date;
      TextView tvYearlyAppealDate = rootView.findViewById(id);
      if (tvYearlyAppealDate == null) {
        break missingId;
      }

      id = R.id.tv_yearly_appeal_reason;
      TextView tvYearlyAppealReason = rootView.findViewById(id);
      if (tvYearlyAppealReason == null) {
        break missingId;
      }

      id = R.id.tv_yearly_appeal_result;
      TextView tvYearlyAppealResult = rootView.findViewById(id);
      if (tvYearlyAppealResult == null) {
        break missingId;
      }

      id = R.id.tv_yearly_appeal_resultRemark;
      TextView tvYearlyAppealResultRemark = rootView.findViewById(id);
      if (tvYearlyAppealResultRemark == null) {
        break missingId;
      }

      // This runs only after all five lookups have succeeded, so every argument is non-null.
      return new ActivityYearlyEvaluationDetailBinding((LinearLayout) rootView, main,
          rvYearlyAppealProject, tvYearlyAppealDate, tvYearlyAppealReason, tvYearlyAppealResult,
          tvYearlyAppealResultRemark);
    }
    // The message carries the resolved resource name of the first missing id, for example the name
    // for rv_yearly_appeal_project if the list is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
