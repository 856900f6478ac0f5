/*
 * Wraps the item_lv_child layout, a LinearLayout root holding one required TextView, in a typed
 * holder. The inflate overloads build the view tree and hand it to bind, which looks the TextView
 * up by id and either returns the holder or throws when it is absent.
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

public final class ItemLvChildBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLvChild;

  private ItemLvChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLvChild) {
    this.rootView = rootView;
    this.tvLvChild = tvLvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and returns
    // the new root rather than the parent. Adding the root by hand afterwards means bind always
    // works on the item root.
    View root = inflater.inflate(R.layout.item_lv_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_lv_child;
      TextView tvLvChild = rootView.findViewById(id);
      if (tvLvChild == null) {
        break missingId;
      }

      return new ItemLvChildBinding((LinearLayout) rootView, tvLvChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
