/*
 * Binds the title-bar layout: a RelativeLayout root with two TextViews and a back ImageView.
 * Inflating defers to bind, which looks up the three children by ID one after another. The binding
 * is built only when all three are found; otherwise a NullPointerException names the first missing
 * ID.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class FragmentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentName;

  @NonNull
  public final TextView fragmentRight;

  @NonNull
  public final ImageView ivBack;

  private FragmentTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView fragmentName,
      @NonNull TextView fragmentRight, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fragmentName = fragmentName;
    this.fragmentRight = fragmentRight;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, because the explicit addView below
    // does that. addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error. If both fragment_right and iv_back are absent, the
    // exception names fragment_right, because the block is left at the first failure.
    missingId: {
      id = R.id.fragment_name;
      TextView fragmentName = rootView.findViewById(id);
      if (fragmentName == null) {
        break missingId;
      }

      id = R.id.fragment_right;
      TextView fragmentRight = rootView.findViewById(id);
      if (fragmentRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTitleBinding((RelativeLayout) rootView, fragmentName, fragmentRight,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
