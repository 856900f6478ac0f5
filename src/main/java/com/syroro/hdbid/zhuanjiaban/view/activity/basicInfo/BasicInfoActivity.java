/*
 * Displays the signed-in user's basic profile and lets the user change the avatar or open screens
 * that edit phone, work unit, rank and title. initLayout inflates the view binding, which
 * initViews and the query callbacks then use. initViews wires the click handlers and dialogs, and
 * initData starts userQuery, which fills every field from the network result. An image picked
 * through openCameraOrGallery comes back in onActivityResult, is shown at once and is handed to
 * the presenter for upload. When the presenter reports a successful update, userQuery runs again
 * so the screen shows the saved state.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.UnitBean;
import com.syroro.hdbid.zhuanjiaban.contract.BasicInfoContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityBasicInfoBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.BasicInfoPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.FileUtil;
import com.syroro.hdbid.zhuanjiaban.utils.GlideEngine;
import com.syroro.hdbid.zhuanjiaban.utils.ImageUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.PhoneNumberUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.ChangePhoneNumberActivity;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.MyMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view half of the basic-info contract, so the presenter drives the loading dialog and
 * the success or failure toasts through the overridden callbacks.
 */
public class BasicInfoActivity extends BaseActivity implements View.OnClickListener, BasicInfoContract.IBasicInfoView {
    public ActivityBasicInfoBinding binding;

    private TextView title; // 状态栏标题
    private ImageView iv_back; // 返回键
    private LoadDialog mLoadDlg;//自定义加载图标
    @InjectPresenter
    private BasicInfoPresenter  basicInfoPresenter;
    /**
     * Holds the latest profile from userQuery and is null until the first response arrives; the
     * rank and title click handlers read it.
     */
    private UserInfo mUserInfo = null; // 用户基本信息
    /**
     * Holds the Base64 text of the last compressed image picked in onActivityResult.
     */
    private String mNameSealImg;
    private String mNameLicenseImg;
    private AlertDialog alertDialog;

    /**
     * The index of each entry is the position that MyMenuDialog passes back: 0 opens the camera
     * and 1 opens the gallery.
     */
    public String[] selectList = new String[]{"拍照", "相册选择"};
    // 职级列表
    private List<String> levelList = new ArrayList<>(Arrays.asList("集团总师（助理）级", "集团部门正主任级", "集团部门副主任（主任级）", "集团公司副主任级", "集团部门主任师级", "正厂处级", "副厂处级", "其他", "二线领导"));
    // 职称列表
    private List<String> titleList = new ArrayList<>(Arrays.asList("教授级高级工程师", "副教授高级工程师", "教授", "副教授", "研究员", "研究员级高级工程师", "高级工程师", "高级经济师", "高级统计师", "高级会计师", "高级技师", "高级职业经理人", "高级审计师", "高级讲师", "高级政工师", "工程师", "同等水平", "经济师", "会计师"));
    /**
     * Server levels are 1-based, so level 1 maps to the first entry and level 9 to the last. Zero
     * or a negative number gives an empty string, and the caller handles null before this is
     * reached.
     */
    private String getInfoLevel(Integer levelNumber) {
        if (levelNumber >= 1)
            return levelList.get(levelNumber - 1);
        else
            return "";
    }

    /**
     * Uses the same 1-based mapping as getInfoLevel: title 1 gives the first entry and title 19
     * gives the last, while values below 1 give an empty string.
     */
    private String getInfoTitle(Integer titleNumber) {
        if (titleNumber >= 1)
            return titleList.get(titleNumber - 1);
        else
            return "";
    }

