/*
 * Form for changing only the legal representative: name and ID fields plus a licence slot and a
 * legal slot, inflated from layout_unit_change_legal. setUnitInfo pre-fills and locks the fields.
 * getNewUnitInfo validates them into a two-key map for a BaseValueCallBack. onClick turns slot
 * taps into one of two tags for a UnitChangClickListener, and setImage takes a tag back with a
 * local image path and replaces that slot's placeholder with the decoded picture. A tap on the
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

import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.UnitChangClickListener;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

public class UnitChangeLegalView extends LinearLayout implements View.OnClickListener {

    /**
     * Sent to onUnitChangeClick and compared in setImage; each one names one image slot.
     */
    public static final int UNIT_CHANGE_LEGAL_LICENSE_TAG = 2000;

    public static final int UNIT_CHANGE_LEGAL_LEGAL_TAG = 2001;

    private EditText mLegalNameET;
    private EditText mLegalIdET;
    private RelativeLayout mLicenseRL;
    private ImageView mLicenseIV;
    private RelativeLayout mLegalRL;
    private ImageView mLegalIV;
    private UnitChangClickListener mListener;

    public UnitChangeLegalView(Context context) {
        super(context);
    }

    public UnitChangeLegalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_unit_change_legal, this);
        initView();
    }

    private void initView() {
        mLegalNameET = findViewById(R.id.unit_change_legal_name_et);
        mLegalIdET = findViewById(R.id.unit_change_legal_id_et);
        mLicenseRL = findViewById(R.id.unit_change_legal_license_rl);
        mLicenseIV = findViewById(R.id.unit_change_legal_license_iv);
        mLegalRL = findViewById(R.id.unit_change_legal_legal_rl);
        mLegalIV = findViewById(R.id.unit_change_legal_legal_iv);
        // The container listens too, so a tap outside the inputs reaches onClick.
        findViewById(R.id.unit_change_legal_ll).setOnClickListener(this);
        mLicenseRL.setOnClickListener(this);
        mLicenseIV.setOnClickListener(this);
        mLegalRL.setOnClickListener(this);
        mLegalIV.setOnClickListener(this);
    }

    /**
     * 设置
     * @param legal 法定代表人
     * @param legalId 法定代表人证件号
     */
    public void setUnitInfo(String legal, String legalId) {
        // A non-null value fills its field and disables it; a null leaves the field as it was and
        // still editable.
        if (legal != null) {
            mLegalNameET.setText(legal);
            mLegalNameET.setEnabled(false);
        }
        if (legalId != null) {
            mLegalIdET.setText(legalId);
            mLegalIdET.setEnabled(false);
        }
    }

    /**
     * 返回新设置的信息
     * @param callBack 回调
     */
    public void getNewUnitInfo(BaseValueCallBack callBack) {
        if (callBack != null) {
            // The current field text, including any values locked by setUnitInfo.
            String legalName = mLegalNameET.getText().toString();
            String legalId = mLegalIdET.getText().toString();

            // The name is checked before the ID, and the first empty one returns code 1 with a
            // null value. When both are filled, code 0 carries a map keyed legalName and legalId.
            // Whitespace-only text counts as filled.
            if (legalName.isEmpty()) {
                callBack.onResult(1, "请输入法人变更信息", null);
                return;
            }
            if (legalId.isEmpty()) {
                callBack.onResult(1, "请输入新法人证件号", null);
                return;
            }
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("legalName", legalName);
            resultMap.put("legalId", legalId);
            callBack.onResult(0, "完成", resultMap);
        }
    }

    /**
     * 设置
     * @param id 带设置id
     * @param url 本地图片路径
     */
    public void setImage(int id, String url) {
        // 营业执照
        if (id == UNIT_CHANGE_LEGAL_LICENSE_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            // A null decode leaves the placeholder showing and the ImageView untouched.
            if (bitmap != null) {
                mLicenseIV.setImageBitmap(bitmap);
                mLicenseIV.setVisibility(VISIBLE);
                // With the placeholder gone, the ImageView's own listener keeps the slot tappable
                // under the same tag.
                mLicenseRL.setVisibility(GONE);
            }
        } else if (id == UNIT_CHANGE_LEGAL_LEGAL_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            if (bitmap != null) {
                mLegalIV.setImageBitmap(bitmap);
                mLegalIV.setVisibility(VISIBLE);
                mLegalRL.setVisibility(GONE);
            }
        }
    }

    public void setOnChangeLegalClickListener(UnitChangClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any tap that ButtonUtil.isFastDoubleClick flags for this view id is ignored.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        // A slot's placeholder and image share a case, so both send the same tag.
        switch (v.getId()) {
            case R.id.unit_change_legal_license_rl:
            case R.id.unit_change_legal_license_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_LEGAL_LICENSE_TAG);
                }
                break;
            case R.id.unit_change_legal_legal_rl:
            case R.id.unit_change_legal_legal_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_LEGAL_LEGAL_TAG);
                }
                break;
            case R.id.unit_change_legal_ll:
                if (mListener != null) {
                    mListener.onUnitChangeHideKeyBoard();
                }
                break;
            default:
                break;
        }
    }
}
