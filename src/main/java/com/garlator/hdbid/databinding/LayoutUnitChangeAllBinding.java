/*
 * Wraps the view tree of the layout_unit_change_all layout, whose root is a ScrollView, and holds
 * typed references to eleven of its child views. Both inflate methods inflate the layout and then
 * call bind, and bind can also be given an existing root directly. bind looks up every child by ID
 * and builds the object through the private constructor only after all of them are found. If a
 * child is missing, bind throws NullPointerException naming the first absent ID, so a returned
 * binding never has an unset field.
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

public final class LayoutUnitChangeAllBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and set once in the constructor, so a binding stays tied to the
   * view tree it was bound to.
   */
  @NonNull
  public final EditText unitChangeAllLegalIdEt;

  @NonNull
  public final ImageView unitChangeAllLegalIv;

  @NonNull
  public final EditText unitChangeAllLegalNameEt;

  @NonNull
  public final RelativeLayout unitChangeAllLegalRl;

  @NonNull
  public final ImageView unitChangeAllLicenseIv;

  @NonNull
  public final RelativeLayout unitChangeAllLicenseRl;

  @NonNull
  public final LinearLayout unitChangeAllLl;

  @NonNull
  public final EditText unitChangeAllNameEt;

  @NonNull
  public final TextView unitChangeAllNameTv;

  @NonNull
  public final ImageView unitChangeAllSealIv;

  @NonNull
  public final RelativeLayout unitChangeAllSealRl;

  /**
   * The constructor is private, so instances come only from bind, which checks each argument for
   * null before calling it.
   */
  private LayoutUnitChangeAllBinding(@NonNull ScrollView rootView,
      @NonNull EditText unitChangeAllLegalIdEt, @NonNull ImageView unitChangeAllLegalIv,
      @NonNull EditText unitChangeAllLegalNameEt, @NonNull RelativeLayout unitChangeAllLegalRl,
      @NonNull ImageView unitChangeAllLicenseIv, @NonNull RelativeLayout unitChangeAllLicenseRl,
      @NonNull LinearLayout unitChangeAllLl, @NonNull EditText unitChangeAllNameEt,
      @NonNull TextView unitChangeAllNameTv, @NonNull ImageView unitChangeAllSealIv,
      @NonNull RelativeLayout unitChangeAllSealRl) {
    this.rootView = rootView;
    this.unitChangeAllLegalIdEt = unitChangeAllLegalIdEt;
    this.unitChangeAllLegalIv = unitChangeAllLegalIv;
    this.unitChangeAllLegalNameEt = unitChangeAllLegalNameEt;
    this.unitChangeAllLegalRl = unitChangeAllLegalRl;
    this.unitChangeAllLicenseIv = unitChangeAllLicenseIv;
    this.unitChangeAllLicenseRl = unitChangeAllLicenseRl;
    this.unitChangeAllLl = unitChangeAllLl;
    this.unitChangeAllNameEt = unitChangeAllNameEt;
    this.unitChangeAllNameTv = unitChangeAllNameTv;
    this.unitChangeAllSealIv = unitChangeAllSealIv;
    this.unitChangeAllSealRl = unitChangeAllSealRl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitChangeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so LayoutInflater has nothing to build layout params from and ignores
    // the layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitChangeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. The parent, if given, only supplies layout
    // params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_unit_change_all, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent needs a non-null parent; with null this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitChangeAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path, which skips
    // the return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed.
      id = R.id.unit_change_all_legal_id_et;
      // findViewById searches rootView and its descendants. A view found under this ID but of
      // another type fails this assignment with ClassCastException.
      EditText unitChangeAllLegalIdEt = rootView.findViewById(id);
      if (unitChangeAllLegalIdEt == null) {
        break missingId;
      }

      id = R.id.unit_change_all_legal_iv;
      ImageView unitChangeAllLegalIv = rootView.findViewById(id);
      if (unitChangeAllLegalIv == null) {
        break missingId;
      }

      id = R.id.unit_change_all_legal_name_et;
      EditText unitChangeAllLegalNameEt = rootView.findViewById(id);
      if (unitChangeAllLegalNameEt == null) {
        break missingId;
      }

      id = R.id.unit_change_all_legal_rl;
      RelativeLayout unitChangeAllLegalRl = rootView.findViewById(id);
      if (unitChangeAllLegalRl == null) {
        break missingId;
      }

      id = R.id.unit_change_all_license_iv;
      ImageView unitChangeAllLicenseIv = rootView.findViewById(id);
      if (unitChangeAllLicenseIv == null) {
        break missingId;
      }

      id = R.id.unit_change_all_license_rl;
      RelativeLayout unitChangeAllLicenseRl = rootView.findViewById(id);
      if (unitChangeAllLicenseRl == null) {
        break missingId;
      }

      id = R.id.unit_change_all_ll;
      LinearLayout unitChangeAllLl = rootView.findViewById(id);
      if (unitChangeAllLl == null) {
        break missingId;
      }

      id = R.id.unit_change_all_name_et;
      EditText unitChangeAllNameEt = rootView.findViewById(id);
      if (unitChangeAllNameEt == null) {
        break missingId;
      }

      id = R.id.unit_change_all_name_tv;
      TextView unitChangeAllNameTv = rootView.findViewById(id);
      if (unitChangeAllNameTv == null) {
        break missingId;
      }

      id = R.id.unit_change_all_seal_iv;
      ImageView unitChangeAllSealIv = rootView.findViewById(id);
      if (unitChangeAllSealIv == null) {
        break missingId;
      }

      id = R.id.unit_change_all_seal_rl;
      RelativeLayout unitChangeAllSealRl = rootView.findViewById(id);
      if (unitChangeAllSealRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new LayoutUnitChangeAllBinding((ScrollView) rootView, unitChangeAllLegalIdEt,
          unitChangeAllLegalIv, unitChangeAllLegalNameEt, unitChangeAllLegalRl,
          unitChangeAllLicenseIv, unitChangeAllLicenseRl, unitChangeAllLl, unitChangeAllNameEt,
          unitChangeAllNameTv, unitChangeAllSealIv, unitChangeAllSealRl);
    }
    // For example, if the first three lookups succeed and unit_change_all_legal_rl is absent, id
    // holds R.id.unit_change_all_legal_rl and the message ends with its full resource name, of the
    // form package:id/unit_change_all_legal_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
