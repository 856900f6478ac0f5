/*
 * Holds the views of one item_order_done row: two Buttons, a RelativeLayout, four TextViews and a
 * divider View. The inflate overloads inflate the row and hand its root to bind. bind looks up all
 * eight children once and returns a holder whose final fields stay valid for that view. A missing
 * child makes bind throw naming that child, and a root that is not a LinearLayout throws
 * ClassCastException.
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

public final class ItemOrderDoneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Buttons and TextViews are typed by their widget class, so the view under each ID must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button itemBtnOrderDetail;

    @NonNull
    public final Button itemBtnOrderRefund;

    @NonNull
    public final RelativeLayout itemRlPay;

    @NonNull
    public final TextView itemTvEntName;

    @NonNull
    public final TextView itemTvOrderCertPeriod;

    @NonNull
    public final TextView itemTvOrderInvoiceState;

    @NonNull
    public final TextView itemTvOrderNo;

    /**
     * Declared as plain View, so any widget type under view_line satisfies the lookup; the only
     * check is that it exists.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so only bind creates instances, and it does so after confirming that every child
     * exists.
     */
    private ItemOrderDoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button itemBtnOrderDetail, @NonNull Button itemBtnOrderRefund,
            @NonNull RelativeLayout itemRlPay, @NonNull TextView itemTvEntName,
            @NonNull TextView itemTvOrderCertPeriod,
            @NonNull TextView itemTvOrderInvoiceState,
            @NonNull TextView itemTvOrderNo, @NonNull View viewLine) {
        this.rootView = rootView;
        this.itemBtnOrderDetail = itemBtnOrderDetail;
        this.itemBtnOrderRefund = itemBtnOrderRefund;
        this.itemRlPay = itemRlPay;
        this.itemTvEntName = itemTvEntName;
        this.itemTvOrderCertPeriod = itemTvOrderCertPeriod;
        this.itemTvOrderInvoiceState = itemTvOrderInvoiceState;
        this.itemTvOrderNo = itemTvOrderNo;
        this.viewLine = viewLine;
    }

    /**
     * Returns the row's root already narrowed to LinearLayout by bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_width and layout_height attributes are not turned
     * into layout params.
     */
    @NonNull
    public static ItemOrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated detached and attached only on request, so the binding's root is the row
     * itself. With attachToParent false, parent only supplies layout params; with it true, parent
     * must not be null or addView throws.
     */
    @NonNull
    public static ItemOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The eight lookups run in field order, and the first null breaks to the error path with
        // id still set to that view's ID.
        missingId: {
            id = R.id.item_btn_order_detail;
            Button itemBtnOrderDetail = rootView.findViewById(id);
            if (itemBtnOrderDetail == null) {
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

            // For example, if only item_tv_order_cert_period is missing, the first four lookups
            // pass, id is set here, the break fires and the message names
            // item_tv_order_cert_period.
            id = R.id.item_tv_order_cert_period;
            TextView itemTvOrderCertPeriod = rootView.findViewById(id);
            if (itemTvOrderCertPeriod == null) {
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

            // Checked last, so a missing divider is reported only when all seven earlier views
            // were found.
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws ClassCastException here.
            return new ItemOrderDoneBinding((LinearLayout) rootView, itemBtnOrderDetail,
                    itemBtnOrderRefund, itemRlPay, itemTvEntName, itemTvOrderCertPeriod,
                    itemTvOrderInvoiceState, itemTvOrderNo, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message joins a fixed prefix with the resource name, for example "Missing
        // required view with ID: com.garlator.hdbid:id/view_line".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
