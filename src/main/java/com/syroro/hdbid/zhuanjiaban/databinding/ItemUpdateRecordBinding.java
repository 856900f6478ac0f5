/*
 * Exposes three TextViews found under a LinearLayout root as final fields. inflate loads the
 * layout and optionally adds it to a parent. bind then looks up the three children in a fixed
 * order and builds the holder only when all are present. Otherwise it throws with the name of the
 * first absent id.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUpdateRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRecordUpdateContent;

    @NonNull
    public final TextView tvRecordUpdateTime;

    @NonNull
    public final TextView tvRecordVersionCode;

    /**
     * Private so that every instance has passed the null checks in bind.
     */
    private ItemUpdateRecordBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView tvRecordUpdateContent, @NonNull TextView tvRecordUpdateTime,
                                    @NonNull TextView tvRecordVersionCode) {
        this.rootView = rootView;
        this.tvRecordUpdateContent = tvRecordUpdateContent;
        this.tvRecordUpdateTime = tvRecordUpdateTime;
        this.tvRecordVersionCode = tvRecordVersionCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root get layout parameters suited to that
        // parent. If attachToParent is true, the explicit addView below requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_update_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The checks run content, then time, then version code. That order decides which id is
        // reported when several are absent.
        missingId: {
            id = R.id.tv_record_updateContent;
            TextView tvRecordUpdateContent = rootView.findViewById(id);
            if (tvRecordUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_record_updateTime;
            TextView tvRecordUpdateTime = rootView.findViewById(id);
            if (tvRecordUpdateTime == null) {
                break missingId;
            }

            id = R.id.tv_record_versionCode;
            TextView tvRecordVersionCode = rootView.findViewById(id);
            if (tvRecordVersionCode == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type throws ClassCastException here,
            // after all three lookups succeed.
            return new ItemUpdateRecordBinding((LinearLayout) rootView, tvRecordUpdateContent,
                    tvRecordUpdateTime, tvRecordVersionCode);
        }
        // Worked case: if the content and time views are found but tv_record_versionCode is not,
        // id still equals R.id.tv_record_versionCode. The message then ends with that resource's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
