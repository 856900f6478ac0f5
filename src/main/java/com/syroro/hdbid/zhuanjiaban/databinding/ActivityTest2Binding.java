/*
 * Binds the single RecyclerView of R.layout.activity_test2 under a LinearLayout root, failing with
 * a NullPointerException that names rv_expanded if that view is absent.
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

public final class ActivityTest2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvExpanded;

    private ActivityTest2Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvExpanded) {
        this.rootView = rootView;
        this.rvExpanded = rvExpanded;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached, with no parent to build its layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the next line does so, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_test2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTest2Binding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id.
        int id;
        missingId: {
            id = R.id.rv_expanded;
            // Searches the root and its descendants; a view with this id that is not a
            // RecyclerView throws ClassCastException at this assignment.
            RecyclerView rvExpanded = rootView.findViewById(id);
            if (rvExpanded == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new ActivityTest2Binding((LinearLayout) rootView, rvExpanded);
        }
        // The only way here is the break above, so id is always rv_expanded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
