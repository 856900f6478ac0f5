/*
 * Binds an inflated activity_cert_buy layout with a RelativeLayout root, giving typed access to
 * its text views, input fields, check box, image views, button and containers. Both inflate
 * overloads end in bind, which checks twenty-two ids one after another. It then calls the private
 * constructor with twenty-three views; the extra one, orderInvoiceLl, is the root itself rather
 * than a looked-up child. Any missing id stops the sequence and raises a NullPointerException
 * naming that id. Views are resolved once, so callers read the fields instead of searching the
 * hierarchy again.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertBuyBinding implements ViewBinding {
 @NonNull
 private final RelativeLayout rootView;

 @NonNull
 public final TextView certBuyDateTv;

 @NonNull
 public final EditText certBuyInvoiceAddressEt;

 @NonNull
 public final EditText certBuyInvoiceEmailEt;

 @NonNull
 public final EditText certBuyInvoiceLicenseEt;

 @NonNull
 public final TextView certBuyInvoiceNameTv;

 @NonNull
 public final TextView certBuyInvoicePriceTv;

 @NonNull
 public final LinearLayout certBuyLl;

 @NonNull
 public final ImageView certBuyLoadingIv;

 @NonNull
 public final TextView certBuyNameTv;

 @NonNull
 public final Button certBuyOkBtn;

 @NonNull
 public final TextView certBuyPriceTv;

 @NonNull
 public final CheckBox certBuyPrivacyCb;

 @NonNull
 public final TextView certBuyPrivacyTipTv;

 @NonNull
 public final EditText orderInvoiceAddrEt;

 @NonNull
 public final EditText orderInvoiceBankAccountEt;

 @NonNull
 public final EditText orderInvoiceBankEt;

 /**
  * Unlike the other public fields, this one is not found by id. bind assigns the root view to it,
  * so it is the same object getRoot returns.
  */
 @NonNull
 public final RelativeLayout orderInvoiceLl;

 @NonNull
 public final LinearLayout orderInvoiceMoreInfoLl;

 @NonNull
 public final ImageView orderInvoiceMoreIv;

 @NonNull
 public final LinearLayout orderInvoiceMoreLl;

 @NonNull
 public final EditText orderInvoicePhoneEt;

 @NonNull
 public final TextView orderInvoiceStateTv;

 @NonNull
 public final TextView orderItemDateTv;

 /**
  * The parameter order must match the call at the end of bind. Eight parameters are TextViews and
  * seven are EditTexts, so swapping two of the same type would still compile but wire the wrong
  * view to a field.
  */
 private ActivityCertBuyBinding(@NonNull RelativeLayout rootView, @NonNull TextView certBuyDateTv,
     @NonNull EditText certBuyInvoiceAddressEt, @NonNull EditText certBuyInvoiceEmailEt,
     @NonNull EditText certBuyInvoiceLicenseEt, @NonNull TextView certBuyInvoiceNameTv,
     @NonNull TextView certBuyInvoicePriceTv, @NonNull LinearLayout certBuyLl,
     @NonNull ImageView certBuyLoadingIv, @NonNull TextView certBuyNameTv,
     @NonNull Button certBuyOkBtn, @NonNull TextView certBuyPriceTv,
     @NonNull CheckBox certBuyPrivacyCb, @NonNull TextView certBuyPrivacyTipTv,
     @NonNull EditText orderInvoiceAddrEt, @NonNull EditText orderInvoiceBankAccountEt,
     @NonNull EditText orderInvoiceBankEt, @NonNull RelativeLayout orderInvoiceLl,
     @NonNull LinearLayout orderInvoiceMoreInfoLl, @NonNull ImageView orderInvoiceMoreIv,
     @NonNull LinearLayout orderInvoiceMoreLl, @NonNull EditText orderInvoicePhoneEt,
     @NonNull TextView orderInvoiceStateTv, @NonNull TextView orderItemDateTv) {
   this.rootView = rootView;
   this.certBuyDateTv = certBuyDateTv;
   this.certBuyInvoiceAddressEt = certBuyInvoiceAddressEt;
   this.certBuyInvoiceEmailEt = certBuyInvoiceEmailEt;
   this.certBuyInvoiceLicenseEt = certBuyInvoiceLicenseEt;
   this.certBuyInvoiceNameTv = certBuyInvoiceNameTv;
   this.certBuyInvoicePriceTv = certBuyInvoicePriceTv;
   this.certBuyLl = certBuyLl;
   this.certBuyLoadingIv = certBuyLoadingIv;
   this.certBuyNameTv = certBuyNameTv;
   this.certBuyOkBtn = certBuyOkBtn;
   this.certBuyPriceTv = certBuyPriceTv;
   this.certBuyPrivacyCb = certBuyPrivacyCb;
   this.certBuyPrivacyTipTv = certBuyPrivacyTipTv;
   this.orderInvoiceAddrEt = orderInvoiceAddrEt;
   this.orderInvoiceBankAccountEt = orderInvoiceBankAccountEt;
   this.orderInvoiceBankEt = orderInvoiceBankEt;
   this.orderInvoiceLl = orderInvoiceLl;
   this.orderInvoiceMoreInfoLl = orderInvoiceMoreInfoLl;
   this.orderInvoiceMoreIv = orderInvoiceMoreIv;
   this.orderInvoiceMoreLl = orderInvoiceMoreLl;
   this.orderInvoicePhoneEt = orderInvoicePhoneEt;
   this.orderInvoiceStateTv = orderInvoiceStateTv;
   this.orderItemDateTv = orderItemDateTv;
 }

 @Override
 @NonNull
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static ActivityCertBuyBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates without a parent and without attaching, so the root gets no layout params from a
   // container.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static ActivityCertBuyBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The parent, when given, only supplies layout params here. Attaching is done by the addView
   // below, which needs a non-null parent when attachToParent is true.
   View root = inflater.inflate(R.layout.activity_cert_buy, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static ActivityCertBuyBinding bind(@NonNull View rootView) {
   // Each lookup records its id so a missing view can be named in the exception.
   int id;
   // Checks proceed in this order, and the first null ends the block with id naming that view. For
   // example, if only order_invoice_phone_et is absent, nineteen lookups succeed and the twentieth
   // breaks out with id set to R.id.order_invoice_phone_et.
   missingId: {
     id = R.id.cert_buy_date_tv;
     TextView certBuyDateTv = rootView.findViewById(R.id.cert_buy_date_tv);
     if (certBuyDateTv == null) {
       break missingId;
     }

     id = R.id.cert_buy_invoice_address_et;
     EditText certBuyInvoiceAddressEt = rootView.findViewById(R.id.cert_buy_invoice_address_et);
     if (certBuyInvoiceAddressEt == null) {
       break missingId;
     }

     id = R.id.cert_buy_invoice_email_et;
     EditText certBuyInvoiceEmailEt = rootView.findViewById(R.id.cert_buy_invoice_email_et);
     if (certBuyInvoiceEmailEt == null) {
       break missingId;
     }

     id = R.id.cert_buy_invoice_license_et;
     EditText certBuyInvoiceLicenseEt = rootView.findViewById(R.id.cert_buy_invoice_license_et);
     if (certBuyInvoiceLicenseEt == null) {
       break missingId;
     }

     id = R.id.cert_buy_invoice_name_tv;
     TextView certBuyInvoiceNameTv = rootView.findViewById(R.id.cert_buy_invoice_name_tv);
     if (certBuyInvoiceNameTv == null) {
       break missingId;
     }

     id = R.id.cert_buy_invoice_price_tv;
     TextView certBuyInvoicePriceTv = rootView.findViewById(R.id.cert_buy_invoice_price_tv);
     if (certBuyInvoicePriceTv == null) {
       break missingId;
     }

     id = R.id.cert_buy_ll;
     LinearLayout certBuyLl = rootView.findViewById(R.id.cert_buy_ll);
     if (certBuyLl == null) {
       break missingId;
     }

     id = R.id.cert_buy_loading_iv;
     ImageView certBuyLoadingIv = rootView.findViewById(R.id.cert_buy_loading_iv);
     if (certBuyLoadingIv == null) {
       break missingId;
     }

     id = R.id.cert_buy_name_tv;
     TextView certBuyNameTv = rootView.findViewById(R.id.cert_buy_name_tv);
     if (certBuyNameTv == null) {
       break missingId;
     }

     id = R.id.cert_buy_ok_btn;
     Button certBuyOkBtn = rootView.findViewById(R.id.cert_buy_ok_btn);
     if (certBuyOkBtn == null) {
       break missingId;
     }

     id = R.id.cert_buy_price_tv;
     TextView certBuyPriceTv = rootView.findViewById(R.id.cert_buy_price_tv);
     if (certBuyPriceTv == null) {
       break missingId;
     }

     id = R.id.cert_buy__privacy_cb;
     CheckBox certBuyPrivacyCb = rootView.findViewById(R.id.cert_buy__privacy_cb);
     if (certBuyPrivacyCb == null) {
       break missingId;
     }

     id = R.id.cert_buy__privacy_tip_tv;
     TextView certBuyPrivacyTipTv = rootView.findViewById(R.id.cert_buy__privacy_tip_tv);
     if (certBuyPrivacyTipTv == null) {
       break missingId;
     }

     // The order_invoice lookups start here. orderInvoiceLl is not searched for by id but taken
     // from the root after order_invoice_bank_et.
     id = R.id.order_invoice_addr_et;
     EditText orderInvoiceAddrEt = rootView.findViewById(R.id.order_invoice_addr_et);
     if (orderInvoiceAddrEt == null) {
       break missingId;
     }

     id = R.id.order_invoice_bank_account_et;
     EditText orderInvoiceBankAccountEt = rootView.findViewById(R.id.order_invoice_bank_account_et);
     if (orderInvoiceBankAccountEt == null) {
       break missingId;
     }

     id = R.id.order_invoice_bank_et;
     EditText orderInvoiceBankEt = rootView.findViewById(R.id.order_invoice_bank_et);
     if (orderInvoiceBankEt == null) {
       break missingId;
     }

     // No lookup and no change to id: the root is cast and stored. A non-RelativeLayout root
     // therefore throws ClassCastException here, before the remaining six lookups run.
     RelativeLayout orderInvoiceLl = (RelativeLayout) rootView;

     // Lookups resume after the root cast, still setting id before each search so a failure names
     // the right view.
     id = R.id.order_invoice_more_info_ll;
     LinearLayout orderInvoiceMoreInfoLl = rootView.findViewById(R.id.order_invoice_more_info_ll);
     if (orderInvoiceMoreInfoLl == null) {
       break missingId;
     }

     id = R.id.order_invoice_more_iv;
     ImageView orderInvoiceMoreIv = rootView.findViewById(R.id.order_invoice_more_iv);
     if (orderInvoiceMoreIv == null) {
       break missingId;
     }

     id = R.id.order_invoice_more_ll;
     LinearLayout orderInvoiceMoreLl = rootView.findViewById(R.id.order_invoice_more_ll);
     if (orderInvoiceMoreLl == null) {
       break missingId;
     }

     id = R.id.order_invoice_phone_et;
     EditText orderInvoicePhoneEt = rootView.findViewById(R.id.order_invoice_phone_et);
     if (orderInvoicePhoneEt == null) {
       break missingId;
     }

     id = R.id.order_invoice_state_tv;
     TextView orderInvoiceStateTv = rootView.findViewById(R.id.order_invoice_state_tv);
     if (orderInvoiceStateTv == null) {
       break missingId;
     }

     id = R.id.order_item_date_tv;
     TextView orderItemDateTv = rootView.findViewById(R.id.order_item_date_tv);
     if (orderItemDateTv == null) {
       break missingId;
     }

     // Reached only when all twenty-two lookups returned non-null; the argument list follows the
     // constructor's parameter order.
     return new ActivityCertBuyBinding((RelativeLayout) rootView, certBuyDateTv,
         certBuyInvoiceAddressEt, certBuyInvoiceEmailEt, certBuyInvoiceLicenseEt,
         certBuyInvoiceNameTv, certBuyInvoicePriceTv, certBuyLl, certBuyLoadingIv, certBuyNameTv,
         certBuyOkBtn, certBuyPriceTv, certBuyPrivacyCb, certBuyPrivacyTipTv, orderInvoiceAddrEt,
         orderInvoiceBankAccountEt, orderInvoiceBankEt, orderInvoiceLl, orderInvoiceMoreInfoLl,
         orderInvoiceMoreIv, orderInvoiceMoreLl, orderInvoicePhoneEt, orderInvoiceStateTv,
         orderItemDateTv);
   }
   // Only reached through a break, so id is the first failing lookup and the message carries its
   // resource name.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
