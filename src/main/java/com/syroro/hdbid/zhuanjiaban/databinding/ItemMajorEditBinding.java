/*
 * Binds the item_major_edit layout, a LinearLayout root carrying an ImageView and two TextViews,
 * into a holder of public final fields. The inflate overloads create the tree and pass it to bind,
 * which resolves the children by id. The root is exposed twice, as the private rootView returned
 * by getRoot and as the public itemLlMajorAll field.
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

public final class ItemMajorEditBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvMajorDelete;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so anything
   * set on this field acts on the whole item.
   */
  @NonNull
  public final LinearLayout itemLlMajorAll;

  @NonNull
  public final TextView itemTvMajorCode;

  @NonNull
  public final TextView itemTvMajorName;

  private ItemMajorEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvMajorDelete, @NonNull LinearLayout itemLlMajorAll,
      @NonNull TextView itemTvMajorCode, @NonNull TextView itemTvMajorName) {
    this.rootView = rootView;
    this.itemIvMajorDelete = itemIvMajorDelete;
    this.itemLlMajorAll = itemLlMajorAll;
    this.itemTvMajorCode = itemTvMajorCode;
    this.itemTvMajorName = itemTvMajorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_iv_major_delete;
      ImageView itemIvMajorDelete = rootView.findViewById(id);
      if (itemIvMajorDelete == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, so id is not updated here. A root that is not
      // a LinearLayout throws ClassCastException at this cast instead of the missing-view
      // exception.
      LinearLayout itemLlMajorAll = (LinearLayout) rootView;

      id = R.id.item_tv_major_code;
      TextView itemTvMajorCode = rootView.findViewById(id);
      if (itemTvMajorCode == null) {
        break missingId;
      }

      id = R.id.item_tv_major_name;
      TextView itemTvMajorName = rootView.findViewById(id);
      if (itemTvMajorName == null) {
        break missingId;
      }

      return new ItemMajorEditBinding((LinearLayout) rootView, itemIvMajorDelete, itemLlMajorAll,
          itemTvMajorCode, itemTvMajorName);
    }
    // getResourceName returns the full package:type/entry name, so a missing code TextView gives a
    // message ending in id/item_tv_major_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
