/*
 * Binds the views of the unit list layout to typed fields: a RecyclerView, a loading image and a
 * tip text view. Both inflate methods end in bind, which checks the three lookups in order and
 * throws naming the first missing id. Only when all three are found does it cast the root and
 * build the binding. No public field refers to the root, so getRoot is the only way to reach it.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

/**
 * Final view holder for one inflated tree. Its private constructor is called only from bind, after
 * every argument has been checked for null.
 */
public final class ActivityUnitListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView homeUnitListRv;
    @NonNull
    public final ImageView homeUnitLoadingIv;
    @NonNull
    public final TextView homeUnitTipIv;
    @NonNull
    private final LinearLayout rootView;

    private ActivityUnitListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView homeUnitListRv, @NonNull ImageView homeUnitLoadingIv, @NonNull TextView homeUnitTipIv) {
        this.rootView = rootView;
        this.homeUnitListRv = homeUnitListRv;
        this.homeUnitLoadingIv = homeUnitLoadingIv;
        this.homeUnitTipIv = homeUnitTipIv;
    }

    @Override // e.b0.a
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_unit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception below names the one view that was not
        // found.
        int id = R.id.home_unit_list_rv;
        RecyclerView homeUnitListRv = rootView.findViewById(R.id.home_unit_list_rv);
        if (homeUnitListRv != null) {
            id = R.id.home_unit_loading_iv;
            ImageView homeUnitLoadingIv = rootView.findViewById(R.id.home_unit_loading_iv);
            if (homeUnitLoadingIv != null) {
                id = R.id.home_unit_tip_iv;
                TextView homeUnitTipIv = rootView.findViewById(R.id.home_unit_tip_iv);
                if (homeUnitTipIv != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException. It
                    // is reached only after all three lookups succeed.
                    return new ActivityUnitListBinding((LinearLayout) rootView, homeUnitListRv, homeUnitLoadingIv, homeUnitTipIv);
                }
            }
        }
        // getResourceName renders id as package:type/name, so the message identifies the missing
        // view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
