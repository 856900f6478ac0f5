/*
 * Binds the views of the unit creation layout to typed fields, including three custom unit widgets
 * and three image-and-text pairs for the steps. Callers either inflate the layout, where both
 * inflate methods end in bind, or pass an existing root to bind. bind checks twelve child lookups
 * in order and throws naming the first missing id. Only after all twelve succeed does it cast the
 * root and call the private constructor, so every field of a built instance is non-null.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.unit.CreateUnitAuthView;
import com.garlator.hdbid.widget.unit.CreateUnitInfoView;
import com.garlator.hdbid.widget.unit.CreateUnitLicenseView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to one inflated view tree. unitCreateRl and the private rootView point at
 * the same RelativeLayout, so changing either one's layout changes the root that getRoot returns.
 */
public final class ActivityUnitCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout addUnitBottomLl;
    @NonNull
    public final LinearLayout addUnitTopLl;
    @NonNull
    public final CreateUnitAuthView createUnitAuthView;
    @NonNull
    public final CreateUnitInfoView createUnitInfoView;
    @NonNull
    public final CreateUnitLicenseView createUnitLicenseView;
    @NonNull
    public final Button nextStepBtn;
    @NonNull
    public final ImageView step1Iv;
    @NonNull
    public final TextView step1Tv;
    @NonNull
    public final ImageView step2Iv;
    @NonNull
    public final TextView step2Tv;
    @NonNull
    public final ImageView step3Iv;
    @NonNull
    public final TextView step3Tv;
    @NonNull
    public final RelativeLayout unitCreateRl;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind. Arguments sharing a type, such as the step image
     * and text views, must stay in the order bind passes them, or fields would silently swap.
     */
    private ActivityUnitCreateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addUnitBottomLl, @NonNull LinearLayout addUnitTopLl, @NonNull CreateUnitAuthView createUnitAuthView, @NonNull CreateUnitInfoView createUnitInfoView, @NonNull CreateUnitLicenseView createUnitLicenseView, @NonNull Button nextStepBtn, @NonNull ImageView step1Iv, @NonNull TextView step1Tv, @NonNull ImageView step2Iv, @NonNull TextView step2Tv, @NonNull ImageView step3Iv, @NonNull TextView step3Tv, @NonNull RelativeLayout unitCreateRl) {
        this.rootView = rootView;
        this.addUnitBottomLl = addUnitBottomLl;
        this.addUnitTopLl = addUnitTopLl;
        this.createUnitAuthView = createUnitAuthView;
        this.createUnitInfoView = createUnitInfoView;
        this.createUnitLicenseView = createUnitLicenseView;
        this.nextStepBtn = nextStepBtn;
        this.step1Iv = step1Iv;
        this.step1Tv = step1Tv;
        this.step2Iv = step2Iv;
        this.step2Tv = step2Tv;
        this.step3Iv = step3Iv;
        this.step3Tv = step3Tv;
        this.unitCreateRl = unitCreateRl;
    }

    @Override // e.b0.a
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnitCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater uses parent only to build layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_unit_create, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitCreateBinding bind(@NonNull View rootView) {
        // id is moved forward before each lookup, so when a check fails, it names exactly the view
        // that was missing.
        int id = R.id.add_unit_bottom_ll;
        LinearLayout addUnitBottomLl = rootView.findViewById(R.id.add_unit_bottom_ll);
        if (addUnitBottomLl != null) {
            id = R.id.add_unit_top_ll;
            LinearLayout addUnitTopLl = rootView.findViewById(R.id.add_unit_top_ll);
            if (addUnitTopLl != null) {
                id = R.id.create_unit_auth_view;
                // The found view is cast to the custom widget class, so the layout must declare
                // CreateUnitAuthView under this id. The same holds for the info and license views
                // that follow.
                CreateUnitAuthView createUnitAuthView = rootView.findViewById(R.id.create_unit_auth_view);
                if (createUnitAuthView != null) {
                    id = R.id.create_unit_info_view;
                    CreateUnitInfoView createUnitInfoView = rootView.findViewById(R.id.create_unit_info_view);
                    if (createUnitInfoView != null) {
                        id = R.id.create_unit_license_view;
                        CreateUnitLicenseView createUnitLicenseView = rootView.findViewById(R.id.create_unit_license_view);
                        if (createUnitLicenseView != null) {
                            id = R.id.next_step_btn;
                            Button nextStepBtn = rootView.findViewById(R.id.next_step_btn);
                            if (nextStepBtn != null) {
                                id = R.id.step_1_iv;
                                ImageView step1Iv = rootView.findViewById(R.id.step_1_iv);
                                if (step1Iv != null) {
                                    id = R.id.step_1_tv;
                                    TextView step1Tv = rootView.findViewById(R.id.step_1_tv);
                                    if (step1Tv != null) {
                                        id = R.id.step_2_iv;
                                        ImageView step2Iv = rootView.findViewById(R.id.step_2_iv);
                                        if (step2Iv != null) {
                                            id = R.id.step_2_tv;
                                            TextView step2Tv = rootView.findViewById(R.id.step_2_tv);
                                            if (step2Tv != null) {
                                                id = R.id.step_3_iv;
                                                ImageView step3Iv = rootView.findViewById(R.id.step_3_iv);
                                                if (step3Iv != null) {
                                                    id = R.id.step_3_tv;
                                                    TextView step3Tv = rootView.findViewById(R.id.step_3_tv);
                                                    if (step3Tv != null) {
                                                        // Cast instead of looked up, because this field is
                                                        // the root itself. The constructor receives the same
                                                        // object twice, once as rootView and once as
                                                        // unitCreateRl.
                                                        RelativeLayout unitCreateRl = (RelativeLayout) rootView;
                                                        return new ActivityUnitCreateBinding((RelativeLayout) rootView, addUnitBottomLl, addUnitTopLl, createUnitAuthView, createUnitInfoView, createUnitLicenseView, nextStepBtn, step1Iv, step1Tv, step2Iv, step2Tv, step3Iv, step3Tv, unitCreateRl);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName gives the package:type/name form of
        // id, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
