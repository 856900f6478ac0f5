/*
 * Wraps the layout_load_dialog layout, exposing its progress bar and text view as fields. inflate
 * builds the tree and passes it to bind. bind finds both views by ID and either returns a binding
 * holding them or throws, naming the first absent one.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar loadDialogPb;
    @NonNull
    public final TextView loadDialogTv;

    private LayoutLoadDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull ProgressBar loadDialogPb,
                                    @NonNull TextView loadDialogTv) {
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
    public static LayoutLoadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand after inflation so that bind receives the layout's root
        // rather than the parent. attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_load_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. If load_dialog_pb is missing, load_dialog_tv is
        // never looked up and the error names load_dialog_pb.
        int id;
        missingId: {
            id = R.id.load_dialog_pb;
            ProgressBar loadDialogPb = rootView.findViewById(id);
            if (loadDialogPb != null) {
                id = R.id.load_dialog_tv;
                TextView loadDialogTv = rootView.findViewById(id);
                if (loadDialogTv != null) {
                    return new LayoutLoadDialogBinding((LinearLayout) rootView, loadDialogPb, loadDialogTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
