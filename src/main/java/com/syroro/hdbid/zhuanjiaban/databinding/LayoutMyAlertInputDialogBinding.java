/*
 * Binds layout_my_alert_input_dialog: a LinearLayout root with two Buttons, an EditText etReason
 * and two TextViews. The root is also exposed as lLayoutBg. bind looks up btn_neg, btn_pos,
 * et_reason, txt_title and vec_line_tv in that order and throws on the first absent one, so a
 * returned binding holds all five children.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMyAlertInputDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  /**
   * Holds only the reference to the widget; any text is read from the widget itself at the time of
   * the call.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView vecLineTv;

  private LayoutMyAlertInputDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText etReason, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView txtTitle, @NonNull TextView vecLineTv) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etReason = etReason;
    this.lLayoutBg = lLayoutBg;
    this.txtTitle = txtTitle;
    this.vecLineTv = vecLineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAlertInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAlertInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. With true it would
    // return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.layout_my_alert_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAlertInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      // The root doubles as lLayoutBg, so this step cannot fail on a missing id. It can fail only
      // when the root is not a LinearLayout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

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

      return new LayoutMyAlertInputDialogBinding((LinearLayout) rootView, btnNeg, btnPos, etReason,
          lLayoutBg, txtTitle, vecLineTv);
    }
    // Reached only through a break, with id holding the last one tried. For example, it is
    // et_reason's id if both buttons were found and the EditText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
