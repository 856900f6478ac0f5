/*
 * Keeps typed references to the views of the activity_role_select layout: two buttons, five radio
 * buttons, the radio group and the LinearLayout root. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and returns a holder
 * whose fields are set once. If any id cannot be found, it throws a NullPointerException naming
 * the first missing one. The binding only exposes the views; it attaches no listeners and reads no
 * selection.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityRoleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRoleCancel;

  @NonNull
  public final Button btnRoleLogin;

  @NonNull
  public final RadioButton rbJdzj;

  @NonNull
  public final RadioButton rbPbzj;

  @NonNull
  public final RadioButton rbQbry;

  @NonNull
  public final RadioButton rbXpry;

  @NonNull
  public final RadioButton rbYwdb;

  /**
   * Looked up on its own id after the five radio buttons. bind checks only that each id exists
   * somewhere under the root, not that those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgRoles;

  private ActivityRoleSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnRoleCancel,
      @NonNull Button btnRoleLogin, @NonNull RadioButton rbJdzj, @NonNull RadioButton rbPbzj,
      @NonNull RadioButton rbQbry, @NonNull RadioButton rbXpry, @NonNull RadioButton rbYwdb,
      @NonNull RadioGroup rgRoles) {
    this.rootView = rootView;
    this.btnRoleCancel = btnRoleCancel;
    this.btnRoleLogin = btnRoleLogin;
    this.rbJdzj = rbJdzj;
    this.rbPbzj = rbPbzj;
    this.rbQbry = rbQbry;
    this.rbXpry = rbXpry;
    this.rbYwdb = rbYwdb;
    this.rgRoles = rgRoles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false. A true flag is applied by addView
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_role_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // Checks run in declaration order and stop at the first null. A layout missing rb_qbry, for
    // instance, passes the buttons and rb_jdzj and rb_pbzj, then reports rb_qbry and never checks
    // rb_xpry, rb_ywdb or rg_roles.
    missingId: {
      id = R.id.btn_role_cancel;
      Button btnRoleCancel = rootView.findViewById(id);
      if (btnRoleCancel == null) {
        break missingId;
      }

      id = R.id.btn_role_login;
      Button btnRoleLogin = rootView.findViewById(id);
      if (btnRoleLogin == null) {
        break missingId;
      }

      id = R.id.rb_jdzj;
      RadioButton rbJdzj = rootView.findViewById(id);
      if (rbJdzj == null) {
        break missingId;
      }

      id = R.id.rb_pbzj;
      RadioButton rbPbzj = rootView.findViewById(id);
      if (rbPbzj == null) {
        break missingId;
      }

      id = R.id.rb_qbry;
      RadioButton rbQbry = rootView.findViewById(id);
      if (rbQbry == null) {
        break missingId;
      }

      id = R.id.rb_xpry;
      RadioButton rbXpry = rootView.findViewById(id);
      if (rbXpry == null) {
        break missingId;
      }

      id = R.id.rb_ywdb;
      RadioButton rbYwdb = rootView.findViewById(id);
      if (rbYwdb == null) {
        break missingId;
      }

      id = R.id.rg_roles;
      RadioGroup rgRoles = rootView.findViewById(id);
      if (rgRoles == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      return new ActivityRoleSelectBinding((LinearLayout) rootView, btnRoleCancel, btnRoleLogin,
          rbJdzj, rbPbzj, rbQbry, rbXpry, rbYwdb, rgRoles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
