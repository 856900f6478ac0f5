/*
 * Binds the views of the layout_input_dialog layout to public fields: three text views, an edit
 * text, two image views and two buttons, plus the root again as lLayoutBg. inflate creates the
 * tree from the layout resource and passes it to bind. bind can also wrap a tree built elsewhere.
 * bind checks each child by ID and throws on the first absent one, so no field is null in a
 * constructed instance.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutInputDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView alertImage;
    @NonNull
    public final Button btnNeg;
    @NonNull
    public final Button btnPos;
    @NonNull
    public final EditText inputEt;
    @NonNull
    public final ImageView inputIv;
    /**
     * The same object as rootView. bind takes it from the root itself instead of a lookup, so the
     * root is reachable publicly while rootView stays private.
     */
    @NonNull
    public final LinearLayout lLayoutBg;
    @NonNull
    public final TextView txtMsg;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView vecLineTv;

    private LayoutInputDialogBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView alertImage,
                                     @NonNull Button btnNeg,
                                     @NonNull Button btnPos,
                                     @NonNull EditText inputEt,
                                     @NonNull ImageView inputIv,
                                     @NonNull LinearLayout lLayoutBg,
                                     @NonNull TextView txtMsg,
                                     @NonNull TextView txtTitle,
                                     @NonNull TextView vecLineTv) {
        this.rootView = rootView;
        this.alertImage = alertImage;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.inputEt = inputEt;
        this.inputIv = inputIv;
        this.lLayoutBg = lLayoutBg;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
        this.vecLineTv = vecLineTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout's root, which bind
        // expects. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputDialogBinding bind(@NonNull View rootView) {
        // Set before each findViewById so that, when control drops out of the labelled block, id
        // names the view that was not found. The order of the lookups decides which missing view
        // is reported first.
        int id;
        missingId: {
            id = R.id.alert_image;
            ImageView alertImage = rootView.findViewById(id);
            if (alertImage != null) {
                id = R.id.btn_neg;
                Button btnNeg = rootView.findViewById(id);
                if (btnNeg != null) {
                    id = R.id.btn_pos;
                    Button btnPos = rootView.findViewById(id);
                    if (btnPos != null) {
                        id = R.id.input_et;
                        EditText inputEt = rootView.findViewById(id);
                        if (inputEt != null) {
                            id = R.id.input_iv;
                            ImageView inputIv = rootView.findViewById(id);
                            if (inputIv != null) {
                                // Needs no lookup because it is the root itself, and id is not
                                // changed here. The cast throws ClassCastException if the root is
                                // not a LinearLayout.
                                LinearLayout lLayoutBg = (LinearLayout) rootView;
                                id = R.id.txt_msg;
                                TextView txtMsg = rootView.findViewById(id);
                                if (txtMsg != null) {
                                    id = R.id.txt_title;
                                    TextView txtTitle = rootView.findViewById(id);
                                    if (txtTitle != null) {
                                        id = R.id.vec_line_tv;
                                        TextView vecLineTv = rootView.findViewById(id);
                                        if (vecLineTv != null) {
                                            return new LayoutInputDialogBinding((LinearLayout) rootView, alertImage, btnNeg, btnPos, inputEt, inputIv, lLayoutBg, txtMsg, txtTitle, vecLineTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the resource name of id goes into the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
