/*
 * Binds the fragment_order_todo layout, whose root is a RelativeLayout holding a tips
 * LinearLayout, a tip TextView, a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the four children once in order and
 * throws on the first one that is missing, or if the root is not a RelativeLayout.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderTodoBinding implements ViewBinding {

    /**
     * Unlike the order done and invoice bindings, the root here is a RelativeLayout, and getRoot
     * returns that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Container for the tip row; it is looked up before order_list_tip_iv, so if both are missing,
     * ll_tips is the one reported.
     */
    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final TextView orderListTipIv;

    @NonNull
    public final RecyclerView rvOrderTodo;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentOrderTodoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTips, @NonNull TextView orderListTipIv,
            @NonNull RecyclerView rvOrderTodo, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.llTips = llTips;
        this.orderListTipIv = orderListTipIv;
        this.rvOrderTodo = rvOrderTodo;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, matching the cast that bind performs.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the binding keeps the layout root. addView runs
     * only when attachToParent is true, and a null parent then throws.
     */
    @NonNull
    public static FragmentOrderTodoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderTodoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of the labeled block past the return, and id keeps the ID
        // last tried.
        missingId: {
            id = R.id.ll_tips;
            LinearLayout llTips = rootView.findViewById(id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.order_list_tip_iv;
            TextView orderListTipIv = rootView.findViewById(id);
            if (orderListTipIv == null) {
                break missingId;
            }

            // For example, with ll_tips and order_list_tip_iv present but rv_order_todo missing,
            // id is set here, the break fires and the message names rv_order_todo.
            id = R.id.rv_order_todo;
            RecyclerView rvOrderTodo = rootView.findViewById(id);
            if (rvOrderTodo == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout; a LinearLayout or
            // any other root throws ClassCastException.
            return new FragmentOrderTodoBinding((RelativeLayout) rootView, llTips, orderListTipIv,
                    rvOrderTodo, smartRefreshLayout);
        }
        // Reports the resource name rather than the raw integer, e.g.
        // "com.garlator.hdbid:id/ll_tips".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
