/*
 * Binds the layout_order_item layout to typed fields: two buttons, three text views and an image
 * view under a LinearLayout root. inflate creates the tree and attaches it only when asked, then
 * bind resolves each child by ID. Lookups run in field order, and the first null ends binding with
 * a NullPointerException that names the absent ID, so a returned binding has all six views set.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button orderItemBtn;

  @NonNull
  public final TextView orderItemDateTv;

  @NonNull
  public final TextView orderItemPriceTv;

  @NonNull
  public final Button orderItemRefund;

  @NonNull
  public final ImageView orderItemTimeIv;

  @NonNull
  public final TextView orderItemTitleTv;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private LayoutOrderItemBinding(@NonNull LinearLayout rootView, @NonNull Button orderItemBtn,
      @NonNull TextView orderItemDateTv, @NonNull TextView orderItemPriceTv,
      @NonNull Button orderItemRefund, @NonNull ImageView orderItemTimeIv,
      @NonNull TextView orderItemTitleTv) {
    this.rootView = rootView;
    this.orderItemBtn = orderItemBtn;
    this.orderItemDateTv = orderItemDateTv;
    this.orderItemPriceTv = orderItemPriceTv;
    this.orderItemRefund = orderItemRefund;
    this.orderItemTimeIv = orderItemTimeIv;
    this.orderItemTitleTv = orderItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only supplies layout params; when attachToParent is
   * true the parent must be non-null for addView.
   */
  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so the root itself would also match one
    // of these IDs.
    missingId: {
      // Checked first, so if both buttons were missing, order_item_btn is the one reported.
      id = R.id.order_item_btn;
      Button orderItemBtn = rootView.findViewById(id);
      if (orderItemBtn == null) {
        break missingId;
      }

      id = R.id.order_item_date_tv;
      TextView orderItemDateTv = rootView.findViewById(id);
      if (orderItemDateTv == null) {
        break missingId;
      }

      id = R.id.order_item_price_tv;
      TextView orderItemPriceTv = rootView.findViewById(id);
      if (orderItemPriceTv == null) {
        break missingId;
      }

      id = R.id.order_item_refund;
      Button orderItemRefund = rootView.findViewById(id);
      if (orderItemRefund == null) {
        break missingId;
      }

      id = R.id.order_item_time_iv;
      ImageView orderItemTimeIv = rootView.findViewById(id);
      if (orderItemTimeIv == null) {
        break missingId;
      }

      id = R.id.order_item_title_tv;
      TextView orderItemTitleTv = rootView.findViewById(id);
      if (orderItemTitleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new LayoutOrderItemBinding((LinearLayout) rootView, orderItemBtn, orderItemDateTv,
          orderItemPriceTv, orderItemRefund, orderItemTimeIv, orderItemTitleTv);
    }
    // Turns the ID left by the failing lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
