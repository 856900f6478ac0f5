/*
 * Binds a LinearLayout-rooted tree holding a ProgressBar and a TextView and exposes both as final
 * fields. Both inflate overloads inflate without attaching and then hand the root to bind. bind
 * checks the two ids in order and throws with the name of the first missing one.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id under the root; non-null whenever a binding exists.
     */
    @NonNull
    public final ProgressBar loadDialogPb;

    @NonNull
    public final TextView loadDialogTv;

    private LayoutLoadDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull ProgressBar loadDialogPb, @NonNull TextView loadDialogTv) {
        this.rootView = rootView;
        this.loadDialogPb = loadDialogPb;
        this.loadDialogTv = loadDialogTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, a null parent is accepted. When it is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_load_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked before load_dialog_tv. If both are absent, only load_dialog_pb is reported.
            id = R.id.load_dialog_pb;
            ProgressBar loadDialogPb = rootView.findViewById(id);
            if (loadDialogPb == null) {
                break missingId;
            }

            id = R.id.load_dialog_tv;
            TextView loadDialogTv = rootView.findViewById(id);
            if (loadDialogTv == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's root is not a
            // LinearLayout.
            return new LayoutLoadDialogBinding((LinearLayout) rootView, loadDialogPb, loadDialogTv);
        }
        // Example: with load_dialog_pb present and load_dialog_tv absent, id is
        // R.id.load_dialog_tv, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
