/*
 * Binds activity_mine_filings, a LinearLayout root with two text views, tv_filings_no and
 * tv_filings_text. Both inflate methods pass the new tree to bind. bind finds each text view by id
 * and fails with a NullPointerException naming the first absent one.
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

public final class ActivityMineFilingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilingsNo;

  @NonNull
  public final TextView tvFilingsText;

  private ActivityMineFilingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilingsNo, @NonNull TextView tvFilingsText) {
    this.rootView = rootView;
    this.tvFilingsNo = tvFilingsNo;
    this.tvFilingsText = tvFilingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFilingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFilingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent afterwards only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_filings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFilingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // tv_filings_no is looked up first; if both text views are missing, it is the id that ends up
    // in the message.
    missingId: {
      id = R.id.tv_filings_no;
      TextView tvFilingsNo = rootView.findViewById(id);
      if (tvFilingsNo == null) {
        break missingId;
      }

      id = R.id.tv_filings_text;
      TextView tvFilingsText = rootView.findViewById(id);
      if (tvFilingsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMineFilingsBinding((LinearLayout) rootView, tvFilingsNo, tvFilingsText);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
