/*
 * Binds activity_unit_user_remove, a LinearLayout root with an EditText and a Button, to final
 * fields. bind resolves the EditText and the Button by id and throws for the first one it cannot
 * find; inflate only creates the views and passes the root to bind.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitUserRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText userRemoveContentEt;

  /**
   * Holds the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout userRemoveLl;

  @NonNull
  public final Button userRemoveOkBtn;

  private ActivityUnitUserRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull EditText userRemoveContentEt, @NonNull LinearLayout userRemoveLl,
      @NonNull Button userRemoveOkBtn) {
    this.rootView = rootView;
    this.userRemoveContentEt = userRemoveContentEt;
    this.userRemoveLl = userRemoveLl;
    this.userRemoveOkBtn = userRemoveOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitUserRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitUserRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_user_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitUserRemoveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.user_remove_content_et;
      EditText userRemoveContentEt = rootView.findViewById(id);
      if (userRemoveContentEt == null) {
        break missingId;
      }

      // The root itself serves as userRemoveLl, so no lookup is done and this view can never be
      // the missing one; id still holds user_remove_content_et at this point but is overwritten
      // before the next check.
      LinearLayout userRemoveLl = (LinearLayout) rootView;

      id = R.id.user_remove_ok_btn;
      Button userRemoveOkBtn = rootView.findViewById(id);
      if (userRemoveOkBtn == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here; both casts apply to the same view, so a
      // non-LinearLayout root fails at the first cast.
      return new ActivityUnitUserRemoveBinding((LinearLayout) rootView, userRemoveContentEt,
          userRemoveLl, userRemoveOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
