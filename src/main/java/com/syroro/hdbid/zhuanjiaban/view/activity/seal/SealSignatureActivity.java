/*
 * Lets the user draw a signature in black, red or blue on a SignaturePad and save it. The
 * isBitmapEmpty flag gates saving, and the pad's onSigned and onClear callbacks set it. Saving
 * scales the transparent drawing, encodes it as PNG, writes it to app-private storage under the
 * user's id number, then sends it Base64-encoded through sealUpdate. Success closes the screen.
 * The colour buttons share one listener that grows the checked button by 15 px and shrinks the
 * unchecked one.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.seal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.SealContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivitySealSignatureBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.SealPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.ImageUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SealSignatureActivity extends BaseActivity implements SealContract.ISealView, View.OnClickListener, SignaturePad.OnSignedListener {

    @InjectPresenter
    private SealPresenter sealPresenter;
    public ActivitySealSignatureBinding binding;
    private LoadDialog mLoadDlg;

    private Boolean isBitmapEmpty;

    @Override
    public void initData() {
        // Starts as empty, so Save is refused until something is drawn.
        isBitmapEmpty = true;

        // Uses binding, so initLayout must already have run. The black button is enlarged once
        // here to match the size the colour listener gives a checked button.
        ViewGroup.LayoutParams layoutParams = binding.rbSealBlack.getLayoutParams();
        layoutParams.width += 15;
        layoutParams.height += 15;
        binding.rbSealBlack.setLayoutParams(layoutParams);
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivitySealSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        binding.sealSignaturePad.setOnSignedListener(this);
        binding.tvSealCancel.setOnClickListener(this);
        binding.tvSealSave.setOnClickListener(this);
        binding.tvSealClear.setOnClickListener(this);
        binding.rbSealBlack.setOnCheckedChangeListener(checkedChangeListener);
        binding.rbSealRed.setOnCheckedChangeListener(checkedChangeListener);
        binding.rbSealBlue.setOnCheckedChangeListener(checkedChangeListener);

        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_seal_cancel:
                finish();
                break;
            case R.id.tv_seal_save:
                // The flag becomes false only in onSigned, so an untouched pad is refused here
                // too.
                if(isBitmapEmpty){
                    T.showLong(this, "手写签名不能为空");
                    return;
                }
                showDialog();

                byte[] transBitmap;
                // Takes the drawing on a transparent background and scales it with ImageUtil,
                // passing 480 as the size argument.
                Bitmap transparentSignatureBitmap = binding.sealSignaturePad.getTransparentSignatureBitmap();
                Bitmap scaleBitmap = ImageUtil.scaleBitmap(transparentSignatureBitmap, 480);
                if (!isBitmapEmpty) {
                    // 从Bitmap 转 byte[]
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect. If compress returns
                    // false, the save ends with the dialog closed.
                    if (scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)) {
                        transBitmap = baos.toByteArray();
                    }else {
                        transBitmap = null;
                        dismissDialog();
                        T.showShort("图片压缩失败");
                        return;
                    }
                }else{
                    transBitmap = null;
                }
                updateSeal(transBitmap);
                break;
            case R.id.tv_seal_clear:
                binding.sealSignaturePad.clear();
                break;
        }
    }

    @Override
    public void onStartSigning() {

    }

    @Override
    public void onSigned() {
        binding.tvSealSave.setEnabled(true);
        binding.tvSealCancel.setEnabled(true);
        isBitmapEmpty = false;
    }

    @Override
    public void onClear() {
        isBitmapEmpty = true;
    }

    /**
     * Writes the local copy first and uploads only after that, so a failed local write never
     * reaches the server. A null array is sent as an empty string. This method dismisses the
     * dialog only when the local write fails.
     */
    private void updateSeal(byte[] transBitmap) {

        if(writeSeal(transBitmap)){
            String newSignature = "";
            if (transBitmap != null)
                newSignature =  Base64.encodeToString(transBitmap, Base64.NO_WRAP);
            sealPresenter.sealUpdate(newSignature);
        }else{
            dismissDialog();
            T.showShort("保存签名到本地失败");
        }

    }

    /**
     * Null deletes the user's file, and otherwise the bytes replace it. openFileOutput with
     * MODE_PRIVATE truncates an existing file in the same directory that getFilesDir returns.
     * try-with-resources closes the stream even if write throws. Only IOException maps to false,
     * and other exceptions propagate.
     */
    private boolean writeSeal(byte[] transBitmap) {
        try {
            UserInfo userInfo = SPManager.getUserInfo();
            if (null == transBitmap) {
                File file = new File(getFilesDir(), userInfo.idNumber + ".png");
                if(file.exists()) {
                    file.delete();
                }
            } else {
                try (FileOutputStream fos = openFileOutput(userInfo.idNumber + ".png", Context.MODE_PRIVATE)) {
                    fos.write(transBitmap);
                }
            }
            return true;
        }catch (IOException e){
            L.e(e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    public void showDialog() {
        if (mLoadDlg !=null && !mLoadDlg.isShowing()) mLoadDlg.show();
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg !=null && mLoadDlg.isShowing()) mLoadDlg.dismiss();
    }

    @Override
    public void sealUpdateSuccess() {
        // Finishing returns to SealManageActivity, whose onResume then queries the new signature.
        T.showShortNormal("签名保存成功");
        finish();
    }

    @Override
    public void sealUpdateFailure(String msg) {
        T.showShortNormal(msg);
    }

    /**
     * Left empty because this screen never calls sealQuery.
     */
    @Override
    public void sealQuerySuccess(String signature) {

    }

    @Override
    public void sealQueryFailure(String msg) {

    }

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {

            // Each toggle changes the button by 15 px either way, so a width of 40 becomes 55 when
            // checked and returns to 40 when unchecked. setLayoutParams below is what makes the
            // new size take effect.
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            if(isChecked){
                layoutParams.width += 15;
                layoutParams.height += 15;

                int buttonId = button.getId();
                // The pen colour changes only on the checked event, so unchecking a button does
                // not reset it.
                if(buttonId == R.id.rb_seal_black) binding.sealSignaturePad.setPenColorRes(R.color.black);
                else if(buttonId == R.id.rb_seal_red) binding.sealSignaturePad.setPenColorRes(R.color.red);
                else if(buttonId == R.id.rb_seal_blue) binding.sealSignaturePad.setPenColorRes(R.color.blue);
            }else{
                layoutParams.width -= 15;
                layoutParams.height -= 15;
            }

            button.setLayoutParams(layoutParams);
        }
    };

}
