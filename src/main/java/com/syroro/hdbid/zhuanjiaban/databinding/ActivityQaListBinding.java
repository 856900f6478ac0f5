/*
 * Keeps typed references to the views of the activity_qa_list layout: a RecyclerView, a
 * SmartRefreshLayout, a SearchView and the LinearLayout root. inflate builds the tree and passes
 * its root to bind, which resolves the children by id in a fixed order. bind returns a holder when
 * all are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvQaList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SearchView svQa;

  private ActivityQaListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvQaList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SearchView svQa) {
    this.rootView = rootView;
    this.main = main;
    this.rvQaList = rvQaList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svQa = svQa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent is honoured by addView instead, so
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // The root is cast first, so a wrong root type throws ClassCastException before any child is
      // looked up. main is that same root object.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_qa_list;
      RecyclerView rvQaList = rootView.findViewById(id);
      if (rvQaList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // If only sv_qa is missing, the two earlier checks pass, id is left as R.id.sv_qa, and the
      // exception names that entry.
      id = R.id.sv_qa;
      SearchView svQa = rootView.findViewById(id);
      if (svQa == null) {
        break missingId;
      }

      return new ActivityQaListBinding((LinearLayout) rootView, main, rvQaList, smartRefreshLayout,
          svQa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
