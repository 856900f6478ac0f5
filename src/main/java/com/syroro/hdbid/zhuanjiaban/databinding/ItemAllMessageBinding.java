/*
 * Binds one message-list row: a RelativeLayout root holding four TextViews and a LinearLayout
 * named rl. bind checks these five children by ID in declaration order and stops at the first one
 * absent. The rlItemNotice field is not looked up; it is the root view itself, so getRoot() and
 * rlItemNotice return the same object.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ItemAllMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemReadNo;

  @NonNull
  public final TextView itemTypeMessage;

  @NonNull
  public final TextView itemTypeTime;

  @NonNull
  public final LinearLayout rl;

  /**
   * Same instance as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final RelativeLayout rlItemNotice;

  private ItemAllMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemMessage,
      @NonNull TextView itemReadNo, @NonNull TextView itemTypeMessage,
      @NonNull TextView itemTypeTime, @NonNull LinearLayout rl,
      @NonNull RelativeLayout rlItemNotice) {
    this.rootView = rootView;
    this.itemMessage = itemMessage;
    this.itemReadNo = itemReadNo;
    this.itemTypeMessage = itemTypeMessage;
    this.itemTypeTime = itemTypeTime;
    this.rl = rl;
    this.rlItemNotice = rlItemNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below, and a true value with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_all_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on the ID being checked. With item_read_no
    // missing, for example, the message names item_read_no even if later IDs are missing too.
    missingId: {
      id = R.id.item_message;
      TextView itemMessage = rootView.findViewById(id);
      if (itemMessage == null) {
        break missingId;
      }

      id = R.id.item_read_no;
      TextView itemReadNo = rootView.findViewById(id);
      if (itemReadNo == null) {
        break missingId;
      }

      id = R.id.item_type_message;
      TextView itemTypeMessage = rootView.findViewById(id);
      if (itemTypeMessage == null) {
        break missingId;
      }

      id = R.id.item_type_time;
      TextView itemTypeTime = rootView.findViewById(id);
      if (itemTypeTime == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // No lookup is needed for rlItemNotice, so this step never sends control to the error path.
      // The cast assumes the layout root is a RelativeLayout.
      RelativeLayout rlItemNotice = (RelativeLayout) rootView;

      return new ItemAllMessageBinding((RelativeLayout) rootView, itemMessage, itemReadNo,
          itemTypeMessage, itemTypeTime, rl, rlItemNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
