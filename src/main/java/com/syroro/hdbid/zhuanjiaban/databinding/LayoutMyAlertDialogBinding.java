/*
 * Holds typed references to the views of layout_my_alert_dialog: six children found by id, plus
 * the root, which is held twice, as rootView and as lLayoutBg. bind checks the children in a fixed
 * order (alert_image, btn_neg, btn_pos, txt_msg, txt_title, vec_line_tv) and stops at the first
 * that is absent. inflate only builds the tree and optionally attaches it before calling bind.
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

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMyAlertDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  /**
   * Refers to the same object as the root, not to a separate child; bind sets it by casting
   * rootView.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView vecLineTv;

  private LayoutMyAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImage, @NonNull Button btnNeg, @NonNull Button btnPos,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView txtMsg, @NonNull TextView txtTitle,
      @NonNull TextView vecLineTv) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
    this.vecLineTv = vecLineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_my_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_image;
      ImageView alertImage = rootView.findViewById(id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      // lLayoutBg is taken from the root itself, so it needs no lookup and cannot trigger the
      // missing-view exception. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vec_line_tv;
      TextView vecLineTv = rootView.findViewById(id);
      if (vecLineTv == null) {
        break missingId;
      }

      return new LayoutMyAlertDialogBinding((LinearLayout) rootView, alertImage, btnNeg, btnPos,
          lLayoutBg, txtMsg, txtTitle, vecLineTv);
    }
    // If, say, btn_pos is absent, id still holds btn_pos's id at the break. The message names it
    // even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
