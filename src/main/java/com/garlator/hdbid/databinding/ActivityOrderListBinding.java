/*
 * Wraps the activity_order_list layout and exposes an ImageView, a RecyclerView and a TextView
 * found by id. The inflate overloads create the tree and pass it to bind, the only path to the
 * private constructor. bind checks the ids in a fixed order and throws NullPointerException naming
 * the first one it cannot find, so a returned binding always has all three fields set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orderListLoadingIv;

  @NonNull
  public final RecyclerView orderListRv;

  /**
   * Declared as TextView; whatever view carries order_list_tip_iv must be a TextView, or the typed
   * findViewById result fails its cast with ClassCastException.
   */
  @NonNull
  public final TextView orderListTipIv;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderListLoadingIv, @NonNull RecyclerView orderListRv,
      @NonNull TextView orderListTipIv) {
    this.rootView = rootView;
    this.orderListLoadingIv = orderListLoadingIv;
    this.orderListRv = orderListRv;
    this.orderListTipIv = orderListTipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break leaves this block with id still set to that view's id. The code
    // after the block then reports it, so checks run loading image, list, then tip view.
    missingId: {
      id = R.id.order_list_loading_iv;
      ImageView orderListLoadingIv = rootView.findViewById(id);
      if (orderListLoadingIv == null) {
        break missingId;
      }

      id = R.id.order_list_rv;
      RecyclerView orderListRv = rootView.findViewById(id);
      if (orderListRv == null) {
        break missingId;
      }

      id = R.id.order_list_tip_iv;
      TextView orderListTipIv = rootView.findViewById(id);
      if (orderListTipIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOrderListBinding((LinearLayout) rootView, orderListLoadingIv, orderListRv,
          orderListTipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
