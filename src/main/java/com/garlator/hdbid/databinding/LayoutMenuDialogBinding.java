/*
 * Gives typed access to the views of the layout_menu_dialog layout, a text view and a ListView,
 * beneath a LinearLayout root. inflate creates the tree and passes it to bind. bind finds each
 * child by ID, checks it is present and only then calls the private constructor.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancleTv;
    @NonNull
    public final ListView popList;

    private LayoutMenuDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView cancleTv,
                                    @NonNull ListView popList) {
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.popList = popList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied here with addView instead of by the inflater, so the returned
        // view is always the layout's root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the exception after the labelled block can name the view
        // that returned null.
        int id;
        missingId: {
            id = R.id.cancle_tv;
            TextView cancleTv = rootView.findViewById(id);
            if (cancleTv != null) {
                id = R.id.pop_list;
                ListView popList = rootView.findViewById(id);
                if (popList != null) {
                    return new LayoutMenuDialogBinding((LinearLayout) rootView, cancleTv, popList);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
