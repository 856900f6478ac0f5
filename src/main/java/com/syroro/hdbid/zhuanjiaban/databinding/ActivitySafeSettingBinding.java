/*
 * Keeps typed references to the views of the activity_safe_setting layout: a button, an image, a
 * LinearLayout container, three TextViews and the LinearLayout root. inflate builds the tree from
 * that layout and passes its root to bind. bind finds each child by id in a fixed order and
 * returns a holder whose fields are set once. If a child is absent, it throws a
 * NullPointerException that names the first id not found.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivitySafeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSafeSetting;

  @NonNull
  public final ImageView ivSafeSetting;

  @NonNull
  public final LinearLayout llMineInfo;

  @NonNull
  public final TextView tvSafeSettingFinger;

  @NonNull
  public final TextView tvSafeSettingMobile;

  @NonNull
  public final TextView tvSafeSettingName;

  private ActivitySafeSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSafeSetting,
      @NonNull ImageView ivSafeSetting, @NonNull LinearLayout llMineInfo,
      @NonNull TextView tvSafeSettingFinger, @NonNull TextView tvSafeSettingMobile,
      @NonNull TextView tvSafeSettingName) {
    this.rootView = rootView;
    this.btnSafeSetting = btnSafeSetting;
    this.ivSafeSetting = ivSafeSetting;
    this.llMineInfo = llMineInfo;
    this.tvSafeSettingFinger = tvSafeSettingFinger;
    this.tvSafeSettingMobile = tvSafeSettingMobile;
    this.tvSafeSettingName = tvSafeSettingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_safe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // The first lookup that returns null leaves the block with id still set to that view's id. For
    // example, if tv_safe_setting_mobile is missing, the first four checks pass, and the message
    // names tv_safe_setting_mobile without tv_safe_setting_name being checked.
    missingId: {
      id = R.id.btn_safe_setting;
      Button btnSafeSetting = rootView.findViewById(id);
      if (btnSafeSetting == null) {
        break missingId;
      }

      id = R.id.iv_safe_setting;
      ImageView ivSafeSetting = rootView.findViewById(id);
      if (ivSafeSetting == null) {
        break missingId;
      }

      id = R.id.ll_mine_info;
      LinearLayout llMineInfo = rootView.findViewById(id);
      if (llMineInfo == null) {
        break missingId;
      }

      id = R.id.tv_safe_setting_finger;
      TextView tvSafeSettingFinger = rootView.findViewById(id);
      if (tvSafeSettingFinger == null) {
        break missingId;
      }

      id = R.id.tv_safe_setting_mobile;
      TextView tvSafeSettingMobile = rootView.findViewById(id);
      if (tvSafeSettingMobile == null) {
        break missingId;
      }

      id = R.id.tv_safe_setting_name;
      TextView tvSafeSettingName = rootView.findViewById(id);
      if (tvSafeSettingName == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of another type fails with
      // ClassCastException rather than NullPointerException.
      return new ActivitySafeSettingBinding((LinearLayout) rootView, btnSafeSetting, ivSafeSetting,
          llMineInfo, tvSafeSettingFinger, tvSafeSettingMobile, tvSafeSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
