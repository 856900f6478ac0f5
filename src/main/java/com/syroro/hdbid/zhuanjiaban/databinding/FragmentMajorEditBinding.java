/*
 * Wraps a LinearLayout-rooted view tree inflated from R.layout.fragment_major_edit and exposes its
 * search button, search view, three RecyclerViews and SmartRefreshLayout as final fields. Callers
 * get an instance from either inflate overload, which builds the tree and hands the root to bind,
 * or they call bind directly on a tree they already hold. bind looks up each child by id and
 * builds the object only after every lookup has found a view, so code holding an instance can use
 * each field without null checks.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentMajorEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMajorSearch;

  @NonNull
  public final RecyclerView rvMajorAll;

  @NonNull
  public final RecyclerView rvMajorSelect;

  @NonNull
  public final RecyclerView rvMajorTree;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SearchView svMajor;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private FragmentMajorEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnMajorSearch,
      @NonNull RecyclerView rvMajorAll, @NonNull RecyclerView rvMajorSelect,
      @NonNull RecyclerView rvMajorTree, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SearchView svMajor) {
    this.rootView = rootView;
    this.btnMajorSearch = btnMajorSearch;
    this.rvMajorAll = rvMajorAll;
    this.rvMajorSelect = rvMajorSelect;
    this.rvMajorTree = rvMajorTree;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svMajor = svMajor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the returned root is the
    // layout's own view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_major_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajorEditBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break out of missingId it names the first lookup
    // below that returned null.
    int id;
    missingId: {
      id = R.id.btn_major_search;
      Button btnMajorSearch = rootView.findViewById(id);
      if (btnMajorSearch == null) {
        break missingId;
      }

      id = R.id.rv_major_all;
      RecyclerView rvMajorAll = rootView.findViewById(id);
      if (rvMajorAll == null) {
        break missingId;
      }

      id = R.id.rv_major_select;
      RecyclerView rvMajorSelect = rootView.findViewById(id);
      if (rvMajorSelect == null) {
        break missingId;
      }

      id = R.id.rv_major_tree;
      RecyclerView rvMajorTree = rootView.findViewById(id);
      if (rvMajorTree == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_major;
      SearchView svMajor = rootView.findViewById(id);
      if (svMajor == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new FragmentMajorEditBinding((LinearLayout) rootView, btnMajorSearch, rvMajorAll,
          rvMajorSelect, rvMajorTree, smartRefreshLayout, svMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
