/*
 * Binds the item_major_name_detail layout, a LinearLayout root with a single required TextView, to
 * a typed holder. Callers either inflate through the static methods or pass an existing view to
 * bind, which checks for the TextView before building the holder.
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

public final class ItemMajorNameDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMajorNameDetails;

  private ItemMajorNameDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMajorNameDetails) {
    this.rootView = rootView;
    this.tvMajorNameDetails = tvMajorNameDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorNameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes written on the root in XML are not applied to the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorNameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major_name_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorNameDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_majorName_details;
      TextView tvMajorNameDetails = rootView.findViewById(id);
      if (tvMajorNameDetails == null) {
        break missingId;
      }

      // The cast comes after the lookup succeeds, so a root of the wrong type surfaces as
      // ClassCastException only once the TextView is found.
      return new ItemMajorNameDetailBinding((LinearLayout) rootView, tvMajorNameDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
