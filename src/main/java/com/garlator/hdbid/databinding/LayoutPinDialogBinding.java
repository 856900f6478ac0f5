/*
 * Binds the layout_pin_dialog layout to its single custom PinView child under a LinearLayout root.
 * inflate creates the tree, and bind finds the PinView by ID. If it is absent, bind throws with
 * the ID's resource name.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.PinView;

import androidx.viewbinding.ViewBinding;

public final class LayoutPinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView pinView;

  private LayoutPinDialogBinding(@NonNull LinearLayout rootView, @NonNull PinView pinView) {
    this.rootView = rootView;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating; attaching happens by addView and needs
   * a non-null parent.
   */
  @NonNull
  public static LayoutPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_view;
      // findViewById returns a generic type, so a view with this ID that is not a PinView fails
      // with ClassCastException at this assignment.
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      return new LayoutPinDialogBinding((LinearLayout) rootView, pinView);
    }
    // Only one lookup exists, so a failure here always names pin_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
