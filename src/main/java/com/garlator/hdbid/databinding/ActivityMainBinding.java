/*
 * Binds the activity_main layout to typed references for its body, content frame, tab host and tab
 * content frame. Both inflate methods build the view tree and hand it to bind. bind looks up every
 * child by id and only then calls the private constructor, so a returned instance never holds a
 * null view.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainBody;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FragmentTabHost mainTabHost;

  @NonNull
  public final FrameLayout tabcontent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainBody,
      @NonNull FrameLayout mainContent, @NonNull FragmentTabHost mainTabHost,
      @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.mainBody = mainBody;
    this.mainContent = mainContent;
    this.mainTabHost = mainTabHost;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params from the XML get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. If main_body and main_tab_host are both absent, main_body is the one reported.
    missingId: {
      id = R.id.main_body;
      LinearLayout mainBody = rootView.findViewById(id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_tab_host;
      FragmentTabHost mainTabHost = rootView.findViewById(id);
      if (mainTabHost == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R class.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, mainBody, mainContent, mainTabHost,
          tabcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
