/*
 * Binds the layout_unit_change_legal layout, whose root is a ScrollView, and exposes seven of its
 * child views as public final fields. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind resolves each child in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise it throws NullPointerException with the resource name of
 * the first missing ID.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class LayoutUnitChangeLegalBinding implements ViewBinding {

  /**
   * getRoot returns this with the ScrollView type rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText unitChangeLegalIdEt;

  @NonNull
  public final ImageView unitChangeLegalLegalIv;

  @NonNull
  public final RelativeLayout unitChangeLegalLegalRl;

  @NonNull
  public final ImageView unitChangeLegalLicenseIv;

  @NonNull
  public final RelativeLayout unitChangeLegalLicenseRl;

  @NonNull
  public final LinearLayout unitChangeLegalLl;

  @NonNull
  public final EditText unitChangeLegalNameEt;

  /**
   * Reached only from bind, so every argument here has already been checked for null.
   */
  private LayoutUnitChangeLegalBinding(@NonNull ScrollView rootView,
      @NonNull EditText unitChangeLegalIdEt, @NonNull ImageView unitChangeLegalLegalIv,
      @NonNull RelativeLayout unitChangeLegalLegalRl, @NonNull ImageView unitChangeLegalLicenseIv,
      @NonNull RelativeLayout unitChangeLegalLicenseRl, @NonNull LinearLayout unitChangeLegalLl,
      @NonNull EditText unitChangeLegalNameEt) {
    this.rootView = rootView;
    this.unitChangeLegalIdEt = unitChangeLegalIdEt;
    this.unitChangeLegalLegalIv = unitChangeLegalLegalIv;
    this.unitChangeLegalLegalRl = unitChangeLegalLegalRl;
    this.unitChangeLegalLicenseIv = unitChangeLegalLicenseIv;
    this.unitChangeLegalLicenseRl = unitChangeLegalLicenseRl;
    this.unitChangeLegalLl = unitChangeLegalLl;
    this.unitChangeLegalNameEt = unitChangeLegalNameEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitChangeLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitChangeLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The optional parent only shapes the root's layout
    // params, and attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.layout_unit_change_legal, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitChangeLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves this block early and falls through to the throw below it.
    missingId: {
      // Storing the ID before the lookup lets the error path report exactly which view was
      // missing.
      id = R.id.unit_change_legal_id_et;
      EditText unitChangeLegalIdEt = rootView.findViewById(id);
      if (unitChangeLegalIdEt == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_legal_iv;
      ImageView unitChangeLegalLegalIv = rootView.findViewById(id);
      if (unitChangeLegalLegalIv == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_legal_rl;
      RelativeLayout unitChangeLegalLegalRl = rootView.findViewById(id);
      if (unitChangeLegalLegalRl == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_license_iv;
      ImageView unitChangeLegalLicenseIv = rootView.findViewById(id);
      if (unitChangeLegalLicenseIv == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_license_rl;
      RelativeLayout unitChangeLegalLicenseRl = rootView.findViewById(id);
      if (unitChangeLegalLicenseRl == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_ll;
      LinearLayout unitChangeLegalLl = rootView.findViewById(id);
      if (unitChangeLegalLl == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_name_et;
      EditText unitChangeLegalNameEt = rootView.findViewById(id);
      if (unitChangeLegalNameEt == null) {
        break missingId;
      }

      // All seven children were found by this point. The cast fails with ClassCastException if the
      // root is not a ScrollView.
      return new LayoutUnitChangeLegalBinding((ScrollView) rootView, unitChangeLegalIdEt,
          unitChangeLegalLegalIv, unitChangeLegalLegalRl, unitChangeLegalLicenseIv,
          unitChangeLegalLicenseRl, unitChangeLegalLl, unitChangeLegalNameEt);
    }
    // For example, a missing unit_change_legal_license_rl stops the lookups at the fifth step, and
    // the message names that ID, as in package:id/unit_change_legal_license_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
