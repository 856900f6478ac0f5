/*
 * Wraps the activity_unit_bill_list layout, whose root is a RelativeLayout, and exposes an
 * ImageView, a RecyclerView and a TextView. inflate creates the tree and passes it to bind. bind
 * checks each id in a fixed order and only then constructs the binding, so every field in a
 * returned instance is non-null. The first id that cannot be found is reported in a
 * NullPointerException.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitBillListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView unitBillLoadingIv;

  @NonNull
  public final RecyclerView unitBillRv;

  /**
   * Declared as TextView; the view carrying unit_bill_tip_iv must be a TextView for the typed
   * lookup to succeed.
   */
  @NonNull
  public final TextView unitBillTipIv;

  private ActivityUnitBillListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView unitBillLoadingIv, @NonNull RecyclerView unitBillRv,
      @NonNull TextView unitBillTipIv) {
    this.rootView = rootView;
    this.unitBillLoadingIv = unitBillLoadingIv;
    this.unitBillRv = unitBillRv;
    this.unitBillTipIv = unitBillTipIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so this call returns the layout root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_unit_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBillListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loading image, list, then tip view. The first null breaks here with id still
    // set, so for example a tree with only unit_bill_loading_iv reports unit_bill_rv.
    missingId: {
      id = R.id.unit_bill_loading_iv;
      ImageView unitBillLoadingIv = rootView.findViewById(id);
      if (unitBillLoadingIv == null) {
        break missingId;
      }

      id = R.id.unit_bill_rv;
      RecyclerView unitBillRv = rootView.findViewById(id);
      if (unitBillRv == null) {
        break missingId;
      }

      id = R.id.unit_bill_tip_iv;
      TextView unitBillTipIv = rootView.findViewById(id);
      if (unitBillTipIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException after
      // all lookups have passed.
      return new ActivityUnitBillListBinding((RelativeLayout) rootView, unitBillLoadingIv,
          unitBillRv, unitBillTipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
