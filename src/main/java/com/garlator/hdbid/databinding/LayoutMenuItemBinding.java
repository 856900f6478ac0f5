/*
 * Binds the single text view of the layout_menu_item layout, keeping it with the LinearLayout
 * root. inflate builds the tree and hands it to bind. bind finds the text view by ID and throws,
 * naming it, if it is absent.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemTv;

    private LayoutMenuItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView itemTv) {
        this.rootView = rootView;
        this.itemTv = itemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached via addView rather than by the inflater, so bind always receives the layout's
        // own root. A non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_tv;
            TextView itemTv = rootView.findViewById(id);
            if (itemTv != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout, even when
                // item_tv was found.
                return new LayoutMenuItemBinding((LinearLayout) rootView, itemTv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
