/*
 * Binds the arrow image, separator image and title text of the layout_unit_cert_update_item
 * resource, whose root is a RelativeLayout, to typed fields. Both inflate overloads inflate that
 * layout and end in bind. bind resolves the three ids in a fixed order and builds the binding only
 * when all three are present; otherwise it throws with the resource name of the first id missing.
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

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutUnitCertUpdateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView unitCertUpdateArrowIv;

  /**
   * unitCertUpdateSepIv and unitCertUpdateArrowIv are both ImageViews, so swapping their ids in
   * the layout would still bind without an error, only to the wrong views.
   */
  @NonNull
  public final ImageView unitCertUpdateSepIv;

  @NonNull
  public final TextView unitCertUpdateTitleTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutUnitCertUpdateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView unitCertUpdateArrowIv, @NonNull ImageView unitCertUpdateSepIv,
      @NonNull TextView unitCertUpdateTitleTv) {
    this.rootView = rootView;
    this.unitCertUpdateArrowIv = unitCertUpdateArrowIv;
    this.unitCertUpdateSepIv = unitCertUpdateSepIv;
    this.unitCertUpdateTitleTv = unitCertUpdateTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitCertUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, so callers building rows
    // usually pass the parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitCertUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns parent
    // instead of the RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.layout_unit_cert_update_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitCertUpdateItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.unit_cert_update_arrow_iv;
      ImageView unitCertUpdateArrowIv = rootView.findViewById(id);
      if (unitCertUpdateArrowIv == null) {
        break missingId;
      }

      id = R.id.unit_cert_update_sep_iv;
      ImageView unitCertUpdateSepIv = rootView.findViewById(id);
      if (unitCertUpdateSepIv == null) {
        break missingId;
      }

      id = R.id.unit_cert_update_title_tv;
      TextView unitCertUpdateTitleTv = rootView.findViewById(id);
      if (unitCertUpdateTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a LinearLayout or
      // other root throws ClassCastException here.
      return new LayoutUnitCertUpdateItemBinding((RelativeLayout) rootView, unitCertUpdateArrowIv,
          unitCertUpdateSepIv, unitCertUpdateTitleTv);
    }
    // Converts the numeric id to its full resource name, for example
    // com.garlator.hdbid:id/unit_cert_update_sep_iv, so the error names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
