/*
 * Wraps the inflated fragment_msg layout, keeping direct references to the header row, divider
 * image and title of two sections plus the MsgAuthView and MsgUseView beneath them, so callers
 * skip repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * can also be used on a view that is already inflated, and it resolves every child once to build
 * the holder. A missing child, or a root that is not a LinearLayout, makes binding throw instead
 * of returning a partly filled object.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.msg.MsgAuthView;
import com.garlator.hdbid.widget.msg.MsgUseView;

public final class FragmentMsgBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which is how the ViewBinding contract hands
     * out the layout's top view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields are final and assigned once in the constructor, so the references stay fixed for
     * the life of the binding.
     */
    @NonNull
    public final RelativeLayout msgAuthHeaderRl;

    @NonNull
    public final ImageView msgAuthLineIv;

    @NonNull
    public final TextView msgAuthTitleTv;

    @NonNull
    public final MsgAuthView msgAuthView;

    @NonNull
    public final RelativeLayout msgUseHeaderRl;

    @NonNull
    public final ImageView msgUseLineIv;

    @NonNull
    public final TextView msgUseTitleTv;

    @NonNull
    public final MsgUseView msgUseView;

    /**
     * Private, so instances only come from bind, after every argument has been checked as found.
     */
    private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout msgAuthHeaderRl,
            @NonNull ImageView msgAuthLineIv, @NonNull TextView msgAuthTitleTv,
            @NonNull MsgAuthView msgAuthView, @NonNull RelativeLayout msgUseHeaderRl,
            @NonNull ImageView msgUseLineIv, @NonNull TextView msgUseTitleTv,
            @NonNull MsgUseView msgUseView) {
        this.rootView = rootView;
        this.msgAuthHeaderRl = msgAuthHeaderRl;
        this.msgAuthLineIv = msgAuthLineIv;
        this.msgAuthTitleTv = msgAuthTitleTv;
        this.msgAuthView = msgAuthView;
        this.msgUseHeaderRl = msgUseHeaderRl;
        this.msgUseLineIv = msgUseLineIv;
        this.msgUseTitleTv = msgUseTitleTv;
        this.msgUseView = msgUseView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which is safe because bind has
     * already cast the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the view afterwards, so bind and getRoot
     * get the layout's own root rather than the parent. If attachToParent is true, parent must not
     * be null, or addView throws.
     */
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the return, landing on the
        // error path; at that point id still holds the ID that failed.
        missingId: {
            id = R.id.msg_auth_header_rl;
            RelativeLayout msgAuthHeaderRl = rootView.findViewById(id);
            if (msgAuthHeaderRl == null) {
                break missingId;
            }

            id = R.id.msg_auth_line_iv;
            ImageView msgAuthLineIv = rootView.findViewById(id);
            if (msgAuthLineIv == null) {
                break missingId;
            }

            id = R.id.msg_auth_title_tv;
            TextView msgAuthTitleTv = rootView.findViewById(id);
            if (msgAuthTitleTv == null) {
                break missingId;
            }

            // For example, if only msg_auth_view is absent, the first three lookups pass, id is
            // set here, the break fires and the exception names msg_auth_view.
            id = R.id.msg_auth_view;
            MsgAuthView msgAuthView = rootView.findViewById(id);
            if (msgAuthView == null) {
                break missingId;
            }

            id = R.id.msg_use_header_rl;
            RelativeLayout msgUseHeaderRl = rootView.findViewById(id);
            if (msgUseHeaderRl == null) {
                break missingId;
            }

            id = R.id.msg_use_line_iv;
            ImageView msgUseLineIv = rootView.findViewById(id);
            if (msgUseLineIv == null) {
                break missingId;
            }

            id = R.id.msg_use_title_tv;
            TextView msgUseTitleTv = rootView.findViewById(id);
            if (msgUseTitleTv == null) {
                break missingId;
            }

            id = R.id.msg_use_view;
            MsgUseView msgUseView = rootView.findViewById(id);
            if (msgUseView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new FragmentMsgBinding((LinearLayout) rootView, msgAuthHeaderRl, msgAuthLineIv,
                    msgAuthTitleTv, msgAuthView, msgUseHeaderRl, msgUseLineIv, msgUseTitleTv,
                    msgUseView);
        }
        // Turns the numeric ID into a readable name such as "com.garlator.hdbid:id/msg_use_view".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout that lacks a required child at bind time, instead of
        // later when a field would be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
