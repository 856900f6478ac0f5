/*
 * Binds the activity_major_expert layout, whose root is a LinearLayout with two required children:
 * a Button and a TextView. inflate creates the tree and passes it to bind, while bind works on any
 * tree already built. An instance exists only when both children were found.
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

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMajorExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMajorExpertDownload;

  @NonNull
  public final TextView tvMajorYear;

  private ActivityMajorExpertBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMajorExpertDownload, @NonNull TextView tvMajorYear) {
    this.rootView = rootView;
    this.btnMajorExpertDownload = btnMajorExpertDownload;
    this.tvMajorYear = tvMajorYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajorExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajorExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root. The root is added
    // to parent separately when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_major_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajorExpertBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so a failed lookup leaves the failing id here for the
    // error message.
    int id;
    missingId: {
      id = R.id.btn_major_expert_download;
      Button btnMajorExpertDownload = rootView.findViewById(id);
      if (btnMajorExpertDownload == null) {
        break missingId;
      }

      id = R.id.tv_major_year;
      TextView tvMajorYear = rootView.findViewById(id);
      if (tvMajorYear == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout fails with a
      // ClassCastException at this cast.
      return new ActivityMajorExpertBinding((LinearLayout) rootView, btnMajorExpertDownload,
          tvMajorYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
