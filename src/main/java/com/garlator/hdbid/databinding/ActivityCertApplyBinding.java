/*
 * Binds an inflated activity_cert_apply layout. The inflate overloads inflate it and pass the root
 * to bind. bind looks up the submit button, the mail address field and its container, then builds
 * the instance or throws for the first missing id. The LinearLayout root is exposed both through
 * getRoot and as joinUnitLl.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertApplyBinding implements ViewBinding {
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final Button certApplySubmitTv;

 @NonNull
 public final EditText certMailAddressEt;

 @NonNull
 public final LinearLayout certMailAddressLl;

 @NonNull
 public final LinearLayout joinUnitLl;

 private ActivityCertApplyBinding(@NonNull LinearLayout rootView, @NonNull Button certApplySubmitTv,
     @NonNull EditText certMailAddressEt, @NonNull LinearLayout certMailAddressLl,
     @NonNull LinearLayout joinUnitLl) {
   this.rootView = rootView;
   this.certApplySubmitTv = certApplySubmitTv;
   this.certMailAddressEt = certMailAddressEt;
   this.certMailAddressLl = certMailAddressLl;
   this.joinUnitLl = joinUnitLl;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static ActivityCertApplyBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static ActivityCertApplyBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent supplies layout params, but the view is attached only by the explicit addView,
   // which needs a non-null parent when attachToParent is true.
   View root = inflater.inflate(R.layout.activity_cert_apply, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static ActivityCertApplyBinding bind(@NonNull View rootView) {
   // Each lookup records its id so a missing view can be named in the exception.
   int id;
   // Lookups run in field order, so when several views are missing the exception names the
   // earliest one checked. For example, with cert_mail_address_et absent, id is
   // R.id.cert_mail_address_et at the break.
   missingId: {
     id = R.id.cert_apply_submit_tv;
     Button certApplySubmitTv = rootView.findViewById(R.id.cert_apply_submit_tv);
     if (certApplySubmitTv == null) {
       break missingId;
     }

     id = R.id.cert_mail_address_et;
     EditText certMailAddressEt = rootView.findViewById(R.id.cert_mail_address_et);
     if (certMailAddressEt == null) {
       break missingId;
     }

     id = R.id.cert_mail_address_ll;
     LinearLayout certMailAddressLl = rootView.findViewById(R.id.cert_mail_address_ll);
     if (certMailAddressLl == null) {
       break missingId;
     }

     // No lookup and no change to id here: joinUnitLl is the root view itself, so the same
     // LinearLayout ends up in both rootView and joinUnitLl.
     LinearLayout joinUnitLl = (LinearLayout) rootView;

     return new ActivityCertApplyBinding((LinearLayout) rootView, certApplySubmitTv,
         certMailAddressEt, certMailAddressLl, joinUnitLl);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
