/*
 * Wraps the activity_pay_web_view layout and exposes a WebView and a ProgressBar found by id.
 * inflate creates the tree and passes it to bind, which checks both ids, throwing
 * NullPointerException for the first missing one, before building the binding with a LinearLayout
 * root.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.tencent.smtt.sdk.WebView;

import androidx.viewbinding.ViewBinding;

public final class ActivityPayWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the SDK WebView imported above, not android.webkit.WebView. The layout must declare
   * that class, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final WebView payWebView;

  @NonNull
  public final ProgressBar payWebViewPb;

  private ActivityPayWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView payWebView,
      @NonNull ProgressBar payWebViewPb) {
    this.rootView = rootView;
    this.payWebView = payWebView;
    this.payWebViewPb = payWebViewPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pay_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The WebView is checked before the ProgressBar; if both are absent, only pay_web_view is
    // named in the exception.
    missingId: {
      id = R.id.pay_web_view;
      WebView payWebView = rootView.findViewById(id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.pay_web_view_pb;
      ProgressBar payWebViewPb = rootView.findViewById(id);
      if (payWebViewPb == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new ActivityPayWebViewBinding((LinearLayout) rootView, payWebView, payWebViewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
