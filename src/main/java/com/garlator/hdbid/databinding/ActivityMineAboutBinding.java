/*
 * Binds the activity_mine_about layout, whose RelativeLayout root holds one required text view,
 * about_version_tv. Both inflate methods pass the new tree to bind, which checks that the view
 * exists before constructing the object.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMineAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutVersionTv;

  private ActivityMineAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutVersionTv) {
    this.rootView = rootView;
    this.aboutVersionTv = aboutVersionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. A null parent is
    // accepted only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_mine_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAboutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // With a single required view, the labelled block either returns a binding or breaks with id
    // still set to about_version_tv.
    missingId: {
      id = R.id.about_version_tv;
      TextView aboutVersionTv = rootView.findViewById(id);
      if (aboutVersionTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityMineAboutBinding((RelativeLayout) rootView, aboutVersionTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
