/*
 * Gives the invitation screen one typed reference, to its content TextView. bind checks that
 * single ID under the given root and either wraps root and view in a binding or throws with the
 * ID's resource name. The inflate overloads inflate the layout first and then call bind.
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
 * Binding for R.layout.activity_attend_invitation: the invitation text. The title bar comes from
 * an included fragment_title.
 */
public final class ActivityAttendInvitationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once bind returns; its text is not set here.
     */
    @NonNull
    public final TextView tvAttendInvitationContent;

    private ActivityAttendInvitationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAttendInvitationContent) {
        this.rootView = rootView;
        this.tvAttendInvitationContent = tvAttendInvitationContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; attachToParent true then
        // attaches it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_attend_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendInvitationBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its ID.
        int id;
        // With one lookup the block still follows the shared pattern: a missing view breaks out to
        // the throw below.
        missingId: {
            id = R.id.tv_attend_invitationContent;
            TextView tvAttendInvitationContent = rootView.findViewById(id);
            if (tvAttendInvitationContent == null) {
                break missingId;
            }

            // Cast only after the lookup succeeds; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ActivityAttendInvitationBinding((LinearLayout) rootView,
                    tvAttendInvitationContent);
        }
        // Built from the ID of the failed lookup in the full package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
