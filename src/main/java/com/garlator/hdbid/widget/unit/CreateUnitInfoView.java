/*
 * Collects a unit's name, type, credit code and address plus two ID images, and returns them
 * through getUnitInfo as a CreateUnitInfoData. The type field takes no typing: a MenuDialog pick
 * or setUnitInfo fills it, and getUnitInfo maps its text back to a type code. Image taps send a
 * request tag through OnInfoClickListener, and the host is expected to return the chosen file
 * through setImage with the same tag. At construction, both images are preloaded from Base64
 * strings held by AppMgr.
 */
package com.garlator.hdbid.widget.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.CreateUnitData;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.widget.MenuDialog;

public class CreateUnitInfoView extends LinearLayout implements View.OnClickListener {


    /**
     * Request tags handed out by onInfoClick and accepted back by setImage; each one names one of
     * the two ID image views.
     */
    public static final int LXRSFZZM_REQUEST_TAG = 1000;
    public static final int LXRSFZFM_REQUEST_TAG = 1001;

    private OnInfoClickListener mListener;

    /**
     * Display texts and codes for the unit type, paired in order: the first string maps to 1, the
     * second to 2, the third to 3.
     */
    private static final String UNIT_TYPE_INSIDE_S = "境内企业";
    private static final String UNIT_TYPE_OUTSIDE_S = "境外企业";
    private static final String UNIT_TYPE_PERSON_S = "个体户";
    private static final Integer UNIT_TYPE_INSIDE = 1;
    private static final Integer UNIT_TYPE_OUTSIDE = 2;
    private static final Integer UNIT_TYPE_PERSON = 3;
    
    private EditText mUnitNameET;
    private EditText mUnitTypeET;
    private EditText mUnitCreditCodeET;
    private EditText mUnitAddressET;
    private ImageView mIdFrontIV;
    private ImageView mIdBackIV;

    /**
     * Unlike the AttributeSet constructor, this one neither inflates the layout nor binds the
     * child views.
     */
    public CreateUnitInfoView(Context context) {
        super(context);
    }

