/*
 * Binds a header layout made of a LinearLayout root and one RecyclerView, mTreeHeaderViewRecy,
 * which is reachable as a final field. inflate builds the tree and passes it to bind, which finds
 * the RecyclerView by id or throws with its resource name.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class TreeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mTreeHeaderViewRecy;

  private TreeHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mTreeHeaderViewRecy) {
    this.rootView = rootView;
    this.mTreeHeaderViewRecy = mTreeHeaderViewRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root by itself. When attachToParent is true, the root is added to
   * parent afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static TreeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.mTreeHeaderViewRecy;
    RecyclerView mTreeHeaderViewRecy = rootView.findViewById(id);
    if (mTreeHeaderViewRecy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new TreeHeaderLayoutBinding((LinearLayout) rootView, mTreeHeaderViewRecy);
  }
}
