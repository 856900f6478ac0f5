/*
 * Binds the fragment_order_invoice layout, holding its tip TextView, RecyclerView and
 * SmartRefreshLayout. It is built the same way as the order done binding, differing only in the
 * layout resource and the RecyclerView ID. Inflation feeds bind, and bind either resolves all
 * three children or throws naming the first missing one.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderInvoiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView orderListTipIv;

    /**
     * Found under rv_order_invoice, which is the one child ID here that the order done binding
     * does not share.
     */
    @NonNull
    public final RecyclerView rvOrderInvoice;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentOrderInvoiceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView orderListTipIv, @NonNull RecyclerView rvOrderInvoice,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.orderListTipIv = orderListTipIv;
        this.rvOrderInvoice = rvOrderInvoice;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout size attributes produce no layout params.
     */
    @NonNull
    public static FragmentOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the binding's root stays the layout root, and it is
        // attached afterwards only if asked. A null parent with attachToParent true fails in
        // addView.
        View root = inflater.inflate(R.layout.fragment_order_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderInvoiceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the view that could not
        // be found.
        missingId: {
            id = R.id.order_list_tip_iv;
            TextView orderListTipIv = rootView.findViewById(id);
            if (orderListTipIv == null) {
                break missingId;
            }

            id = R.id.rv_order_invoice;
            RecyclerView rvOrderInvoice = rootView.findViewById(id);
            if (rvOrderInvoice == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Requires a LinearLayout at the top of the layout; any other root type throws
            // ClassCastException.
            return new FragmentOrderInvoiceBinding((LinearLayout) rootView, orderListTipIv,
                    rvOrderInvoice, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, for example
        // "com.garlator.hdbid:id/rv_order_invoice" when the list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
