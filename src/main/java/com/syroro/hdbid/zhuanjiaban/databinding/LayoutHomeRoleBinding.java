/*
 * Binds a LinearLayout-rooted tree whose one required child is a RecyclerView and exposes that
 * list as a final field. inflate loads the layout, optionally attaches it, and calls bind. bind
 * fails with the resource name if the list is not found.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeRoleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Only located here. No adapter or layout manager is set, so the caller must configure the
     * list before it shows items.
     */
    @NonNull
    public final RecyclerView rvHomeRole;

    private LayoutHomeRoleBinding(@NonNull LinearLayout rootView,
                                  @NonNull RecyclerView rvHomeRole) {
        this.rootView = rootView;
        this.rvHomeRole = rvHomeRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeRoleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout parameters without attaching it. Attaching happens
        // only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeRoleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_home_role;
            // findViewById searches the whole tree under the root, so the list may sit at any
            // depth.
            RecyclerView rvHomeRole = rootView.findViewById(id);
            if (rvHomeRole == null) {
                break missingId;
            }

            return new LayoutHomeRoleBinding((LinearLayout) rootView, rvHomeRole);
        }
        // Only the one break above leads here, so the message always names rv_home_role.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
