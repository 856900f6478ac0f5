/*
 * Holds typed references to the views of the activity_basic_info layout. inflate builds the tree
 * and passes its root to bind, which looks up eighteen child views, one ImageView, six
 * LinearLayouts and eleven TextViews, and hands them with the LinearLayout root to the private
 * constructor, which only stores them. Callers then read the public final fields and getRoot
 * instead of calling findViewById. If any ID is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so no partly filled instance is created.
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

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBasicUser;

  @NonNull
  public final LinearLayout llBasicInfoPhone;

  @NonNull
  public final LinearLayout llBasicInfoRank;

  @NonNull
  public final LinearLayout llBasicInfoRecommend;

  @NonNull
  public final LinearLayout llBasicInfoTitle;

  @NonNull
  public final LinearLayout llBasicInfoWork;

  @NonNull
  public final LinearLayout llBasicUserInfo;

  @NonNull
  public final TextView tvBasicInfoAuth;

  @NonNull
  public final TextView tvBasicInfoGender;

  @NonNull
  public final TextView tvBasicInfoId;

  @NonNull
  public final TextView tvBasicInfoName;

  @NonNull
  public final TextView tvBasicInfoPhone;

  @NonNull
  public final TextView tvBasicInfoRank;

  @NonNull
  public final TextView tvBasicInfoRecommend;

  @NonNull
  public final TextView tvBasicInfoRecommendManage;

  @NonNull
  public final TextView tvBasicInfoRecommendManagePhone;

  @NonNull
  public final TextView tvBasicInfoTitle;

  @NonNull
  public final TextView tvBasicInfoWork;

  /**
   * Many parameters share a type, so swapping two TextView arguments in the call from bind would
   * still compile yet store the wrong views; keep that call in the same order as this list.
   */
  private ActivityBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBasicUser,
      @NonNull LinearLayout llBasicInfoPhone, @NonNull LinearLayout llBasicInfoRank,
      @NonNull LinearLayout llBasicInfoRecommend, @NonNull LinearLayout llBasicInfoTitle,
      @NonNull LinearLayout llBasicInfoWork, @NonNull LinearLayout llBasicUserInfo,
      @NonNull TextView tvBasicInfoAuth, @NonNull TextView tvBasicInfoGender,
      @NonNull TextView tvBasicInfoId, @NonNull TextView tvBasicInfoName,
      @NonNull TextView tvBasicInfoPhone, @NonNull TextView tvBasicInfoRank,
      @NonNull TextView tvBasicInfoRecommend, @NonNull TextView tvBasicInfoRecommendManage,
      @NonNull TextView tvBasicInfoRecommendManagePhone, @NonNull TextView tvBasicInfoTitle,
      @NonNull TextView tvBasicInfoWork) {
    this.rootView = rootView;
    this.ivBasicUser = ivBasicUser;
    this.llBasicInfoPhone = llBasicInfoPhone;
    this.llBasicInfoRank = llBasicInfoRank;
    this.llBasicInfoRecommend = llBasicInfoRecommend;
    this.llBasicInfoTitle = llBasicInfoTitle;
    this.llBasicInfoWork = llBasicInfoWork;
    this.llBasicUserInfo = llBasicUserInfo;
    this.tvBasicInfoAuth = tvBasicInfoAuth;
    this.tvBasicInfoGender = tvBasicInfoGender;
    this.tvBasicInfoId = tvBasicInfoId;
    this.tvBasicInfoName = tvBasicInfoName;
    this.tvBasicInfoPhone = tvBasicInfoPhone;
    this.tvBasicInfoRank = tvBasicInfoRank;
    this.tvBasicInfoRecommend = tvBasicInfoRecommend;
    this.tvBasicInfoRecommendManage = tvBasicInfoRecommendManage;
    this.tvBasicInfoRecommendManagePhone = tvBasicInfoRecommendManagePhone;
    this.tvBasicInfoTitle = tvBasicInfoTitle;
    this.tvBasicInfoWork = tvBasicInfoWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind was given, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the result is the layout root, not the parent; the parent, if any,
    // only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_basic_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, else this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Any break leaves id holding the ID that was not found and skips the return; the label is
    // unrelated to the String of the same name after the block.
    missingId: {
      id = R.id.iv_basic_user;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // class throws ClassCastException at the assignment.
      ImageView ivBasicUser = rootView.findViewById(id);
      if (ivBasicUser == null) {
        break missingId;
      }

      id = R.id.ll_basicInfo_phone;
      LinearLayout llBasicInfoPhone = rootView.findViewById(id);
      if (llBasicInfoPhone == null) {
        break missingId;
      }

      id = R.id.ll_basicInfo_rank;
      LinearLayout llBasicInfoRank = rootView.findViewById(id);
      if (llBasicInfoRank == null) {
        break missingId;
      }

      id = R.id.ll_basicInfo_recommend;
      LinearLayout llBasicInfoRecommend = rootView.findViewById(id);
      if (llBasicInfoRecommend == null) {
        break missingId;
      }

      id = R.id.ll_basicInfo_title;
      LinearLayout llBasicInfoTitle = rootView.findViewById(id);
      if (llBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_basicInfo_work;
      LinearLayout llBasicInfoWork = rootView.findViewById(id);
      if (llBasicInfoWork == null) {
        break missingId;
      }

      // ll_basic_userInfo comes after the ll_basicInfo_ IDs because lookups follow ID names in
      // character order, where 'I' sorts before '_'.
      id = R.id.ll_basic_userInfo;
      LinearLayout llBasicUserInfo = rootView.findViewById(id);
      if (llBasicUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_auth;
      TextView tvBasicInfoAuth = rootView.findViewById(id);
      if (tvBasicInfoAuth == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_gender;
      TextView tvBasicInfoGender = rootView.findViewById(id);
      if (tvBasicInfoGender == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_id;
      TextView tvBasicInfoId = rootView.findViewById(id);
      if (tvBasicInfoId == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_name;
      TextView tvBasicInfoName = rootView.findViewById(id);
      if (tvBasicInfoName == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_phone;
      TextView tvBasicInfoPhone = rootView.findViewById(id);
      if (tvBasicInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_rank;
      TextView tvBasicInfoRank = rootView.findViewById(id);
      if (tvBasicInfoRank == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_recommend;
      TextView tvBasicInfoRecommend = rootView.findViewById(id);
      if (tvBasicInfoRecommend == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_recommendManage;
      TextView tvBasicInfoRecommendManage = rootView.findViewById(id);
      if (tvBasicInfoRecommendManage == null) {
        break missingId;
      }

      // Lookups run top to bottom, so with both this view and tv_basicInfo_work missing, only this
      // ID appears in the message.
      id = R.id.tv_basicInfo_recommendManagePhone;
      TextView tvBasicInfoRecommendManagePhone = rootView.findViewById(id);
      if (tvBasicInfoRecommendManagePhone == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_title;
      TextView tvBasicInfoTitle = rootView.findViewById(id);
      if (tvBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_basicInfo_work;
      TextView tvBasicInfoWork = rootView.findViewById(id);
      if (tvBasicInfoWork == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eighteen lookups pass, so a missing view is
      // reported before a wrong root type.
      return new ActivityBasicInfoBinding((LinearLayout) rootView, ivBasicUser, llBasicInfoPhone,
          llBasicInfoRank, llBasicInfoRecommend, llBasicInfoTitle, llBasicInfoWork,
          llBasicUserInfo, tvBasicInfoAuth, tvBasicInfoGender, tvBasicInfoId, tvBasicInfoName,
          tvBasicInfoPhone, tvBasicInfoRank, tvBasicInfoRecommend, tvBasicInfoRecommendManage,
          tvBasicInfoRecommendManagePhone, tvBasicInfoTitle, tvBasicInfoWork);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
