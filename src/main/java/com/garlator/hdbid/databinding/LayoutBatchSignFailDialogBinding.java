/*
 * Wraps the layout_batch_sign_fail_dialog layout, a LinearLayout root with one button and one text
 * view that bind finds and stores in final fields. Both inflate overloads end in bind, which
 * throws naming the missing id rather than returning an instance with a null field.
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

public final class LayoutBatchSignFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button batchSignOkBtn;

  @NonNull
  public final TextView batchSignShowTv;

  private LayoutBatchSignFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button batchSignOkBtn, @NonNull TextView batchSignShowTv) {
    this.rootView = rootView;
    this.batchSignOkBtn = batchSignOkBtn;
    this.batchSignShowTv = batchSignShowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchSignFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchSignFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView makes the root a child of parent
    // exactly once; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_batch_sign_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchSignFailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batch_sign_ok_btn;
      Button batchSignOkBtn = rootView.findViewById(id);
      if (batchSignOkBtn == null) {
        break missingId;
      }

      // Checked after the button, so if both views are absent the message names batch_sign_ok_btn.
      id = R.id.batch_sign_show_tv;
      TextView batchSignShowTv = rootView.findViewById(id);
      if (batchSignShowTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new LayoutBatchSignFailDialogBinding((LinearLayout) rootView, batchSignOkBtn,
          batchSignShowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
