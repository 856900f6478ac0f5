/*
 * Binds the activity_webview_zj layout to a WebView and a ProgressBar beneath a LinearLayout root,
 * using inflate to build the tree and bind to resolve and check both views by ID before the
 * binding is made.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebviewZjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as com.tencent.smtt.sdk.WebView rather than the platform android.webkit.WebView, so
   * callers use that SDK's API on this field.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewPb;

  private ActivityWebviewZjBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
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
  public static ActivityWebviewZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewZjBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.web_view;
      // If the layout declares web_view as a class other than this WebView, the assignment from
      // findViewById fails with ClassCastException rather than the missing-view exception below.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_pb;
      // web_view_pb is checked only after web_view is found, so when both are missing the error
      // names web_view.
      ProgressBar webViewPb = rootView.findViewById(id);
      if (webViewPb == null) {
        break missingId;
      }

      return new ActivityWebviewZjBinding((LinearLayout) rootView, webView, webViewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
