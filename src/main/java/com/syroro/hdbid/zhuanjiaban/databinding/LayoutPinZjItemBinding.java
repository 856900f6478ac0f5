/*
 * Binds layout_pin_zj_item, a LinearLayout root with one TextView, keyTv. Each inflate call builds
 * a separate view tree and a binding for it. bind can also wrap a root inflated elsewhere, looking
 * up keyTv by id and throwing if it is absent.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPinZjItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyTv;

  private LayoutPinZjItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keyTv) {
    this.rootView = rootView;
    this.keyTv = keyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinZjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinZjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root, which is what bind
    // expects. The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_pin_zj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinZjItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.key_tv;
      TextView keyTv = rootView.findViewById(id);
      if (keyTv == null) {
        break missingId;
      }

      return new LayoutPinZjItemBinding((LinearLayout) rootView, keyTv);
    }
    // Turns key_tv's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
