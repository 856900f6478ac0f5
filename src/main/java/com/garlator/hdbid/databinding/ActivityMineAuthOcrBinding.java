/*
 * Binds activity_mine_auth_ocr, a LinearLayout root holding a face button, front and back image
 * views, two edit texts and a nested LinearLayout. Callers either inflate a new tree or bind an
 * existing one. bind checks six ids in a fixed order and constructs the binding only after all are
 * found, so every public field is non-null.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMineAuthOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authOcrFaceBtn;

  @NonNull
  public final ImageView authOcrIdBackIv;

  @NonNull
  public final ImageView authOcrIdFrontIv;

  @NonNull
  public final EditText authOcrUserIdEt;

  /**
   * A container inside the root that is itself one of the required lookups, distinct from
   * rootView.
   */
  @NonNull
  public final LinearLayout authOcrUserLl;

  @NonNull
  public final EditText authOcrUserNameEt;

  private ActivityMineAuthOcrBinding(@NonNull LinearLayout rootView,
      @NonNull Button authOcrFaceBtn, @NonNull ImageView authOcrIdBackIv,
      @NonNull ImageView authOcrIdFrontIv, @NonNull EditText authOcrUserIdEt,
      @NonNull LinearLayout authOcrUserLl, @NonNull EditText authOcrUserNameEt) {
    this.rootView = rootView;
    this.authOcrFaceBtn = authOcrFaceBtn;
    this.authOcrIdBackIv = authOcrIdBackIv;
    this.authOcrIdFrontIv = authOcrIdFrontIv;
    this.authOcrUserIdEt = authOcrUserIdEt;
    this.authOcrUserLl = authOcrUserLl;
    this.authOcrUserNameEt = authOcrUserNameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAuthOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAuthOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_auth_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAuthOcrBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Checks run in this order: face button, back image, front image, user id field, container,
    // name field. That order decides which id is named when several are missing.
    missingId: {
      id = R.id.auth_ocr_face_btn;
      Button authOcrFaceBtn = rootView.findViewById(id);
      if (authOcrFaceBtn == null) {
        break missingId;
      }

      id = R.id.auth_ocr_id_back_iv;
      ImageView authOcrIdBackIv = rootView.findViewById(id);
      if (authOcrIdBackIv == null) {
        break missingId;
      }

      id = R.id.auth_ocr_id_front_iv;
      ImageView authOcrIdFrontIv = rootView.findViewById(id);
      if (authOcrIdFrontIv == null) {
        break missingId;
      }

      id = R.id.auth_ocr_user_id_et;
      EditText authOcrUserIdEt = rootView.findViewById(id);
      if (authOcrUserIdEt == null) {
        break missingId;
      }

      id = R.id.auth_ocr_user_ll;
      LinearLayout authOcrUserLl = rootView.findViewById(id);
      if (authOcrUserLl == null) {
        break missingId;
      }

      id = R.id.auth_ocr_user_name_et;
      EditText authOcrUserNameEt = rootView.findViewById(id);
      if (authOcrUserNameEt == null) {
        break missingId;
      }

      // Arguments follow the same order as the constructor parameters. Swapping the two EditText
      // or the two ImageView arguments would still compile because each pair shares a type.
      return new ActivityMineAuthOcrBinding((LinearLayout) rootView, authOcrFaceBtn,
          authOcrIdBackIv, authOcrIdFrontIv, authOcrUserIdEt, authOcrUserLl, authOcrUserNameEt);
    }
    // The message carries the resource name of the first view not found, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
