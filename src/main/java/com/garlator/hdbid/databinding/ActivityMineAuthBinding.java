/*
 * Binds the activity_mine_auth layout: a ScrollView root with an image view, two text views and
 * two buttons. The inflate overloads produce the view tree, and bind resolves each of the five
 * children by id. All public fields are therefore set before a caller can use them.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMineAuthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView authFaceIv;

  @NonNull
  public final TextView authIdTv;

  @NonNull
  public final TextView authNameTv;

  @NonNull
  public final Button authOkBtn;

  @NonNull
  public final Button authResetBtn;

  private ActivityMineAuthBinding(@NonNull ScrollView rootView, @NonNull ImageView authFaceIv,
      @NonNull TextView authIdTv, @NonNull TextView authNameTv, @NonNull Button authOkBtn,
      @NonNull Button authResetBtn) {
    this.rootView = rootView;
    this.authFaceIv = authFaceIv;
    this.authIdTv = authIdTv;
    this.authNameTv = authNameTv;
    this.authOkBtn = authOkBtn;
    this.authResetBtn = authResetBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuthBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run in field declaration order, from auth_face_iv to auth_reset_btn. The first null
    // ends the block and skips every later lookup.
    missingId: {
      id = R.id.auth_face_iv;
      ImageView authFaceIv = rootView.findViewById(id);
      if (authFaceIv == null) {
        break missingId;
      }

      id = R.id.auth_id_tv;
      TextView authIdTv = rootView.findViewById(id);
      if (authIdTv == null) {
        break missingId;
      }

      id = R.id.auth_name_tv;
      TextView authNameTv = rootView.findViewById(id);
      if (authNameTv == null) {
        break missingId;
      }

      id = R.id.auth_ok_btn;
      Button authOkBtn = rootView.findViewById(id);
      if (authOkBtn == null) {
        break missingId;
      }

      id = R.id.auth_reset_btn;
      Button authResetBtn = rootView.findViewById(id);
      if (authResetBtn == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so any other root type throws ClassCastException instead
      // of the missing-view exception.
      return new ActivityMineAuthBinding((ScrollView) rootView, authFaceIv, authIdTv, authNameTv,
          authOkBtn, authResetBtn);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources;
    // otherwise it supplies the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
