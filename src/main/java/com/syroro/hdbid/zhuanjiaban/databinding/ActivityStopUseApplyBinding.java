/*
 * Gives screen code typed field access to the views of the stop-use application layout,
 * R.layout.activity_stop_use_apply. Both inflate methods inflate it and forward the root to bind,
 * which also works on a tree inflated by other means. bind resolves nine required descendants in a
 * fixed order, stopping at the first one it cannot find and throwing a NullPointerException with
 * that id's resource name; otherwise it builds the binding around the root, which must be a
 * LinearLayout.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityStopUseApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStopOrUse;

    /**
     * Typed as TextView, so the layout may place any TextView subclass under this id, including an
     * EditText; only TextView methods are reachable without a cast.
     */
    @NonNull
    public final TextView etStopDays;

    @NonNull
    public final LinearLayout llStopFileUpload;

    @NonNull
    public final RecyclerView rvStopFileUpload;

    @NonNull
    public final TextView tvStopEnd;

    @NonNull
    public final TextView tvStopFileUpload;

    @NonNull
    public final TextView tvStopFileUploadStates;

    /**
     * Typed as EditText, so the view under this id must be an EditText or a subclass of it, a
     * stricter requirement than the TextView fields have.
     */
    @NonNull
    public final EditText tvStopReason;

    @NonNull
    public final TextView tvStopStart;

    private ActivityStopUseApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnStopOrUse,
            @NonNull TextView etStopDays, @NonNull LinearLayout llStopFileUpload,
            @NonNull RecyclerView rvStopFileUpload, @NonNull TextView tvStopEnd,
            @NonNull TextView tvStopFileUpload, @NonNull TextView tvStopFileUploadStates,
            @NonNull EditText tvStopReason, @NonNull TextView tvStopStart) {
        this.rootView = rootView;
        this.btnStopOrUse = btnStopOrUse;
        this.etStopDays = etStopDays;
        this.llStopFileUpload = llStopFileUpload;
        this.rvStopFileUpload = rvStopFileUpload;
        this.tvStopEnd = tvStopEnd;
        this.tvStopFileUpload = tvStopFileUpload;
        this.tvStopFileUploadStates = tvStopFileUploadStates;
        this.tvStopReason = tvStopReason;
        this.tvStopStart = tvStopStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStopUseApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is detached and gets no layout params from a parent; the caller must
        // place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStopUseApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, which only uses parent for layout params
        // here; the explicit addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_stop_use_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStopUseApplyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_stop_or_use;
            // Each findViewById assignment also casts to the field's type, so a view with the
            // right id but an unrelated class fails with ClassCastException, not with the
            // missing-view exception.
            Button btnStopOrUse = rootView.findViewById(id);
            if (btnStopOrUse == null) {
                break missingId;
            }

            id = R.id.et_stop_days;
            TextView etStopDays = rootView.findViewById(id);
            if (etStopDays == null) {
                break missingId;
            }

            id = R.id.ll_stop_fileUpload;
            LinearLayout llStopFileUpload = rootView.findViewById(id);
            if (llStopFileUpload == null) {
                break missingId;
            }

            id = R.id.rv_stop_fileUpload;
            RecyclerView rvStopFileUpload = rootView.findViewById(id);
            if (rvStopFileUpload == null) {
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
            EditText tvStopReason = rootView.findViewById(id);
            if (tvStopReason == null) {
                break missingId;
            }

            id = R.id.tv_stop_start;
            TextView tvStopStart = rootView.findViewById(id);
            if (tvStopStart == null) {
                break missingId;
            }

            // Reached only after all nine lookups are non-null; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ActivityStopUseApplyBinding((LinearLayout) rootView, btnStopOrUse,
                    etStopDays, llStopFileUpload, rvStopFileUpload, tvStopEnd, tvStopFileUpload,
                    tvStopFileUploadStates, tvStopReason, tvStopStart);
        }
        // id is the one whose lookup failed, since every branch assigns id before searching: if
        // et_stop_days is missing but btn_stop_or_use is present, the message ends with the
        // resource name for et_stop_days.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
