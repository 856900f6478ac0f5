/*
 * Binds a LinearLayout-rooted tree and exposes an ImageView, two TextViews and the root as final
 * fields. Both inflate overloads route to bind after inflating, and the two-argument form never
 * attaches. bind looks up the three children in order, reuses the root for the layout field, and
 * throws naming the first id it cannot find.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemYearlyProjectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIvYearlyProjectSelect;

    /**
     * Same reference as rootView; bind assigns it from the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout itemLlYearlyProject;

    @NonNull
    public final TextView itemTvYearlyProjectGrade;

    @NonNull
    public final TextView itemTvYearlyProjectName;

    private ItemYearlyProjectBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView itemIvYearlyProjectSelect,
                                     @NonNull LinearLayout itemLlYearlyProject,
                                     @NonNull TextView itemTvYearlyProjectGrade,
                                     @NonNull TextView itemTvYearlyProjectName) {
        this.rootView = rootView;
        this.itemIvYearlyProjectSelect = itemIvYearlyProjectSelect;
        this.itemLlYearlyProject = itemLlYearlyProject;
        this.itemTvYearlyProjectGrade = itemTvYearlyProjectGrade;
        this.itemTvYearlyProjectName = itemTvYearlyProjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYearlyProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYearlyProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_yearly_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYearlyProjectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so when it is missing neither TextView is looked up and the root is
            // not yet cast.
            id = R.id.item_iv_yearly_projectSelect;
            ImageView itemIvYearlyProjectSelect = rootView.findViewById(id);
            if (itemIvYearlyProjectSelect == null) {
                break missingId;
            }

            // Cast after the first lookup. A wrong root type therefore fails here only when
            // item_iv_yearly_projectSelect exists.
            LinearLayout itemLlYearlyProject = (LinearLayout) rootView;

            id = R.id.item_tv_yearly_projectGrade;
            TextView itemTvYearlyProjectGrade = rootView.findViewById(id);
            if (itemTvYearlyProjectGrade == null) {
                break missingId;
            }

            // Checked last. If grade and name are both absent, the message reports the grade id
            // because that check runs first.
            id = R.id.item_tv_yearly_projectName;
            TextView itemTvYearlyProjectName = rootView.findViewById(id);
            if (itemTvYearlyProjectName == null) {
                break missingId;
            }

            // The constructor receives the root twice, as rootView and as itemLlYearlyProject.
            return new ItemYearlyProjectBinding((LinearLayout) rootView, itemIvYearlyProjectSelect,
                    itemLlYearlyProject, itemTvYearlyProjectGrade, itemTvYearlyProjectName);
        }
        // The resource name comes from the root's Resources, so the id must belong to resources
        // that view can resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
