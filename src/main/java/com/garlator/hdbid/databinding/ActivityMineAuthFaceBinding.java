/*
 * Binds activity_mine_auth_face, a RelativeLayout holding a close image, an AutoFitTextureView and
 * a tip text view. The inflate overloads build the tree and pass it to bind. bind verifies all
 * three ids before creating the object that exposes them as final fields.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.face.AutoFitTextureView;

public final class ActivityMineAuthFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authFaceCloseIv;

  @NonNull
  public final AutoFitTextureView authFaceTextureView;

  @NonNull
  public final TextView authFaceTipTv;

  private ActivityMineAuthFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authFaceCloseIv, @NonNull AutoFitTextureView authFaceTextureView,
      @NonNull TextView authFaceTipTv) {
    this.rootView = rootView;
    this.authFaceCloseIv = authFaceCloseIv;
    this.authFaceTextureView = authFaceTextureView;
    this.authFaceTipTv = authFaceTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuthFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuthFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_auth_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuthFaceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.auth_face_close_iv;
      ImageView authFaceCloseIv = rootView.findViewById(id);
      if (authFaceCloseIv == null) {
        break missingId;
      }

      // findViewById is generic, so its result is cast on assignment. A view with this id but of
      // another type throws ClassCastException here rather than reaching the break.
      id = R.id.auth_face_texture_view;
      AutoFitTextureView authFaceTextureView = rootView.findViewById(id);
      if (authFaceTextureView == null) {
        break missingId;
      }

      id = R.id.auth_face_tip_tv;
      TextView authFaceTipTv = rootView.findViewById(id);
      if (authFaceTipTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMineAuthFaceBinding((RelativeLayout) rootView, authFaceCloseIv,
          authFaceTextureView, authFaceTipTv);
    }
    // After any break, id holds the first missing view. For example, it is auth_face_texture_view
    // if the close image exists but the texture view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
