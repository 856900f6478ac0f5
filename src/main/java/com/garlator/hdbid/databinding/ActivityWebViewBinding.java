/*
 * Binds activity_web_view, a LinearLayout root holding a WebView from the com.tencent.smtt.sdk
 * package and a ProgressBar, to final fields. bind looks up web_view, then web_view_pb, and throws
 * NullPointerException naming the first one missing. Both inflate overloads end in bind.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as com.tencent.smtt.sdk.WebView rather than android.webkit.WebView, so the view declared
   * under web_view must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewPb;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar webViewPb) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewPb = webViewPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Checked only after web_view was found, so when both are missing the message names
      // web_view.
      id = R.id.web_view_pb;
      ProgressBar webViewPb = rootView.findViewById(id);
      if (webViewPb == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, webView, webViewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
