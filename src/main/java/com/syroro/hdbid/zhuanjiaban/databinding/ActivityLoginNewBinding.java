/*
 * Wraps the activity_login_new layout and exposes its eight required child views as final fields.
 * inflate builds the tree from the layout and delegates to bind. bind looks up each child under
 * the given root and throws before any object exists if one is absent. A constructed instance
 * therefore always has every field set.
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

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is also the view under which bind searched for
   * every child.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvLoginGetVerify;

  @NonNull
  public final TextView tvPolicy;

  private ActivityLoginNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPbLogin,
      @NonNull Button btnUserLogin, @NonNull CheckBox cbReadPolicy, @NonNull EditText etAccount,
      @NonNull EditText etVerifyCode, @NonNull LinearLayout llFingerLogin,
      @NonNull TextView tvLoginGetVerify, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btnPbLogin = btnPbLogin;
    this.btnUserLogin = btnUserLogin;
    this.cbReadPolicy = cbReadPolicy;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.llFingerLogin = llFingerLogin;
    this.tvLoginGetVerify = tvLoginGetVerify;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the layout's root. When requested, it is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which is what the error message reports after
    // a break.
    int id;
    missingId: {
      id = R.id.btn_pb_login;
      // The first null result jumps past the constructor call to the error path, and the remaining
      // views are not looked up.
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

      id = R.id.tv_login_getVerify;
      TextView tvLoginGetVerify = rootView.findViewById(id);
      if (tvLoginGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast here, so a non-LinearLayout
      // root fails with a ClassCastException.
      return new ActivityLoginNewBinding((LinearLayout) rootView, btnPbLogin, btnUserLogin,
          cbReadPolicy, etAccount, etVerifyCode, llFingerLogin, tvLoginGetVerify, tvPolicy);
    }
    // The id is converted to its resource name so the NullPointerException names which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
