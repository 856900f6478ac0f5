/*
 * Binds an item layout with a LinearLayout root and two TextViews, mOppoSdkText and
 * mOppoSdkTextPosition, as final fields. Callers either inflate a new tree or pass an existing
 * root to bind. Both paths end in bind, which resolves the two views by id and returns the binding
 * or throws, naming the first absent id.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class SdkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mOppoSdkText;

  @NonNull
  public final TextView mOppoSdkTextPosition;

  private SdkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mOppoSdkText,
      @NonNull TextView mOppoSdkTextPosition) {
    this.rootView = rootView;
    this.mOppoSdkText = mOppoSdkText;
    this.mOppoSdkTextPosition = mOppoSdkTextPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching keeps the parent's layout params on the root.
   * addView then attaches it only when asked, and needs a non-null parent in that case.
   */
  @NonNull
  public static SdkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.mOppoSdkText;
      TextView mOppoSdkText = rootView.findViewById(id);
      if (mOppoSdkText == null) {
        break missingId;
      }

      id = R.id.mOppoSdkTextPosition;
      TextView mOppoSdkTextPosition = rootView.findViewById(id);
      if (mOppoSdkTextPosition == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new SdkItemBinding((LinearLayout) rootView, mOppoSdkText, mOppoSdkTextPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
