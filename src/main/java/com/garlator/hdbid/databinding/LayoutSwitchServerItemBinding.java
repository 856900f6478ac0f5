/*
 * Binds the selection image and title text of the layout_switch_server_item resource to typed
 * fields. inflate inflates that layout, optionally adds it to a parent, and passes it to bind.
 * bind resolves the two ids in order and builds the binding only when both are found; otherwise it
 * throws with the missing id's resource name.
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

public final class LayoutSwitchServerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchServerSelectIv;

  @NonNull
  public final TextView switchServerTitleTv;

  /**
   * Private, so instances come only from bind, which has confirmed that both views are present.
   */
  private LayoutSwitchServerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchServerSelectIv, @NonNull TextView switchServerTitleTv) {
    this.rootView = rootView;
    this.switchServerSelectIv = switchServerSelectIv;
    this.switchServerTitleTv = switchServerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's width and height attributes have no parent layout params to
    // apply to, so callers building list rows usually pass the parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the row's root; the parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.layout_switch_server_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchServerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.switch_server_select_iv;
      ImageView switchServerSelectIv = rootView.findViewById(id);
      if (switchServerSelectIv == null) {
        break missingId;
      }

      id = R.id.switch_server_title_tv;
      TextView switchServerTitleTv = rootView.findViewById(id);
      if (switchServerTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; other root types throw
      // ClassCastException.
      return new LayoutSwitchServerItemBinding((LinearLayout) rootView, switchServerSelectIv,
          switchServerTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
