/*
 * Binds one home-screen app entry: a LinearLayout root holding an icon ImageView and a name
 * TextView. bind finds the icon by ID, reuses the root as itemLlApp, then finds the name. The
 * binding is built only when both lookups succeed.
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

public final class ItemHomeAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvAppIcon;

  /**
   * Same object as rootView; it is never found by ID.
   */
  @NonNull
  public final LinearLayout itemLlApp;

  @NonNull
  public final TextView itemTvAppName;

  private ItemHomeAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvAppIcon,
      @NonNull LinearLayout itemLlApp, @NonNull TextView itemTvAppName) {
    this.rootView = rootView;
    this.itemIvAppIcon = itemIvAppIcon;
    this.itemLlApp = itemLlApp;
    this.itemTvAppName = itemTvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the icon lookup fails, control leaves the block before the root is cast, and the error
      // names item_iv_appIcon.
      id = R.id.item_iv_appIcon;
      ImageView itemIvAppIcon = rootView.findViewById(id);
      if (itemIvAppIcon == null) {
        break missingId;
      }

      // Placed between the two lookups but independent of them. A root that is not a LinearLayout
      // throws here once the icon has been found, before the name is looked up.
      LinearLayout itemLlApp = (LinearLayout) rootView;

      id = R.id.item_tv_appName;
      TextView itemTvAppName = rootView.findViewById(id);
      if (itemTvAppName == null) {
        break missingId;
      }

      return new ItemHomeAppsBinding((LinearLayout) rootView, itemIvAppIcon, itemLlApp,
          itemTvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
