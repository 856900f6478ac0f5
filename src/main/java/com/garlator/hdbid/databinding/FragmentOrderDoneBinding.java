/*
 * Holds the views of the fragment_order_done layout: a tip TextView, a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds all three children once and throws if any is absent or if the root is not a LinearLayout.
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

public final class FragmentOrderDoneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView orderListTipIv;

    @NonNull
    public final RecyclerView rvOrderDone;

    /**
     * Typed as the library's SmartRefreshLayout, so the view under smart_refresh_layout must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentOrderDoneBinding(@NonNull LinearLayout rootView,
            @NonNull TextView orderListTipIv, @NonNull RecyclerView rvOrderDone,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.orderListTipIv = orderListTipIv;
        this.rvOrderDone = rvOrderDone;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_width and layout_height attributes are not turned into
     * layout params.
     */
    @NonNull
    public static FragmentOrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only on request, so getRoot always returns the
        // layout's own root. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_order_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order and the first break ends the search. If both
        // order_list_tip_iv and rv_order_done are missing, only order_list_tip_iv is reported.
        missingId: {
            id = R.id.order_list_tip_iv;
            TextView orderListTipIv = rootView.findViewById(id);
            if (orderListTipIv == null) {
                break missingId;
            }

            id = R.id.rv_order_done;
            RecyclerView rvOrderDone = rootView.findViewById(id);
            if (rvOrderDone == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new FragmentOrderDoneBinding((LinearLayout) rootView, orderListTipIv,
                    rvOrderDone, smartRefreshLayout);
        }
        // getResourceName gives the ID in package:type/entry form, and throws
        // Resources.NotFoundException if the int is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
