/*
 * Shows two image slots, tagged YYZZ_REQUEST_TAG and DWGZ_REQUEST_TAG, and a copy button inside an
 * inflated layout, and forwards taps on them to an OnLicenseClickListener. A tap on a slot hands
 * that slot's tag to onLicenseClick. setImage later takes the same tag back with a local image
 * path, decodes the file and shows the picture in the matching ImageView. Only the AttributeSet
 * constructor inflates the layout and finds the child views, so setImage and the click wiring
 * depend on the view being built that way.
 */
package com.garlator.hdbid.widget.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.FileUtil;

public class CreateUnitLicenseView extends LinearLayout implements View.OnClickListener {

    /**
     * Request codes passed to the listener and compared in setImage; each one names one of the two
     * image slots.
     */
    public static final int YYZZ_REQUEST_TAG = 2000;
    public static final int DWGZ_REQUEST_TAG = 2001;

    private RelativeLayout mYYZZRL;
    private ImageView mYYZZIv;
    private RelativeLayout mSealRL;
    private ImageView mSealIv;
    private Button mSealCopyBtn;
    private OnLicenseClickListener mListener;

    /**
     * Registered through setOnLicenseClickListener; onLicenseClick receives one of the two tags,
     * while onSealUrlCopyClick carries no argument.
     */
    public interface OnLicenseClickListener {
        void onLicenseClick(int requestCode);
        void onSealUrlCopyClick();
    }

    public CreateUnitLicenseView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Any tap that ButtonUtil.isFastDoubleClick flags for this view id is dropped before
        // dispatch.
        if (ButtonUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.create_unit_yyzz_rl) {
            if (mListener != null) {
                mListener.onLicenseClick(YYZZ_REQUEST_TAG);
            }
        } else if (view.getId() == R.id.create_unit_seal_rl) {
            if (mListener != null) {
                mListener.onLicenseClick(DWGZ_REQUEST_TAG);
            }
        }
        // Tested apart from the slot branches, but the ids differ, so at most one branch runs per
        // tap.
        if (view.getId() == R.id.seal_url_copy_btn) {
            if (mListener != null) {
                mListener.onSealUrlCopyClick();
            }
        }
    }

    /**
     * 设置
     * @param id 待设置id
     * @param url 本地图片路径
     */
    public void setImage(int id, String url) {
        // 营业执照
        if (id == YYZZ_REQUEST_TAG) {
            // An id matching neither tag leaves both slots unchanged.
            Bitmap bitmap = FileUtil.readImageFile(url);
            mYYZZIv.setImageBitmap(bitmap);
            mYYZZIv.setVisibility(VISIBLE);
        } else if (id == DWGZ_REQUEST_TAG) {
            Bitmap bitmap = FileUtil.readImageFile(url);
            mSealIv.setImageBitmap(bitmap);
            mSealIv.setVisibility(VISIBLE);
        }
    }

    public void setOnLicenseClickListener(OnLicenseClickListener listener) {
        this.mListener = listener;
    }

    public CreateUnitLicenseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_create_unit_license, this);
        mYYZZRL = findViewById(R.id.create_unit_yyzz_rl);
        mYYZZIv = findViewById(R.id.create_unit_yyzz_iv);
        mSealRL = findViewById(R.id.create_unit_seal_rl);
        mSealIv = findViewById(R.id.create_unit_seal_iv);
        mSealCopyBtn = findViewById(R.id.seal_url_copy_btn);
        mYYZZRL.setOnClickListener(this);
        mSealRL.setOnClickListener(this);
        mSealCopyBtn.setOnClickListener(this);
    }


}
