/*
 * Binds a LinearLayout-rooted tree and exposes an ImageView, a TextView and the root itself as
 * final fields. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, and then call bind. bind fills every field in one pass or throws naming the
 * missing id.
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

public final class ItemUnitSelectChangeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIvUnitSelect;

    /**
     * Same object as rootView; bind takes it from the root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout itemLlUnitChange;

    @NonNull
    public final TextView itemTvUnitName;

    private ItemUnitSelectChangeBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView itemIvUnitSelect, @NonNull LinearLayout itemLlUnitChange,
                                        @NonNull TextView itemTvUnitName) {
        this.rootView = rootView;
        this.itemIvUnitSelect = itemIvUnitSelect;
        this.itemLlUnitChange = itemLlUnitChange;
        this.itemTvUnitName = itemTvUnitName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnitSelectChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnitSelectChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent reaches addView on null, so callers that attach
        // must pass a parent.
        View root = inflater.inflate(R.layout.item_unit_select_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnitSelectChangeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A break from this block skips the return and lands on the throw below, with id still set
        // to the lookup that failed.
        missingId: {
            id = R.id.item_iv_unit_select;
            ImageView itemIvUnitSelect = rootView.findViewById(id);
            if (itemIvUnitSelect == null) {
                break missingId;
            }

            // Casting the root here means a root of any other type fails with ClassCastException
            // before item_tv_unit_name is looked up.
            LinearLayout itemLlUnitChange = (LinearLayout) rootView;

            id = R.id.item_tv_unit_name;
            TextView itemTvUnitName = rootView.findViewById(id);
            if (itemTvUnitName == null) {
                break missingId;
            }

            return new ItemUnitSelectChangeBinding((LinearLayout) rootView, itemIvUnitSelect,
                    itemLlUnitChange, itemTvUnitName);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
