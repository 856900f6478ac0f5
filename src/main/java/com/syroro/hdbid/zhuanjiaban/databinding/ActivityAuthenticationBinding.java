/*
 * Holds typed references to the views of the activity_authentication layout: inflate builds the
 * tree, bind finds five child views by ID under the LinearLayout root and stores them in final
 * fields, and getRoot returns that root. A missing ID makes bind throw a NullPointerException
 * naming it, and a root of another type fails the cast in bind.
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

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuthNext;

  @NonNull
  public final EditText etAuthId;

  @NonNull
  public final EditText etAuthName;

  @NonNull
  public final LinearLayout llAuthType;

  @NonNull
  public final TextView tvAuthType;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAuthNext, @NonNull EditText etAuthId, @NonNull EditText etAuthName,
      @NonNull LinearLayout llAuthType, @NonNull TextView tvAuthType) {
    this.rootView = rootView;
    this.btnAuthNext = btnAuthNext;
    this.etAuthId = etAuthId;
    this.etAuthName = etAuthName;
    this.llAuthType = llAuthType;
    this.tvAuthType = tvAuthType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view; attaching, if asked, is
    // done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_auth_next;
      Button btnAuthNext = rootView.findViewById(id);
      if (btnAuthNext == null) {
        break missingId;
      }

      id = R.id.et_auth_id;
      // findViewById returns a generic type, so a view with this ID that is not an EditText throws
      // ClassCastException at this assignment.
      EditText etAuthId = rootView.findViewById(id);
      if (etAuthId == null) {
        break missingId;
      }

      id = R.id.et_auth_name;
      EditText etAuthName = rootView.findViewById(id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.ll_auth_type;
      LinearLayout llAuthType = rootView.findViewById(id);
      if (llAuthType == null) {
        break missingId;
      }

      id = R.id.tv_auth_type;
      TextView tvAuthType = rootView.findViewById(id);
      if (tvAuthType == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((LinearLayout) rootView, btnAuthNext, etAuthId,
          etAuthName, llAuthType, tvAuthType);
    }
    // With both et_auth_name and tv_auth_type missing, id is still et_auth_name here, since the
    // block breaks at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
