/*
 * Binds a LinearLayout-rooted tree holding an ImageView and a TextView and exposes them as final
 * fields. inflate builds the tree and hands it to bind. bind checks the two children in order and
 * fails with the resource name of the first one not found.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTestTreeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowNode;

    /**
     * Not a separate child: bind fills it with the root itself.
     */
    @NonNull
    public final LinearLayout llNode;

    @NonNull
    public final TextView tvTitleNode;

    private ItemTestTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowNode,
                                @NonNull LinearLayout llNode, @NonNull TextView tvTitleNode) {
        this.rootView = rootView;
        this.ivArrowNode = ivArrowNode;
        this.llNode = llNode;
        this.tvTitleNode = tvTitleNode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestTreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestTreeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. When attachToParent is true the root is added with
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_test_tree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestTreeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_arrowNode;
            ImageView ivArrowNode = rootView.findViewById(id);
            if (ivArrowNode == null) {
                break missingId;
            }

            // No lookup is needed here. llNode is the root cast to LinearLayout, so llNode and
            // getRoot() return the same object.
            LinearLayout llNode = (LinearLayout) rootView;

            id = R.id.tv_titleNode;
            TextView tvTitleNode = rootView.findViewById(id);
            if (tvTitleNode == null) {
                break missingId;
            }

            return new ItemTestTreeBinding((LinearLayout) rootView, ivArrowNode, llNode, tvTitleNode);
        }
        // If iv_arrowNode is missing, tv_titleNode is never searched for, and the message names
        // iv_arrowNode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
