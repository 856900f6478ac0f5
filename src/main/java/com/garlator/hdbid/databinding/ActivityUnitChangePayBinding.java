/*
 * Binds the views of the unit change pay layout to typed fields, so callers reach each widget
 * without repeated lookups. Both inflate methods end in bind, and callers that already hold an
 * inflated root can call bind directly. bind looks up each child id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. When every lookup succeeds,
 * it hands all views to the private constructor, so a built instance never holds a null field.
 * getRoot returns the root RelativeLayout that bind received.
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

/**
 * Instances are fixed view holders. Each public field is final and set once by the private
 * constructor, so it refers to the view tree that bind received. Inflating the layout again yields
 * new views and needs a new binding.
 */
public final class ActivityUnitChangePayBinding implements ViewBinding {
    @NonNull
    public final CheckBox certBuyPrivacyCb;
    @NonNull
    public final TextView certBuyPrivacyTipTv;
    @NonNull
    public final EditText orderBuyInvoiceAddressEt;
    @NonNull
    public final EditText orderBuyInvoiceEmailEt;
    @NonNull
    public final EditText orderBuyInvoiceLicenseEt;
    @NonNull
    public final TextView orderBuyInvoiceNameTv;
    @NonNull
    public final TextView orderBuyInvoicePriceTv;
    @NonNull
    public final LinearLayout orderBuyLl;
    @NonNull
    public final ImageView orderBuyLoadingIv;
    @NonNull
    public final Button orderBuyOkBtn;
    @NonNull
    public final EditText orderInvoiceAddrEt;
    @NonNull
    public final EditText orderInvoiceBankAccountEt;
    @NonNull
    public final EditText orderInvoiceBankEt;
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
    public final TextView orderItemDateTv;
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Several arguments share a type, such as the seven EditText fields, so the order here
     * must match the call in bind; a swap would still compile and silently mix up the fields.
     */
    private ActivityUnitChangePayBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox certBuyPrivacyCb, @NonNull TextView certBuyPrivacyTipTv, @NonNull EditText orderBuyInvoiceAddressEt, @NonNull EditText orderBuyInvoiceEmailEt, @NonNull EditText orderBuyInvoiceLicenseEt, @NonNull TextView orderBuyInvoiceNameTv, @NonNull TextView orderBuyInvoicePriceTv, @NonNull LinearLayout orderBuyLl, @NonNull ImageView orderBuyLoadingIv, @NonNull Button orderBuyOkBtn, @NonNull EditText orderInvoiceAddrEt, @NonNull EditText orderInvoiceBankAccountEt, @NonNull EditText orderInvoiceBankEt, @NonNull RelativeLayout orderInvoiceLl, @NonNull LinearLayout orderInvoiceMoreInfoLl, @NonNull ImageView orderInvoiceMoreIv, @NonNull LinearLayout orderInvoiceMoreLl, @NonNull EditText orderInvoicePhoneEt, @NonNull TextView orderItemDateTv) {
        this.rootView = rootView;
        this.certBuyPrivacyCb = certBuyPrivacyCb;
        this.certBuyPrivacyTipTv = certBuyPrivacyTipTv;
        this.orderBuyInvoiceAddressEt = orderBuyInvoiceAddressEt;
        this.orderBuyInvoiceEmailEt = orderBuyInvoiceEmailEt;
        this.orderBuyInvoiceLicenseEt = orderBuyInvoiceLicenseEt;
        this.orderBuyInvoiceNameTv = orderBuyInvoiceNameTv;
        this.orderBuyInvoicePriceTv = orderBuyInvoicePriceTv;
        this.orderBuyLl = orderBuyLl;
        this.orderBuyLoadingIv = orderBuyLoadingIv;
        this.orderBuyOkBtn = orderBuyOkBtn;
        this.orderInvoiceAddrEt = orderInvoiceAddrEt;
        this.orderInvoiceBankAccountEt = orderInvoiceBankAccountEt;
        this.orderInvoiceBankEt = orderInvoiceBankEt;
        this.orderInvoiceLl = orderInvoiceLl;
        this.orderInvoiceMoreInfoLl = orderInvoiceMoreInfoLl;
        this.orderInvoiceMoreIv = orderInvoiceMoreIv;
        this.orderInvoiceMoreLl = orderInvoiceMoreLl;
        this.orderInvoicePhoneEt = orderInvoicePhoneEt;
        this.orderItemDateTv = orderItemDateTv;
    }

    @Override // e.b0.a
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnitChangePayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching, so the root gets no layout params from a parent,
        // and the caller must place getRoot in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitChangePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a non-null parent, LayoutInflater then builds
        // the root's layout params from the XML without adding it, and adding happens below only
        // when asked.
        View root = inflater.inflate(R.layout.activity_unit_change_pay, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. Its lookups search only the inflated subtree, so
        // attaching does not change which views it finds.
        return bind(root);
    }

    @NonNull
    public static ActivityUnitChangePayBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup about to be tried, so a failed check leaves it naming the
        // missing view. For example, if the first two views exist and the address field is absent,
        // id stays at order_buy_invoice_address_et and the message names it.
        int id = R.id.cert_buy__privacy_cb;
        // findViewById searches rootView and its descendants and returns null when no view has the
        // id. A view of another class under this id fails the assignment with ClassCastException
        // instead.
        CheckBox certBuyPrivacyCb = rootView.findViewById(R.id.cert_buy__privacy_cb);
        if (certBuyPrivacyCb != null) {
            id = R.id.cert_buy__privacy_tip_tv;
            TextView certBuyPrivacyTipTv = rootView.findViewById(R.id.cert_buy__privacy_tip_tv);
            if (certBuyPrivacyTipTv != null) {
                id = R.id.order_buy_invoice_address_et;
                EditText orderBuyInvoiceAddressEt = rootView.findViewById(R.id.order_buy_invoice_address_et);
                if (orderBuyInvoiceAddressEt != null) {
                    id = R.id.order_buy_invoice_email_et;
                    EditText orderBuyInvoiceEmailEt = rootView.findViewById(R.id.order_buy_invoice_email_et);
                    if (orderBuyInvoiceEmailEt != null) {
                        id = R.id.order_buy_invoice_license_et;
                        EditText orderBuyInvoiceLicenseEt = rootView.findViewById(R.id.order_buy_invoice_license_et);
                        if (orderBuyInvoiceLicenseEt != null) {
                            id = R.id.order_buy_invoice_name_tv;
                            TextView orderBuyInvoiceNameTv = rootView.findViewById(R.id.order_buy_invoice_name_tv);
                            if (orderBuyInvoiceNameTv != null) {
                                id = R.id.order_buy_invoice_price_tv;
                                TextView orderBuyInvoicePriceTv = rootView.findViewById(R.id.order_buy_invoice_price_tv);
                                if (orderBuyInvoicePriceTv != null) {
                                    id = R.id.order_buy_ll;
                                    LinearLayout orderBuyLl = rootView.findViewById(R.id.order_buy_ll);
                                    if (orderBuyLl != null) {
                                        id = R.id.order_buy_loading_iv;
                                        ImageView orderBuyLoadingIv = rootView.findViewById(R.id.order_buy_loading_iv);
                                        if (orderBuyLoadingIv != null) {
                                            id = R.id.order_buy_ok_btn;
                                            Button orderBuyOkBtn = rootView.findViewById(R.id.order_buy_ok_btn);
                                            if (orderBuyOkBtn != null) {
                                                id = R.id.order_invoice_addr_et;
                                                EditText orderInvoiceAddrEt = rootView.findViewById(R.id.order_invoice_addr_et);
                                                if (orderInvoiceAddrEt != null) {
                                                    id = R.id.order_invoice_bank_account_et;
                                                    EditText orderInvoiceBankAccountEt = rootView.findViewById(R.id.order_invoice_bank_account_et);
                                                    if (orderInvoiceBankAccountEt != null) {
                                                        id = R.id.order_invoice_bank_et;
                                                        EditText orderInvoiceBankEt = rootView.findViewById(R.id.order_invoice_bank_et);
                                                        if (orderInvoiceBankEt != null) {
                                                            // Cast rather than looked up, because this field
                                                            // names the root view itself. id is not updated for
                                                            // this step, since a cast cannot yield null. The
                                                            // step is reached only after the first thirteen
                                                            // lookups succeed.
                                                            RelativeLayout orderInvoiceLl = (RelativeLayout) rootView;
                                                            id = R.id.order_invoice_more_info_ll;
                                                            LinearLayout orderInvoiceMoreInfoLl = rootView.findViewById(R.id.order_invoice_more_info_ll);
                                                            if (orderInvoiceMoreInfoLl != null) {
                                                                id = R.id.order_invoice_more_iv;
                                                                ImageView orderInvoiceMoreIv = rootView.findViewById(R.id.order_invoice_more_iv);
                                                                if (orderInvoiceMoreIv != null) {
                                                                    id = R.id.order_invoice_more_ll;
                                                                    LinearLayout orderInvoiceMoreLl = rootView.findViewById(R.id.order_invoice_more_ll);
                                                                    if (orderInvoiceMoreLl != null) {
                                                                        id = R.id.order_invoice_phone_et;
                                                                        EditText orderInvoicePhoneEt = rootView.findViewById(R.id.order_invoice_phone_et);
                                                                        if (orderInvoicePhoneEt != null) {
                                                                            id = R.id.order_item_date_tv;
                                                                            TextView orderItemDateTv = rootView.findViewById(R.id.order_item_date_tv);
                                                                            // Only this innermost branch builds a binding, so
                                                                            // reaching it means all eighteen child lookups
                                                                            // returned non-null.
                                                                            if (orderItemDateTv != null) {
                                                                                // orderInvoiceLl is passed twice: once as rootView
                                                                                // and once as orderInvoiceLl.
                                                                                return new ActivityUnitChangePayBinding(orderInvoiceLl, certBuyPrivacyCb, certBuyPrivacyTipTv, orderBuyInvoiceAddressEt, orderBuyInvoiceEmailEt, orderBuyInvoiceLicenseEt, orderBuyInvoiceNameTv, orderBuyInvoicePriceTv, orderBuyLl, orderBuyLoadingIv, orderBuyOkBtn, orderInvoiceAddrEt, orderInvoiceBankAccountEt, orderInvoiceBankEt, orderInvoiceLl, orderInvoiceMoreInfoLl, orderInvoiceMoreIv, orderInvoiceMoreLl, orderInvoicePhoneEt, orderItemDateTv);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the missing view. An id with no resource
        // entry would make getResourceName throw instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
