/*
 * Binds the activity_main_zj layout: a root LinearLayout holding a body, a content frame, a
 * FragmentTabHost and a frame with the platform's tabcontent id. Callers get an instance through
 * inflate, which builds the tree and calls bind, or by calling bind on an existing tree. bind
 * throws if any of the four children is absent.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainZjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainBody;

  @NonNull
  public final FrameLayout mainContentZj;

  @NonNull
  public final FragmentTabHost mainTabHostZj;

  @NonNull
  public final FrameLayout tabcontent;

  private ActivityMainZjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainBody,
      @NonNull FrameLayout mainContentZj, @NonNull FragmentTabHost mainTabHostZj,
      @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.mainBody = mainBody;
    this.mainContentZj = mainContentZj;
    this.mainTabHostZj = mainTabHostZj;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root. Attaching to parent happens
    // separately and only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainZjBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.main_body;
      LinearLayout mainBody = rootView.findViewById(id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.main_content_zj;
      FrameLayout mainContentZj = rootView.findViewById(id);
      if (mainContentZj == null) {
        break missingId;
      }

      id = R.id.main_tab_host_zj;
      FragmentTabHost mainTabHostZj = rootView.findViewById(id);
      if (mainTabHostZj == null) {
        break missingId;
      }

      // This id comes from the platform's android.R rather than the app's R. If it is missing, the
      // error message names it under the android package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // All four children were found. The root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ActivityMainZjBinding((LinearLayout) rootView, mainBody, mainContentZj,
          mainTabHostZj, tabcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
