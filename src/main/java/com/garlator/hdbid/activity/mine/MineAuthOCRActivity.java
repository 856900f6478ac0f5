/*
 * Collects photos of both sides of an ID card from the gallery, stores them as Base64 in AppMgr,
 * and runs OCR on the front image once both sides have been picked. A successful OCR fills the
 * read-only name and ID fields and reveals the face button. That button copies the fields into
 * AppMgr and opens MineAuthFaceActivity. The two selection flags and the face button's visibility
 * together decide when a new pick re-runs OCR. Storage and camera permissions are requested when
 * the screen opens and again before each action. onDestroy clears all five auth values held in
 * AppMgr.
 */
package com.garlator.hdbid.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.UserOCResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.UserService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.util.GlideEngine;
import com.garlator.hdbid.util.ImageUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class MineAuthOCRActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Side codes passed to selectPhotoToOCR; any value other than the front code is treated as the
     * back.
     */
    private static final int ID_TYPE_FRONT = 0;
    private static final int ID_TYPE_BACK = 1;
    private ImageView mIdFrontIV;
    private ImageView mIdBackIV;
    private LinearLayout mUserLL;
    private EditText mUserNameET;
    private EditText mUserIdNoET;
    private TextView mFaceBtn;

    /**
     * Both flags are set false in initializeData and become true when their side is picked;
     * nothing sets them back.
     */
    private Boolean mIsIdFrontSel;
    private Boolean mIsIdBackSel;

    // 选择相册照片，做OCR识别
    private void selectPhotoToOCR(final int type) {
        // Opens the gallery for exactly one image, with editing and compression enabled. Only the
        // compressed path is used afterwards.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setCaptureLoadingColor(ContextCompat.getColor(getApplicationContext(), R.color.font_main))
                .maxSelectNum(1)
                .minSelectNum(1)
                .isEditorImage(true)
                .isCompress(true)
                .freeStyleCropMode(0)
                .minimumCompressSize(50)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A cancelled or empty selection leaves the current images and flags
                        // unchanged.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        Util.logDebug("是否压缩: " + media.isCompressed());
                        Util.logDebug("压缩: " + media.getCompressPath());
                        Util.logDebug("原图: " + media.getPath());
                        Util.logDebug("绝对路径: " + media.getRealPath());
                        Util.logDebug("是否裁剪: " + media.isCut());
                        Util.logDebug("裁剪: " + media.getCutPath());
                        Util.logDebug("是否开启原图: " + media.isOriginal());
                        Util.logDebug("原图路径: " + media.getOriginalPath());
                        Util.logDebug("Android Q 特有Path: " + media.getAndroidQToPath());
                        Util.logDebug("宽高: " + media.getWidth() + "x" + media.getHeight());
                        Util.logDebug("Size: " + media.getSize());
                        // A result without a compressed file is rejected because every later step
                        // reads the compressed path.
                        if (!media.isCompressed()) {
                            T.showShort("获取图片失败");
                            return;
                        }

                        // The bitmap is used only for display; the stored value is encoded
                        // separately from the same file.
                        Bitmap bitmap = FileUtil.readImageFile(media.getCompressPath());
                        if (type == ID_TYPE_FRONT) {
                            mIsIdFrontSel = true;
                            mIdFrontIV.setImageBitmap(bitmap);
                            // Replaces any earlier front image, so ocrAuth always reads the latest
                            // pick.
                            AppMgr.getInstance().setAuthIdFront(ImageUtil.compressImgToBase64(media.getCompressPath()));
                        } else {
                            mIsIdBackSel = true;
                            mIdBackIV.setImageBitmap(bitmap);
                            AppMgr.getInstance().setAuthIdBack(ImageUtil.compressImgToBase64(media.getCompressPath()));
                        }

                        // OCR runs only after both sides have been picked. If the ID field is
                        // empty or OCR has not yet succeeded, any new pick triggers it. Otherwise
                        // only a new front pick does, since OCR reads the front image alone.
                        // initializeData fills that field from the profile, so it is usually
                        // non-empty.
                        if (mIsIdFrontSel == true && mIsIdBackSel == true) {
                            if (mUserIdNoET.getText().toString().isEmpty() || mFaceBtn.getVisibility() != View.VISIBLE) {
                                ocrAuth();
                            } else {
                                if (type == ID_TYPE_FRONT) {
                                    ocrAuth();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Sends only the stored front image. If it is empty, no request is made. On success the user
     * block and the face button are shown, and that visibility then marks OCR as done for
     * selectPhotoToOCR.
     */
    private void ocrAuth() {
        String image = AppMgr.getInstance().getAuthIdFront();
        if (image == null || image.length() == 0) {
            T.showShort("读取选择的图片失败");
            return;
        }

        startLoading();
        UserService.userOCR(image, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object ret) {
                stopLoading();
                // On a non-zero code the fields and button keep their previous state, so a later
                // pick can trigger OCR again.
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                // On success the result object is expected to be OCR data.
                UserOCResponse.OCRData ocrData = (UserOCResponse.OCRData) ret;
                if (ocrData == null) {
                    stopLoading();
                    T.showShort("服务返回数据为空");
                    return;
                }
                // Both the name and the ID number must be present; otherwise nothing on screen
                // changes.
                if (TextUtils.isEmpty(ocrData.getIdNo()) || TextUtils.isEmpty(ocrData.getUserName())) {
                    stopLoading();
                    T.showShort("证件识别失败，请重新上传！");
                    return;
                }
                mUserNameET.setText(ocrData.getUserName());
                mUserIdNoET.setText(ocrData.getIdNo());
                mUserLL.setVisibility(View.VISIBLE);
                mFaceBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Storage and camera together. The face button requests them combined, so both must be granted
     * before it continues.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public void initializeData() {
        // Uses fields found in initializeViews, so it depends on that method having run first.
        mIsIdFrontSel = false;
        mIsIdBackSel = false;
        mUserNameET.setText(UserMgr.getInstance().getUserInfo().getUserName());
        // Shows the formatted ID number until OCR replaces both fields with the card's; the face
        // button, shown after OCR, hands on what the fields then hold.
        mUserIdNoET.setText(Util.idNoFormat(UserMgr.getInstance().getUserInfo().getIdNo()));
        // The fields are not editable, so only the profile or OCR can set their text.
        mUserNameET.setEnabled(false);
        mUserIdNoET.setEnabled(false);
    }

    @Override
    public void initializeViews() {
        showTitle("实名认证");

        // 一次性申请权限组
        RxPermissions rxPermissions = new RxPermissions(MineAuthOCRActivity.this);
        // These results are not acted on; each click requests its permissions again and proceeds
        // only if they are granted.
        rxPermissions.requestEach(permissionsGroup)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            // `权限已允许`
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户未允许该权限，但允许后续询问
                        } else {
                            // 用户未允许该权限，且不允许后续询问
                        }
                    }
                });

        mIdFrontIV = findViewById(R.id.auth_ocr_id_front_iv);
        mIdBackIV = findViewById(R.id.auth_ocr_id_back_iv);
        mUserLL = findViewById(R.id.auth_ocr_user_ll);
        mUserNameET = findViewById(R.id.auth_ocr_user_name_et);
        mUserIdNoET = findViewById(R.id.auth_ocr_user_id_et);
        mFaceBtn = findViewById(R.id.auth_ocr_face_btn);

        mIdFrontIV.setOnClickListener(this);
        mIdBackIV.setOnClickListener(this);
        mFaceBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A repeated fast tap on the same view id is ignored.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }

        if (v.getId() == R.id.auth_ocr_id_front_iv) {
            RxPermissions rxPermissions = new RxPermissions(MineAuthOCRActivity.this);
            // With a single permission, one result arrives; if it is granted, the picker opens for
            // the front side.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (permission.granted) {
                                // `权限已允许`
                                selectPhotoToOCR(ID_TYPE_FRONT);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户未允许该权限，但允许后续询问
                                T.showShort("请在设置->应用管理中打开存储权限");
                            } else {
                                // 用户未允许该权限，且不允许后续询问
                                T.showShort("请在设置->应用管理中打开存储权限");
                            }
                        }
                    });
        } else if (v.getId() == R.id.auth_ocr_id_back_iv) {
            RxPermissions rxPermissions = new RxPermissions(MineAuthOCRActivity.this);
            // Same as the front branch, but the pick is stored as the back side.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (permission.granted) {
                                // `权限已允许`
                                selectPhotoToOCR(ID_TYPE_BACK);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户未允许该权限，但允许后续询问
                                T.showShort("请在设置->应用管理中打开存储权限");
                            } else {
                                // 用户未允许该权限，且不允许后续询问
                                T.showShort("请在设置->应用管理中打开存储权限");
                            }
                        }
                    });
        } else if (v.getId() == R.id.auth_ocr_face_btn) {
            RxPermissions rxPermissions = new RxPermissions(MineAuthOCRActivity.this);
            // requestEachCombined emits one result that is granted only when every permission in
            // the group is granted.
            rxPermissions.requestEachCombined(permissionsGroup)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (permission.granted) {
                                // `权限已允许`
                                AppMgr.getInstance().setAuthUserName(mUserNameET.getText().toString());
                                AppMgr.getInstance().setAuthUserIdNo(mUserIdNoET.getText().toString());
                                Intent in = new Intent(MineAuthOCRActivity.this, MineAuthFaceActivity.class);
                                startActivity(in);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户未允许该权限，但允许后续询问
                                T.showShort("请在设置->应用管理中打开拍照或录像权限");
                            } else {
                                // 用户未允许该权限，且不允许后续询问
                                T.showShort("请在设置->应用管理中打开拍照或录像权限");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the name, ID number, both card images and the face photo, so a later session
        // starts with empty values.
        AppMgr.getInstance().setAuthUserName("");
        AppMgr.getInstance().setAuthUserIdNo("");
        AppMgr.getInstance().setAuthIdFront("");
        AppMgr.getInstance().setAuthIdBack("");
        AppMgr.getInstance().setAuthUserPhoto("");
        ActivityMgr.getInstance().closeActivity(getLocalClassName());
    }

    @Override
    public void setContentView() {
        // Registered with ActivityMgr under the local class name; onDestroy closes the same key.
        setContentView(R.layout.activity_mine_auth_ocr);
        ActivityMgr.getInstance().putActivity(getLocalClassName(), MineAuthOCRActivity.this);
    }

}
