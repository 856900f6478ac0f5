/*
 * Wraps the activity_unit_mgr layout, whose root is a LinearLayout holding a RecyclerView, in an
 * object that exposes that RecyclerView as a final field. Both inflate overloads end in bind,
 * which looks the child up by id once, so callers read the field instead of repeating
 * findViewById.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitMgrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView unitMgrRecyclerview;

  private ActivityUnitMgrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView unitMgrRecyclerview) {
    this.rootView = rootView;
    this.unitMgrRecyclerview = unitMgrRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the check below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_unit_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitMgrBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.unit_mgr_recyclerview;
      RecyclerView unitMgrRecyclerview = rootView.findViewById(id);
      if (unitMgrRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityUnitMgrBinding((LinearLayout) rootView, unitMgrRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
