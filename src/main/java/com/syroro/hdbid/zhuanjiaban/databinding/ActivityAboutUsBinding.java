/*
 * Holds direct references to the five TextViews of the about-us layout, so the activity needs no
 * lookups of its own. inflate creates the layout and hands it to bind. bind can also be used on a
 * view that is already inflated: it finds each required view by ID under the root and constructs
 * the binding only when all five are present. Otherwise it throws, naming the missing ID. The root
 * must be the layout's LinearLayout, because bind casts it.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

/**
 * Binding for R.layout.activity_about_us: the app version and the four rows that open the update
 * check, the update record and the two agreements. The title bar comes from an included
 * fragment_title and is looked up by the activity itself.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * The inflated layout root; it stays private and is exposed through getRoot, as the
     * ViewBinding contract requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAboutAppVersion;

    @NonNull
    public final TextView tvAboutPrivacyPolicy;

    @NonNull
    public final TextView tvAboutServiceAgreement;

    @NonNull
    public final TextView tvAboutUpdateRecord;

    @NonNull
    public final TextView tvAboutVersionUpdate;

    /**
     * Private: bind is the only caller, and it passes views already checked to be non-null, in
     * field order.
     */
    private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAboutAppVersion, @NonNull TextView tvAboutPrivacyPolicy,
            @NonNull TextView tvAboutServiceAgreement, @NonNull TextView tvAboutUpdateRecord,
            @NonNull TextView tvAboutVersionUpdate) {
        this.rootView = rootView;
        this.tvAboutAppVersion = tvAboutAppVersion;
        this.tvAboutPrivacyPolicy = tvAboutPrivacyPolicy;
        this.tvAboutServiceAgreement = tvAboutServiceAgreement;
        this.tvAboutUpdateRecord = tvAboutUpdateRecord;
        this.tvAboutVersionUpdate = tvAboutVersionUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned View is the layout root
        // itself rather than parent; it is added by hand below, which means attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its ID.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the ID it was looking
        // for, which skips the constructor call.
        missingId: {
            id = R.id.tv_about_appVersion;
            TextView tvAboutAppVersion = rootView.findViewById(id);
            if (tvAboutAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_about_privacyPolicy;
            TextView tvAboutPrivacyPolicy = rootView.findViewById(id);
            if (tvAboutPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_about_serviceAgreement;
            TextView tvAboutServiceAgreement = rootView.findViewById(id);
            if (tvAboutServiceAgreement == null) {
                break missingId;
            }

            id = R.id.tv_about_updateRecord;
            TextView tvAboutUpdateRecord = rootView.findViewById(id);
            if (tvAboutUpdateRecord == null) {
                break missingId;
            }

            id = R.id.tv_about_versionUpdate;
            TextView tvAboutVersionUpdate = rootView.findViewById(id);
            if (tvAboutVersionUpdate == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityAboutUsBinding((LinearLayout) rootView, tvAboutAppVersion,
                    tvAboutPrivacyPolicy, tvAboutServiceAgreement, tvAboutUpdateRecord,
                    tvAboutVersionUpdate);
        }
        // getResourceName gives the full package:type/entry name, and that name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
