/*
 * Binds a tab-item layout whose LinearLayout root holds a title TextView, an image and a
 * message-tip TextView, and exposes each as a final field. Inflation goes through the
 * three-argument inflate, which hands the new root to bind. bind resolves the three children by id
 * and throws on the first one missing, so a returned binding always has every field set.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class LayoutTabItemCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTipTv;

  @NonNull
  public final ImageView tabImageIv;

  @NonNull
  public final TextView tabTitleTv;

  private LayoutTabItemCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTipTv,
      @NonNull ImageView tabImageIv, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.msgTipTv = msgTipTv;
    this.tabImageIv = tabImageIv;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it separately,
   * and only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutTabItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemCircleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Lookups run msg_tip_tv, then tab_image_iv, then tab_title_tv. If the tip and title views are
    // both absent, only msg_tip_tv is reported.
    missingId: {
      id = R.id.msg_tip_tv;
      TextView msgTipTv = rootView.findViewById(id);
      if (msgTipTv == null) {
        break missingId;
      }

      id = R.id.tab_image_iv;
      ImageView tabImageIv = rootView.findViewById(id);
      if (tabImageIv == null) {
        break missingId;
      }

      id = R.id.tab_title_tv;
      TextView tabTitleTv = rootView.findViewById(id);
      if (tabTitleTv == null) {
        break missingId;
      }

      return new LayoutTabItemCircleBinding((LinearLayout) rootView, msgTipTv, tabImageIv,
          tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
