/*
 * Binds the activity_test3 layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up two buttons and a RecyclerView by ID under that root. A binding
 * exists only when every lookup succeeds, so each public field is non-null and fixed for the life
 * of the instance.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityTest3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowAddPic;

  @NonNull
  public final Button btnShowPicDelete;

  @NonNull
  public final RecyclerView rvPic;

  private ActivityTest3Binding(@NonNull LinearLayout rootView, @NonNull Button btnShowAddPic,
      @NonNull Button btnShowPicDelete, @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.btnShowAddPic = btnShowAddPic;
    this.btnShowPicDelete = btnShowPicDelete;
    this.rvPic = rvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTest3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while
    // the parent still supplies layout params; attaching is then done explicitly, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_test3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTest3Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed: if
      // btn_showAddPic is found but btn_showPicDelete is not, the message names btn_showPicDelete.
      id = R.id.btn_showAddPic;
      Button btnShowAddPic = rootView.findViewById(id);
      if (btnShowAddPic == null) {
        break missingId;
      }

      id = R.id.btn_showPicDelete;
      Button btnShowPicDelete = rootView.findViewById(id);
      if (btnShowPicDelete == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      return new ActivityTest3Binding((LinearLayout) rootView, btnShowAddPic, btnShowPicDelete,
          rvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
