/*
 * Wraps a view tree whose root is a RelativeLayout and exposes its TextView and ImageView children
 * as final fields. Both inflate overloads end in bind, which looks each child up by id once, so
 * callers read the fields instead of searching the tree again.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTestSelectorBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemDel;

    @NonNull
    public final ImageView itemIv;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ItemTestSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemDel,
                                    @NonNull ImageView itemIv) {
        this.rootView = rootView;
        this.itemDel = itemDel;
        this.itemIv = itemIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are built for it, but attaching is
        // left to the next step. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_test_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestSelectorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.item_del;
            TextView itemDel = rootView.findViewById(id);
            if (itemDel == null) {
                break missingId;
            }

            id = R.id.item_iv;
            ImageView itemIv = rootView.findViewById(id);
            if (itemIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a RelativeLayout, even
            // when both children were found.
            return new ItemTestSelectorBinding((RelativeLayout) rootView, itemDel, itemIv);
        }
        // Here id holds the last id tried. If item_del is found but item_iv is not, the message
        // names item_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
