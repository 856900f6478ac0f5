/*
 * Form for changing a unit's name: a read-only name label, one editable name field, and licence
 * and seal image slots inflated from layout_unit_change_name. setUnitInfo fills the field and may
 * lock it. getNewUnitInfo returns the typed name through a BaseValueCallBack, and onClick maps
 * slot taps to one of two tags for a UnitChangClickListener. setImage takes a tag back with a
 * local image path and shows the decoded picture in place of that slot's placeholder. A tap on the
 * root container asks the listener to hide the keyboard, and only the AttributeSet constructor
 * builds the child views.
 */
package com.garlator.hdbid.widget.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.UnitChangClickListener;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;

public class UnitChangeNameView extends LinearLayout implements View.OnClickListener {

    /**
     * Tags sent to onUnitChangeClick and matched in setImage, one per image slot.
     */
    public static final int UNIT_CHANGE_NAME_LICENSE_TAG = 1000;
    public static final int UNIT_CHANGE_NAME_SEAL_TAG = 1001;

    private TextView mUnitNameTV;
    private EditText mUnitNameET;
    private RelativeLayout mLicenseRL;
    private ImageView mLicenseIV;
    private RelativeLayout mSealRL;
    private ImageView mSealIV;
    private UnitChangClickListener mListener;

    public UnitChangeNameView(Context context) {
        super(context);
    }

    public UnitChangeNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_unit_change_name, this);
        initView();
    }

    private void initView() {
        mUnitNameTV = findViewById(R.id.unit_change_name_tv);
        mUnitNameET = findViewById(R.id.unit_change_name_et);
        mLicenseRL = findViewById(R.id.unit_change_name_license_rl);
        mLicenseIV = findViewById(R.id.unit_change_name_license_iv);
        mSealRL = findViewById(R.id.unit_change_name_seal_rl);
        mSealIV = findViewById(R.id.unit_change_name_seal_iv);
        // Listening on the container lets a tap outside the inputs reach onClick.
        findViewById(R.id.unit_change_name_ll).setOnClickListener(this);
        mLicenseRL.setOnClickListener(this);
        mLicenseIV.setOnClickListener(this);
        mSealRL.setOnClickListener(this);
        mSealIV.setOnClickListener(this);
    }

    /**
     * 设置企业信息
     * @param name 企业名
     * @param coreName 企业名
     */
    public void setUnitInfo(String name, String coreName) {
        // The label is only set, never disabled. A non-null coreName fills the field and disables
        // it, while a null leaves the field untouched and editable.
        if (name != null) {
            mUnitNameTV.setText(name);
        }
        if (coreName != null) {
            mUnitNameET.setText(coreName);
            mUnitNameET.setEnabled(false);
        }
    }

    /**
     * 返回新名称
     * @param callBack 回调
     */
    public void getNewUnitInfo(BaseValueCallBack callBack) {
        if (callBack != null) {
            // Reads the field's current text, so a name locked by setUnitInfo counts as filled.
            String unitName = mUnitNameET.getText().toString();

            // An empty name gives code 1 with a null value. Otherwise code 0 carries the name
            // String itself, not a map as in the other change views. Whitespace-only text is not
            // empty and passes.
            if (unitName.isEmpty()) {
                callBack.onResult(1, "请输入变更信息", null);
                return;
            }
            callBack.onResult(0, "完成", unitName);
        }
    }

    /**
     * 设置
     * @param id 带设置id
     * @param url 本地图片路径
     */
    public void setImage(int id, String url) {
        // 营业执照
        if (id == UNIT_CHANGE_NAME_LICENSE_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            // A null decode keeps the placeholder visible and the ImageView unchanged.
            if (bitmap != null) {
                mLicenseIV.setImageBitmap(bitmap);
                mLicenseIV.setVisibility(VISIBLE);
                mLicenseRL.setVisibility(GONE);
            }
        } else if (id == UNIT_CHANGE_NAME_SEAL_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            if (bitmap != null) {
                mSealIV.setImageBitmap(bitmap);
                mSealIV.setVisibility(VISIBLE);
                mSealRL.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap that ButtonUtil.isFastDoubleClick flags for this view id is ignored before the
        // switch.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        // A slot's placeholder and image share a case, so either one sends the same tag.
        switch (v.getId()) {
            case R.id.unit_change_name_license_rl:
            case R.id.unit_change_name_license_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_NAME_LICENSE_TAG);
                }
                break;
            case R.id.unit_change_name_seal_rl:
            case R.id.unit_change_name_seal_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_NAME_SEAL_TAG);
                }
                break;
            case R.id.unit_change_name_ll:
                if (mListener != null) {
                    mListener.onUnitChangeHideKeyBoard();
                }
                break;
            default:
                break;
        }
    }

    public void setOnChangeNameClickListener(UnitChangClickListener listener) {
        this.mListener = listener;
    }



}
