/*
 * Binds the views of the unit join layout to typed fields: two buttons, an invite code field and
 * the root LinearLayout. Both inflate methods end in bind, which checks three lookups in order and
 * throws naming the first missing id. Only after all three succeed is the root cast and the
 * private constructor called. So every field is non-null, and joinUnitLl is the same object
 * getRoot returns.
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
 * Instances are final view holders for one inflated tree, created only through bind.
 */
public final class ActivityUnitJoinBinding implements ViewBinding {
    @NonNull
    public final Button joinUnitBtn;
    @NonNull
    public final Button joinUnitForgetCodeBtn;
    @NonNull
    public final EditText joinUnitInviteCodeEt;
    @NonNull
    public final LinearLayout joinUnitLl;
    @NonNull
    private final LinearLayout rootView;

    /**
     * joinUnitBtn and joinUnitForgetCodeBtn are both Buttons, so their order here must match
     * bind's call, or the two would silently swap.
     */
    private ActivityUnitJoinBinding(@NonNull LinearLayout rootView, @NonNull Button joinUnitBtn, @NonNull Button joinUnitForgetCodeBtn, @NonNull EditText joinUnitInviteCodeEt, @NonNull LinearLayout joinUnitLl) {
        this.rootView = rootView;
        this.joinUnitBtn = joinUnitBtn;
        this.joinUnitForgetCodeBtn = joinUnitForgetCodeBtn;
        this.joinUnitInviteCodeEt = joinUnitInviteCodeEt;
        this.joinUnitLl = joinUnitLl;
    }

    @Override // e.b0.a
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnitJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params, since attachToRoot is always false. Attaching
        // happens below and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_unit_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitJoinBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so the failure message names the view that was
        // absent.
        int id = R.id.join_unit_btn;
        Button joinUnitBtn = rootView.findViewById(R.id.join_unit_btn);
        if (joinUnitBtn != null) {
            id = R.id.join_unit_forget_code_btn;
            Button joinUnitForgetCodeBtn = rootView.findViewById(R.id.join_unit_forget_code_btn);
            if (joinUnitForgetCodeBtn != null) {
                id = R.id.join_unit_invite_code_et;
                EditText joinUnitInviteCodeEt = rootView.findViewById(R.id.join_unit_invite_code_et);
                if (joinUnitInviteCodeEt != null) {
                    // Cast rather than looked up, because joinUnitLl is the root itself. A root of
                    // another class throws ClassCastException at this point, after the three child
                    // lookups pass.
                    LinearLayout joinUnitLl = (LinearLayout) rootView;
                    // The same LinearLayout is passed as both rootView and joinUnitLl.
                    return new ActivityUnitJoinBinding(joinUnitLl, joinUnitBtn, joinUnitForgetCodeBtn, joinUnitInviteCodeEt, joinUnitLl);
                }
            }
        }
        // Reached on the first null lookup. getResourceName gives the id's package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