    public CreateUnitInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_create_unit_info, this);

        mUnitNameET = findViewById(R.id.create_unit_name_et);
        mUnitTypeET = findViewById(R.id.create_unit_type_et);
        mUnitCreditCodeET = findViewById(R.id.create_unit_credit_code_et);
        mUnitAddressET = findViewById(R.id.create_unit_address_et);

        mIdFrontIV = findViewById(R.id.create_unit_id_front_iv);
        mIdBackIV = findViewById(R.id.create_unit_id_back_iv);

        // With focus disabled, a tap on the type field opens the picker in onClick instead of a
        // keyboard.
        mUnitTypeET.setFocusable(false);
        mUnitTypeET.setOnClickListener(this);
        mIdFrontIV.setOnClickListener(this);
        mIdBackIV.setOnClickListener(this);
        findViewById(R.id.create_unit_info_ll).setOnClickListener(this);

        // Each stored image is Base64 text decoded with NO_WRAP into bytes and then into a bitmap;
        // a null or empty string leaves the layout's image in place.
        String idF = AppMgr.getInstance().getAuthContactIdFront();
        if (idF != null && !idF.isEmpty()) {
            byte[] bitmapArray = Base64.decode(idF, Base64.NO_WRAP);
            mIdFrontIV.setImageBitmap(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length));
        }

        String idB = AppMgr.getInstance().getAuthContactIdBack();
        if (idB != null && !idB.isEmpty()) {
            byte[] bitmapArray = Base64.decode(idB, Base64.NO_WRAP);
            mIdBackIV.setImageBitmap(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length));
        }
    }

    public void setOnInfoClickListener(OnInfoClickListener listener) {
        this.mListener = listener;
    }
    
    /**
     * Each non-empty value fills its field; the name and credit code are also locked, while the
     * address stays editable. A null or empty argument leaves the field and its enabled state as
     * they were.
     */
    public void setUnitInfo(String name, Integer type, String creditCode, String address) {
        if (name != null && !name.isEmpty()) {
            mUnitNameET.setText(name);
            mUnitNameET.setEnabled(false);
        }
        
        if (type != null) {
            // The field is locked first and unlocked again if the code is not 1, 2 or 3; in that
            // case the text stays unchanged and the user can still pick a type.
            mUnitTypeET.setEnabled(false);
            if (type == UNIT_TYPE_INSIDE) {
                mUnitTypeET.setText(UNIT_TYPE_INSIDE_S);
            } else if (type == UNIT_TYPE_OUTSIDE) {
                mUnitTypeET.setText(UNIT_TYPE_OUTSIDE_S);
            } else if (type == UNIT_TYPE_PERSON) {
                mUnitTypeET.setText(UNIT_TYPE_PERSON_S);
            }else {
                mUnitTypeET.setEnabled(true);
            }
        }

        if (creditCode != null && !creditCode.isEmpty()) {
            mUnitCreditCodeET.setText(creditCode);
            mUnitCreditCodeET.setEnabled(false);
        }

        if (address != null && !address.isEmpty()) {
            mUnitAddressET.setText(address);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ButtonUtil.isFastDoubleClick flags for this view id are ignored.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.create_unit_type_et:
                String[] types = {UNIT_TYPE_INSIDE_S,UNIT_TYPE_OUTSIDE_S,UNIT_TYPE_PERSON_S};

                MenuDialog dialog = new MenuDialog(getContext(), "取消", types, true);
                dialog.setOnMyPopClickListener(new MenuDialog.MenuClickListener() {
                    @Override
                    public void onItemClick(int position, String title) {
                        // The picked entry is taken from the local array by position, not from the
                        // title argument; cancelling keeps the current type text.
                        mUnitTypeET.setText(types[position]);
                    }

                    @Override
                    public void onCancelClick(String cancel) {

                    }
                });
                break;
                
            case R.id.create_unit_id_front_iv:
                if (mListener != null) {
                    mListener.onInfoClick(LXRSFZZM_REQUEST_TAG);
                }
                break;
            case R.id.create_unit_id_back_iv:
                if (mListener != null) {
                    mListener.onInfoClick(LXRSFZFM_REQUEST_TAG);
                }
                break;
            case R.id.create_unit_info_ll:
                if (mListener != null) {
                    mListener.onHideKeyBoard();
                }
                break;
        }
    }


    /**
     * Reads the file through FileUtil.readImageFile into the front or back ID view; any other tag
     * is ignored.
     */
    public void setImage(int tag, String path) {
        if (tag == LXRSFZZM_REQUEST_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(path);
            mIdFrontIV.setImageBitmap(bitmap);
        } else if (tag == LXRSFZFM_REQUEST_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(path);
            mIdBackIV.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取输入信息
     */
    public void getUnitInfo(BaseValueCallBack back) {
        if (back != null) {

            String unitName = mUnitNameET.getText().toString();
            String unitType = mUnitTypeET.getText().toString();
            String unitCreditCode = mUnitCreditCodeET.getText().toString();
            String unitAddress = mUnitAddressET.getText().toString();

            if (unitName.isEmpty()) {
                back.onResult(1, "企业名称不能为空", null);
                return;
            }

            if (unitType.isEmpty()) {
                back.onResult(1, "企业类型不能为空", null);
                return;
            }

            if (unitCreditCode.isEmpty()) {
                back.onResult(1, "企业信用代码不能为空", null);
                return;
            }

            if (unitAddress.isEmpty()) {
                back.onResult(1, "企业地址不能为空", null);
                return;
            }

            CreateUnitData.CreateUnitInfoData data = new CreateUnitData.CreateUnitInfoData();
            data.setUnitName(unitName);

            data.setUnitCreditCode(unitCreditCode);
            // Text other than the first two type strings maps to 3: the third string gives 3, but
            // so would any other non-empty text.
            if (unitType.equals(UNIT_TYPE_INSIDE_S)) {
                data.setUnitType(UNIT_TYPE_INSIDE);
            } else if (unitType.equals(UNIT_TYPE_OUTSIDE_S)) {
                data.setUnitType(UNIT_TYPE_OUTSIDE);
            } else {
                data.setUnitType(UNIT_TYPE_PERSON);
            }
            data.setUnitAddress(unitAddress);

            back.onResult(0, "完成", data);
        }
    }
    
    /**
     * onInfoClick carries one of the two request tags; onHideKeyBoard fires when the outer
     * container is tapped.
     */
    public interface OnInfoClickListener {
        void onInfoClick(int tag);
        
        void onHideKeyBoard();
    }
}
