/*
 * Binds the activity_order_detail layout. The inflate overloads build the tree; bind resolves
 * eight children (seven text or image views and one LinearLayout) into public final fields.
 * Construction happens only through bind, which checks each lookup in a fixed order and throws on
 * the first absent view. Callers get either a complete binding or an exception, never a binding
 * with null fields.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is fixed by the cast in bind, so a top
   * element that is not a RelativeLayout throws ClassCastException when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderDetailEmailTv;

  @NonNull
  public final TextView orderDetailLicenseTv;

  /**
   * A container child located by id. Unlike the other fields it is a LinearLayout, so the layout
   * must declare that id on a LinearLayout or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout orderDetailLl;

  @NonNull
  public final ImageView orderDetailLoadingIv;

  @NonNull
  public final TextView orderDetailPriceTv;

  @NonNull
  public final TextView orderDetailSnTv;

  @NonNull
  public final TextView orderDetailTypeTv;

  @NonNull
  public final TextView orderDetailUnitNameTv;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderDetailEmailTv, @NonNull TextView orderDetailLicenseTv,
      @NonNull LinearLayout orderDetailLl, @NonNull ImageView orderDetailLoadingIv,
      @NonNull TextView orderDetailPriceTv, @NonNull TextView orderDetailSnTv,
      @NonNull TextView orderDetailTypeTv, @NonNull TextView orderDetailUnitNameTv) {
    this.rootView = rootView;
    this.orderDetailEmailTv = orderDetailEmailTv;
    this.orderDetailLicenseTv = orderDetailLicenseTv;
    this.orderDetailLl = orderDetailLl;
    this.orderDetailLoadingIv = orderDetailLoadingIv;
    this.orderDetailPriceTv = orderDetailPriceTv;
    this.orderDetailSnTv = orderDetailSnTv;
    this.orderDetailTypeTv = orderDetailTypeTv;
    this.orderDetailUnitNameTv = orderDetailUnitNameTv;
  }

  /**
   * Returns the same object passed to bind, typed as RelativeLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root; attaching,
    // when asked, happens next through addView. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first null, so only one missing view is
   * reported even if several are absent. For example, if both order_detail_sn_tv and
   * order_detail_type_tv are missing, the message names order_detail_sn_tv.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.order_detail_email_tv;
      TextView orderDetailEmailTv = rootView.findViewById(id);
      if (orderDetailEmailTv == null) {
        break missingId;
      }

      id = R.id.order_detail_license_tv;
      TextView orderDetailLicenseTv = rootView.findViewById(id);
      if (orderDetailLicenseTv == null) {
        break missingId;
      }

      id = R.id.order_detail_ll;
      LinearLayout orderDetailLl = rootView.findViewById(id);
      if (orderDetailLl == null) {
        break missingId;
      }

      id = R.id.order_detail_loading_iv;
      ImageView orderDetailLoadingIv = rootView.findViewById(id);
      if (orderDetailLoadingIv == null) {
        break missingId;
      }

      id = R.id.order_detail_price_tv;
      TextView orderDetailPriceTv = rootView.findViewById(id);
      if (orderDetailPriceTv == null) {
        break missingId;
      }

      id = R.id.order_detail_sn_tv;
      TextView orderDetailSnTv = rootView.findViewById(id);
      if (orderDetailSnTv == null) {
        break missingId;
      }

      id = R.id.order_detail_type_tv;
      TextView orderDetailTypeTv = rootView.findViewById(id);
      if (orderDetailTypeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_unit_name_tv;
      TextView orderDetailUnitNameTv = rootView.findViewById(id);
      if (orderDetailUnitNameTv == null) {
        break missingId;
      }

      return new ActivityOrderDetailBinding((RelativeLayout) rootView, orderDetailEmailTv,
          orderDetailLicenseTv, orderDetailLl, orderDetailLoadingIv, orderDetailPriceTv,
          orderDetailSnTv, orderDetailTypeTv, orderDetailUnitNameTv);
    }
    // Reached only by a break. id then holds the id of the lookup that returned null, and
    // getResourceName turns it into a package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
