/*
 * Binds one file-upload row: a LinearLayout root, which doubles as itemLlFileUpload, plus a
 * file-name TextView and a file-state TextView. bind casts the root, then looks up the two
 * TextViews in order. If either is absent, it throws with the first missing ID's resource name.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ItemFileUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view again rather than a separate child layout.
   */
  @NonNull
  public final LinearLayout itemLlFileUpload;

  @NonNull
  public final TextView itemTvFileName;

  @NonNull
  public final TextView itemTvFileStates;

  private ItemFileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlFileUpload, @NonNull TextView itemTvFileName,
      @NonNull TextView itemTvFileStates) {
    this.rootView = rootView;
    this.itemLlFileUpload = itemLlFileUpload;
    this.itemTvFileName = itemTvFileName;
    this.itemTvFileStates = itemTvFileStates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, a non-null parent only shapes the root's layout
    // parameters until addView runs.
    View root = inflater.inflate(R.layout.item_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUploadBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException before
    // either lookup.
    LinearLayout itemLlFileUpload = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_tv_file_name;
      TextView itemTvFileName = rootView.findViewById(id);
      if (itemTvFileName == null) {
        break missingId;
      }

      // Reaching this line means item_tv_file_name was found, so a null here reports
      // item_tv_file_states.
      id = R.id.item_tv_file_states;
      TextView itemTvFileStates = rootView.findViewById(id);
      if (itemTvFileStates == null) {
        break missingId;
      }

      return new ItemFileUploadBinding((LinearLayout) rootView, itemLlFileUpload, itemTvFileName,
          itemTvFileStates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
