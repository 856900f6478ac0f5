/*
 * Binds the layout_msg_auth layout, exposing a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up both views by ID
 * and either returns a binding holding them or throws, naming the first one not found.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutMsgAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView authMsgRecyclerView;
    @NonNull
    public final SmartRefreshLayout authMsgSmartRefreshLayout;

    /**
     * Private, so instances come only from bind, after both views have been found.
     */
    private LayoutMsgAuthBinding(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView authMsgRecyclerView,
                                 @NonNull SmartRefreshLayout authMsgSmartRefreshLayout) {
        this.rootView = rootView;
        this.authMsgRecyclerView = authMsgRecyclerView;
        this.authMsgSmartRefreshLayout = authMsgSmartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the view passed to bind is the layout root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_msg_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgAuthBinding bind(@NonNull View rootView) {
        // Set before each lookup. If auth_msg_recycler_view is absent, the refresh layout is not
        // looked up and the exception names auth_msg_recycler_view.
        int id;
        missingId: {
            id = R.id.auth_msg_recycler_view;
            RecyclerView authMsgRecyclerView = rootView.findViewById(id);
            if (authMsgRecyclerView != null) {
                id = R.id.auth_msg_smart_refresh_layout;
                SmartRefreshLayout authMsgSmartRefreshLayout = rootView.findViewById(id);
                if (authMsgSmartRefreshLayout != null) {
                    return new LayoutMsgAuthBinding((LinearLayout) rootView, authMsgRecyclerView, authMsgSmartRefreshLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
