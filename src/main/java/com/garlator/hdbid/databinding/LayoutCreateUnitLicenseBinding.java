/*
 * Keeps typed references to the views of the layout_create_unit_license layout: two image views,
 * two RelativeLayouts and a button. Callers get an instance through inflate, which builds the tree
 * and passes it to bind, or through bind on an existing tree. bind looks up each view by ID and
 * throws, naming the first one not found, so every public field is non-null once an instance
 * exists.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCreateUnitLicenseBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ImageView createUnitSealIv;
    @NonNull
    public final RelativeLayout createUnitSealRl;
    @NonNull
    public final ImageView createUnitYyzzIv;
    @NonNull
    public final RelativeLayout createUnitYyzzRl;
    @NonNull
    public final Button sealUrlCopyBtn;

    /**
     * Private, so the only instances are those bind builds after its null checks.
     */
    private LayoutCreateUnitLicenseBinding(@NonNull ScrollView rootView,
                                           @NonNull ImageView createUnitSealIv,
                                           @NonNull RelativeLayout createUnitSealRl,
                                           @NonNull ImageView createUnitYyzzIv,
                                           @NonNull RelativeLayout createUnitYyzzRl,
                                           @NonNull Button sealUrlCopyBtn) {
        this.rootView = rootView;
        this.createUnitSealIv = createUnitSealIv;
        this.createUnitSealRl = createUnitSealRl;
        this.createUnitYyzzIv = createUnitYyzzIv;
        this.createUnitYyzzRl = createUnitYyzzRl;
        this.sealUrlCopyBtn = sealUrlCopyBtn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateUnitLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateUnitLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so that the value handed to bind is the layout's root,
        // not the parent. attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_create_unit_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateUnitLicenseBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, on falling out of the labelled block, id holds the
        // ID whose view was not found. For example, a missing seal_url_copy_btn leaves id at that
        // ID after the four earlier views were found.
        int id;
        missingId: {
            id = R.id.create_unit_seal_iv;
            ImageView createUnitSealIv = rootView.findViewById(id);
            if (createUnitSealIv != null) {
                id = R.id.create_unit_seal_rl;
                RelativeLayout createUnitSealRl = rootView.findViewById(id);
                if (createUnitSealRl != null) {
                    id = R.id.create_unit_yyzz_iv;
                    ImageView createUnitYyzzIv = rootView.findViewById(id);
                    if (createUnitYyzzIv != null) {
                        id = R.id.create_unit_yyzz_rl;
                        RelativeLayout createUnitYyzzRl = rootView.findViewById(id);
                        if (createUnitYyzzRl != null) {
                            id = R.id.seal_url_copy_btn;
                            Button sealUrlCopyBtn = rootView.findViewById(id);
                            if (sealUrlCopyBtn != null) {
                                return new LayoutCreateUnitLicenseBinding((ScrollView) rootView, createUnitSealIv, createUnitSealRl, createUnitYyzzIv, createUnitYyzzRl, sealUrlCopyBtn);
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID into its resource name so the exception text says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
