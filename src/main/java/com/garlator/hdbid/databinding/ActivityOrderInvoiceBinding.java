/*
 * Binds the activity_order_invoice layout. Its root is a LinearLayout, and the binding holds
 * sixteen looked-up children plus the root itself: edit texts, a button, text views, an image view
 * and nested LinearLayouts. Both inflate overloads end in bind. bind performs the sixteen id
 * lookups and one direct cast of the root, in field order, before calling the private constructor.
 * A lookup that returns null makes bind throw with that view's id. The root is stored twice, once
 * privately for getRoot and once as the public orderInvoiceLl field.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityOrderInvoiceBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout twice: once when filling orderInvoiceLl
   * and again in the constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText orderInvoiceAddrEt;

  @NonNull
  public final EditText orderInvoiceBankAccountEt;

  @NonNull
  public final EditText orderInvoiceBankEt;

  @NonNull
  public final Button orderInvoiceBtn;

  @NonNull
  public final EditText orderInvoiceEmailEt;

  /**
   * Same object as rootView. It gives callers public, typed access to the root without going
   * through getRoot.
   */
  @NonNull
  public final LinearLayout orderInvoiceLl;

  @NonNull
  public final LinearLayout orderInvoiceMoreInfoLl;

  @NonNull
  public final ImageView orderInvoiceMoreIv;

  @NonNull
  public final LinearLayout orderInvoiceMoreLl;

  @NonNull
  public final TextView orderInvoiceNameTv;

  @NonNull
  public final TextView orderInvoiceNoTv;

  @NonNull
  public final EditText orderInvoiceNumberEt;

  @NonNull
  public final TextView orderInvoicePaymentTv;

  @NonNull
  public final EditText orderInvoicePhoneEt;

  @NonNull
  public final TextView orderInvoicePriceTv;

  @NonNull
  public final TextView orderInvoiceStateTv;

  @NonNull
  public final TextView orderItemDateTv;

  private ActivityOrderInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText orderInvoiceAddrEt, @NonNull EditText orderInvoiceBankAccountEt,
      @NonNull EditText orderInvoiceBankEt, @NonNull Button orderInvoiceBtn,
      @NonNull EditText orderInvoiceEmailEt, @NonNull LinearLayout orderInvoiceLl,
      @NonNull LinearLayout orderInvoiceMoreInfoLl, @NonNull ImageView orderInvoiceMoreIv,
      @NonNull LinearLayout orderInvoiceMoreLl, @NonNull TextView orderInvoiceNameTv,
      @NonNull TextView orderInvoiceNoTv, @NonNull EditText orderInvoiceNumberEt,
      @NonNull TextView orderInvoicePaymentTv, @NonNull EditText orderInvoicePhoneEt,
      @NonNull TextView orderInvoicePriceTv, @NonNull TextView orderInvoiceStateTv,
      @NonNull TextView orderItemDateTv) {
    this.rootView = rootView;
    this.orderInvoiceAddrEt = orderInvoiceAddrEt;
    this.orderInvoiceBankAccountEt = orderInvoiceBankAccountEt;
    this.orderInvoiceBankEt = orderInvoiceBankEt;
    this.orderInvoiceBtn = orderInvoiceBtn;
    this.orderInvoiceEmailEt = orderInvoiceEmailEt;
    this.orderInvoiceLl = orderInvoiceLl;
    this.orderInvoiceMoreInfoLl = orderInvoiceMoreInfoLl;
    this.orderInvoiceMoreIv = orderInvoiceMoreIv;
    this.orderInvoiceMoreLl = orderInvoiceMoreLl;
    this.orderInvoiceNameTv = orderInvoiceNameTv;
    this.orderInvoiceNoTv = orderInvoiceNoTv;
    this.orderInvoiceNumberEt = orderInvoiceNumberEt;
    this.orderInvoicePaymentTv = orderInvoicePaymentTv;
    this.orderInvoicePhoneEt = orderInvoicePhoneEt;
    this.orderInvoicePriceTv = orderInvoicePriceTv;
    this.orderInvoiceStateTv = orderInvoiceStateTv;
    this.orderItemDateTv = orderItemDateTv;
  }

  /**
   * Returns the stored LinearLayout root, which is also the object held in orderInvoiceLl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root therefore carries no layout params from a
    // container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so root is the inflated
    // LinearLayout and not the parent. It is attached below only on request, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so at a break it identifies the view that was not found. For
   * example, if order_invoice_more_iv is missing, the first five lookups pass, the root cast runs,
   * the more_info_ll lookup passes, and the message then names order_invoice_more_iv.
   */
  @NonNull
  public static ActivityOrderInvoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.order_invoice_addr_et;
      EditText orderInvoiceAddrEt = rootView.findViewById(id);
      if (orderInvoiceAddrEt == null) {
        break missingId;
      }

      id = R.id.order_invoice_bank_account_et;
      EditText orderInvoiceBankAccountEt = rootView.findViewById(id);
      if (orderInvoiceBankAccountEt == null) {
        break missingId;
      }

      id = R.id.order_invoice_bank_et;
      EditText orderInvoiceBankEt = rootView.findViewById(id);
      if (orderInvoiceBankEt == null) {
        break missingId;
      }

      id = R.id.order_invoice_btn;
      Button orderInvoiceBtn = rootView.findViewById(id);
      if (orderInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.order_invoice_email_et;
      EditText orderInvoiceEmailEt = rootView.findViewById(id);
      if (orderInvoiceEmailEt == null) {
        break missingId;
      }

      // Not a lookup, so id keeps the previous value and no null check is needed. The cast runs at
      // this point in the sequence. A non-LinearLayout root therefore throws ClassCastException
      // here, after the first five ids are checked and before the remaining eleven are searched.
      LinearLayout orderInvoiceLl = (LinearLayout) rootView;

      id = R.id.order_invoice_more_info_ll;
      LinearLayout orderInvoiceMoreInfoLl = rootView.findViewById(id);
      if (orderInvoiceMoreInfoLl == null) {
        break missingId;
      }

      id = R.id.order_invoice_more_iv;
      ImageView orderInvoiceMoreIv = rootView.findViewById(id);
      if (orderInvoiceMoreIv == null) {
        break missingId;
      }

      id = R.id.order_invoice_more_ll;
      LinearLayout orderInvoiceMoreLl = rootView.findViewById(id);
      if (orderInvoiceMoreLl == null) {
        break missingId;
      }

      id = R.id.order_invoice_name_tv;
      TextView orderInvoiceNameTv = rootView.findViewById(id);
      if (orderInvoiceNameTv == null) {
        break missingId;
      }

      id = R.id.order_invoice_no_tv;
      TextView orderInvoiceNoTv = rootView.findViewById(id);
      if (orderInvoiceNoTv == null) {
        break missingId;
      }

      id = R.id.order_invoice_number_et;
      EditText orderInvoiceNumberEt = rootView.findViewById(id);
      if (orderInvoiceNumberEt == null) {
        break missingId;
      }

      id = R.id.order_invoice_payment_tv;
      TextView orderInvoicePaymentTv = rootView.findViewById(id);
      if (orderInvoicePaymentTv == null) {
        break missingId;
      }

      id = R.id.order_invoice_phone_et;
      EditText orderInvoicePhoneEt = rootView.findViewById(id);
      if (orderInvoicePhoneEt == null) {
        break missingId;
      }

      id = R.id.order_invoice_price_tv;
      TextView orderInvoicePriceTv = rootView.findViewById(id);
      if (orderInvoicePriceTv == null) {
        break missingId;
      }

      id = R.id.order_invoice_state_tv;
      TextView orderInvoiceStateTv = rootView.findViewById(id);
      if (orderInvoiceStateTv == null) {
        break missingId;
      }

      // The only id here without the order_invoice prefix. It is still looked up under this root,
      // so it must exist in this layout.
      id = R.id.order_item_date_tv;
      TextView orderItemDateTv = rootView.findViewById(id);
      if (orderItemDateTv == null) {
        break missingId;
      }

      // Parameter order must match the constructor. Many neighbours share the types EditText,
      // TextView or LinearLayout, so a swap would compile and bind the wrong view. rootView and
      // orderInvoiceLl pass the same object.
      return new ActivityOrderInvoiceBinding((LinearLayout) rootView, orderInvoiceAddrEt,
          orderInvoiceBankAccountEt, orderInvoiceBankEt, orderInvoiceBtn, orderInvoiceEmailEt,
          orderInvoiceLl, orderInvoiceMoreInfoLl, orderInvoiceMoreIv, orderInvoiceMoreLl,
          orderInvoiceNameTv, orderInvoiceNoTv, orderInvoiceNumberEt, orderInvoicePaymentTv,
          orderInvoicePhoneEt, orderInvoicePriceTv, orderInvoiceStateTv, orderItemDateTv);
    }
    // Only a break reaches this line, with id holding the failed lookup. getResourceName makes the
    // message name the layout entry, so the exception points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
