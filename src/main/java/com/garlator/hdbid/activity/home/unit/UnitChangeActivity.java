/*
 * Runs the company-information change flow. On start it reads the unit code, name and tax number
 * from the launching intent and asks UnitService which kind of change applies. It then reveals one
 * of three form views: name, legal representative, or both. Each form requests a picture through
 * PictureSelector using its own request code; onActivityResult stores the compressed file as
 * Base64 in the matching field and gives the path back to the view for preview. The OK button
 * collects the form values, checks the images required by mChangeType, submits them, and then goes
 * to the unit list if the change is free; otherwise it queries payment status and opens the list
 * or the pay screen.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.MyApplication;
import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.bean.response.UnitChangeMsgResponse;
import com.garlator.hdbid.bean.response.UnitChangeResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.UnitChangClickListener;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.util.GlideEngine;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.unit.UnitChangeAllView;
import com.garlator.hdbid.widget.unit.UnitChangeLegalView;
import com.garlator.hdbid.widget.unit.UnitChangeNameView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/*
* 企业信息变更
*/
public class UnitChangeActivity extends BaseActivity implements View.OnClickListener, UnitChangClickListener {

    /**
     * These three values are compared against the change type returned by the server. Any other
     * value shows no form, and the OK button then does nothing.
     */
    public final static int UNIT_CHANGE_TYPE_NAME = 1;      // 变更单位名称
    public final static int UNIT_CHANGE_TYPE_LEGAL = 2;     // 变更法定代表人
    public final static int UNIT_CHANGE_TYPE_ALL = 3;       // 变更单位名称和法定代表人

    private UnitChangeNameView mNameView;
    private UnitChangeLegalView mLegalView;
    private UnitChangeAllView mAllView;

    private ImageView mLoadingIV;
    private TextView mTipTV;
    private Button mOKBtn;

    /**
     * mUnitCode keys every service call in this class. mUnitName and mTaxNo are only forwarded to
     * the pay screen, with mUnitName used when the submission carries no new name.
     */
    private String mUnitCode;
    private String mUnitName;
    private String mTaxNo;
    /**
     * Holds 1 until unitChangeAdd overwrites it with the server's value. It then picks the OK
     * action and is sent with the submission in unitInfoChange.
     */
    private int mChangeType = 1;         // 1: 名称变更   2: 法人变更  3: 名称与法人变更

    // 名称变更
    private String mNameLicenseImg;
    /**
     * The image fields in these three groups stay null until onActivityResult fills them with
     * Base64 text. Each group is read only by the OK action of its own change type, so images
     * picked for one form never feed another.
     */
    private String mNameSealImg;

    // 法人变更
    private String mLegalLicenseImg;
    private String mLegalLegalImg;

    // 名称法人变更
    private String mAllLicenseImg;
    private String mAllSealImg;
    private String mAllLegalImg;

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        mUnitCode = intent.getStringExtra("unitCode");
        mUnitName = intent.getStringExtra("unitName");
        mTaxNo = intent.getStringExtra("taxNo");

