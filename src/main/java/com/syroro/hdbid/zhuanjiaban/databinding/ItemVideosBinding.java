/*
 * Wraps a RelativeLayout-rooted tree and exposes nine views as final fields: the root again, two
 * ImageViews, a nested RelativeLayout, four TextViews and a ShapeableImageView from the Material
 * library. inflate loads the layout without attaching, adds it to the parent only on request, and
 * passes it to bind. bind casts the root first, then checks eight ids in a fixed sequence. It
 * either returns a fully filled holder or throws with the resource name of the first id it could
 * not find.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemVideosBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, so changes made through either reference affect the one
     * root view.
     */
    @NonNull
    public final RelativeLayout itemRlStudy;

    @NonNull
    public final ImageView ivVideoStudy;

    @NonNull
    public final ImageView ivVideoType;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final TextView tvVideoAuth;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final TextView tvVideoZan;

    @NonNull
    public final ShapeableImageView videoIcon;

    /**
     * Private and argument-heavy. The argument order must match the call at the end of bind,
     * because several arguments share a type and a swap would still compile.
     */
    private ItemVideosBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout itemRlStudy, @NonNull ImageView ivVideoStudy,
                              @NonNull ImageView ivVideoType, @NonNull RelativeLayout rlVideo,
                              @NonNull TextView tvVideoAuth, @NonNull TextView tvVideoName,
                              @NonNull TextView tvVideoTime, @NonNull TextView tvVideoZan,
                              @NonNull ShapeableImageView videoIcon) {
        this.rootView = rootView;
        this.itemRlStudy = itemRlStudy;
        this.ivVideoStudy = ivVideoStudy;
        this.ivVideoType = ivVideoType;
        this.rlVideo = rlVideo;
        this.tvVideoAuth = tvVideoAuth;
        this.tvVideoName = tvVideoName;
        this.tvVideoTime = tvVideoTime;
        this.tvVideoZan = tvVideoZan;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself. That keeps one path for both cases,
        // with the attach done by addView.
        View root = inflater.inflate(R.layout.item_videos, parent, false);
        // Requires a non-null parent; with attachToParent true and parent null the call below
        // fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideosBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Taken from the root before any lookup. A root that is not a RelativeLayout throws
            // ClassCastException before any id is checked, and no missing-view message is
            // produced.
            final RelativeLayout itemRlStudy = (RelativeLayout) rootView;

            // Each lookup sets id before searching, so on a break id names exactly the view that
            // was not found.
            id = R.id.iv_video_study;
            ImageView ivVideoStudy = rootView.findViewById(id);
            if (ivVideoStudy == null) {
                break missingId;
            }

            id = R.id.iv_video_type;
            ImageView ivVideoType = rootView.findViewById(id);
            if (ivVideoType == null) {
                break missingId;
            }

            id = R.id.rl_video;
            RelativeLayout rlVideo = rootView.findViewById(id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_auth;
            TextView tvVideoAuth = rootView.findViewById(id);
            if (tvVideoAuth == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView tvVideoName = rootView.findViewById(id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            id = R.id.tv_video_zan;
            TextView tvVideoZan = rootView.findViewById(id);
            if (tvVideoZan == null) {
                break missingId;
            }

            id = R.id.video_icon;
            // findViewById casts to the assigned type. A view with this id that is not a
            // ShapeableImageView throws ClassCastException rather than the missing-view exception.
            ShapeableImageView videoIcon = rootView.findViewById(id);
            if (videoIcon == null) {
                break missingId;
            }

            // rootView and itemRlStudy are the same reference passed twice, once as the binding
            // root and once as its field.
            return new ItemVideosBinding((RelativeLayout) rootView, itemRlStudy, ivVideoStudy,
                    ivVideoType, rlVideo, tvVideoAuth, tvVideoName, tvVideoTime, tvVideoZan,
                    videoIcon);
        }
        // Example: if all views through tv_video_zan are found but video_icon is not, id equals
        // R.id.video_icon and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
