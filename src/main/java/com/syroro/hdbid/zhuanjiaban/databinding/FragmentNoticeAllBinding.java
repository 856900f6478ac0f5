/*
 * Binds R.layout.fragment_notice_all, a LinearLayout root that holds a RecyclerView and a
 * SwipeRefreshLayout, and exposes both children as final fields. inflate builds the tree and bind
 * resolves the two ids, throwing if either view is absent.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNoticeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlAllMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNoticeAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlAllMessage, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rlAllMessage = rlAllMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens through addView, and
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_notice_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeAllBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so when both views are missing the message names
    // rl_all_message.
    missingId: {
      id = R.id.rl_all_message;
      RecyclerView rlAllMessage = rootView.findViewById(id);
      if (rlAllMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentNoticeAllBinding((LinearLayout) rootView, rlAllMessage,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
