/*
 * Gives typed access to the views of layout_menu_dialog_zj: a LinearLayout root holding cancleTv
 * and popList. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each child by id and throws if one is absent, so any instance it returns holds non-null views.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMenuDialogZjBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final ListView popList;

  private LayoutMenuDialogZjBinding(@NonNull LinearLayout rootView, @NonNull TextView cancleTv,
      @NonNull ListView popList) {
    this.rootView = rootView;
    this.cancleTv = cancleTv;
    this.popList = popList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuDialogZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuDialogZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root, not the parent. The parent only lends
    // layout parameters, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.layout_menu_dialog_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuDialogZjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancle_tv;
      TextView cancleTv = rootView.findViewById(id);
      if (cancleTv == null) {
        break missingId;
      }

      id = R.id.pop_list;
      ListView popList = rootView.findViewById(id);
      if (popList == null) {
        break missingId;
      }

      return new LayoutMenuDialogZjBinding((LinearLayout) rootView, cancleTv, popList);
    }
    // id still holds the lookup that failed, because each step sets it before searching. So the
    // message names the first absent view, for example cancle_tv when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
