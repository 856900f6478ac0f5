/*
 * Maps the views of R.layout.activity_stop_use_detail onto final fields: a revoke button and its
 * container, a file list, and seven text views. Either inflate method inflates the layout and
 * hands its root to bind, and bind may also be given a tree built another way. bind searches the
 * root for ten required ids in a fixed order; the first null result aborts with a
 * NullPointerException carrying that id's resource name, otherwise the views and the root, cast to
 * LinearLayout, go to the private constructor.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityStopUseDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStopRevoke;

    @NonNull
    public final LinearLayout llStopRevoke;

    @NonNull
    public final RecyclerView rvStopFileUpload;

    @NonNull
    public final TextView tvStopDays;

    @NonNull
    public final TextView tvStopEnd;

    @NonNull
    public final TextView tvStopFileUpload;

    @NonNull
    public final TextView tvStopFileUploadStates;

    /**
     * Here tv_stop_reason is bound as a plain TextView, while the apply screen's binding types the
     * same id name as EditText; each binding checks only against its own layout.
     */
    @NonNull
    public final TextView tvStopReason;

    @NonNull
    public final TextView tvStopRevokeFlag;

    @NonNull
    public final TextView tvStopStart;

    /**
     * Private; bind is the only caller, and it passes only values that have passed their null
     * checks.
     */
    private ActivityStopUseDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStopRevoke, @NonNull LinearLayout llStopRevoke,
            @NonNull RecyclerView rvStopFileUpload, @NonNull TextView tvStopDays,
            @NonNull TextView tvStopEnd, @NonNull TextView tvStopFileUpload,
            @NonNull TextView tvStopFileUploadStates, @NonNull TextView tvStopReason,
            @NonNull TextView tvStopRevokeFlag, @NonNull TextView tvStopStart) {
        this.rootView = rootView;
        this.btnStopRevoke = btnStopRevoke;
        this.llStopRevoke = llStopRevoke;
        this.rvStopFileUpload = rvStopFileUpload;
        this.tvStopDays = tvStopDays;
        this.tvStopEnd = tvStopEnd;
        this.tvStopFileUpload = tvStopFileUpload;
        this.tvStopFileUploadStates = tvStopFileUploadStates;
        this.tvStopReason = tvStopReason;
        this.tvStopRevokeFlag = tvStopRevokeFlag;
        this.tvStopStart = tvStopStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStopUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; with no parent, the root's XML layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStopUseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, and the branch
        // below performs the attach.
        View root = inflater.inflate(R.layout.activity_stop_use_detail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStopUseDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_stop_revoke;
            // The generic findViewById casts to Button at this assignment, so an id bound to
            // another view class throws ClassCastException before the null check.
            Button btnStopRevoke = rootView.findViewById(id);
            if (btnStopRevoke == null) {
                break missingId;
            }

            id = R.id.ll_stop_revoke;
            LinearLayout llStopRevoke = rootView.findViewById(id);
            if (llStopRevoke == null) {
                break missingId;
            }

            id = R.id.rv_stop_fileUpload;
            RecyclerView rvStopFileUpload = rootView.findViewById(id);
            if (rvStopFileUpload == null) {
                break missingId;
            }

            id = R.id.tv_stop_days;
            TextView tvStopDays = rootView.findViewById(id);
            if (tvStopDays == null) {
                break missingId;
            }

            id = R.id.tv_stop_end;
            TextView tvStopEnd = rootView.findViewById(id);
            if (tvStopEnd == null) {
                break missingId;
            }

            id = R.id.tv_stop_fileUpload;
            TextView tvStopFileUpload = rootView.findViewById(id);
            if (tvStopFileUpload == null) {
                break missingId;
            }

            id = R.id.tv_stop_fileUploadStates;
            TextView tvStopFileUploadStates = rootView.findViewById(id);
            if (tvStopFileUploadStates == null) {
                break missingId;
            }

            id = R.id.tv_stop_reason;
            TextView tvStopReason = rootView.findViewById(id);
            if (tvStopReason == null) {
                break missingId;
            }

            id = R.id.tv_stop_revokeFlag;
            TextView tvStopRevokeFlag = rootView.findViewById(id);
            if (tvStopRevokeFlag == null) {
                break missingId;
            }

            id = R.id.tv_stop_start;
            TextView tvStopStart = rootView.findViewById(id);
            if (tvStopStart == null) {
                break missingId;
            }

            // All ten views were found; the remaining failure is a ClassCastException if the root
            // is not a LinearLayout.
            return new ActivityStopUseDetailBinding((LinearLayout) rootView, btnStopRevoke,
                    llStopRevoke, rvStopFileUpload, tvStopDays, tvStopEnd, tvStopFileUpload,
                    tvStopFileUploadStates, tvStopReason, tvStopRevokeFlag, tvStopStart);
        }
        // id is the last one assigned, the failed lookup: with btn_stop_revoke present but
        // ll_stop_revoke absent, the message ends with ll_stop_revoke's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
