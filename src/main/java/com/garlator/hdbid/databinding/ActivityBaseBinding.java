/*
 * Wraps an inflated activity_base layout. It looks up the RelativeLayout root and its seven child
 * views once, so callers use typed final fields instead of repeated findViewById calls. Both
 * inflate overloads lead into bind, which runs every lookup in a fixed order. It then either
 * builds the instance or throws, naming the first id it could not find. The constructor is
 * private, so an instance comes only from inflate or bind.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseBinding implements ViewBinding {
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final LinearLayout baseBody;

 @NonNull
 public final Button navBarBackBtn;

 @NonNull
 public final Button navBarRightBtn;

 @NonNull
 public final ImageView navBarRightIv;

 @NonNull
 public final RelativeLayout navBarRl;

 @NonNull
 public final TextView navBarTitleTv;

 @NonNull
 public final View statusBarView;

 private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout baseBody,
     @NonNull Button navBarBackBtn, @NonNull Button navBarRightBtn, @NonNull ImageView navBarRightIv,
     @NonNull RelativeLayout navBarRl, @NonNull TextView navBarTitleTv,
     @NonNull View statusBarView) {
   this.rootView = rootView;
   this.baseBody = baseBody;
   this.navBarBackBtn = navBarBackBtn;
   this.navBarRightBtn = navBarRightBtn;
   this.navBarRightIv = navBarRightIv;
   this.navBarRl = navBarRl;
   this.navBarTitleTv = navBarTitleTv;
   this.statusBarView = statusBarView;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing parent lets the inflater build layout params for the root, while false defers
   // attaching. When attachToParent is true, parent must be non-null because addView is called on
   // it directly.
   View root = inflater.inflate(R.layout.activity_base, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static ActivityBaseBinding bind(@NonNull View rootView) {
   // Each lookup records its id so a missing view can be named in the exception.
   int id;
   // A break from this block jumps past the return to the exception code below, with id holding
   // the view that was not found. For example, if base_body is present but nav_bar_back_btn is
   // absent, id is R.id.nav_bar_back_btn when the break happens.
   missingId: {
     id = R.id.base_body;
     LinearLayout baseBody = rootView.findViewById(R.id.base_body);
     if (baseBody == null) {
       break missingId;
     }

     id = R.id.nav_bar_back_btn;
     Button navBarBackBtn = rootView.findViewById(R.id.nav_bar_back_btn);
     if (navBarBackBtn == null) {
       break missingId;
     }

     id = R.id.nav_bar_right_btn;
     Button navBarRightBtn = rootView.findViewById(R.id.nav_bar_right_btn);
     if (navBarRightBtn == null) {
       break missingId;
     }

     id = R.id.nav_bar_right_iv;
     ImageView navBarRightIv = rootView.findViewById(R.id.nav_bar_right_iv);
     if (navBarRightIv == null) {
       break missingId;
     }

     id = R.id.nav_bar_rl;
     RelativeLayout navBarRl = rootView.findViewById(R.id.nav_bar_rl);
     if (navBarRl == null) {
       break missingId;
     }

     id = R.id.nav_bar_title_tv;
     TextView navBarTitleTv = rootView.findViewById(R.id.nav_bar_title_tv);
     if (navBarTitleTv == null) {
       break missingId;
     }

     id = R.id.status_bar_view;
     View statusBarView = rootView.findViewById(R.id.status_bar_view);
     if (statusBarView == null) {
       break missingId;
     }

     // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
     // if the root is not a RelativeLayout.
     return new ActivityBaseBinding((RelativeLayout) rootView, baseBody, navBarBackBtn,
         navBarRightBtn, navBarRightIv, navBarRl, navBarTitleTv, statusBarView);
   }
   // getResourceName turns the integer id into its package-qualified name for the message.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
