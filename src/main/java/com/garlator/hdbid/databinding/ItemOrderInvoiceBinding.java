/*
 * Holds the views of one item_order_invoice row: two Buttons, a RelativeLayout, four TextViews and
 * a divider View. The two inflate overloads inflate the row and pass its root to bind. bind
 * resolves the eight children in order, returning a holder of final references or throwing on the
 * first child it cannot find. The root must be a LinearLayout, or bind's cast throws.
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
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ItemOrderInvoiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The download and pay buttons share item_rl_pay, item_tv_ent_name,
     * item_tv_order_invoice_state, item_tv_order_no and view_line with the order done row, but the
     * two button IDs and item_tv_order_payment are its own.
     */
    @NonNull
    public final Button itemBtnInvoiceDownload;

    @NonNull
    public final Button itemBtnOrderPay;

    @NonNull
    public final RelativeLayout itemRlPay;

    @NonNull
    public final TextView itemTvEntName;

    @NonNull
    public final TextView itemTvOrderInvoiceState;

    @NonNull
    public final TextView itemTvOrderNo;

    @NonNull
    public final TextView itemTvOrderPayment;

    /**
     * Typed as plain View, so only its presence under view_line is required, not any widget class.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private constructor that only bind calls, once every reference has been found.
     */
    private ItemOrderInvoiceBinding(@NonNull LinearLayout rootView,
            @NonNull Button itemBtnInvoiceDownload, @NonNull Button itemBtnOrderPay,
            @NonNull RelativeLayout itemRlPay, @NonNull TextView itemTvEntName,
            @NonNull TextView itemTvOrderInvoiceState, @NonNull TextView itemTvOrderNo,
            @NonNull TextView itemTvOrderPayment, @NonNull View viewLine) {
        this.rootView = rootView;
        this.itemBtnInvoiceDownload = itemBtnInvoiceDownload;
        this.itemBtnOrderPay = itemBtnOrderPay;
        this.itemRlPay = itemRlPay;
        this.itemTvEntName = itemTvEntName;
        this.itemTvOrderInvoiceState = itemTvOrderInvoiceState;
        this.itemTvOrderNo = itemTvOrderNo;
        this.itemTvOrderPayment = itemTvOrderPayment;
        this.viewLine = viewLine;
    }

    /**
     * Returns the root that bind has already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent leaves the root without layout params from its layout_width and
     * layout_height attributes.
     */
    @NonNull
    public static ItemOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached, so getRoot stays the row itself, and parent.addView runs
        // only when attachToParent is true. A null parent in that case throws.
        View root = inflater.inflate(R.layout.item_order_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderInvoiceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found.
        missingId: {
            id = R.id.item_btn_invoice_download;
            Button itemBtnInvoiceDownload = rootView.findViewById(id);
            if (itemBtnInvoiceDownload == null) {
                break missingId;
            }

            id = R.id.item_btn_order_pay;
            Button itemBtnOrderPay = rootView.findViewById(id);
            if (itemBtnOrderPay == null) {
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

            id = R.id.item_tv_order_invoice_state;
            TextView itemTvOrderInvoiceState = rootView.findViewById(id);
            if (itemTvOrderInvoiceState == null) {
                break missingId;
            }

            id = R.id.item_tv_order_no;
            TextView itemTvOrderNo = rootView.findViewById(id);
            if (itemTvOrderNo == null) {
                break missingId;
            }

            // For example, with the first six views present and item_tv_order_payment missing, id
            // is set here, the break fires and the message names item_tv_order_payment.
            id = R.id.item_tv_order_payment;
            TextView itemTvOrderPayment = rootView.findViewById(id);
            if (itemTvOrderPayment == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the row's top element to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ItemOrderInvoiceBinding((LinearLayout) rootView, itemBtnInvoiceDownload,
                    itemBtnOrderPay, itemRlPay, itemTvEntName, itemTvOrderInvoiceState,
                    itemTvOrderNo, itemTvOrderPayment, viewLine);
        }
        // getResourceName turns the int into package:type/entry form, and throws
        // Resources.NotFoundException if the int is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
