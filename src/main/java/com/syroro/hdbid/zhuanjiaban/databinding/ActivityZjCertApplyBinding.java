/*
 * Maps the activity_zj_cert_apply layout, a button, a checkbox and four text views, to typed
 * fields. inflate creates the layout and calls bind, and bind resolves the children by id in
 * declaration order before calling the private constructor. A lookup that returns null stops the
 * process and throws, naming that id, so a constructed instance always has all six views present.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityZjCertApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCertApply;

  /**
   * The binding only exposes the checkbox, and its checked state is read or set by whoever holds
   * this binding.
   */
  @NonNull
  public final CheckBox checkboxCertAgreement;

  @NonNull
  public final TextView tvCertIdNo;

  @NonNull
  public final TextView tvCertMobile;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final TextView tvCertTips;

  private ActivityZjCertApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCertApply,
      @NonNull CheckBox checkboxCertAgreement, @NonNull TextView tvCertIdNo,
      @NonNull TextView tvCertMobile, @NonNull TextView tvCertName, @NonNull TextView tvCertTips) {
    this.rootView = rootView;
    this.btnCertApply = btnCertApply;
    this.checkboxCertAgreement = checkboxCertAgreement;
    this.tvCertIdNo = tvCertIdNo;
    this.tvCertMobile = tvCertMobile;
    this.tvCertName = tvCertName;
    this.tvCertTips = tvCertTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjCertApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjCertApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the parent's layout params
    // while leaving attaching to the flag. The flag being true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_zj_cert_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjCertApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the yearly layouts, the root is not cast up front here, so a root that is not a
    // LinearLayout is only rejected, with ClassCastException, at the constructor call after all
    // six lookups pass.
    missingId: {
      id = R.id.btn_cert_apply;
      Button btnCertApply = rootView.findViewById(id);
      if (btnCertApply == null) {
        break missingId;
      }

      id = R.id.checkbox_cert_agreement;
      CheckBox checkboxCertAgreement = rootView.findViewById(id);
      if (checkboxCertAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cert_id_no;
      TextView tvCertIdNo = rootView.findViewById(id);
      if (tvCertIdNo == null) {
        break missingId;
      }

      id = R.id.tv_cert_mobile;
      TextView tvCertMobile = rootView.findViewById(id);
      if (tvCertMobile == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextView tvCertName = rootView.findViewById(id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tv_cert_tips;
      TextView tvCertTips = rootView.findViewById(id);
      if (tvCertTips == null) {
        break missingId;
      }

      // This is reached only when the six lookups have all returned views, so the constructor
      // never receives null.
      return new ActivityZjCertApplyBinding((LinearLayout) rootView, btnCertApply,
          checkboxCertAgreement, tvCertIdNo, tvCertMobile, tvCertName, tvCertTips);
    }
    // For example, a layout lacking tv_cert_mobile passes the first three checks and breaks at the
    // fourth, so the message names tv_cert_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
