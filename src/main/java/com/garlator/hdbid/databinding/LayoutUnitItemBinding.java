/*
 * Binds the layout_unit_item layout, a LinearLayout root with five child views, to typed public
 * fields. inflate builds the tree and hands it to bind, and bind also accepts a root inflated
 * elsewhere. bind checks each child in turn and throws NullPointerException naming the first ID it
 * cannot find.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class LayoutUnitItemBinding implements ViewBinding {

  /**
   * getRoot returns this typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView unitItemArrowIv;

  @NonNull
  public final TextView unitItemCheckTv;

  @NonNull
  public final TextView unitItemCodeTv;

  @NonNull
  public final TextView unitItemNameTv;

  @NonNull
  public final RelativeLayout unitItemRl;

  /**
   * Only bind calls this constructor, after confirming all five children exist.
   */
  private LayoutUnitItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView unitItemArrowIv, @NonNull TextView unitItemCheckTv,
      @NonNull TextView unitItemCodeTv, @NonNull TextView unitItemNameTv,
      @NonNull RelativeLayout unitItemRl) {
    this.rootView = rootView;
    this.unitItemArrowIv = unitItemArrowIv;
    this.unitItemCheckTv = unitItemCheckTv;
    this.unitItemCodeTv = unitItemCodeTv;
    this.unitItemNameTv = unitItemNameTv;
    this.unitItemRl = unitItemRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent, if any, only supplies layout params, and the
    // explicit addView follows.
    View root = inflater.inflate(R.layout.layout_unit_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the throw that follows it.
    missingId: {
      // Each ID is stored before its lookup so that the error path can report it.
      id = R.id.unit_item_arrow_iv;
      ImageView unitItemArrowIv = rootView.findViewById(id);
      if (unitItemArrowIv == null) {
        break missingId;
      }

      id = R.id.unit_item_check_tv;
      TextView unitItemCheckTv = rootView.findViewById(id);
      if (unitItemCheckTv == null) {
        break missingId;
      }

      id = R.id.unit_item_code_tv;
      TextView unitItemCodeTv = rootView.findViewById(id);
      if (unitItemCodeTv == null) {
        break missingId;
      }

      id = R.id.unit_item_name_tv;
      TextView unitItemNameTv = rootView.findViewById(id);
      if (unitItemNameTv == null) {
        break missingId;
      }

      id = R.id.unit_item_rl;
      RelativeLayout unitItemRl = rootView.findViewById(id);
      if (unitItemRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUnitItemBinding((LinearLayout) rootView, unitItemArrowIv, unitItemCheckTv,
          unitItemCodeTv, unitItemNameTv, unitItemRl);
    }
    // For example, with unit_item_code_tv missing, the arrow and check lookups pass, the third
    // breaks out, and the message names unit_item_code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
