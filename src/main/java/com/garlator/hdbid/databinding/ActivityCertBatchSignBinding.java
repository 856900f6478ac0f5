/*
 * Binds an inflated activity_cert_batch_sign layout, exposing its RelativeLayout root, a button
 * and a container as final fields. The inflate overloads inflate the layout and call bind. bind
 * looks up the two children and either constructs the binding or throws, naming the missing id.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertBatchSignBinding implements ViewBinding {
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final Button certBatchSignBtn;

 @NonNull
 public final LinearLayout certBatchSignLl;

 private ActivityCertBatchSignBinding(@NonNull RelativeLayout rootView,
     @NonNull Button certBatchSignBtn, @NonNull LinearLayout certBatchSignLl) {
   this.rootView = rootView;
   this.certBatchSignBtn = certBatchSignBtn;
   this.certBatchSignLl = certBatchSignLl;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static ActivityCertBatchSignBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static ActivityCertBatchSignBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The root is always inflated detached. It is added by hand only when attachToParent is true,
   // which requires a non-null parent.
   View root = inflater.inflate(R.layout.activity_cert_batch_sign, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static ActivityCertBatchSignBinding bind(@NonNull View rootView) {
   // Each lookup records its id so a missing view can be named in the exception.
   int id;
   // Two lookups run in order. If both views are missing, only cert_batch_sign_btn is reported,
   // because the first failure breaks out before the second check.
   missingId: {
     id = R.id.cert_batch_sign_btn;
     Button certBatchSignBtn = rootView.findViewById(R.id.cert_batch_sign_btn);
     if (certBatchSignBtn == null) {
       break missingId;
     }

     id = R.id.cert_batch_sign_ll;
     LinearLayout certBatchSignLl = rootView.findViewById(R.id.cert_batch_sign_ll);
     if (certBatchSignLl == null) {
       break missingId;
     }

     // Reached only when both lookups succeed; a root that is not a RelativeLayout throws
     // ClassCastException here.
     return new ActivityCertBatchSignBinding((RelativeLayout) rootView, certBatchSignBtn,
         certBatchSignLl);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
