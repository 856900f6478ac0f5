/*
 * Maps the activity_yearly_evaluation layout to typed view fields so callers can skip repeated
 * lookups. Callers get an instance from inflate, which builds the layout and then calls bind, or
 * from bind on a view tree they already hold. The private constructor only stores references. bind
 * looks up each required child by id in a fixed order and throws at the first one it cannot find,
 * so every public field of a constructed instance is non-null.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityYearlyEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself to LinearLayout and
   * passes it as both arguments.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYearChoice;

  @NonNull
  public final TextView tvYearDown;

  @NonNull
  public final TextView tvYearRemind;

  private ActivityYearlyEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull TextView tvGrade, @NonNull TextView tvHonor,
      @NonNull TextView tvScore, @NonNull TextView tvYearChoice, @NonNull TextView tvYearDown,
      @NonNull TextView tvYearRemind) {
    this.rootView = rootView;
    this.main = main;
    this.tvGrade = tvGrade;
    this.tvHonor = tvHonor;
    this.tvScore = tvScore;
    this.tvYearChoice = tvYearChoice;
    this.tvYearDown = tvYearDown;
    this.tvYearRemind = tvYearRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearlyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearlyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater derive layout params from
    // the parent without adding the view, and the next step attaches the view by hand. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_yearly_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearlyEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout main = (LinearLayout) rootView;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found. A root that is not a LinearLayout has already thrown ClassCastException at the cast
    // above, before any lookup runs.
    int id;
    missingId: {
      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_honor;
      TextView tvHonor = rootView.findViewById(id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_year_choice;
      TextView tvYearChoice = rootView.findViewById(id);
      if (tvYearChoice == null) {
        break missingId;
      }

      id = R.id.tv_year_down;
      TextView tvYearDown = rootView.findViewById(id);
      if (tvYearDown == null) {
        break missingId;
      }

      id = R.id.tv_year_remind;
      TextView tvYearRemind = rootView.findViewById(id);
      if (tvYearRemind == null) {
        break missingId;
      }

      return new ActivityYearlyEvaluationBinding((LinearLayout) rootView, main, tvGrade, tvHonor,
          tvScore, tvYearChoice, tvYearDown, tvYearRemind);
    }
    // For example, if tv_honor is absent, the block exits at that check with id still equal to
    // R.id.tv_honor, and getResourceName gives its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
