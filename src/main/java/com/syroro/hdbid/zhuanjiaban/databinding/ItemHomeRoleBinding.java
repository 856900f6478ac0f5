/*
 * Binds one role item: a LinearLayout root, also exposed as itemLlHomeRole, containing a single
 * TextView found by ID. bind returns the binding when item_tv_homeRole is present and otherwise
 * throws a NullPointerException naming that ID.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ItemHomeRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, so this field and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout itemLlHomeRole;

  @NonNull
  public final TextView itemTvHomeRole;

  private ItemHomeRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLlHomeRole,
      @NonNull TextView itemTvHomeRole) {
    this.rootView = rootView;
    this.itemLlHomeRole = itemLlHomeRole;
    this.itemTvHomeRole = itemTvHomeRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root to parent afterwards only if asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoleBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type fails with ClassCastException rather than
    // the missing-ID error.
    LinearLayout itemLlHomeRole = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_tv_homeRole;
      TextView itemTvHomeRole = rootView.findViewById(id);
      if (itemTvHomeRole == null) {
        break missingId;
      }

      return new ItemHomeRoleBinding((LinearLayout) rootView, itemLlHomeRole, itemTvHomeRole);
    }
    // Only item_tv_homeRole can be missing here, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
