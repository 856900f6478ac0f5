/*
 * Binds an inflated activity_cert_auth_apply layout with a RelativeLayout root. It holds typed
 * references to three text views, a reason input, a submit button and a container. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * checks six ids in order, then either calls the private constructor with all of them or throws,
 * naming the first one it could not find.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertAuthApplyBinding implements ViewBinding {
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final TextView certAuthApplyAdminTv;

 @NonNull
 public final LinearLayout certAuthApplyLl;

 @NonNull
 public final EditText certAuthApplyReasonEt;

 @NonNull
 public final Button certAuthApplySubmitTv;

 @NonNull
 public final TextView certAuthApplyTipTv;

 @NonNull
 public final TextView certAuthApplyUnitTv;

 private ActivityCertAuthApplyBinding(@NonNull RelativeLayout rootView,
     @NonNull TextView certAuthApplyAdminTv, @NonNull LinearLayout certAuthApplyLl,
     @NonNull EditText certAuthApplyReasonEt, @NonNull Button certAuthApplySubmitTv,
     @NonNull TextView certAuthApplyTipTv, @NonNull TextView certAuthApplyUnitTv) {
   this.rootView = rootView;
   this.certAuthApplyAdminTv = certAuthApplyAdminTv;
   this.certAuthApplyLl = certAuthApplyLl;
   this.certAuthApplyReasonEt = certAuthApplyReasonEt;
   this.certAuthApplySubmitTv = certAuthApplySubmitTv;
   this.certAuthApplyTipTv = certAuthApplyTipTv;
   this.certAuthApplyUnitTv = certAuthApplyUnitTv;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static ActivityCertAuthApplyBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates with no parent, so the root gets no layout params from a container and is not
   // attached anywhere.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static ActivityCertAuthApplyBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // When attachToParent is true, a non-null parent is needed, since addView is called on it
   // directly after the detached inflate.
   View root = inflater.inflate(R.layout.activity_cert_auth_apply, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static ActivityCertAuthApplyBinding bind(@NonNull View rootView) {
   // Each lookup records its id so a missing view can be named in the exception.
   int id;
   // id is overwritten before each lookup, so at a break it holds the id that failed. If the first
   // five views exist and cert_auth_apply_unit_tv does not, the message names that sixth id.
   missingId: {
     id = R.id.cert_auth_apply_admin_tv;
     TextView certAuthApplyAdminTv = rootView.findViewById(R.id.cert_auth_apply_admin_tv);
     if (certAuthApplyAdminTv == null) {
       break missingId;
     }

     id = R.id.cert_auth_apply_ll;
     LinearLayout certAuthApplyLl = rootView.findViewById(R.id.cert_auth_apply_ll);
     if (certAuthApplyLl == null) {
       break missingId;
     }

     id = R.id.cert_auth_apply_reason_et;
     EditText certAuthApplyReasonEt = rootView.findViewById(R.id.cert_auth_apply_reason_et);
     if (certAuthApplyReasonEt == null) {
       break missingId;
     }

     id = R.id.cert_auth_apply_submit_tv;
     Button certAuthApplySubmitTv = rootView.findViewById(R.id.cert_auth_apply_submit_tv);
     if (certAuthApplySubmitTv == null) {
       break missingId;
     }

     id = R.id.cert_auth_apply_tip_tv;
     TextView certAuthApplyTipTv = rootView.findViewById(R.id.cert_auth_apply_tip_tv);
     if (certAuthApplyTipTv == null) {
       break missingId;
     }

     id = R.id.cert_auth_apply_unit_tv;
     TextView certAuthApplyUnitTv = rootView.findViewById(R.id.cert_auth_apply_unit_tv);
     if (certAuthApplyUnitTv == null) {
       break missingId;
     }

     // Runs only after all six lookups succeed. A root that is not a RelativeLayout fails here
     // with ClassCastException rather than with the missing-view message.
     return new ActivityCertAuthApplyBinding((RelativeLayout) rootView, certAuthApplyAdminTv,
         certAuthApplyLl, certAuthApplyReasonEt, certAuthApplySubmitTv, certAuthApplyTipTv,
         certAuthApplyUnitTv);
   }
   // Builds the message from the resource name of the failing id, resolved through the resources
   // of rootView.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
