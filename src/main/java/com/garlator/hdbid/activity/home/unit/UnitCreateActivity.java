/*
 * Runs a three-step wizard for registering an enterprise: step one collects unit details and
 * contact ID photos, step two the business license and seal photos, and step three one of three
 * authorization methods. Three data holders collect the input across the steps. Picture requests
 * from the child views all go through selectPic and come back through onActivityResult, which uses
 * the request code to store each compressed image in the right slot. The next-step button checks
 * the current step before selectStep moves on. Submission goes through createUnit, except on the
 * legal-representative path, which parks the gathered data in AppMgr and opens face verification;
 * onDestroy clears that shared AppMgr state.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.MyApplication;
import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.activity.mine.MineAuthFaceActivity;
import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.bean.response.BankListResponse;
import com.garlator.hdbid.bean.response.CreateUnitResponse;
import com.garlator.hdbid.bean.response.UserOCResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.service.UserService;
import com.garlator.hdbid.service.UtilService;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.util.GlideEngine;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.MenuDialog;
import com.garlator.hdbid.widget.SuccessAlertDialog;
import com.garlator.hdbid.widget.unit.CreateUnitAuthView;
import com.garlator.hdbid.widget.unit.CreateUnitInfoView;
import com.garlator.hdbid.widget.unit.CreateUnitLicenseView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Implements the click listener itself, so both the next-step button and the root layout route
 * into onClick.
 */
