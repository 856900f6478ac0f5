/*
 * Binds the layout_privacy_view_dialog resource, whose root is a RelativeLayout, to typed fields
 * for two buttons, a LinearLayout container, a title text view and a web view. inflate inflates
 * that layout and delegates to bind. bind finds the five children by id in a fixed order and
 * builds the binding only when all five exist; otherwise it throws with the resource name of the
 * first one missing.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.tencent.smtt.sdk.WebView;

import androidx.viewbinding.ViewBinding;

public final class LayoutPrivacyViewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button privacyViewAgreeBtn;

  /**
   * Held as a LinearLayout; the generic findViewById casts on assignment, so a view of another
   * type under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout privacyViewAgreeLl;

  @NonNull
  public final Button privacyViewDisagreeBtn;

  @NonNull
  public final TextView privacyViewTitle;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so callers work
   * with that library's web view API through this field.
   */
  @NonNull
  public final WebView privacyViewWv;

  /**
   * Private, so instances come only from bind, once each of the five views has been found.
   */
  private LayoutPrivacyViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button privacyViewAgreeBtn, @NonNull LinearLayout privacyViewAgreeLl,
      @NonNull Button privacyViewDisagreeBtn, @NonNull TextView privacyViewTitle,
      @NonNull WebView privacyViewWv) {
    this.rootView = rootView;
    this.privacyViewAgreeBtn = privacyViewAgreeBtn;
    this.privacyViewAgreeLl = privacyViewAgreeLl;
    this.privacyViewDisagreeBtn = privacyViewDisagreeBtn;
    this.privacyViewTitle = privacyViewTitle;
    this.privacyViewWv = privacyViewWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the RelativeLayout root; attaching is
    // done by hand just below, and the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_privacy_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyViewDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.privacy_view_agree_btn;
      Button privacyViewAgreeBtn = rootView.findViewById(id);
      if (privacyViewAgreeBtn == null) {
        break missingId;
      }

      id = R.id.privacy_view_agree_ll;
      LinearLayout privacyViewAgreeLl = rootView.findViewById(id);
      if (privacyViewAgreeLl == null) {
        break missingId;
      }

      id = R.id.privacy_view_disagree_btn;
      Button privacyViewDisagreeBtn = rootView.findViewById(id);
      if (privacyViewDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.privacy_view_title;
      TextView privacyViewTitle = rootView.findViewById(id);
      if (privacyViewTitle == null) {
        break missingId;
      }

      id = R.id.privacy_view_wv;
      // If the layout declares a different WebView class under this id, the assignment throws
      // ClassCastException before the null check is reached.
      WebView privacyViewWv = rootView.findViewById(id);
      if (privacyViewWv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a LinearLayout or
      // other root throws ClassCastException.
      return new LayoutPrivacyViewDialogBinding((RelativeLayout) rootView, privacyViewAgreeBtn,
          privacyViewAgreeLl, privacyViewDisagreeBtn, privacyViewTitle, privacyViewWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
