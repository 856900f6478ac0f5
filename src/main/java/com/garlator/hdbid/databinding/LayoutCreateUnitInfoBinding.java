/*
 * Holds direct references to the views of the layout_create_unit_info layout, so callers can read
 * and fill them without repeated lookups: four text fields, two image views and a LinearLayout.
 * inflate builds the tree from the layout resource and hands it to bind. bind can also be called
 * alone on a tree that already exists. bind is the only caller of the private constructor and
 * throws if any view is absent, so an instance never holds a null view.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCreateUnitInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final EditText createUnitAddressEt;
    @NonNull
    public final EditText createUnitCreditCodeEt;
    @NonNull
    public final ImageView createUnitIdBackIv;
    @NonNull
    public final ImageView createUnitIdFrontIv;
    @NonNull
    public final LinearLayout createUnitInfoLl;
    @NonNull
    public final EditText createUnitNameEt;
    @NonNull
    public final EditText createUnitTypeEt;

    private LayoutCreateUnitInfoBinding(@NonNull ScrollView rootView,
                                        @NonNull EditText createUnitAddressEt,
                                        @NonNull EditText createUnitCreditCodeEt,
                                        @NonNull ImageView createUnitIdBackIv,
                                        @NonNull ImageView createUnitIdFrontIv,
                                        @NonNull LinearLayout createUnitInfoLl,
                                        @NonNull EditText createUnitNameEt,
                                        @NonNull EditText createUnitTypeEt) {
        this.rootView = rootView;
        this.createUnitAddressEt = createUnitAddressEt;
        this.createUnitCreditCodeEt = createUnitCreditCodeEt;
        this.createUnitIdBackIv = createUnitIdBackIv;
        this.createUnitIdFrontIv = createUnitIdFrontIv;
        this.createUnitInfoLl = createUnitInfoLl;
        this.createUnitNameEt = createUnitNameEt;
        this.createUnitTypeEt = createUnitTypeEt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateUnitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateUnitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout parameters suited to it. Attaching stays
        // false and is done by hand below, so the inflater returns the layout's own root rather
        // than the parent, and that root is what bind needs. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_create_unit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateUnitInfoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and control falls out of the
        // labelled block, id names the first missing view. For example, if the credit code field
        // is absent, id holds R.id.create_unit_credit_code_et and the later views are never
        // checked.
        int id;
        missingId: {
            id = R.id.create_unit_address_et;
            EditText createUnitAddressEt = rootView.findViewById(id);
            if (createUnitAddressEt != null) {
                id = R.id.create_unit_credit_code_et;
                EditText createUnitCreditCodeEt = rootView.findViewById(id);
                if (createUnitCreditCodeEt != null) {
                    id = R.id.create_unit_id_back_iv;
                    ImageView createUnitIdBackIv = rootView.findViewById(id);
                    if (createUnitIdBackIv != null) {
                        id = R.id.create_unit_id_front_iv;
                        ImageView createUnitIdFrontIv = rootView.findViewById(id);
                        if (createUnitIdFrontIv != null) {
                            id = R.id.create_unit_info_ll;
                            LinearLayout createUnitInfoLl = rootView.findViewById(id);
                            if (createUnitInfoLl != null) {
                                id = R.id.create_unit_name_et;
                                EditText createUnitNameEt = rootView.findViewById(id);
                                if (createUnitNameEt != null) {
                                    id = R.id.create_unit_type_et;
                                    EditText createUnitTypeEt = rootView.findViewById(id);
                                    if (createUnitTypeEt != null) {
                                        // Reached only when all seven lookups succeed; the cast
                                        // throws ClassCastException if the root is not a
                                        // ScrollView.
                                        return new LayoutCreateUnitInfoBinding((ScrollView) rootView, createUnitAddressEt, createUnitCreditCodeEt, createUnitIdBackIv, createUnitIdFrontIv, createUnitInfoLl, createUnitNameEt, createUnitTypeEt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
