/*
 * Holds typed references to the views of the layout_message_dialog layout: a button, a text view
 * and the root LinearLayout. The root is exposed twice, privately as rootView and publicly as
 * msgDialogLl. inflate builds the tree and passes it to bind. bind finds the two children by ID
 * and throws, naming the first one missing.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMessageDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout msgDialogLl;
    @NonNull
    public final Button msgDialogOkBtn;
    @NonNull
    public final TextView msgDialogTitleTv;

    private LayoutMessageDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout msgDialogLl,
                                       @NonNull Button msgDialogOkBtn,
                                       @NonNull TextView msgDialogTitleTv) {
        this.rootView = rootView;
        this.msgDialogLl = msgDialogLl;
        this.msgDialogOkBtn = msgDialogOkBtn;
        this.msgDialogTitleTv = msgDialogTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that bind gets the layout root, not the parent. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root itself, so no lookup is needed. The cast comes before any ID is
            // set, so a root of another type fails here with ClassCastException rather than with
            // the missing-view error.
            LinearLayout msgDialogLl = (LinearLayout) rootView;
            id = R.id.msg_dialog_ok_btn;
            Button msgDialogOkBtn = rootView.findViewById(id);
            if (msgDialogOkBtn != null) {
                id = R.id.msg_dialog_title_tv;
                TextView msgDialogTitleTv = rootView.findViewById(id);
                if (msgDialogTitleTv != null) {
                    return new LayoutMessageDialogBinding((LinearLayout) rootView, msgDialogLl, msgDialogOkBtn, msgDialogTitleTv);
                }
            }
        }
        // At this point id names the first of the two lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
