/*
 * Binds the views of the invite code forgot layout to typed fields. Both inflate methods funnel
 * into bind, which finds a button and a text field and throws naming the first missing id. The
 * root LinearLayout is used twice, as the private root and as unitInviteCodeLl, so one object
 * backs both.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

/**
 * Built only through bind, with final non-null fields tied to one inflated tree.
 */
public final class ActivityUnitInviteCodeForgotBinding implements ViewBinding {
    @NonNull
    public final Button unitInviteCodeBtn;
    @NonNull
    public final LinearLayout unitInviteCodeLl;
    @NonNull
    public final EditText unitInviteUnitCodeEt;
    @NonNull
    private final LinearLayout rootView;

    private ActivityUnitInviteCodeForgotBinding(@NonNull LinearLayout rootView, @NonNull Button unitInviteCodeBtn, @NonNull LinearLayout unitInviteCodeLl, @NonNull EditText unitInviteUnitCodeEt) {
        this.rootView = rootView;
        this.unitInviteCodeBtn = unitInviteCodeBtn;
        this.unitInviteCodeLl = unitInviteCodeLl;
        this.unitInviteUnitCodeEt = unitInviteUnitCodeEt;
    }

    @Override // e.b0.a
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnitInviteCodeForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitInviteCodeForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a true attachToParent then needs a non-null parent, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_unit_invite_code_forgot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitInviteCodeForgotBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure message names the view that was missing.
        int id = R.id.unit_invite_code_btn;
        Button unitInviteCodeBtn = rootView.findViewById(R.id.unit_invite_code_btn);
        if (unitInviteCodeBtn != null) {
            // The root is cast here, between the two lookups, since this field is the root itself.
            // A root that is not a LinearLayout throws ClassCastException, even if the text field
            // below would be missing.
            LinearLayout unitInviteCodeLl = (LinearLayout) rootView;
            id = R.id.unit_invite_unit_code_et;
            EditText unitInviteUnitCodeEt = rootView.findViewById(R.id.unit_invite_unit_code_et);
            if (unitInviteUnitCodeEt != null) {
                // unitInviteCodeLl is passed as both rootView and the public field, so getRoot and
                // the field return the same object.
                return new ActivityUnitInviteCodeForgotBinding(unitInviteCodeLl, unitInviteCodeBtn, unitInviteCodeLl, unitInviteUnitCodeEt);
            }
        }
        // getResourceName renders id as package:type/name, naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
