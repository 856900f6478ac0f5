/*
 * Binds layout_pin_zj_dialog, a LinearLayout root holding a single MKPinView, pinView, a view
 * class from the ksmkey.widget package. inflate builds the layout and calls bind. bind finds
 * pinView by id and throws, naming the id, if it is absent.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;

import androidx.viewbinding.ViewBinding;

public final class LayoutPinZjDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKPinView pinView;

  private LayoutPinZjDialogBinding(@NonNull LinearLayout rootView, @NonNull MKPinView pinView) {
    this.rootView = rootView;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinZjDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinZjDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pin_zj_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinZjDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_view;
      // findViewById's generic result is assigned as MKPinView. A view with this id but of another
      // type throws ClassCastException before it reaches the null check.
      MKPinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without its type being checked first.
      return new LayoutPinZjDialogBinding((LinearLayout) rootView, pinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
