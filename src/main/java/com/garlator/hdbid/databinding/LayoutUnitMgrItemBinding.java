/*
 * Wraps the layout_unit_mgr_item layout, a LinearLayout root holding one TextView, which bind
 * finds by ID. inflate creates the tree and delegates to bind. bind throws NullPointerException
 * with the resource name if the TextView is absent.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class LayoutUnitMgrItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitMgrItemTitleTv;

  /**
   * Private; bind passes a non-null TextView.
   */
  private LayoutUnitMgrItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitMgrItemTitleTv) {
    this.rootView = rootView;
    this.unitMgrItemTitleTv = unitMgrItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitMgrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitMgrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only provides layout params, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.layout_unit_mgr_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitMgrItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always reports unit_mgr_item_title_tv.
    missingId: {
      id = R.id.unit_mgr_item_title_tv;
      TextView unitMgrItemTitleTv = rootView.findViewById(id);
      if (unitMgrItemTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUnitMgrItemBinding((LinearLayout) rootView, unitMgrItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