public class UnitCreateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mStep1IV;
    private TextView mStep1TV;

    private ImageView mStep2IV;
    private TextView mStep2TV;

    private ImageView mStep3IV;
    private TextView mStep3TV;

    private CreateUnitInfoView mInfoView;
    private CreateUnitLicenseView mLicenseView;
    private CreateUnitAuthView mAuthView;

    private Button mNextStepBtn;
    /**
     * Current wizard step, 1 to 3; only selectStep assigns it, and onClick branches on it to
     * choose which check runs.
     */
    private int mCurrentStep;

    /**
     * Holders filled across the steps and combined into one CreateUnitData both by createUnit and
     * on the face-verification path.
     */
    private CreateUnitData.CreateUnitInfoData mUnitInfoData;
    private CreateUnitData.CreateUnitLicenseData mUnitLicenseData;
    private CreateUnitData.CreateUnitAuthData mUnitAuthData;

    @Override
    public void initializeData() {

        mUnitInfoData = new CreateUnitData.CreateUnitInfoData();
        mUnitLicenseData = new CreateUnitData.CreateUnitLicenseData();
        mUnitAuthData = new CreateUnitData.CreateUnitAuthData();
        // Authorization type starts at 1, the authorization-letter path checked in step three,
        // until the auth view reports another type through onAuthType.
        mUnitAuthData.setType(1);

        Intent intent = getIntent();
        String unitName = intent.getStringExtra("unitName");
        String unitCode = intent.getStringExtra("unitCode");
        String unitLicenseCode = intent.getStringExtra("unitLicenseCode");
        // A missing unitType extra yields 0, which is boxed into an Integer for setUnitInfo.
        Integer unitType = intent.getIntExtra("unitType",0);
        String inviteCode = intent.getStringExtra("inviteCode");
        String unitAddress = intent.getStringExtra("unitAddress");
        String templateUrl = intent.getStringExtra("templateUrl");

        // The info view is pre-filled with the name, type, credit code and address; step one later
        // reads these values back from the view.
        mInfoView.setUnitInfo(unitName,unitType,unitLicenseCode,unitAddress);
        mAuthView.setInviteCode(inviteCode);
        mAuthView.setTemplateUrl(templateUrl);

        mUnitInfoData.setInviteCode(inviteCode);
        // unitCode goes only into the data holder. The credit code seeded here is overwritten in
        // step one by whatever the info view returns.
        mUnitInfoData.setUnitCode(unitCode);
        mUnitInfoData.setUnitCreditCode(unitLicenseCode);

        // Every picture request from the three child views goes to selectPic with that view's own
        // request code, so onActivityResult can tell which slot the image belongs to.
        mInfoView.setOnInfoClickListener(new CreateUnitInfoView.OnInfoClickListener() {
            @Override
            public void onHideKeyBoard() {
                hideKeyBoard();
            }

            @Override
            public void onInfoClick(int reqCode) {
                selectPic(reqCode);
            }
        });

        mLicenseView.setOnLicenseClickListener(new CreateUnitLicenseView.OnLicenseClickListener() {
            @Override
            public void onLicenseClick(int reqCode) {
                selectPic(reqCode);
            }

            @Override
            public void onSealUrlCopyClick() {

                // Copies a fixed address through the ClipboardManager setText call, then confirms
                // with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText("https://www.tender-portal.example/pages/wzglS/kfzx/kefu.jsp");
                T.showShort("复制成功");
            }
        });

        mAuthView.setOnAuthClickListener(new CreateUnitAuthView.OnAuthClickListener() {
            @Override
            public void onAuthClick(int reqCode) {
                selectPic(reqCode);
            }

            @Override
            public void onAuthBank() {
                getBankList();
            }

            @Override
            public void onAuthCopy() {

                // The template address comes back asynchronously from the auth view; a nonzero
                // code means it could not be given, so its message is shown and nothing is copied.
                mAuthView.getTemplateUrl(new BaseValueCallBack() {
                    @Override
                    public void onResult(Integer code, String message, Object data) {

                        if (code != 0) {
                            T.showShort(message);
                            return;
                        }

                        String strUrl = data.toString();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        clipboard.setText(strUrl);
                        T.showShort("复制成功");
                    }
                });
            }

            @Override
            public void onAuthType(int type) {
                // Stores the chosen authorization method; step three reads it to pick which of the
                // three checks and submission paths to run.
                mUnitAuthData.setType(type);
            }

            @Override
            public void onHiddenKeyboard() {
                hideKeyBoard();
            }
        });
    }

    @Override
    public void initializeViews() {

        showTitle("创建企业");

        mStep1IV = findViewById(R.id.step_1_iv);
        mStep1TV = findViewById(R.id.step_1_tv);

        mStep2IV = findViewById(R.id.step_2_iv);
        mStep2TV = findViewById(R.id.step_2_tv);

        mStep3IV = findViewById(R.id.step_3_iv);
        mStep3TV = findViewById(R.id.step_3_tv);

        mInfoView = findViewById(R.id.create_unit_info_view);
        mLicenseView = findViewById(R.id.create_unit_license_view);
        mAuthView = findViewById(R.id.create_unit_auth_view);

        // Clicks on the root layout reach onClick only to hide the keyboard; no branch there
        // handles this id.
        findViewById(R.id.unit_create_rl).setOnClickListener(this);

        mNextStepBtn = findViewById(R.id.next_step_btn);
        mNextStepBtn.setOnClickListener(this);

        // 默认第一步
        selectStep(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK){
            return;
        }

        // Only the first entry is used because selectPic limits the selection to exactly one
        // image.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() == 0){
            return;
        }

        LocalMedia media = selectList.get(0);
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

        // Every branch below reads getCompressPath, so an image without compression is rejected
        // with a toast instead of being stored.
        if (!media.isCompressed()){

            T.showShort("获取图片失败");
            return;
        }

        // 成功后
        if (media == null){
            return;
        }

        // 请求码：1000/1001 联系人身份证，2000/2001 营业执照与公章，3000-3002 授权材料
        switch (requestCode){
            case CreateUnitLicenseView.YYZZ_REQUEST_TAG:
                if (media.isCompressed()){
                    mUnitLicenseData.setLicensePhotoPath(media.getCompressPath());
                    mLicenseView.setImage(requestCode,media.getCompressPath());
                }
                break;
            case CreateUnitLicenseView.DWGZ_REQUEST_TAG:
                if (media.isCompressed()){
                    mUnitLicenseData.setSealPhotoPath(media.getCompressPath());
                    mLicenseView.setImage(requestCode,media.getCompressPath());
                }
                break;
            case CreateUnitInfoView.LXRSFZZM_REQUEST_TAG:
                if (media.isCompressed()){
                    // Contact ID photos are stored as base64 text in the shared AppMgr, not in
                    // mUnitInfoData. Step one's check reads them from there, and onDestroy clears
                    // them.
                    AppMgr.getInstance().setAuthContactIdFront(FileUtil.readFileDataToBase64(media.getCompressPath()));
                    mInfoView.setImage(requestCode,media.getCompressPath());
                }
                break;
            case CreateUnitInfoView.LXRSFZFM_REQUEST_TAG:
                if (media.isCompressed()){
                    AppMgr.getInstance().setAuthContactIdBack(FileUtil.readFileDataToBase64(media.getCompressPath()));
                    mInfoView.setImage(requestCode,media.getCompressPath());
                }
                break;
            case CreateUnitAuthView.SQS_REQUEST_TAG:
                if (media.isCompressed()){
                    mUnitAuthData.setSqsPhotoPath(media.getCompressPath());
                    mAuthView.setImage(requestCode,media.getCompressPath());
                }
                break;
            case CreateUnitAuthView.SFZZM_REQUEST_TAG:
                if (media.isCompressed()){
                    mUnitAuthData.setFrSFZZMPhotoPath(media.getCompressPath());
                    mAuthView.setImage(requestCode,media.getCompressPath());
                    // An ID front for the legal representative also triggers OCR, which fills in
                    // the name and ID number on the auth view.
                    userIdOCR(media.getCompressPath());
                }
                break;
            case CreateUnitAuthView.SFZFM_REQUEST_TAG:
                if (media.isCompressed()){
                    mUnitAuthData.setFrSFZFMPhotoPath(media.getCompressPath());
                    mAuthView.setImage(requestCode,media.getCompressPath());
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

        hideKeyBoard();
        if (ButtonUtil.isFastDoubleClick(view.getId())){
            return;
        }
        if (!AppUtil.isLoginWithAuth(this)){
            return;
        }

        if (view.getId() == R.id.next_step_btn){
            if (mCurrentStep == 1){

                // 获取信息
                mInfoView.getUnitInfo(new BaseValueCallBack() {
                    @Override
                    public void onResult(Integer code, String message, Object data) {

                        if (code != 0){
                            T.showShort(message);
                            return;
                        }

                        // The cast relies on the info view passing a CreateUnitInfoData as data
                        // whenever code is 0.
                        CreateUnitData.CreateUnitInfoData unitInfoData = (CreateUnitData.CreateUnitInfoData) data;
                        mUnitInfoData.setUnitName(unitInfoData.getUnitName());
                        mUnitInfoData.setUnitCreditCode(unitInfoData.getUnitCreditCode());
                        mUnitInfoData.setUnitType(unitInfoData.getUnitType());
                        mUnitInfoData.setUnitAddress(unitInfoData.getUnitAddress());

                        String authContactIdFront = AppMgr.getInstance().getAuthContactIdFront();
                        if (authContactIdFront == null || authContactIdFront.isEmpty()){
                            T.showShort("请上传联系人身份证正面照");
                            return;
                        }

                        // 联系人身份证反面照
                        String authContactIdBack = AppMgr.getInstance().getAuthContactIdBack();
                        if (authContactIdBack == null || authContactIdBack.isEmpty()){
                            T.showShort("请上传联系人身份证反面照");
                            return;
                        }

                        selectStep(2);
                    }
                });
            }else if(mCurrentStep == 2){

                //获取信息
                if (mUnitLicenseData.getLicensePhotoPath() == null || mUnitLicenseData.getLicensePhotoPath().isEmpty()){
                    T.showShort("请上传营业执照");
                    return;
                }

                if (mUnitLicenseData.getSealPhotoPath() == null || mUnitLicenseData.getSealPhotoPath().isEmpty()){
                    T.showShort("请上传单位公章");
                    return;
                }

                selectStep(3);
            }else if(mCurrentStep == 3){

                // Type 1 needs only the authorization-letter photo and submits straight away.
                if (mUnitAuthData.getType() == 1){
                    
                    if (mUnitAuthData.getSqsPhotoPath() == null || mUnitAuthData.getSqsPhotoPath().isEmpty()){
                        T.showShort("请上传授权书");
                        return;
                    }

                    createUnit();
                }else if (mUnitAuthData.getType() == 2){ // 授权法人

                    if (mUnitAuthData.getFrSFZZMPhotoPath() == null || mUnitAuthData.getFrSFZZMPhotoPath().isEmpty()){
                        T.showShort("请上传法人身份证正面照");
                        return;
                    }

                    if (mUnitAuthData.getFrSFZFMPhotoPath() == null || mUnitAuthData.getFrSFZFMPhotoPath().isEmpty()){
                        T.showShort("请上传法人身份证反面照");
                        return;
                    }

                    // The representative's name and ID number, typed in or filled by OCR on the
                    // auth view, are read back and copied in. The whole form is then parked in
                    // AppMgr with auth type 3 so the face-verification screen can use it;
                    // createUnit is not called on this path here.
                    mAuthView.getUserInfo(new BaseValueCallBack() {
                        @Override
                        public void onResult(Integer code, String message, Object data) {

                            if (code != 0){
                                T.showShort(message);
                                return;
                            }

                            CreateUnitData.CreateUnitAuthData unitAuthData = (CreateUnitData.CreateUnitAuthData) data;
                            mUnitAuthData.setFrName(unitAuthData.getFrName());
                            mUnitAuthData.setFrIdNo(unitAuthData.getFrIdNo());

                            // 人脸识别回调
                            CreateUnitData createUnitData = new CreateUnitData();
                            createUnitData.setInfoData(mUnitInfoData);
                            createUnitData.setLicenseData(mUnitLicenseData);
                            createUnitData.setAuthData(mUnitAuthData);

                            AppMgr.getInstance().setCreateUnitData(createUnitData);
                            AppMgr.getInstance().setAuthUserName(mUnitAuthData.getFrName());
                            AppMgr.getInstance().setAuthUserIdNo(mUnitAuthData.getFrIdNo());
                            AppMgr.getInstance().setAuthType(3);

                            Intent intent = new Intent(UnitCreateActivity.this, MineAuthFaceActivity.class);
                            startActivity(intent);
                        }
                    });

                }else if (mUnitAuthData.getType() == 3) { // 银行卡

                    // The bank path copies the account, bank name, branch and amount from the auth
                    // view and submits at once.
                    mAuthView.getBankInfo(new BaseValueCallBack() {
                        @Override
                        public void onResult(Integer code, String message, Object data) {

                            if (code != 0){
                                T.showShort(message);
                                return;
                            }

                            CreateUnitData.CreateUnitAuthData unitAuthData = (CreateUnitData.CreateUnitAuthData) data;
                            mUnitAuthData.setBankAccount(unitAuthData.getBankAccount());
                            mUnitAuthData.setBankName(unitAuthData.getBankName());
                            mUnitAuthData.setBankBranch(unitAuthData.getBankBranch());
                            mUnitAuthData.setBankMoney(unitAuthData.getBankMoney());

                            createUnit();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        AppMgr.getInstance().setAuthUserName("");
        AppMgr.getInstance().setAuthUserIdNo("");
        AppMgr.getInstance().setAuthContactIdFront("");
        AppMgr.getInstance().setAuthContactIdBack("");
        AppMgr.getInstance().setCreateUnitData(null);
        ActivityMgr.getInstance().closeActivity(getLocalClassName());
    }

    @Override
    public void setContentView() {

        setContentView(R.layout.activity_unit_create);
        // Registers under getLocalClassName so that onDestroy can close the same entry.
        ActivityMgr.getInstance().putActivity(getLocalClassName(),this);
    }

    /**
     * Shows exactly one of the three panels for steps 1 to 3 and records the step; any other value
     * changes nothing. Step 1 only toggles visibility, while steps 2 and 3 also switch their
     * indicator icon and text colour to the active style, and nothing here switches them back. For
     * example, selectStep(3) shows mAuthView, hides the other two and highlights the third
     * indicator.
     */
    private void selectStep(int i){

        if (i == 1){
            mCurrentStep = 1;
            mInfoView.setVisibility(View.VISIBLE);
            mLicenseView.setVisibility(View.INVISIBLE);
            mAuthView.setVisibility(View.INVISIBLE);

        }

        if (i == 2){
            mCurrentStep = 2;
            mInfoView.setVisibility(View.INVISIBLE);
            mLicenseView.setVisibility(View.VISIBLE);
            mAuthView.setVisibility(View.INVISIBLE);

            mStep2IV.setImageResource(R.mipmap.add_unit_step_on);
            mStep2TV.setTextColor(getResources().getColor(R.color.font_main));
        }

        if (i == 3){
            mCurrentStep = 3;
            mInfoView.setVisibility(View.INVISIBLE);
            mLicenseView.setVisibility(View.INVISIBLE);
            mAuthView.setVisibility(View.VISIBLE);

            mStep3IV.setImageResource(R.mipmap.add_unit_step_on);
            mStep3TV.setTextColor(getResources().getColor(R.color.font_main));
        }
    }

    /**
     * Sends the image as base64 to the OCR service while a loading indicator runs. On success with
     * a non-null name and ID number it stores both in mUnitAuthData and shows them on the auth
     * view; otherwise it shows a toast and leaves the fields as they were.
     */
    private void userIdOCR(String imagePath){

        startLoading();
        String byteImgData = FileUtil.readFileDataToBase64(imagePath);
        UserService.userOCR(byteImgData, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object data) {

                // Loading stops before the code check, so the indicator is cleared on failure too.
                stopLoading();
                if (code != 0){
                    T.showShort(message);
                    return;
                }

                UserOCResponse.OCRData ocrData = (UserOCResponse.OCRData) data;
                if (ocrData == null || ocrData.getUserName() == null || ocrData.getIdNo() == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                mUnitAuthData.setFrName(ocrData.getUserName());
                mUnitAuthData.setFrIdNo(ocrData.getIdNo());
                mAuthView.setUserInfo(ocrData.getUserName(),ocrData.getIdNo());
            }
        });
    }

    /**
     * Opens the gallery for exactly one image with editing and compression turned on. The result
     * returns to onActivityResult carrying requestCode, which routes the image to the right slot.
     */
    private void selectPic(int requestCode){

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .setCaptureLoadingColor(ContextCompat.getColor(MyApplication.getContext(), R.color.font_main))
                .maxSelectNum(1)    // 最大图片选择数量 int
                .minSelectNum(1)    // 最小选择数量 int
                .isEditorImage(true)
                .isCompress(true)
                .freeStyleCropMode(0)
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * Bundles the three data holders into one request and submits it while a loading indicator
     * runs. A nonzero outer code shows its message; otherwise the inner result code decides the
     * outcome.
     */
    private void createUnit(){

        startLoading();
        CreateUnitData createUnitData = new CreateUnitData();
        createUnitData.setInfoData(mUnitInfoData);
        createUnitData.setLicenseData(mUnitLicenseData);
        createUnitData.setAuthData(mUnitAuthData);

        UnitService.createUnit(createUnitData,new BaseValueCallBack(){
            @Override
            public void onResult(Integer code, String message, Object data) {

                stopLoading();
                if (code != 0){
                    T.showShort(message);
                    return;
                }

                CreateUnitResponse.CreateData createData = (CreateUnitResponse.CreateData) data;
                if (createData == null){
                    T.showShort("服务数据异常");
                    return;
                }

                // The cached unit list is cleared whenever the service answers with data, whatever
                // the inner code is.
                UnitMgr.getInstance().clearUnitList();
                // Inner codes 0 and 1094 both end in the success dialog that closes the screen,
                // with 1094 showing the outer message. Every other code stays on the form and
                // shows the message with the code in brackets; for example, msg "X" with code 1092
                // gives "X[1092]".
                if (createData.getCode() == 0){
                    createUnitResult("创建成功");
                }else if (createData.getCode() == 1091) {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                }else if (createData.getCode() == 1092) {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                }else if (createData.getCode() == 1093) {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                } else if (createData.getCode() == 1094) {
                    createUnitResult(message);
                } else {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                }
            }
        });
    }

    /**
     * Shows the dialog with the given message; its callback finishes the activity whatever the
     * enter flag is.
     */
    private void createUnitResult(String message){

        SuccessAlertDialog dialog = new SuccessAlertDialog(UnitCreateActivity.this, message, new SuccessAlertDialog.CommonDialogCallBack() {
            @Override
            public void onResult(boolean enter) {

                finishActivity();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the bank names as one string under a loading indicator, then builds a menu of them
     * with a cancel label. Picking an item sets it as the bank name on the auth view, and cancel
     * does nothing.
     */
    private void getBankList(){

        startLoading();

        UtilService.getBankList(new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object data) {

                stopLoading();
                if (code != 0){
                    T.showShort(message);
                    return;
                }

                BankListResponse.BankData bankData = (BankListResponse.BankData) data;
                if (bankData == null){

                    T.showShort("服务返回数据为空");
                    return;
                }

                // Splits on '#' into menu items; for example, "A#B#C" becomes three items in that
                // order.
                final String[] security_area = bankData.getBank().split("#");
                MenuDialog menuDialog = new MenuDialog(UnitCreateActivity.this, getString(R.string.app_cancel),security_area,true);
                menuDialog.setOnMyPopClickListener(new MenuDialog.MenuClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {

                        mAuthView.setBankName(item);
                    }

                    @Override
                    public void onCancelClick(String item) {

                    }
                });
            }
        });
    }
}