    @Override
    public void showDialog() { //打开进度条
        // LoadDialog is read through a ProgressDialog reference, and the isShowing check keeps
        // repeated calls from showing the dialog twice.
        ProgressDialog loadDialog = mLoadDlg;
        if (loadDialog != null && !loadDialog.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() { //关闭进度条
        ProgressDialog loadDialog = mLoadDlg;
        // Checking isShowing first makes this call harmless when the loading dialog was never
        // opened or is already closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    // 用户工作单位查询成功信息
    @Override
    public void workUnitQuerySuccess(List<UnitBean.OrgInfo> orgList, int authStatus) {
    }

    // 用户推荐单位查询成功
    @Override
    public void recommendUnitQuerySuccess(List<UnitBean.OrgInfo> orgList) {
    }

    @Override
    public void authStatusResult(int authStatus) {
    }

    // 基本信息修改成功
    @Override
    public void basicInfoUpdateSuccess() {
        T.showShortNormal("修改成功");
        // Fetches the profile again so the saved change appears, and this also shows the notice
        // dialog again.
        userQuery();
    }

    @Override
    public void basicInfoUpdateFailure(String errorMsg) {
        T.showShortNormal(errorMsg);
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        // The binding has to exist before initViews and userQuery run, because both reach the
        // views only through it.
        binding = ActivityBasicInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        // Created here rather than as a field initializer because it needs the activity as its
        // context; showDialog and dismissDialog do nothing while it is null.
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        // Shows a default round avatar until userQuery decodes the user's own image.
        ImageUtil.setCircleImage(this, R.mipmap.mine_icon2, binding.ivBasicUser);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("基本信息");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llBasicUserInfo.setOnClickListener(this);
        binding.llBasicInfoPhone.setOnClickListener(this);
        // Only the "评标专家" role gets click handlers on the work-unit, rank and title rows. For
        // other roles these rows are display only, while the avatar and phone rows stay clickable
        // for everyone.
        if (SPManager.getRoleSelected().equals("评标专家")) {
            binding.llBasicInfoWork.setOnClickListener(this);
            binding.llBasicInfoRank.setOnClickListener(this);
            binding.llBasicInfoTitle.setOnClickListener(this);
        }
        // 认证信息弹框
        alertDialog = new AlertDialog(this)
                .builder()
                .setTitle(getString(R.string.app_tipsTitle))
                .setMessage(getString(R.string.basic_info_tips))
                .setPositiveButton(getString(R.string.major_submit_known), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any OK result without checking requestCode; the picker started in
        // openCameraOrGallery uses request code 1.
        if (resultCode == RESULT_OK) {
            // The picker runs in single-select mode, so only the first entry is used, and an empty
            // or null list ends the handler.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) return;
            LocalMedia media = selectList.get(0);
            L.d("是否压缩: " + media.isCompressed());
            L.d("压缩: " + media.getCompressPath());
            L.d("原图: " + media.getPath());
            L.d("绝对路径: " + media.getRealPath());
            L.d("是否裁剪: " + media.isCut());
            L.d("裁剪: " + media.getCutPath());
            L.d("是否开启原图: " + media.isOriginal());
            L.d("原图路径: " + media.getOriginalPath());
            L.d("Android Q 特有Path: " + media.getAndroidQToPath());
            L.d("宽高: " + media.getWidth() + "x" + media.getHeight());
            L.d("Size: " + media.getSize());
            // Compression is turned on in openCameraOrGallery, so an uncompressed result is
            // treated as a failed pick and nothing is uploaded.
            if (media.isCompressed() == false) {
                T.showShort("获取图片失败");
                return;
            }
            if (media != null && media.isCompressed()) {
                // The compressed path is used for the Base64 copy, the circular preview and the
                // presenter upload, so all three refer to the same file.
                mNameLicenseImg = FileUtil.readFileDataToBase64(media.getCompressPath());
                ImageUtil.setCircleImage(this, media.getCompressPath(), binding.ivBasicUser);
                basicInfoPresenter.uploadAvatar(media.getCompressPath());
            }
        }
    }


    @Override
    public void initData() {
        userQuery();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Tapping the avatar row opens a two-item menu built from selectList; cancelling it does
        // nothing.
        if (viewId == R.id.ll_basic_userInfo) {
            new MyMenuDialog(BasicInfoActivity.this, getString(R.string.app_cancel), selectList, Boolean.TRUE)
                    .setOnMyPopClickListener(new MyMenuDialog.MenuClickListener() {
                        @Override
                        public void onItemClick(int position, String item) {
                            switch (position) {
                                case 0:
                                    openCameraOrGallery("camera");
                                    break;
                                case 1:
                                    openCameraOrGallery("gallery");
                                    break;
                            }
                        }

                        @Override
                        public void onCancelClick(String cancelName) {

                        }
                    });
        } else if (viewId == R.id.ll_basicInfo_phone) {
            startActivity(new Intent(this, ChangePhoneNumberActivity.class));
        } else if (viewId == R.id.ll_basicInfo_work) {
            // UnitChangeActivity is reused for two jobs: flag "0" edits the work unit and flag "1"
            // edits the recommending unit.
            Intent unitChangeIntent = new Intent(this, UnitChangeActivity.class);
            unitChangeIntent.putExtra("unitChangeFlag", "0");
            startActivity(unitChangeIntent);
        } else if (viewId == R.id.ll_basicInfo_recommend) {
            Intent recommendIntent = new Intent(this, UnitChangeActivity.class);
            recommendIntent.putExtra("unitChangeFlag", "1");
            startActivity(recommendIntent);
        } else if (viewId == R.id.ll_basicInfo_rank) {
            Intent rankIntent = new Intent(this, RankTitleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("changeFlag", "rank");
            // putInt unboxes the Integer, so this branch needs mUserInfo and its level to be
            // non-null, which means a profile must already have loaded.
            bundle.putInt("levelAndTitle", mUserInfo.level);
            rankIntent.putExtras(bundle);
            startActivity(rankIntent);
        } else if (viewId == R.id.ll_basicInfo_title) {
            Intent titleIntent = new Intent(this, RankTitleActivity.class);
            Bundle titleBundle = new Bundle();
            titleBundle.putString("changeFlag", "title");
            // RankTitleActivity gets the current title number under the same key that the rank
            // branch uses, and the changeFlag value tells it which list to edit.
            titleBundle.putInt("levelAndTitle", mUserInfo.title);
            titleIntent.putExtras(titleBundle);
            startActivity(titleIntent);
        }
    }

    /* 打开手机拍照或者打开相册 */
    private void openCameraOrGallery(String flag) {
        (("camera".equals(flag)) ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage()) : PictureSelector.create(this).openGallery(PictureMimeType.ofImage()))
                .imageEngine(GlideEngine.createGlideEngine())                                   // 图片加载引擎
                .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.font_main))    // 自定义图片拍照时加载样式颜色
                .selectionMode(1)                                                               // 多选 or 单选
                .isEditorImage(true)                                                            // 图片是否可编辑
                .isCompress(true)                                                               // 是否压缩
                .freeStyleCropMode(0)                                                           // 裁剪框拖拽模式
                .minimumCompressSize(300)                                                       // 最小压缩大小
                .forResult(1);                                                                  // 结果回调onActivityResult code
    }


    /**
     * Shows the loading dialog, fetches the profile from the network and closes the dialog in both
     * callbacks before any other work.
     */
    private void userQuery() {
        showDialog();
        AppNetUtil.userQuery(new AppNetUtil.userQueryCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                dismissDialog();
                T.showShortNormal("获取用户信息失败");
                // Without a profile the screen has nothing to show, so a failed query closes the
                // activity after the toast.
                finish();
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                dismissDialog();
                // A non-null result replaces mUserInfo and refreshes every view. A null result
                // falls back to the cached profile from SPManager without changing the views.
                if (userInfo != null) {
                    mUserInfo = userInfo;
                    if (mUserInfo != null) {
                        // 用户名称
                        binding.tvBasicInfoName.setText(mUserInfo.username);
                        // 用户性别（男，女，未知）
                        binding.tvBasicInfoGender.setText((mUserInfo.sex == null) ? "" : ((mUserInfo.sex == 0) ? "男" :
                                ((mUserInfo.sex == 1) ? "女" : "未知")));
                        // 用户身份证号
                        binding.tvBasicInfoId.setText(PhoneNumberUtil.maskIdNumber(mUserInfo.idNumber));
                        // 用户手机号
                        binding.tvBasicInfoPhone.setText(PhoneNumberUtil.maskPhoneNumber(mUserInfo.phoneNumber));
                        binding.tvBasicInfoWork.setText(mUserInfo.workUnit);
                        binding.tvBasicInfoRecommend.setText(mUserInfo.recommendUnit);
                        // A null level or title shows an empty string. Otherwise the number goes
                        // through the 1-based list lookup, for example level 6 gives "正厂处级".
                        binding.tvBasicInfoRank.setText((mUserInfo.level == null) ? "" : getInfoLevel(mUserInfo.level));
                        binding.tvBasicInfoTitle.setText((mUserInfo.title == null) ? "" : getInfoTitle(mUserInfo.title));
                        // Status 0 shows "未认证" and any other non-null value shows "已认证".
                        binding.tvBasicInfoAuth.setText((mUserInfo.authStatus == null) ? "" : ((mUserInfo.authStatus == 0) ? "未认证" : "已认证"));
                        binding.tvBasicInfoRecommendManage.setText(mUserInfo.managerName);
                        binding.tvBasicInfoRecommendManagePhone.setText(TextUtils.isEmpty(mUserInfo.managerPhonenumber) ? "" : mUserInfo.managerPhonenumber);
                        // The avatar arrives as Base64 text and is decoded into a Bitmap here, not
                        // loaded from a URL.
                        if (!TextUtils.isEmpty(userInfo.avatar)){
                            try {
                                // 字符串转Bitmap
                                byte[] decodeBytes = Base64.decode(userInfo.avatar, Base64.DEFAULT);
                                // Any exception during decoding is caught and only logged, so the
                                // default avatar set in initViews stays in place.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBytes,0,decodeBytes.length);
                                ImageUtil.setCircleImageByBitmap(BasicInfoActivity.this, bitmap, binding.ivBasicUser);
                            }catch (Exception e){
                                e.printStackTrace();
                                L.d("基本信息头像加载失败：" + e.getLocalizedMessage());
                            }
                        }
                    }
                } else {
                    mUserInfo = SPManager.getUserInfo();
                }
                // The notice dialog opens after every successful query, whether the result is null
                // or not, including the refresh after basicInfoUpdateSuccess.
                if (alertDialog != null){
                    alertDialog.show();
                }
            }
        });
    }
}
