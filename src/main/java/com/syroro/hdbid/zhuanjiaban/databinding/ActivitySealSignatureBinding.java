/*
 * Gives screen code typed field access to the views of the seal signature layout, so no id lookups
 * are repeated elsewhere. Both inflate methods build R.layout.activity_seal_signature and pass its
 * root to bind, which can also be used on a tree that is already inflated. bind resolves nine
 * required descendants in a fixed order and passes them, with the root cast to LinearLayout, to
 * the private constructor. If any lookup returns null, a NullPointerException naming the first
 * absent id is thrown instead.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import androidx.viewbinding.ViewBinding;

public final class ActivitySealSignatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbSealBlack;

    @NonNull
    public final RadioButton rbSealBlue;

    @NonNull
    public final RadioButton rbSealRed;

    @NonNull
    public final RadioGroup rgSealColor;

    @NonNull
    public final SignaturePad sealSignaturePad;

    @NonNull
    public final TextView tvMineTitle;

    @NonNull
    public final TextView tvSealCancel;

    @NonNull
    public final TextView tvSealClear;

    @NonNull
    public final TextView tvSealSave;

    private ActivitySealSignatureBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbSealBlack, @NonNull RadioButton rbSealBlue,
            @NonNull RadioButton rbSealRed, @NonNull RadioGroup rgSealColor,
            @NonNull SignaturePad sealSignaturePad, @NonNull TextView tvMineTitle,
            @NonNull TextView tvSealCancel, @NonNull TextView tvSealClear,
            @NonNull TextView tvSealSave) {
        this.rootView = rootView;
        this.rbSealBlack = rbSealBlack;
        this.rbSealBlue = rbSealBlue;
        this.rbSealRed = rbSealRed;
        this.rgSealColor = rgSealColor;
        this.sealSignaturePad = sealSignaturePad;
        this.tvMineTitle = tvMineTitle;
        this.tvSealCancel = tvSealCancel;
        this.tvSealClear = tvSealClear;
        this.tvSealSave = tvSealSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySealSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ attributes from the XML are ignored, and the caller must add the
        // returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySealSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent still goes in so the root's layout
        // attributes are resolved against it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_seal_signature, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySealSignatureBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.rb_seal_black;
            // findViewById searches rootView and its descendants, and the assignment casts the
            // result, so a view that has this id but a different class throws ClassCastException
            // instead of reaching the null check.
            RadioButton rbSealBlack = rootView.findViewById(id);
            if (rbSealBlack == null) {
                break missingId;
            }

            id = R.id.rb_seal_blue;
            RadioButton rbSealBlue = rootView.findViewById(id);
            if (rbSealBlue == null) {
                break missingId;
            }

            id = R.id.rb_seal_red;
            RadioButton rbSealRed = rootView.findViewById(id);
            if (rbSealRed == null) {
                break missingId;
            }

            id = R.id.rg_seal_color;
            RadioGroup rgSealColor = rootView.findViewById(id);
            if (rgSealColor == null) {
                break missingId;
            }

            id = R.id.seal_signature_pad;
            SignaturePad sealSignaturePad = rootView.findViewById(id);
            if (sealSignaturePad == null) {
                break missingId;
            }

            id = R.id.tv_mine_title;
            TextView tvMineTitle = rootView.findViewById(id);
            if (tvMineTitle == null) {
                break missingId;
            }

            id = R.id.tv_seal_cancel;
            TextView tvSealCancel = rootView.findViewById(id);
            if (tvSealCancel == null) {
                break missingId;
            }

            id = R.id.tv_seal_clear;
            TextView tvSealClear = rootView.findViewById(id);
            if (tvSealClear == null) {
                break missingId;
            }

            id = R.id.tv_seal_save;
            TextView tvSealSave = rootView.findViewById(id);
            if (tvSealSave == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException even though all nine lookups succeeded.
            return new ActivitySealSignatureBinding((LinearLayout) rootView, rbSealBlack,
                    rbSealBlue, rbSealRed, rgSealColor, sealSignaturePad, tvMineTitle,
                    tvSealCancel, tvSealClear, tvSealSave);
        }
        // id still holds the value assigned just before the failed lookup: if rb_seal_black and
        // rb_seal_red are both absent, the break happens at rb_seal_black, so only that one is
        // reported, as a name of the form package:id/rb_seal_black.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
