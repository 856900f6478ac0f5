/*
 * Binds the layout_pay_dialog layout, whose root is a RelativeLayout, to its button and close
 * image. inflate builds the tree, and bind resolves both children by ID. If one is missing, bind
 * throws with the resource name of the first one not found.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button payDialogBtn;

  @NonNull
  public final ImageView payDialogCloseIv;

  private LayoutPayDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button payDialogBtn,
      @NonNull ImageView payDialogCloseIv) {
    this.rootView = rootView;
    this.payDialogBtn = payDialogBtn;
    this.payDialogCloseIv = payDialogCloseIv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached; a true attachToParent then calls addView, so the parent must not be null in
   * that case.
   */
  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the close image, so if both are absent this ID is reported.
      id = R.id.pay_dialog_btn;
      Button payDialogBtn = rootView.findViewById(id);
      if (payDialogBtn == null) {
        break missingId;
      }

      id = R.id.pay_dialog_close_iv;
      ImageView payDialogCloseIv = rootView.findViewById(id);
      if (payDialogCloseIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other item
      // layouts.
      return new LayoutPayDialogBinding((RelativeLayout) rootView, payDialogBtn, payDialogCloseIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
