/*
 * Binds the item_major_star layout, a LinearLayout root holding an ImageView, a CMRatingBarView
 * and two TextViews, into a holder of public final fields. bind resolves the children in a set
 * order: ImageView, rating view, code text, then name text. The first one not found ends binding
 * with an exception naming its id. The inflate overloads only create the tree and optionally
 * attach it before calling bind.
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
import com.syroro.hdbid.zhuanjiaban.widget.CMRatingBarView;

import androidx.viewbinding.ViewBinding;

public final class ItemMajorStarBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvMajorStarSelect;

  @NonNull
  public final LinearLayout itemLlMajorStar;

  /**
   * Typed as the custom rating widget. The findViewById result in bind is assigned to this type,
   * so a view with that id of another class fails with ClassCastException.
   */
  @NonNull
  public final CMRatingBarView itemRatingMajorStar;

  @NonNull
  public final TextView itemTvMajorCode;

  @NonNull
  public final TextView itemTvMajorName;

  private ItemMajorStarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvMajorStarSelect, @NonNull LinearLayout itemLlMajorStar,
      @NonNull CMRatingBarView itemRatingMajorStar, @NonNull TextView itemTvMajorCode,
      @NonNull TextView itemTvMajorName) {
    this.rootView = rootView;
    this.itemIvMajorStarSelect = itemIvMajorStarSelect;
    this.itemLlMajorStar = itemLlMajorStar;
    this.itemRatingMajorStar = itemRatingMajorStar;
    this.itemTvMajorCode = itemTvMajorCode;
    this.itemTvMajorName = itemTvMajorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_iv_major_starSelect;
      ImageView itemIvMajorStarSelect = rootView.findViewById(id);
      if (itemIvMajorStarSelect == null) {
        break missingId;
      }

      // itemLlMajorStar is the root itself, not a child, so it needs no id and cannot be missing.
      LinearLayout itemLlMajorStar = (LinearLayout) rootView;

      id = R.id.item_rating_major_star;
      CMRatingBarView itemRatingMajorStar = rootView.findViewById(id);
      if (itemRatingMajorStar == null) {
        break missingId;
      }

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

      return new ItemMajorStarBinding((LinearLayout) rootView, itemIvMajorStarSelect, itemLlMajorStar,
          itemRatingMajorStar, itemTvMajorCode, itemTvMajorName);
    }
    // Example: if the ImageView and rating view resolve but item_tv_major_code does not, id still
    // holds that code id and the message names it, even if the name TextView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
