/*
 * Wraps the activity_unit_change layout, whose root is a RelativeLayout. It exposes three custom
 * views from the widget.unit package plus a LinearLayout, an ImageView, a Button and a TextView.
 * inflate builds the tree and calls bind, which checks all seven ids in order and stops at the
 * first absent one, throwing NullPointerException with its resource name. Only when every lookup
 * succeeds does the private constructor store the views. Fields are final and set once, so the
 * binding reflects the tree as it was when bind ran.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.unit.UnitChangeAllView;
import com.garlator.hdbid.widget.unit.UnitChangeLegalView;
import com.garlator.hdbid.widget.unit.UnitChangeNameView;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A UnitChangeAllView from the widget.unit package; the layout must declare this exact class, or
   * the typed lookup fails its cast.
   */
  @NonNull
  public final UnitChangeAllView unitChangeAllView;

  /**
   * Declared as LinearLayout; the view with id unit_change_button_ll must be a LinearLayout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout unitChangeButtonLl;

  @NonNull
  public final UnitChangeLegalView unitChangeLegalView;

  @NonNull
  public final ImageView unitChangeLoadingIv;

  @NonNull
  public final UnitChangeNameView unitChangeNameView;

  @NonNull
  public final Button unitChangeOkBtn;

  /**
   * Declared as TextView; the view carrying unit_change_tip_iv must be a TextView for the typed
   * lookup to succeed.
   */
  @NonNull
  public final TextView unitChangeTipIv;

  /**
   * Private, so instances come only from bind after all seven views were found; the argument order
   * must match the field order used by bind's call below.
   */
  private ActivityUnitChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull UnitChangeAllView unitChangeAllView, @NonNull LinearLayout unitChangeButtonLl,
      @NonNull UnitChangeLegalView unitChangeLegalView, @NonNull ImageView unitChangeLoadingIv,
      @NonNull UnitChangeNameView unitChangeNameView, @NonNull Button unitChangeOkBtn,
      @NonNull TextView unitChangeTipIv) {
    this.rootView = rootView;
    this.unitChangeAllView = unitChangeAllView;
    this.unitChangeButtonLl = unitChangeButtonLl;
    this.unitChangeLegalView = unitChangeLegalView;
    this.unitChangeLoadingIv = unitChangeLoadingIv;
    this.unitChangeNameView = unitChangeNameView;
    this.unitChangeOkBtn = unitChangeOkBtn;
    this.unitChangeTipIv = unitChangeTipIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups sets id before searching, and a null result breaks out with that
    // id intact. The order here decides what is reported: for example, if both
    // unit_change_loading_iv and unit_change_ok_btn are missing, only the loading image is named
    // because it is checked fourth and the button sixth.
    missingId: {
      id = R.id.unit_change_all_view;
      UnitChangeAllView unitChangeAllView = rootView.findViewById(id);
      if (unitChangeAllView == null) {
        break missingId;
      }

      id = R.id.unit_change_button_ll;
      LinearLayout unitChangeButtonLl = rootView.findViewById(id);
      if (unitChangeButtonLl == null) {
        break missingId;
      }

      id = R.id.unit_change_legal_view;
      UnitChangeLegalView unitChangeLegalView = rootView.findViewById(id);
      if (unitChangeLegalView == null) {
        break missingId;
      }

      id = R.id.unit_change_loading_iv;
      ImageView unitChangeLoadingIv = rootView.findViewById(id);
      if (unitChangeLoadingIv == null) {
        break missingId;
      }

      id = R.id.unit_change_name_view;
      UnitChangeNameView unitChangeNameView = rootView.findViewById(id);
      if (unitChangeNameView == null) {
        break missingId;
      }

      id = R.id.unit_change_ok_btn;
      Button unitChangeOkBtn = rootView.findViewById(id);
      if (unitChangeOkBtn == null) {
        break missingId;
      }

      id = R.id.unit_change_tip_iv;
      TextView unitChangeTipIv = rootView.findViewById(id);
      if (unitChangeTipIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityUnitChangeBinding((RelativeLayout) rootView, unitChangeAllView,
          unitChangeButtonLl, unitChangeLegalView, unitChangeLoadingIv, unitChangeNameView,
          unitChangeOkBtn, unitChangeTipIv);
    }
    // Reached only through a break, so the message always names the first view in lookup order
    // that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
