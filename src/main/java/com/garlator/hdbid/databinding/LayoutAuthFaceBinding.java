/*
 * Wraps the layout_auth_face layout: a RelativeLayout root holding a close image, an
 * AutoFitTextureView and a tips text view, each kept in a public final field. Both inflate
 * overloads end in bind, which looks the three views up in a fixed order. It either returns all of
 * them non-null or throws naming the first id it could not find.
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

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.face.AutoFitTextureView;

import androidx.viewbinding.ViewBinding;

public final class LayoutAuthFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faceAuthCloseIv;

  /**
   * The declared type makes the findViewById result be cast to AutoFitTextureView, so a view of
   * another class under this id fails with ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView faceAuthTextureView;

  @NonNull
  public final TextView faceAuthTipsTv;

  private LayoutAuthFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faceAuthCloseIv, @NonNull AutoFitTextureView faceAuthTextureView,
      @NonNull TextView faceAuthTipsTv) {
    this.rootView = rootView;
    this.faceAuthCloseIv = faceAuthCloseIv;
    this.faceAuthTextureView = faceAuthTextureView;
    this.faceAuthTipsTv = faceAuthTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, happens in the next step
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_auth_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the report: if both the close image and the tips view are absent, the
    // message names face_auth_close_iv.
    missingId: {
      id = R.id.face_auth_close_iv;
      ImageView faceAuthCloseIv = rootView.findViewById(id);
      if (faceAuthCloseIv == null) {
        break missingId;
      }

      id = R.id.face_auth_texture_view;
      AutoFitTextureView faceAuthTextureView = rootView.findViewById(id);
      if (faceAuthTextureView == null) {
        break missingId;
      }

      id = R.id.face_auth_tips_tv;
      TextView faceAuthTipsTv = rootView.findViewById(id);
      if (faceAuthTipsTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new LayoutAuthFaceBinding((RelativeLayout) rootView, faceAuthCloseIv,
          faceAuthTextureView, faceAuthTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
