/*
 * Ties the views of the activity_cert_check layout to typed fields so callers reach them without
 * their own lookups. inflate builds the layout and passes its root to bind, and bind can also be
 * called on an existing tree. bind looks up five child IDs in turn and builds the binding only
 * when every one is found.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertCheckBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button certCheckAgreeBtn;

  @NonNull
  public final TextView certCheckReasonTv;

  @NonNull
  public final Button certCheckRefuseBtn;

  @NonNull
  public final TextView certCheckUnitNameTv;

  @NonNull
  public final TextView certCheckUserNameTv;

  /**
   * Holds the root view itself rather than a child found by ID, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final LinearLayout orderInvoiceLl;

  private ActivityCertCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button certCheckAgreeBtn, @NonNull TextView certCheckReasonTv,
      @NonNull Button certCheckRefuseBtn, @NonNull TextView certCheckUnitNameTv,
      @NonNull TextView certCheckUserNameTv, @NonNull LinearLayout orderInvoiceLl) {
    this.rootView = rootView;
    this.certCheckAgreeBtn = certCheckAgreeBtn;
    this.certCheckReasonTv = certCheckReasonTv;
    this.certCheckRefuseBtn = certCheckRefuseBtn;
    this.certCheckUnitNameTv = certCheckUnitNameTv;
    this.certCheckUserNameTv = certCheckUserNameTv;
    this.orderInvoiceLl = orderInvoiceLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is forced to false;
    // attaching happens by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cert_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it names the first absent view, and no later
    // lookups run.
    missingId: {
      id = R.id.cert_check_agree_btn;
      Button certCheckAgreeBtn = rootView.findViewById(id);
      if (certCheckAgreeBtn == null) {
        break missingId;
      }

      id = R.id.cert_check_reason_tv;
      TextView certCheckReasonTv = rootView.findViewById(id);
      if (certCheckReasonTv == null) {
        break missingId;
      }

      id = R.id.cert_check_refuse_btn;
      Button certCheckRefuseBtn = rootView.findViewById(id);
      if (certCheckRefuseBtn == null) {
        break missingId;
      }

      id = R.id.cert_check_unit_name_tv;
      TextView certCheckUnitNameTv = rootView.findViewById(id);
      if (certCheckUnitNameTv == null) {
        break missingId;
      }

      id = R.id.cert_check_user_name_tv;
      TextView certCheckUserNameTv = rootView.findViewById(id);
      if (certCheckUserNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      LinearLayout orderInvoiceLl = (LinearLayout) rootView;

      return new ActivityCertCheckBinding((LinearLayout) rootView, certCheckAgreeBtn,
          certCheckReasonTv, certCheckRefuseBtn, certCheckUnitNameTv, certCheckUserNameTv,
          orderInvoiceLl);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
