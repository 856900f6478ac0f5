/*
 * Ties a button and a LinearLayout from the activity_cert_sign layout, under a RelativeLayout
 * root, to typed fields. inflate builds the layout and hands its root to bind. bind looks up both
 * IDs and builds the binding only if both are found.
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

public final class ActivityCertSignBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button certSignBtn;

  @NonNull
  public final LinearLayout certSignLl;

  private ActivityCertSignBinding(@NonNull RelativeLayout rootView, @NonNull Button certSignBtn,
      @NonNull LinearLayout certSignLl) {
    this.rootView = rootView;
    this.certSignBtn = certSignBtn;
    this.certSignLl = certSignLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_cert_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertSignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // If the button is missing, the LinearLayout lookup is skipped and id keeps the button's ID
    // for the message.
    missingId: {
      id = R.id.cert_sign_btn;
      Button certSignBtn = rootView.findViewById(id);
      if (certSignBtn == null) {
        break missingId;
      }

      id = R.id.cert_sign_ll;
      LinearLayout certSignLl = rootView.findViewById(id);
      if (certSignLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityCertSignBinding((RelativeLayout) rootView, certSignBtn, certSignLl);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
