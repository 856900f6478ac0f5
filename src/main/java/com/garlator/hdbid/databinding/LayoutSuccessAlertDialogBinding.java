/*
 * Exposes the status image, tip text and two buttons of the layout_success_alert_dialog resource
 * as typed fields. Callers either inflate through one of the two inflate overloads, both of which
 * finish in bind, or bind a root they inflated themselves. bind checks the four ids in order,
 * creates the binding only when all are present, and otherwise throws with the first missing id's
 * resource name.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSuccessAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertStatusIv;

  @NonNull
  public final TextView alertTipTv;

  @NonNull
  public final Button commonCloseBtn;

  /**
   * commonCloseBtn and commonOkBtn are found by id anywhere under the root, and findViewById
   * returns the first match, so a repeated id inside this layout binds only the first view
   * carrying it.
   */
  @NonNull
  public final Button commonOkBtn;

  /**
   * Private, so instances come only from bind after all four lookups return non-null views.
   */
  private LayoutSuccessAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertStatusIv, @NonNull TextView alertTipTv,
      @NonNull Button commonCloseBtn, @NonNull Button commonOkBtn) {
    this.rootView = rootView;
    this.alertStatusIv = alertStatusIv;
    this.alertTipTv = alertTipTv;
    this.commonCloseBtn = commonCloseBtn;
    this.commonOkBtn = commonOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns parent, and bind
    // needs the dialog layout's own root; when attachToParent is true a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.layout_success_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view throws with the root left
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.alert_status_iv;
      ImageView alertStatusIv = rootView.findViewById(id);
      if (alertStatusIv == null) {
        break missingId;
      }

      id = R.id.alert_tip_tv;
      TextView alertTipTv = rootView.findViewById(id);
      if (alertTipTv == null) {
        break missingId;
      }

      id = R.id.common_close_btn;
      Button commonCloseBtn = rootView.findViewById(id);
      if (commonCloseBtn == null) {
        break missingId;
      }

      id = R.id.common_ok_btn;
      Button commonOkBtn = rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new LayoutSuccessAlertDialogBinding((LinearLayout) rootView, alertStatusIv, alertTipTv,
          commonCloseBtn, commonOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
