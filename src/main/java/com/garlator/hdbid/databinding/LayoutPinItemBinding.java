/*
 * Binds the layout_pin_item layout, a LinearLayout root holding one key text view, to a typed
 * field. inflate builds the tree and bind finds the child by ID, throwing with its resource name
 * if it is absent.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyTv;

  private LayoutPinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keyTv) {
    this.rootView = rootView;
    this.keyTv = keyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given container layout params.
   */
  @NonNull
  public static LayoutPinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutPinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.key_tv;
      // With a single lookup, the only possible missing-view error names key_tv.
      TextView keyTv = rootView.findViewById(id);
      if (keyTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException.
      return new LayoutPinItemBinding((LinearLayout) rootView, keyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
