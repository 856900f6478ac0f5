/*
 * Gives typed access to the two buttons and the text view inside the layout_privacy_dialog
 * resource. Both inflate overloads inflate that layout and hand the result to bind. bind looks up
 * the three children by id in order and constructs the binding only when every lookup succeeds;
 * otherwise it throws with the resource name of the first id not found.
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

public final class LayoutPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button privacyCancelBtn;

  @NonNull
  public final TextView privacyContentTv;

  @NonNull
  public final Button privacyOkBtn;

  /**
   * Reached only from bind, after all three lookups succeed, so none of the fields can be null.
   */
  private LayoutPrivacyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button privacyCancelBtn, @NonNull TextView privacyContentTv,
      @NonNull Button privacyOkBtn) {
    this.rootView = rootView;
    this.privacyCancelBtn = privacyCancelBtn;
    this.privacyContentTv = privacyContentTv;
    this.privacyOkBtn = privacyOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout params, which is
    // the usual case when the view becomes a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent, not
    // the dialog's root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_privacy_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.privacy_cancel_btn;
      Button privacyCancelBtn = rootView.findViewById(id);
      if (privacyCancelBtn == null) {
        break missingId;
      }

      id = R.id.privacy_content_tv;
      TextView privacyContentTv = rootView.findViewById(id);
      if (privacyContentTv == null) {
        break missingId;
      }

      id = R.id.privacy_ok_btn;
      Button privacyOkBtn = rootView.findViewById(id);
      if (privacyOkBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutPrivacyDialogBinding((LinearLayout) rootView, privacyCancelBtn,
          privacyContentTv, privacyOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
