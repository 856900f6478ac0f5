/*
 * Holds typed references to the views of the activity_login_new2 layout, so callers reach them as
 * fields instead of looking them up by id. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each required child under the root and passes them all to the private
 * constructor. bind can also be called on its own for a tree built elsewhere. Once built, the
 * object holds final fields, and getRoot gives back the layout's top view.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginNew2Binding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout only after every child lookup has
   * passed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginCommon;

  @NonNull
  public final Button btnPbLogin;

  @NonNull
  public final Button btnUserLogin;

  @NonNull
  public final CheckBox cbReadPolicy;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llFingerLogin;

  @NonNull
  public final TabLayout tabAppTypeLayout;

  @NonNull
  public final TextView tvLoginGetVerify;

  @NonNull
  public final TextView tvLoginServerUrl;

  @NonNull
  public final TextView tvPolicy;

  private ActivityLoginNew2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginCommon, @NonNull Button btnPbLogin, @NonNull Button btnUserLogin,
      @NonNull CheckBox cbReadPolicy, @NonNull EditText etAccount, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout llFingerLogin, @NonNull TabLayout tabAppTypeLayout,
      @NonNull TextView tvLoginGetVerify, @NonNull TextView tvLoginServerUrl,
      @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btnLoginCommon = btnLoginCommon;
    this.btnPbLogin = btnPbLogin;
    this.btnUserLogin = btnUserLogin;
    this.cbReadPolicy = cbReadPolicy;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.llFingerLogin = llFingerLogin;
    this.tabAppTypeLayout = tabAppTypeLayout;
    this.tvLoginGetVerify = tvLoginGetVerify;
    this.tvLoginServerUrl = tvLoginServerUrl;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is built detached, and its layout_ attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching is then done by hand. Passing parent still lets the root's layout
    // params be created for that parent's type.
    View root = inflater.inflate(R.layout.activity_login_new2, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNew2Binding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so when a break leaves the block it still holds the
    // id of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. Only that one is reported,
    // even if later views are missing too.
    missingId: {
      id = R.id.btn_login_common;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree satisfies the check.
      Button btnLoginCommon = rootView.findViewById(id);
      if (btnLoginCommon == null) {
        break missingId;
      }

      id = R.id.btn_pb_login;
      Button btnPbLogin = rootView.findViewById(id);
      if (btnPbLogin == null) {
        break missingId;
      }

      id = R.id.btn_user_login;
      Button btnUserLogin = rootView.findViewById(id);
      if (btnUserLogin == null) {
        break missingId;
      }

      id = R.id.cb_readPolicy;
      CheckBox cbReadPolicy = rootView.findViewById(id);
      if (cbReadPolicy == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_finger_login;
      LinearLayout llFingerLogin = rootView.findViewById(id);
      if (llFingerLogin == null) {
        break missingId;
      }

      id = R.id.tab_appType_layout;
      TabLayout tabAppTypeLayout = rootView.findViewById(id);
      if (tabAppTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_getVerify;
      TextView tvLoginGetVerify = rootView.findViewById(id);
      if (tvLoginGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_login_serverUrl;
      TextView tvLoginServerUrl = rootView.findViewById(id);
      if (tvLoginServerUrl == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so every field of the new object is
      // non-null.
      return new ActivityLoginNew2Binding((LinearLayout) rootView, btnLoginCommon, btnPbLogin,
          btnUserLogin, cbReadPolicy, etAccount, etVerifyCode, llFingerLogin, tabAppTypeLayout,
          tvLoginGetVerify, tvLoginServerUrl, tvPolicy);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
