/*
 * Binds the activity_test5 layout, whose root is a LinearLayout, to a single ExpandableListView
 * field; inflate creates the tree and bind finds the list by ID below the root, throwing if it is
 * absent.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityTest5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView exLv;

  private ActivityTest5Binding(@NonNull LinearLayout rootView, @NonNull ExpandableListView exLv) {
    this.rootView = rootView;
    this.exLv = exLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTest5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTest5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTest5Binding bind(@NonNull View rootView) {
    // The view is required; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // Here id is assigned only on the failure path, just before the break, since a single lookup
      // leaves no earlier ID to track; Java's definite-assignment rule is met because the only way
      // to the throw is through that branch.
      ExpandableListView exLv = rootView.findViewById(R.id.ex_lv);
      if (exLv == null) {
        id = R.id.ex_lv;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view NullPointerException.
      return new ActivityTest5Binding((LinearLayout) rootView, exLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
