/*
 * Binds the arrow image, time text and title text of the layout_unit_bill_item resource to typed
 * fields. Callers inflate through one of the two inflate overloads, or pass an already inflated
 * root to bind. bind resolves the three ids in order and creates the binding only when all three
 * exist; otherwise it throws, naming the first id not found.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutUnitBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView billItemArrowIv;

  @NonNull
  public final TextView billItemTimeTv;

  @NonNull
  public final TextView billItemTitleTv;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private LayoutUnitBillItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView billItemArrowIv, @NonNull TextView billItemTimeTv,
      @NonNull TextView billItemTitleTv) {
    this.rootView = rootView;
    this.billItemArrowIv = billItemArrowIv;
    this.billItemTimeTv = billItemTimeTv;
    this.billItemTitleTv = billItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns parent rather
    // than the item's root; the parent still supplies layout params so the root's size attributes
    // take effect.
    View root = inflater.inflate(R.layout.layout_unit_bill_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitBillItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.bill_item_arrow_iv;
      ImageView billItemArrowIv = rootView.findViewById(id);
      if (billItemArrowIv == null) {
        break missingId;
      }

      id = R.id.bill_item_time_tv;
      TextView billItemTimeTv = rootView.findViewById(id);
      if (billItemTimeTv == null) {
        break missingId;
      }

      // findViewById returns the first match under the root, so a repeated id inside the layout
      // binds only the first view carrying it.
      id = R.id.bill_item_title_tv;
      TextView billItemTitleTv = rootView.findViewById(id);
      if (billItemTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException.
      return new LayoutUnitBillItemBinding((LinearLayout) rootView, billItemArrowIv,
          billItemTimeTv, billItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
