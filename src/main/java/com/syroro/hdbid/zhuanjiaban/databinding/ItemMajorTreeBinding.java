/*
 * Binds the item_major_tree layout to a holder of three children: an ImageView, a LinearLayout and
 * a TextView. Unlike the edit and star items, the LinearLayout field here is looked up by its own
 * id rather than taken from the root by a cast. The inflate overloads create the tree and hand it
 * to bind, which checks all three ids before building the holder.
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

public final class ItemMajorTreeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mTreeHeaderExpand;

  /**
   * Found through findViewById, which also matches the root itself if the root carries that id.
   */
  @NonNull
  public final LinearLayout mTreeHeaderLin;

  @NonNull
  public final TextView mTreeHeaderName;

  private ItemMajorTreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mTreeHeaderExpand, @NonNull LinearLayout mTreeHeaderLin,
      @NonNull TextView mTreeHeaderName) {
    this.rootView = rootView;
    this.mTreeHeaderExpand = mTreeHeaderExpand;
    this.mTreeHeaderLin = mTreeHeaderLin;
    this.mTreeHeaderName = mTreeHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorTreeBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the exception after the block can name it. The lookups
    // run ImageView, then inner LinearLayout, then TextView.
    int id;
    missingId: {
      id = R.id.mTreeHeaderExpand;
      ImageView mTreeHeaderExpand = rootView.findViewById(id);
      if (mTreeHeaderExpand == null) {
        break missingId;
      }

      id = R.id.mTreeHeaderLin;
      LinearLayout mTreeHeaderLin = rootView.findViewById(id);
      if (mTreeHeaderLin == null) {
        break missingId;
      }

      id = R.id.mTreeHeaderName;
      TextView mTreeHeaderName = rootView.findViewById(id);
      if (mTreeHeaderName == null) {
        break missingId;
      }

      return new ItemMajorTreeBinding((LinearLayout) rootView, mTreeHeaderExpand, mTreeHeaderLin,
          mTreeHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
