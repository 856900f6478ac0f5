/*
 * Holds direct references to the three children of a normal tab-item layout (a message-tip
 * TextView, an ImageView and a title TextView) under a LinearLayout root. The no-parent inflate
 * delegates to the full inflate, which creates the view tree and passes it to bind. bind finds
 * each child by id and stops at the first one absent with a NullPointerException that names its
 * resource.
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

public final class LayoutTabItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTipTv;

  @NonNull
  public final ImageView tabImageIv;

  @NonNull
  public final TextView tabTitleTv;

  private LayoutTabItemNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTipTv,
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
  public static LayoutTabItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to the inflater, so inflation always produces a detached root.
   * addView on parent runs afterwards when the flag is set, so a null parent with true fails
   * there.
   */
  @NonNull
  public static LayoutTabItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemNormalBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Because the lookup order is msg_tip_tv, then tab_image_iv, then tab_title_tv, a layout
    // lacking both the image and the title reports tab_image_iv.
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

      return new LayoutTabItemNormalBinding((LinearLayout) rootView, msgTipTv, tabImageIv,
          tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
