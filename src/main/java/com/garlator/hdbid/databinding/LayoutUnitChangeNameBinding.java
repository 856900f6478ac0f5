/*
 * Gives typed access to the layout_unit_change_name layout: a ScrollView root plus seven children
 * held in public final fields. The static inflate methods inflate the layout and delegate to bind,
 * and bind can also wrap an already inflated root. bind finds the children by ID in declaration
 * order and returns a binding only if all seven exist. The first missing one ends the search with
 * a NullPointerException carrying its resource name.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class LayoutUnitChangeNameBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are assigned once from bind's lookups and cannot be reassigned.
   */
  @NonNull
  public final EditText unitChangeNameEt;

  @NonNull
  public final ImageView unitChangeNameLicenseIv;

  @NonNull
  public final RelativeLayout unitChangeNameLicenseRl;

  @NonNull
  public final LinearLayout unitChangeNameLl;

  @NonNull
  public final ImageView unitChangeNameSealIv;

  @NonNull
  public final RelativeLayout unitChangeNameSealRl;

  @NonNull
  public final TextView unitChangeNameTv;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private LayoutUnitChangeNameBinding(@NonNull ScrollView rootView,
      @NonNull EditText unitChangeNameEt, @NonNull ImageView unitChangeNameLicenseIv,
      @NonNull RelativeLayout unitChangeNameLicenseRl, @NonNull LinearLayout unitChangeNameLl,
      @NonNull ImageView unitChangeNameSealIv, @NonNull RelativeLayout unitChangeNameSealRl,
      @NonNull TextView unitChangeNameTv) {
    this.rootView = rootView;
    this.unitChangeNameEt = unitChangeNameEt;
    this.unitChangeNameLicenseIv = unitChangeNameLicenseIv;
    this.unitChangeNameLicenseRl = unitChangeNameLicenseRl;
    this.unitChangeNameLl = unitChangeNameLl;
    this.unitChangeNameSealIv = unitChangeNameSealIv;
    this.unitChangeNameSealRl = unitChangeNameSealRl;
    this.unitChangeNameTv = unitChangeNameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes of the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.layout_unit_change_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitChangeNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and reaches the error path.
    missingId: {
      // id is updated before every lookup, so it names the view that was not found when the block
      // is left.
      id = R.id.unit_change_name_et;
      EditText unitChangeNameEt = rootView.findViewById(id);
      if (unitChangeNameEt == null) {
        break missingId;
      }

      id = R.id.unit_change_name_license_iv;
      ImageView unitChangeNameLicenseIv = rootView.findViewById(id);
      if (unitChangeNameLicenseIv == null) {
        break missingId;
      }

      id = R.id.unit_change_name_license_rl;
      RelativeLayout unitChangeNameLicenseRl = rootView.findViewById(id);
      if (unitChangeNameLicenseRl == null) {
        break missingId;
      }

      id = R.id.unit_change_name_ll;
      LinearLayout unitChangeNameLl = rootView.findViewById(id);
      if (unitChangeNameLl == null) {
        break missingId;
      }

      id = R.id.unit_change_name_seal_iv;
      ImageView unitChangeNameSealIv = rootView.findViewById(id);
      if (unitChangeNameSealIv == null) {
        break missingId;
      }

      id = R.id.unit_change_name_seal_rl;
      RelativeLayout unitChangeNameSealRl = rootView.findViewById(id);
      if (unitChangeNameSealRl == null) {
        break missingId;
      }

      id = R.id.unit_change_name_tv;
      TextView unitChangeNameTv = rootView.findViewById(id);
      if (unitChangeNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new LayoutUnitChangeNameBinding((ScrollView) rootView, unitChangeNameEt,
          unitChangeNameLicenseIv, unitChangeNameLicenseRl, unitChangeNameLl, unitChangeNameSealIv,
          unitChangeNameSealRl, unitChangeNameTv);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if
    // unit_change_name_tv, the last lookup, is missing, the message ends with
    // package:id/unit_change_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
