/*
 * Confirms real-name verification using the name, ID number and Base64 face photo that AppMgr
 * already holds. Confirming takes one of two server paths chosen by the stored auth type. Type 3
 * runs an OCR face check and then creates a unit from stored data; any other type submits identity
 * verification, marks the cached user as verified, then fetches the unit list before opening the
 * main screen. The activity registers itself with ActivityMgr so the success paths can close the
 * whole stack. onDestroy clears the stored identity data unless the user chose to redo the face
 * capture.
 */
package com.garlator.hdbid.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.activity.main.MainActivity;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.bean.response.CreateUnitResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.service.UserService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.SuccessAlertDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// 实名认证
public class MineAuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only when the user chooses to redo the face capture; it tells onDestroy to keep the
     * stored identity data.
     */
    private Boolean mIsReset;
    private String mName;
    private TextView mUserNameTV;
    private String mId;
    private TextView mUserIdNoTV;
    private String mFace;
    private ImageView mUserFaceIV;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_auth);
        // 保存
        ActivityMgr.getInstance().putActivity(this.getLocalClassName(), this);
    }

    @Override
    public void initializeViews() {
        showTitle("实名认证");

        mUserFaceIV = findViewById(R.id.auth_face_iv);

        mUserNameTV = findViewById(R.id.auth_name_tv);
        mUserIdNoTV = findViewById(R.id.auth_id_tv);

        findViewById(R.id.auth_ok_btn).setOnClickListener(this);
        findViewById(R.id.auth_reset_btn).setOnClickListener(this);

    }

    @Override
    public void initializeData() {
        mIsReset = false;
        mName = AppMgr.getInstance().getAuthUserName();
        mId = AppMgr.getInstance().getAuthUserIdNo();
        mFace = AppMgr.getInstance().getAuthUserPhoto();
        // If any of the three stored values is empty, a toast is shown and the screen closes
        // before the views are filled; onDestroy then runs with mIsReset false and clears the
        // stored values.
        if (mName.isEmpty() || mId.isEmpty() || mFace.isEmpty()) {
            T.showShort("实名认证信息有误");
            finish();
            return;
        }

        mUserNameTV.setText(mName);
        mUserIdNoTV.setText(mId);

        // The photo is stored as a Base64 string without line breaks; decoding gives the image
        // bytes, which BitmapFactory turns into the bitmap shown.
        byte[] imgByte = Base64.decode(mFace, Base64.NO_WRAP);
        Bitmap bmp = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        mUserFaceIV.setImageBitmap(bmp);
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps on the same view are dropped, so one confirm cannot start two server
        // requests.
        if (ButtonUtil.isFastDoubleClick(view.getId())) {
            return;
        }

        if (view.getId() == R.id.auth_ok_btn) {
            // Auth type 3 goes to the OCR face check and then unit creation; any other type goes
            // to the plain identity check.
            if (AppMgr.getInstance().getAuthType() == 3) {
                ocrFaceAuth(mName, mId, mFace);
            } else {
                faceAuth(mName, mId, mFace);
            }
        } else if (view.getId() == R.id.auth_reset_btn) {
            // The flag must be set before finish(), so that onDestroy leaves the stored data for
            // the face capture screen.
            mIsReset = true;

            Intent intent = new Intent(MineAuthActivity.this, MineAuthFaceActivity.class);
            startActivity(intent);
            finish();
        }


    }

    // OCR 信息人脸认证
    private void ocrFaceAuth(String name, String idNo, String faceStr) {
        startLoading();
        UserService.userOCRFace(name, idNo, faceStr, new BaseCallBack() {
            @Override
            public void onResult(Integer code, String msg) {
                stopLoading();
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                // Unit creation starts only after the OCR check succeeds; a failed check shows the
                // service message and stays on this screen.
                createUnit();
            }
        });
    }

    // 创建单位
    private void createUnit() {
        startLoading();
        UnitService.createUnit(AppMgr.getInstance().getCreateUnitData(), new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object value) {
                stopLoading();
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                CreateUnitResponse.CreateData createData = (CreateUnitResponse.CreateData) value;
                if (createData == null) {
                    T.showShort("服务数据异常");
                    return;
                }

                // 清空单位列表缓存
                UnitMgr.getInstance().clearUnitList();

                Integer serviceCode = createData.getCode();
                // Code 0 shows the success dialog with fixed text, and 1094 shows it with the
                // outer response message. Every other code, including 1091 to 1093, toasts the
                // result message with the code in brackets, such as "...[1092]".
                if (serviceCode == 0) {
                    createUnitResult("创建成功");
                } else if (serviceCode == 1091) {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                } else if (serviceCode == 1092) {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                } else if (serviceCode == 1093) {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                } else if (serviceCode == 1094) {
                    createUnitResult(msg);
                } else {
                    T.showShort(createData.getMsg() + "[" + createData.getCode() + "]");
                }
            }
        });
    }

    /**
     * The dialog callback closes every activity registered with ActivityMgr, whatever boolean it
     * receives.
     */
    private void createUnitResult(String msg) {
        SuccessAlertDialog dialog = new SuccessAlertDialog(this, msg, new SuccessAlertDialog.CommonDialogCallBack() {
            @Override
            public void onResult(boolean OK) {
                ActivityMgr.getInstance().closeAllActivity();
            }
        });
        dialog.show();
    }

    // 实名认证
    private void faceAuth(String realName, String idNo, String img) {
        startLoading();
        // The stored ID front and back images are sent along with the name, ID number and face
        // photo.
        UserService.userAuth(realName, idNo, img, AppMgr.getInstance().getAuthIdFront(), AppMgr.getInstance().getAuthIdBack(), new BaseCallBack() {
            @Override
            public void onResult(Integer code, String msg) {
                stopLoading();
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }

                //  更新缓存用户信息 修改 认证状态
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                // Status 3 is written into the cached user and saved back before any navigation,
                // so later screens read the updated status from UserMgr.
                userInfo.setAuthStatus(3);
                UserMgr.getInstance().setUserInfo(userInfo);
                T.showShort("实名认证成功");

                // 实名认证后查询单位列表 判断是否加入单位
                ifJoinUnit();
            }
        });
    }

    private void ifJoinUnit() {
        startLoading();
        UnitService.getUnitList(new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object value) {
                // A non-zero code shows the service message and a null list only shows a toast;
                // both stay on this screen. An empty list goes on as not joined.
                stopLoading();
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }
                List<UnitInfo> unitList = (List<UnitInfo>) value;

                if (unitList == null) {
                    T.showShort("未加入单位");
                    return;
                }

                // 遍历检查是否已加入单位
                boolean join = false;
                // A unit counts as joined when the user type is 1 and its active status is 2, or,
                // for any other user type, when its add status is 2. The first match ends the
                // loop. For example, with [type 1 active 1, type 0 add 2], the second entry sets
                // join to true. Objects.equals treats null fields as no match.
                for (UnitInfo unitInfo : unitList) {
                    if (Objects.equals(1, unitInfo.getUserType())) {
                        if (Objects.equals(2, unitInfo.getActiveStatus())) {
                            join = true;
                            break;
                        }
                    } else {
                        if (Objects.equals(2, unitInfo.getAddStatus())) {
                            join = true;
                            break;
                        }
                    }

                }

                // Login status is saved only for auth type 1, and it is saved whether or not a
                // unit was joined.
                if (AppMgr.getInstance().getAuthType() == 1) {
                    SPMgr.setLoginStatus(true);
                }

                Intent intent = new Intent(MineAuthActivity.this, MainActivity.class);
                // The intoType extra carries the result: 0 when a joined unit was found, 2 when
                // none was.
                if (join) {
                    intent.putExtra("intoType", 0);
                } else {
                    intent.putExtra("intoType", 2);
                }
                startActivity(intent);
                // The registered stack is closed only after the main screen has been started.
                ActivityMgr.getInstance().closeAllActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On any exit other than a reset, the five stored identity values are blanked, so a later
        // visit cannot reuse them.
        if (!mIsReset) {
            AppMgr.getInstance().setAuthUserName("");
            AppMgr.getInstance().setAuthUserIdNo("");
            AppMgr.getInstance().setAuthIdFront("");
            AppMgr.getInstance().setAuthIdBack("");
            AppMgr.getInstance().setAuthUserPhoto("");
        }

        // Removes the entry registered in setContentView under the same key.
        ActivityMgr.getInstance().closeActivity(this.getLocalClassName());
    }

}
