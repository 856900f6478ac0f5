/*
 * Binds the layout_unit_user_item layout, a LinearLayout root holding two Buttons and two
 * TextViews, to public final fields. inflate inflates the layout and delegates to bind, which
 * looks up all four children by ID before building the object. The first missing child makes bind
 * throw NullPointerException naming its ID.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class LayoutUnitUserItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button unitUserItemCheckBtn;

  @NonNull
  public final TextView unitUserItemNameTv;

  @NonNull
  public final TextView unitUserItemPhoneTv;

  @NonNull
  public final Button unitUserItemRemoveBtn;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private LayoutUnitUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button unitUserItemCheckBtn, @NonNull TextView unitUserItemNameTv,
      @NonNull TextView unitUserItemPhoneTv, @NonNull Button unitUserItemRemoveBtn) {
    this.rootView = rootView;
    this.unitUserItemCheckBtn = unitUserItemCheckBtn;
    this.unitUserItemNameTv = unitUserItemNameTv;
    this.unitUserItemPhoneTv = unitUserItemPhoneTv;
    this.unitUserItemRemoveBtn = unitUserItemRemoveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_unit_user_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the error path after this block.
    missingId: {
      // Setting id first makes the thrown message name the lookup that failed.
      id = R.id.unit_user_item_check_btn;
      Button unitUserItemCheckBtn = rootView.findViewById(id);
      if (unitUserItemCheckBtn == null) {
        break missingId;
      }

      id = R.id.unit_user_item_name_tv;
      TextView unitUserItemNameTv = rootView.findViewById(id);
      if (unitUserItemNameTv == null) {
        break missingId;
      }

      id = R.id.unit_user_item_phone_tv;
      TextView unitUserItemPhoneTv = rootView.findViewById(id);
      if (unitUserItemPhoneTv == null) {
        break missingId;
      }

      id = R.id.unit_user_item_remove_btn;
      Button unitUserItemRemoveBtn = rootView.findViewById(id);
      if (unitUserItemRemoveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUnitUserItemBinding((LinearLayout) rootView, unitUserItemCheckBtn,
          unitUserItemNameTv, unitUserItemPhoneTv, unitUserItemRemoveBtn);
    }
    // For example, if unit_user_item_remove_btn is missing, the first three lookups pass and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
