/*
 * Binds a LinearLayout-rooted tree whose only looked-up child is a TextView, and exposes it along
 * with the root under a second field name. inflate builds the tree and calls bind. bind fails with
 * the resource name if the TextView cannot be found.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemYearlyProjectAppealBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself, not to a child found by id.
     */
    @NonNull
    public final LinearLayout itemLlYearlyProject;

    @NonNull
    public final TextView itemTvYearlyAppealProjectName;

    private ItemYearlyProjectAppealBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout itemLlYearlyProject,
                                           @NonNull TextView itemTvYearlyAppealProjectName) {
        this.rootView = rootView;
        this.itemLlYearlyProject = itemLlYearlyProject;
        this.itemTvYearlyAppealProjectName = itemTvYearlyAppealProjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYearlyProjectAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYearlyProjectAppealBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only shapes the root's layout parameters. With
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_yearly_project_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYearlyProjectAppealBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast is the only check the root gets. A non-LinearLayout root throws
            // ClassCastException before the lookup below.
            final LinearLayout itemLlYearlyProject = (LinearLayout) rootView;

            // The single required lookup; a break here can only report this id.
            id = R.id.item_tv_yearly_appealProjectName;
            TextView itemTvYearlyAppealProjectName = rootView.findViewById(id);
            if (itemTvYearlyAppealProjectName == null) {
                break missingId;
            }

            // itemLlYearlyProject and rootView are the same object.
            return new ItemYearlyProjectAppealBinding((LinearLayout) rootView, itemLlYearlyProject,
                    itemTvYearlyAppealProjectName);
        }
        // Only reached from the one break above, so the message always names
        // item_tv_yearly_appealProjectName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
