/*
 * Form for changing a unit's name and legal representative at once: three text fields and three
 * image slots (licence, seal, legal) inflated from layout_unit_change_all. setUnitInfo pre-fills
 * and locks fields. getNewUnitInfo validates the current text and reports the result through a
 * BaseValueCallBack. onClick forwards slot taps to a UnitChangClickListener as one of three tags,
 * and setImage takes a tag back with a local file path and swaps that slot's placeholder for the
 * decoded picture. A tap on the root container asks the listener to hide the keyboard, and child
 * views are found only in the AttributeSet constructor.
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

import java.util.HashMap;
import java.util.Map;

public class UnitChangeAllView extends LinearLayout implements View.OnClickListener {

    /**
     * Tags sent to onUnitChangeClick and matched in setImage; each one names one image slot.
     */
    public static final int UNIT_CHANGE_ALL_LICENSE_TAG = 3000;
    public static final int UNIT_CHANGE_ALL_SEAL_TAG = 3001;
    public static final int UNIT_CHANGE_ALL_LEGAL_TAG = 3002;

    private TextView mUnitNameTV;
    private EditText mUnitNameET;
    private EditText mLegalNameET;
    private EditText mLegalIdET;
    private RelativeLayout mLicenseRL;
    private ImageView mLicenseIV;
    private RelativeLayout mSealRL;
    private ImageView mSealIV;
    private RelativeLayout mLegalRL;
    private ImageView mLegalIV;
    private UnitChangClickListener mListener;

    public UnitChangeAllView(Context context) {
        super(context);
    }

    public UnitChangeAllView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_unit_change_all, this);
        // Runs after inflate so that findViewById can reach the layout's children.
        initView();
    }

    private void initView() {
        mUnitNameTV = findViewById(R.id.unit_change_all_name_tv);
        mUnitNameET = findViewById(R.id.unit_change_all_name_et);
        mLegalNameET = findViewById(R.id.unit_change_all_legal_name_et);
        mLegalIdET = findViewById(R.id.unit_change_all_legal_id_et);
        mLicenseRL = findViewById(R.id.unit_change_all_license_rl);
        mLicenseIV = findViewById(R.id.unit_change_all_license_iv);
        mSealRL = findViewById(R.id.unit_change_all_seal_rl);
        mSealIV = findViewById(R.id.unit_change_all_seal_iv);
        mLegalRL = findViewById(R.id.unit_change_all_legal_rl);
        mLegalIV = findViewById(R.id.unit_change_all_legal_iv);
        // The container gets a listener too, so a tap outside the inputs reaches onClick and can
        // close the keyboard.
        findViewById(R.id.unit_change_all_ll).setOnClickListener(this);
        // The placeholder and the image both open the same slot, so a picture already shown can be
        // replaced by tapping it.
        mLicenseRL.setOnClickListener(this);
        mLicenseIV.setOnClickListener(this);
        mSealRL.setOnClickListener(this);
        mSealIV.setOnClickListener(this);
        mLegalRL.setOnClickListener(this);
        mLegalIV.setOnClickListener(this);
    }

    /**
     * 设置企业信息
     * @param name 企业名
     * @param coreName 企业名
     * @param legal 法定代表人
     * @param legalId 法定代表人证件号
     */
    public void setUnitInfo(String name, String coreName, String legal,
                            String legalId) {
        // Each argument is applied only when it is non-null. A non-null value also disables its
        // field, so a null leaves that field empty and editable. The read-only TextView is set but
        // never disabled.
        if (name != null) {
            mUnitNameTV.setText(name);
        }
        if (coreName != null) {
            mUnitNameET.setText(coreName);
            mUnitNameET.setEnabled(false);
        }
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
            // Reads whatever the fields hold now, so values locked by setUnitInfo count as filled.
            String unitName = mUnitNameET.getText().toString();
            String legalName = mLegalNameET.getText().toString();
            String legalId = mLegalIdET.getText().toString();

            // Checks run in field order and stop at the first empty field, returning code 1 and a
            // null value. For example, a filled name with a blank legal name reports the
            // legal-name prompt and never looks at the ID. Whitespace-only text is not empty and
            // passes.
            if (unitName.isEmpty()) {
                callBack.onResult(1, "请输入变更信息", null);
                return;
            }
            if (legalName.isEmpty()) {
                callBack.onResult(1, "请输入法人变更信息", null);
                return;
            }
            if (legalId.isEmpty()) {
                callBack.onResult(1, "请输入新法人证件号", null);
                return;
            }
            // Code 0 carries a map with the keys unitName, legalName and legalId.
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("unitName", unitName);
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
        if (id == UNIT_CHANGE_ALL_LICENSE_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            // If decoding yields null, the placeholder stays visible and the image stays as it
            // was.
            if (bitmap != null) {
                mLicenseIV.setImageBitmap(bitmap);
                mLicenseIV.setVisibility(VISIBLE);
                // Once the placeholder is hidden, the ImageView is the slot's only tap target, and
                // onClick maps it to the same tag.
                mLicenseRL.setVisibility(GONE);
            }
        } else if (id == UNIT_CHANGE_ALL_SEAL_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            if (bitmap != null) {
                mSealIV.setImageBitmap(bitmap);
                mSealIV.setVisibility(VISIBLE);
                mSealRL.setVisibility(GONE);
            }
        } else if (id == UNIT_CHANGE_ALL_LEGAL_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            if (bitmap != null) {
                mLegalIV.setImageBitmap(bitmap);
                mLegalIV.setVisibility(VISIBLE);
                mLegalRL.setVisibility(GONE);
            }
        }
    }

    public void setOnChangeAllClickListener(UnitChangClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any tap that ButtonUtil.isFastDoubleClick flags for this view id is ignored.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.unit_change_all_license_rl:
            case R.id.unit_change_all_license_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_ALL_LICENSE_TAG);
                }
                break;
            case R.id.unit_change_all_seal_rl:
            case R.id.unit_change_all_seal_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_ALL_SEAL_TAG);
                }
                break;
            case R.id.unit_change_all_legal_rl:
            case R.id.unit_change_all_legal_iv:
                if (mListener != null) {
                    mListener.onUnitChangeClick(UNIT_CHANGE_ALL_LEGAL_TAG);
                }
                break;
            case R.id.unit_change_all_ll:
                if (mListener != null) {
                    mListener.onUnitChangeHideKeyBoard();
                }
                break;
            default:
                break;
        }
    }
}
