/*
 * Shows the user's stored handwritten signature and lets them delete it or open
 * SealSignatureActivity to draw a new one. Every onResume asks the presenter for the signature, so
 * coming back from the drawing screen refreshes the view. The presenter answers through the
 * ISealView callbacks. A non-empty Base64 string is decoded and shown as an image and the button
 * offers to edit, while an empty one hides the image area. Deleting sends the literal "delete"
 * through sealUpdate, and success hides the image area without a new query.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.seal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.SealContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivitySealManageBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.SealPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

public class SealManageActivity extends BaseActivity implements SealContract.ISealView, View.OnClickListener{

    @InjectPresenter
    private SealPresenter sealPresenter;

    public ActivitySealManageBinding binding;
    private LoadDialog mLoadDlg;

    private TextView title;
    private ImageView iv_back;

    @Override
    public void initData() {

    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivitySealManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        binding.ivSealDelete.setOnClickListener(this);
        binding.btnSealMake.setOnClickListener(this);

        // The title and back arrow are looked up by id on the root view, not through the binding
        // fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("手写签名");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created here, so showDialog and dismissDialog, which both check for null, do nothing
        // before this point.
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after SealSignatureActivity finishes.
        sealPresenter.sealQuery();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_seal_delete:
                sealPresenter.sealUpdate("delete");
                break;
            case R.id.btn_seal_make:
                Intent intent = new Intent(this, SealSignatureActivity.class);
                startActivity(intent);
                break;
            default:break;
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
    public void sealQuerySuccess(String signature) {
        try {
            if(!TextUtils.isEmpty(signature)){
                binding.llSealMine.setVisibility(View.VISIBLE);
                binding.btnSealMake.setText("修改签名");

                // NO_WRAP decoding expects a string without line breaks. Malformed Base64 throws
                // IllegalArgumentException, which the catch below turns into a toast.
                byte[] decode = Base64.decode(signature, Base64.NO_WRAP);
                // decodeByteArray returns null when the bytes are not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                Glide.with(this).asBitmap().load(bitmap).into(binding.ivSealDisplay);
            }else{
                binding.llSealMine.setVisibility(View.GONE);
                binding.btnSealMake.setText("制作签名");
                T.showShortNormal("未查询到手写签名,请先制作签名");
            }
        }catch (Exception e){
            T.showShortNormal(e.getLocalizedMessage());
        }
    }

    @Override
    public void sealQueryFailure(String msg) {
        T.showShortNormal(msg);
    }

    @Override
    public void sealUpdateSuccess() {
        // Matches the empty-signature branch of sealQuerySuccess but shows no toast.
        binding.llSealMine.setVisibility(View.GONE);
        binding.btnSealMake.setText("制作签名");
    }

    @Override
    public void sealUpdateFailure(String msg) {
        T.showShortNormal(msg);
    }

}
