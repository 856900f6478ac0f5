/*
 * Wraps the item_order_todo layout: it inflates the layout or takes an existing root, finds eleven
 * child views by id and keeps them in public final fields, so callers reach each button, text view
 * and divider without their own lookups. Both inflate overloads end in bind, which is the one
 * place the layout is checked. bind either returns an instance whose fields are all non-null or
 * throws naming the first id it could not find.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderTodoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemBtnCertDownload;

  @NonNull
  public final Button itemBtnOrderDetail;

  @NonNull
  public final Button itemBtnOrderPay;

  @NonNull
  public final Button itemBtnOrderRefund;

  @NonNull
  public final RelativeLayout itemRlPay;

  @NonNull
  public final TextView itemTvEntName;

  @NonNull
  public final TextView itemTvOrderCoast;

  @NonNull
  public final TextView itemTvOrderNo;

  @NonNull
  public final TextView itemTvOrderPayment;

  @NonNull
  public final TextView itemTvOrderType;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every view has been found non-null; it only
   * stores the references it is given.
   */
  private ItemOrderTodoBinding(@NonNull LinearLayout rootView, @NonNull Button itemBtnCertDownload,
      @NonNull Button itemBtnOrderDetail, @NonNull Button itemBtnOrderPay,
      @NonNull Button itemBtnOrderRefund, @NonNull RelativeLayout itemRlPay,
      @NonNull TextView itemTvEntName, @NonNull TextView itemTvOrderCoast,
      @NonNull TextView itemTvOrderNo, @NonNull TextView itemTvOrderPayment,
      @NonNull TextView itemTvOrderType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemBtnCertDownload = itemBtnCertDownload;
    this.itemBtnOrderDetail = itemBtnOrderDetail;
    this.itemBtnOrderPay = itemBtnOrderPay;
    this.itemBtnOrderRefund = itemBtnOrderRefund;
    this.itemRlPay = itemRlPay;
    this.itemTvEntName = itemTvEntName;
    this.itemTvOrderCoast = itemTvOrderCoast;
    this.itemTvOrderNo = itemTvOrderNo;
    this.itemTvOrderPayment = itemTvOrderPayment;
    this.itemTvOrderType = itemTvOrderType;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type bind already enforced by
   * its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root gets no
   * layout params from a container and stays detached.
   */
  @NonNull
  public static ItemOrderTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach set to false lets the inflater build layout params
   * suited to parent, yet keeps the view detached until the explicit addView below.
   */
  @NonNull
  public static ItemOrderTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_todo, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if the layout lacks a view, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemOrderTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in this order; e.g. if item_btn_cert_download is found but
    // item_btn_order_detail is not, id holds R.id.item_btn_order_detail at the break, and that is
    // the name reported.
    missingId: {
      id = R.id.item_btn_cert_download;
      Button itemBtnCertDownload = rootView.findViewById(id);
      if (itemBtnCertDownload == null) {
        break missingId;
      }

      id = R.id.item_btn_order_detail;
      Button itemBtnOrderDetail = rootView.findViewById(id);
      if (itemBtnOrderDetail == null) {
        break missingId;
      }

      id = R.id.item_btn_order_pay;
      Button itemBtnOrderPay = rootView.findViewById(id);
      if (itemBtnOrderPay == null) {
        break missingId;
      }

      id = R.id.item_btn_order_refund;
      Button itemBtnOrderRefund = rootView.findViewById(id);
      if (itemBtnOrderRefund == null) {
        break missingId;
      }

      id = R.id.item_rl_pay;
      RelativeLayout itemRlPay = rootView.findViewById(id);
      if (itemRlPay == null) {
        break missingId;
      }

      id = R.id.item_tv_ent_name;
      TextView itemTvEntName = rootView.findViewById(id);
      if (itemTvEntName == null) {
        break missingId;
      }

      id = R.id.item_tv_order_coast;
      TextView itemTvOrderCoast = rootView.findViewById(id);
      if (itemTvOrderCoast == null) {
        break missingId;
      }

      id = R.id.item_tv_order_no;
      TextView itemTvOrderNo = rootView.findViewById(id);
      if (itemTvOrderNo == null) {
        break missingId;
      }

      id = R.id.item_tv_order_payment;
      TextView itemTvOrderPayment = rootView.findViewById(id);
      if (itemTvOrderPayment == null) {
        break missingId;
      }

      id = R.id.item_tv_order_type;
      TextView itemTvOrderType = rootView.findViewById(id);
      if (itemTvOrderType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast assumes the layout root is a
      // LinearLayout.
      return new ItemOrderTodoBinding((LinearLayout) rootView, itemBtnCertDownload,
          itemBtnOrderDetail, itemBtnOrderPay, itemBtnOrderRefund, itemRlPay, itemTvEntName,
          itemTvOrderCoast, itemTvOrderNo, itemTvOrderPayment, itemTvOrderType, viewLine);
    }
    // getResourceName turns the failing id into its full package:type/entry name, e.g. one ending
    // in id/item_tv_order_no when that view is absent, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
