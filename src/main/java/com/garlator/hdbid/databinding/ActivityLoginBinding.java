/*
 * Ties the views of the activity_login layout, under a RelativeLayout root, to typed fields.
 * inflate builds the layout and hands its root to bind. bind looks up seven child IDs in order and
 * reuses the root for one more field, and it builds the binding only if every lookup succeeds. The
 * fields include the phone and code inputs, a privacy checkbox, three buttons and two tip texts.
 * All are final and set once in the private constructor.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginCodeBtn;

  @NonNull
  public final EditText loginCodeEt;

  /**
   * Refers to the root itself, not a separate child, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout loginLl;

  @NonNull
  public final Button loginOkBtn;

  @NonNull
  public final EditText loginPhoneEt;

  /**
   * A CheckBox, so callers can read its checked state through isChecked.
   */
  @NonNull
  public final CheckBox loginPrivacyCb;

  @NonNull
  public final TextView loginPrivacyTipTv;

  @NonNull
  public final Button loginSvrSelectBtn;

  @NonNull
  public final TextView loginTipTv;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button loginCodeBtn,
      @NonNull EditText loginCodeEt, @NonNull RelativeLayout loginLl, @NonNull Button loginOkBtn,
      @NonNull EditText loginPhoneEt, @NonNull CheckBox loginPrivacyCb,
      @NonNull TextView loginPrivacyTipTv, @NonNull Button loginSvrSelectBtn,
      @NonNull TextView loginTipTv) {
    this.rootView = rootView;
    this.loginCodeBtn = loginCodeBtn;
    this.loginCodeEt = loginCodeEt;
    this.loginLl = loginLl;
    this.loginOkBtn = loginOkBtn;
    this.loginPhoneEt = loginPhoneEt;
    this.loginPrivacyCb = loginPrivacyCb;
    this.loginPrivacyTipTv = loginPrivacyTipTv;
    this.loginSvrSelectBtn = loginSvrSelectBtn;
    this.loginTipTv = loginTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // When a lookup fails, the break leaves id set to that view's ID and skips all the lookups
    // after it.
    missingId: {
      id = R.id.login_code_btn;
      Button loginCodeBtn = rootView.findViewById(id);
      if (loginCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_code_et;
      EditText loginCodeEt = rootView.findViewById(id);
      if (loginCodeEt == null) {
        break missingId;
      }

      // Reuses the root and does not touch id, so a later missing view still reports its own ID.
      // The cast throws ClassCastException for a root of another type.
      RelativeLayout loginLl = (RelativeLayout) rootView;

      id = R.id.login_ok_btn;
      Button loginOkBtn = rootView.findViewById(id);
      if (loginOkBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      EditText loginPhoneEt = rootView.findViewById(id);
      if (loginPhoneEt == null) {
        break missingId;
      }

      id = R.id.login_privacy_cb;
      CheckBox loginPrivacyCb = rootView.findViewById(id);
      if (loginPrivacyCb == null) {
        break missingId;
      }

      id = R.id.login_privacy_tip_tv;
      TextView loginPrivacyTipTv = rootView.findViewById(id);
      if (loginPrivacyTipTv == null) {
        break missingId;
      }

      // Like the other lookups, this one assigns the result to a Button, so the layout's view with
      // this ID has to be a Button.
      id = R.id.login_svr_select_btn;
      Button loginSvrSelectBtn = rootView.findViewById(id);
      if (loginSvrSelectBtn == null) {
        break missingId;
      }

      id = R.id.login_tip_tv;
      TextView loginTipTv = rootView.findViewById(id);
      if (loginTipTv == null) {
        break missingId;
      }

      // The second cast of rootView matches the one made for loginLl, so both fields refer to the
      // same RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, loginCodeBtn, loginCodeEt, loginLl,
          loginOkBtn, loginPhoneEt, loginPrivacyCb, loginPrivacyTipTv, loginSvrSelectBtn,
          loginTipTv);
    }
    // Reached only through a break, so id is the first missing view's ID, which getResourceName
    // resolves to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
