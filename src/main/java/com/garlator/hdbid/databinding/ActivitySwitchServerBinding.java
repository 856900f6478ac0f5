/*
 * Wraps the activity_switch_server layout, whose single required child is a RecyclerView. inflate
 * builds the tree and calls bind, which either returns a binding holding the LinearLayout root and
 * that list or throws naming the missing id.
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

public final class ActivitySwitchServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed; any adapter or layout manager for it is set by the caller.
   */
  @NonNull
  public final RecyclerView switchServerRv;

  private ActivitySwitchServerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView switchServerRv) {
    this.rootView = rootView;
    this.switchServerRv = switchServerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when requested, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_switch_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchServerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so a missing switch_server_rv is the only way to fall out of this
    // block to the throw below.
    missingId: {
      id = R.id.switch_server_rv;
      RecyclerView switchServerRv = rootView.findViewById(id);
      if (switchServerRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySwitchServerBinding((LinearLayout) rootView, switchServerRv);
    }
    // The id is turned into its resource name so the message identifies the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
