/*
 * Holds typed references to the ImageView and TextView inside the item_lv_parent layout, whose
 * root must be a LinearLayout. Both inflate overloads funnel into bind, which looks each child up
 * in a fixed order, image first, and stops at the first one missing.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLvParentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLvParent;

  @NonNull
  public final TextView tvLvParent;

  private ItemLvParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLvParent,
      @NonNull TextView tvLvParent) {
    this.rootView = rootView;
    this.ivLvParent = ivLvParent;
    this.tvLvParent = tvLvParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_parent, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; with
    // a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvParentBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the constructor call and lands on the exception
    // below, with id left at the lookup that failed. If both children are missing, the message
    // names iv_lv_parent because it is checked first.
    missingId: {
      id = R.id.iv_lv_parent;
      ImageView ivLvParent = rootView.findViewById(id);
      if (ivLvParent == null) {
        break missingId;
      }

      id = R.id.tv_lv_parent;
      TextView tvLvParent = rootView.findViewById(id);
      if (tvLvParent == null) {
        break missingId;
      }

      return new ItemLvParentBinding((LinearLayout) rootView, ivLvParent, tvLvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
