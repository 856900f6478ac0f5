/*
 * Exposes the action-log layout's list and the SmartRefreshLayout that wraps it as typed fields;
 * nothing here configures either of them. bind resolves the two IDs under the root in a fixed
 * order and constructs the binding only when both exist. Otherwise it throws, naming the first
 * missing ID. inflate only inflates the layout, optionally attaches it, and then delegates to
 * bind.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_action_log: the paged log list inside its SmartRefreshLayout. The
 * title bar comes from an included fragment_title.
 */
public final class ActivityActionLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rlActionLog;

    /**
     * Typed with the library's own class; the view in the XML must be this class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityActionLogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rlActionLog, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rlActionLog = rlActionLog;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActionLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here; the next step does the attaching.
        View root = inflater.inflate(R.layout.activity_action_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionLogBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Looked up first, so when both views are missing only rl_action_log is reported.
            id = R.id.rl_action_log;
            RecyclerView rlActionLog = rootView.findViewById(id);
            if (rlActionLog == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a wrong root type that also
            // lacks views reports the missing ID instead.
            return new ActivityActionLogBinding((LinearLayout) rootView, rlActionLog,
                    smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