        // getUnitChangeMsg touches mLoadingIV and the other views at once, so it relies on
        // initializeViews having already assigned them.
        getUnitChangeMsg();
    }

    @Override
    public void initializeViews() {
        showTitle("信息变更");

        mLoadingIV = findViewById(R.id.unit_change_loading_iv);
        mTipTV = findViewById(R.id.unit_change_tip_iv);

        mNameView = findViewById(R.id.unit_change_name_view);
        mLegalView = findViewById(R.id.unit_change_legal_view);
        mAllView = findViewById(R.id.unit_change_all_view);

        mOKBtn = findViewById(R.id.unit_change_ok_btn);

        // Only the OK button listens here. The image slots and keyboard requests of the three form
        // views reach this activity through UnitChangClickListener instead.
        findViewById(R.id.unit_change_ok_btn).setOnClickListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_change);

        // Registered under its local class name so ActivityMgr.closeAllActivity can finish it
        // after a change succeeds; onDestroy removes the same key.
        ActivityMgr.getInstance().putActivity(getLocalClassName(), this);
    }

    /*
     * 获取单位变更信息
     */
    private void getUnitChangeMsg() {
        // The spinner runs until the callback. On a non-zero code the server message is shown in
        // mTipTV. A null result only shows a toast. The OK button is made visible only on the
        // success path below.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(animation);
        mLoadingIV.setVisibility(View.VISIBLE);

        UnitService.getUnitChangeMsg(mUnitCode, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object result) {
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);

                if (code != 0) {
                    mTipTV.setText(message);
                    mTipTV.setVisibility(View.VISIBLE);
                } else {
                    UnitChangeMsgResponse.ChangeInfo info = (UnitChangeMsgResponse.ChangeInfo)result;
                    if (info == null) {
                        T.showShort("服务返回数据为空");
                        return;
                    }

                    unitChangeAdd(info);
                    mOKBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*
     * 显示企业信息变更界面
     */
    private void unitChangeAdd(UnitChangeMsgResponse.ChangeInfo info) {
        // Exactly one view is filled, given this activity as its listener, and shown. The same
        // value later decides which OK action and which image fields onClick uses.
        mChangeType = info.getChangeType();

        if (mChangeType == UNIT_CHANGE_TYPE_NAME) {
            // 变更单位名称
            mNameView.setUnitInfo(mUnitName, info.getEntName());
            mNameView.setOnChangeNameClickListener(this);

            mNameView.setVisibility(View.VISIBLE);
        } else if (mChangeType == UNIT_CHANGE_TYPE_LEGAL) {
            // 变更法定代表人
            mLegalView.setUnitInfo(info.getLegalName(), info.getLegalIdno());
            mLegalView.setOnChangeLegalClickListener(this);

            mLegalView.setVisibility(View.VISIBLE);
        } else if (mChangeType == UNIT_CHANGE_TYPE_ALL) {
            // 变更单位名称和法定代表人
            mAllView.setUnitInfo(mUnitName, info.getEntName(), info.getLegalName(), info.getLegalIdno());
            mAllView.setOnChangeAllClickListener(this);

            mAllView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUnitChangeClick(int requestCode) {
        // The requestCode is the form view's own tag constant. It is passed unchanged as the
        // PictureSelector request code, so onActivityResult can tell which slot the picked image
        // belongs to.
        selectPic(requestCode);
    }

    @Override
    public void onUnitChangeHideKeyBoard() {
        hideKeyBoard();
    }

    /*
     * 选择图片
     */
    private void selectPic(int requestCode) {
        // Allows exactly one image with editing and compression on. onActivityResult accepts only
        // results flagged as compressed, so these settings decide whether a pick is usable.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setCaptureLoadingColor(
                        ContextCompat.getColor(MyApplication.getContext(), R.color.font_main))
                .maxSelectNum(1)
                .minSelectNum(1)
                .isEditorImage(true)
                .isCompress(true)
                .freeStyleCropMode(0)
                .minimumCompressSize(300)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or empty pick leaves every image field and preview unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() != 0) {
                LocalMedia localMedia = result.get(0);

                Util.logDebug("是否压缩: " + localMedia.isCompressed());
                Util.logDebug("压缩: " + localMedia.getCompressPath());
                Util.logDebug("原图: " + localMedia.getPath());
                Util.logDebug("绝对路径: " + localMedia.getRealPath());
                Util.logDebug("是否裁剪: " + localMedia.isCut());
                Util.logDebug("裁剪: " + localMedia.getCutPath());
                Util.logDebug("是否开启原图: " + localMedia.isOriginal());
                Util.logDebug("原图路径: " + localMedia.getOriginalPath());
                Util.logDebug("Android Q 特有Path: " + localMedia.getAndroidQToPath());
                Util.logDebug("宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                Util.logDebug("Size: " + localMedia.getSize());

                // An uncompressed result is rejected here before any branch runs, so each
                // isCompressed check inside the branches below always passes once reached.
                if (!localMedia.isCompressed()) {
                    T.showShort("获取图片失败");
                    return;
                }

                if (localMedia != null) {
                    // Seven tags map to seven fields. For example, UNIT_CHANGE_NAME_SEAL_TAG
                    // stores Base64 in mNameSealImg and previews the path in mNameView. The field
                    // keeps the encoded text for upload, and the view gets the file path. A code
                    // that matches no tag is ignored.
                    if (requestCode == UnitChangeNameView.UNIT_CHANGE_NAME_LICENSE_TAG) {
                        // 变更单位名称 营业执照
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mNameLicenseImg = FileUtil.readFileDataToBase64(compressPath);

                            mNameView.setImage(requestCode, compressPath);
                        }

                    } else if (requestCode == UnitChangeNameView.UNIT_CHANGE_NAME_SEAL_TAG) {
                        // 变更单位名称 公章
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mNameSealImg = FileUtil.readFileDataToBase64(compressPath);

                            mNameView.setImage(requestCode, compressPath);
                        }

                    } else if (requestCode == UnitChangeLegalView.UNIT_CHANGE_LEGAL_LICENSE_TAG) {
                        // 变更法人 营业执照
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mLegalLicenseImg = FileUtil.readFileDataToBase64(compressPath);

                            mLegalView.setImage(requestCode, compressPath);
                        }

                    } else if (requestCode == UnitChangeLegalView.UNIT_CHANGE_LEGAL_LEGAL_TAG) {
                        // 变更法人 法人签章
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mLegalLegalImg = FileUtil.readFileDataToBase64(compressPath);

                            mLegalView.setImage(requestCode, compressPath);
                        }

                    } else if (requestCode == UnitChangeAllView.UNIT_CHANGE_ALL_LICENSE_TAG) {
                        // 变更单位名称法人 营业执照
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mAllLicenseImg = FileUtil.readFileDataToBase64(compressPath);

                            mAllView.setImage(requestCode, compressPath);
                        }

                    } else if (requestCode == UnitChangeAllView.UNIT_CHANGE_ALL_SEAL_TAG) {
                        // 变更单位名称法人 公章
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mAllSealImg = FileUtil.readFileDataToBase64(compressPath);

                            mAllView.setImage(requestCode, compressPath);
                        }

                    } else if (requestCode == UnitChangeAllView.UNIT_CHANGE_ALL_LEGAL_TAG) {
                        // 变更单位名称法人 法人签章
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            mAllLegalImg = FileUtil.readFileDataToBase64(compressPath);

                            mAllView.setImage(requestCode, compressPath);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the repeat check, so even a tap that is ignored still
        // closes it.
        hideKeyBoard();

        // Returns early when ButtonUtil flags this id as a repeat within the 10000L window passed
        // in. This keeps quick successive taps from re-entering the submit path below.
        if (ButtonUtil.isFastDoubleClick(v.getId(), 10000L)) {
            return;
        }

        if (v.getId() == R.id.unit_change_ok_btn) {
            if (mChangeType == UNIT_CHANGE_TYPE_NAME) {
                unitChangeNameOkAction();
            } else if (mChangeType == UNIT_CHANGE_TYPE_LEGAL) {
                unitChangeLegalOkAction();
            } else if (mChangeType == UNIT_CHANGE_TYPE_ALL) {
                unitChangeAllOkAction();
            }
        }
    }

    /*
     * 单位名称变更 确定操作
     */
    private void unitChangeNameOkAction() {
        // The form validates its own inputs first, and a non-zero code shows its message. The
        // images are checked only after that, license before seal, so only the first missing item
        // is reported per tap.
        mNameView.getNewUnitInfo(new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object result) {
                if (code != 0) {
                    T.showShort(message);

                    return;
                }

                if (TextUtils.isEmpty(mNameLicenseImg)) {
                    T.showShort("请上传营业执照");
                    return;

                }
                if (TextUtils.isEmpty(mNameSealImg)) {
                    T.showShort("请上传单位公章");
                    return;
                }

                // The name form's result is the new name string. The legal representative's name,
                // id and seal image go out as empty strings.
                String newName = (String)result;

                unitInfoChange(newName, "", "", mNameLicenseImg, mNameSealImg, "");
            }
        });
    }

    /*
     * 法人信息变更 确定操作
     */
    private void unitChangeLegalOkAction() {
        mLegalView.getNewUnitInfo(new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object result) {
                if (code != 0) {
                    T.showShort(message);

                    return;
                }

                if (TextUtils.isEmpty(mLegalLicenseImg)) {
                    T.showShort("请上传营业执照");
                    return;

                }
                if (TextUtils.isEmpty(mLegalLegalImg)) {
                    T.showShort("请上传法人章");
                    return;
                }

                // The legal form's result is read as a map keyed by legalName and legalId. The
                // unit name and seal image are sent empty.
                Map<String, String> map = (Map<String, String>)result;
                String newName = map.get("legalName");
                String newId = map.get("legalId");

                unitInfoChange("", newName, newId, mLegalLicenseImg, "", mLegalLegalImg);
            }
        });
    }

    /*
     * 企业名称和法人信息变更 确定操作
     */
    private void unitChangeAllOkAction() {
        mAllView.getNewUnitInfo(new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object result) {
                if (code != 0) {
                    T.showShort(message);

                    return;
                }

                if (TextUtils.isEmpty(mAllLicenseImg)) {
                    T.showShort("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(mAllSealImg)) {
                    T.showShort("请上传单位公章");
                    return;
                }
                if (TextUtils.isEmpty(mAllLegalImg)) {
                    T.showShort("请上传法人章");
                    return;
                }

                // The combined form supplies all three keys, and all three images were required
                // above.
                Map<String, String> map = (Map<String, String>)result;
                String newUnitName = map.get("unitName");
                String newLegalName = map.get("legalName");
                String newLegalId = map.get("legalId");

                unitInfoChange(newUnitName, newLegalName, newLegalId, mAllLicenseImg, mAllSealImg, mAllLegalImg);
            }
        });
    }

    /*
     * 上传数据 提交变更
     */
    private void unitInfoChange(String unitName, String legalName, String legalId,
                                String licenseImg, String sealImg, String legalImg) {
        // Loading stays on across this call and getPayStatus. It is stopped on every exit: a
        // server error, null data, the free branch, or the payment-status callback.
        startLoading();

        UnitService.getUnitInfoChange(mUnitCode, mChangeType, unitName, legalName, legalId,
                    licenseImg, sealImg, legalImg, new BaseValueCallBack() {
                @Override
                public void onResult(Integer code, String message, Object result) {
                    if (code != 0) {
                        stopLoading();
                        T.showShort(message);
                    } else {
                        UnitChangeResponse.PayData data = (UnitChangeResponse.PayData)result;
                        if (data == null) {
                            stopLoading();
                            return;
                        }

                        // 判断是否免费(1: 免费, 无需付款)
                        if (Objects.equals(data.getIfFree(), 1)) {
                            stopLoading();
                            T.showShort(message);

                            // Opens the unit list and then closes every registered activity,
                            // including this one, so the back stack does not return to the form.
                            Intent intent = new Intent(UnitChangeActivity.this, UnitListActivity.class);
                            startActivity(intent);
                            ActivityMgr.getInstance().closeAllActivity();
                        } else {
                            // 查询单位付款状态
                            getPayStatus(unitName);
                        }
                    }
                }
            });
    }

    /*
     * 获取单位付款状态
     */
    private void getPayStatus(final String unitName) {
        OrderServer.getOrderPayStatus(mUnitCode, "3", new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object result) {
                // Ends the spinner started in unitInfoChange before any branch, whatever the
                // outcome.
                stopLoading();

                if (code != 0) {
                    T.showShort(message);
                } else {
                    OrderPayStatusResponse.OrderPayStatus status = (OrderPayStatusResponse.OrderPayStatus)result;
                    if (status == null) {
                        T.showShort("服务返回数据为空");
                        return;
                    }

                    // A status of 1 returns to the unit list just like the free case. A status of
                    // 0 or 2 opens the pay screen with the returned price. Any other status only
                    // stops loading and stays here.
                    if (status.getPayStatus() == 1) {
                        Intent intent = new Intent(UnitChangeActivity.this, UnitListActivity.class);
                        startActivity(intent);
                        ActivityMgr.getInstance().closeAllActivity();
                    } else if ((status.getPayStatus() == 0) || (status.getPayStatus() == 2)) {
                        Intent intent = new Intent(UnitChangeActivity.this, UnitChangePayActivity.class);
                        intent.putExtra("unitCode", mUnitCode);
                        // A legal-only change submits an empty unitName. For example, with type 2,
                        // "" arrives here and the intent's mUnitName is sent instead.
                        if (TextUtils.isEmpty(unitName)) {
                            intent.putExtra("unitName", mUnitName);
                        } else {
                            intent.putExtra("unitName", unitName);
                        }
                        intent.putExtra("taxNo", mTaxNo);
                        intent.putExtra("price", status.getPrice());
                        // The pay screen is opened without closing this activity, unlike the two
                        // paths back to the unit list.
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the registration made in setContentView, so closeAllActivity no longer reaches a
        // destroyed instance.
        ActivityMgr.getInstance().closeActivity(getLocalClassName());
    }
}
