/*
 * Binds the activity_order_detail_new layout. It finds eleven children: ten text or image views
 * and one LinearLayout. Several ids (order_detail_ll, order_detail_loading_iv,
 * order_detail_price_tv, order_detail_sn_tv, order_detail_type_tv, order_detail_unit_name_tv)
 * match those used by ActivityOrderDetailBinding, but they are resolved against a different layout
 * resource. Both inflate overloads end in bind, which checks each child before calling the private
 * constructor. A missing child makes bind throw, with the message naming that child's id.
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

public final class ActivityOrderDetailNewBinding implements ViewBinding {
  /**
   * Top element of activity_order_detail_new. bind casts it to RelativeLayout only after all
   * eleven lookups pass, so a wrong root type surfaces as ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderDetailApplyTimeTv;

  @NonNull
  public final TextView orderDetailDownTimeTv;

  @NonNull
  public final TextView orderDetailInvoiceStateTv;

  /**
   * The only LinearLayout among the children. It is assigned from findViewById without an explicit
   * cast, so a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout orderDetailLl;

  @NonNull
  public final ImageView orderDetailLoadingIv;

  @NonNull
  public final TextView orderDetailPayTimeTv;

  @NonNull
  public final TextView orderDetailPeriodTv;

  @NonNull
  public final TextView orderDetailPriceTv;

  @NonNull
  public final TextView orderDetailSnTv;

  @NonNull
  public final TextView orderDetailTypeTv;

  @NonNull
  public final TextView orderDetailUnitNameTv;

  private ActivityOrderDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderDetailApplyTimeTv, @NonNull TextView orderDetailDownTimeTv,
      @NonNull TextView orderDetailInvoiceStateTv, @NonNull LinearLayout orderDetailLl,
      @NonNull ImageView orderDetailLoadingIv, @NonNull TextView orderDetailPayTimeTv,
      @NonNull TextView orderDetailPeriodTv, @NonNull TextView orderDetailPriceTv,
      @NonNull TextView orderDetailSnTv, @NonNull TextView orderDetailTypeTv,
      @NonNull TextView orderDetailUnitNameTv) {
    this.rootView = rootView;
    this.orderDetailApplyTimeTv = orderDetailApplyTimeTv;
    this.orderDetailDownTimeTv = orderDetailDownTimeTv;
    this.orderDetailInvoiceStateTv = orderDetailInvoiceStateTv;
    this.orderDetailLl = orderDetailLl;
    this.orderDetailLoadingIv = orderDetailLoadingIv;
    this.orderDetailPayTimeTv = orderDetailPayTimeTv;
    this.orderDetailPeriodTv = orderDetailPeriodTv;
    this.orderDetailPriceTv = orderDetailPriceTv;
    this.orderDetailSnTv = orderDetailSnTv;
    this.orderDetailTypeTv = orderDetailTypeTv;
    this.orderDetailUnitNameTv = orderDetailUnitNameTv;
  }

  /**
   * Covariant override of ViewBinding.getRoot. It returns the stored root, the same view given to
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form. With a null parent and attach false, the caller must add the returned root
    // to a container, or use it as content, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while still
    // returning the root itself. The manual addView below replaces the inflater's own attach. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so the exception always names the lookup that
   * failed. For example, with everything present except order_detail_period_tv, six lookups
   * succeed, id equals R.id.order_detail_period_tv at the break, and the remaining four are never
   * searched.
   */
  @NonNull
  public static ActivityOrderDetailNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.order_detail_apply_time_tv;
      TextView orderDetailApplyTimeTv = rootView.findViewById(id);
      if (orderDetailApplyTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_down_time_tv;
      TextView orderDetailDownTimeTv = rootView.findViewById(id);
      if (orderDetailDownTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_invoice_state_tv;
      TextView orderDetailInvoiceStateTv = rootView.findViewById(id);
      if (orderDetailInvoiceStateTv == null) {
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

      id = R.id.order_detail_pay_time_tv;
      TextView orderDetailPayTimeTv = rootView.findViewById(id);
      if (orderDetailPayTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_period_tv;
      TextView orderDetailPeriodTv = rootView.findViewById(id);
      if (orderDetailPeriodTv == null) {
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

      // Reached only if none of the eleven lookups returned null. The argument order must match
      // the constructor's parameter order, since several parameters share the type TextView and a
      // swap would still compile.
      return new ActivityOrderDetailNewBinding((RelativeLayout) rootView, orderDetailApplyTimeTv,
          orderDetailDownTimeTv, orderDetailInvoiceStateTv, orderDetailLl, orderDetailLoadingIv,
          orderDetailPayTimeTv, orderDetailPeriodTv, orderDetailPriceTv, orderDetailSnTv,
          orderDetailTypeTv, orderDetailUnitNameTv);
    }
    // Resolves the failed id into a full resource name so the exception text identifies the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
