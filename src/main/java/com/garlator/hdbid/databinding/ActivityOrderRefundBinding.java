/*
 * Wraps the activity_order_refund layout and exposes two TextViews, a Button and an EditText found
 * by id. inflate builds the tree and calls bind, which looks up the four views in turn and passes
 * them to the private constructor. If any is absent, bind throws NullPointerException naming the
 * first missing id, so a returned binding never holds a null view. The binding keeps references
 * only; text typed into the EditText is read from the view itself.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityOrderRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderInvoiceNoTv;

  @NonNull
  public final Button orderRefundBtn;

  @NonNull
  public final TextView orderRefundOpinionTv;

  /**
   * The only editable view in this binding; callers read and set its text directly on this field.
   */
  @NonNull
  public final EditText orderRefundReasonEt;

  private ActivityOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderInvoiceNoTv, @NonNull Button orderRefundBtn,
      @NonNull TextView orderRefundOpinionTv, @NonNull EditText orderRefundReasonEt) {
    this.rootView = rootView;
    this.orderInvoiceNoTv = orderInvoiceNoTv;
    this.orderRefundBtn = orderRefundBtn;
    this.orderRefundOpinionTv = orderRefundOpinionTv;
    this.orderRefundReasonEt = orderRefundReasonEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The root is added to it below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: invoice number, button, opinion text, reason field. The first
    // null breaks out with id still holding that view's id, so only the earliest missing view is
    // reported.
    missingId: {
      id = R.id.order_invoice_no_tv;
      TextView orderInvoiceNoTv = rootView.findViewById(id);
      if (orderInvoiceNoTv == null) {
        break missingId;
      }

      id = R.id.order_refund_btn;
      Button orderRefundBtn = rootView.findViewById(id);
      if (orderRefundBtn == null) {
        break missingId;
      }

      id = R.id.order_refund_opinion_tv;
      TextView orderRefundOpinionTv = rootView.findViewById(id);
      if (orderRefundOpinionTv == null) {
        break missingId;
      }

      id = R.id.order_refund_reason_et;
      EditText orderRefundReasonEt = rootView.findViewById(id);
      if (orderRefundReasonEt == null) {
        break missingId;
      }

      // The constructor takes the root cast to LinearLayout; a different root type throws
      // ClassCastException here after all four lookups have already succeeded.
      return new ActivityOrderRefundBinding((LinearLayout) rootView, orderInvoiceNoTv,
          orderRefundBtn, orderRefundOpinionTv, orderRefundReasonEt);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
