/*
 * Exposes the badge text, icon and title of the layout_tab_item resource as typed fields. Both
 * inflate overloads inflate that layout and end in bind, which resolves the three ids in a fixed
 * order. The binding is created only when all three are found; otherwise bind throws with the
 * resource name of the first missing id.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTipTv;

  @NonNull
  public final ImageView tabImageIv;

  @NonNull
  public final TextView tabTitleTv;

  /**
   * Private, so instances come only from bind after each of the three lookups has succeeded.
   */
  private LayoutTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTipTv,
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
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not built from a parent, so size
    // attributes on the root element may be dropped when it is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent, and bind must receive the tab item's own root.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new LayoutTabItemBinding((LinearLayout) rootView, msgTipTv, tabImageIv, tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
