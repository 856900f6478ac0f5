/*
 * Binds the views of R.layout.activity_stop_use to typed fields: a button, a record list, a
 * pull-to-refresh container from the SmartRefresh library and four text views. inflate builds the
 * layout and calls bind; bind looks the seven views up under the root in declaration order and
 * either wraps them with the root in a new binding or throws a NullPointerException naming the
 * first id it failed to find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityStopUseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStopOrUse;

    @NonNull
    public final RecyclerView rvStopRecord;

    /**
     * A library view type; the lookup below casts to it, so the layout must use this class or a
     * subclass under smart_refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvCanStop;

    @NonNull
    public final TextView tvStopAlready;

    @NonNull
    public final TextView tvStopState;

    @NonNull
    public final TextView tvYearCanStop;

    private ActivityStopUseBinding(@NonNull LinearLayout rootView, @NonNull Button btnStopOrUse,
            @NonNull RecyclerView rvStopRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvCanStop, @NonNull TextView tvStopAlready,
            @NonNull TextView tvStopState, @NonNull TextView tvYearCanStop) {
        this.rootView = rootView;
        this.btnStopOrUse = btnStopOrUse;
        this.rvStopRecord = rvStopRecord;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCanStop = tvCanStop;
        this.tvStopAlready = tvStopAlready;
        this.tvStopState = tvStopState;
        this.tvYearCanStop = tvYearCanStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStopUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStopUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false still lets the inflater build layout params for the
        // root from the parent's type.
        View root = inflater.inflate(R.layout.activity_stop_use, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is invoked on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStopUseBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_stop_or_use;
            // Lookups run in the same order as the fields are declared, and that order decides
            // which id is reported when several are missing.
            Button btnStopOrUse = rootView.findViewById(id);
            if (btnStopOrUse == null) {
                break missingId;
            }

            id = R.id.rv_stop_record;
            RecyclerView rvStopRecord = rootView.findViewById(id);
            if (rvStopRecord == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_can_stop;
            TextView tvCanStop = rootView.findViewById(id);
            if (tvCanStop == null) {
                break missingId;
            }

            id = R.id.tv_stop_already;
            TextView tvStopAlready = rootView.findViewById(id);
            if (tvStopAlready == null) {
                break missingId;
            }

            id = R.id.tv_stop_state;
            TextView tvStopState = rootView.findViewById(id);
            if (tvStopState == null) {
                break missingId;
            }

            id = R.id.tv_year_can_stop;
            TextView tvYearCanStop = rootView.findViewById(id);
            if (tvYearCanStop == null) {
                break missingId;
            }

            // All seven references are non-null here; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ActivityStopUseBinding((LinearLayout) rootView, btnStopOrUse, rvStopRecord,
                    smartRefreshLayout, tvCanStop, tvStopAlready, tvStopState, tvYearCanStop);
        }
        // Only reached through a break, with id left at the failed lookup; for example a layout
        // lacking tv_stop_state reports its name as package:id/tv_stop_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
