/*
 * Binds the activity_tree_list layout: three buttons and a RecyclerView are found by ID beneath a
 * LinearLayout root and stored in final fields. inflate builds the tree and routes through bind,
 * so both entry points enforce the same all-or-nothing check, in which the first absent view
 * aborts construction with a NullPointerException naming it.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityTreeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final RecyclerView mTreeListRecy;

  private ActivityTreeListBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull RecyclerView mTreeListRecy) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.mTreeListRecy = mTreeListRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tree_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreeListBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order btn1, btn2, btn3, mTreeListRecy, and the labelled block stops
      // at the first null; with btn2 and btn3 both absent, only btn2 is reported.
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.mTreeListRecy;
      RecyclerView mTreeListRecy = rootView.findViewById(id);
      if (mTreeListRecy == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root is cast to LinearLayout, so a
      // layout whose root is another type fails here.
      return new ActivityTreeListBinding((LinearLayout) rootView, btn1, btn2, btn3, mTreeListRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
