/*
 * Holds typed references to three views of R.layout.activity_study_detail, two LinearLayout
 * containers and a RecyclerView, under a LinearLayout root. inflate builds the layout and defers
 * to bind, which looks the three ids up in order and throws a NullPointerException naming the
 * first one it does not find.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityStudyDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llStudyFujian;

    @NonNull
    public final LinearLayout llStudyVideo;

    @NonNull
    public final RecyclerView rvStudyFujian;

    private ActivityStudyDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llStudyFujian, @NonNull LinearLayout llStudyVideo,
            @NonNull RecyclerView rvStudyFujian) {
        this.rootView = rootView;
        this.llStudyFujian = llStudyFujian;
        this.llStudyVideo = llStudyVideo;
        this.rvStudyFujian = rvStudyFujian;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached; the caller places it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept away from the inflater; parent, when given, only shapes the
        // root's layout params, and attaching happens below with a non-null parent required.
        View root = inflater.inflate(R.layout.activity_study_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudyDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.ll_study_fujian;
            // The assignment casts the found view to LinearLayout, so a view of another class
            // under ll_study_fujian throws ClassCastException.
            LinearLayout llStudyFujian = rootView.findViewById(id);
            if (llStudyFujian == null) {
                break missingId;
            }

            id = R.id.ll_study_video;
            LinearLayout llStudyVideo = rootView.findViewById(id);
            if (llStudyVideo == null) {
                break missingId;
            }

            id = R.id.rv_study_fujian;
            RecyclerView rvStudyFujian = rootView.findViewById(id);
            if (rvStudyFujian == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast fails after all three
            // lookups succeed.
            return new ActivityStudyDetailBinding((LinearLayout) rootView, llStudyFujian,
                    llStudyVideo, rvStudyFujian);
        }
        // id is whichever lookup failed; a layout missing only rv_study_fujian is reported with
        // that name after both containers were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
