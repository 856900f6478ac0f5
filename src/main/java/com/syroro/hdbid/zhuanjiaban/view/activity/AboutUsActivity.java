/*
 * Shows the About screen: the app version label plus entries for a version check, the update
 * history, and the legal and privacy pages. initLayout inflates the binding that initViews and
 * initData read, so it must run before them. The version label comes from package info and falls
 * back to the name stored by UpdateManagerZj's last check. Clicks dispatch by view id: one runs an
 * update check with notifications on, and the others start UpdateRecordActivity or
 * ZjWebViewActivity.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.UpdateRecordListBean;
import com.syroro.hdbid.zhuanjiaban.contract.AboutUsContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityAboutUsBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AboutUsPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppInfoUtil;
import com.syroro.hdbid.zhuanjiaban.utils.UpdateManagerZj;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import java.util.List;

/*
 * 关于我们 */
public class AboutUsActivity extends BaseActivity implements AboutUsContract.IAboutUsView, View.OnClickListener {

    /**
     * Injected through the annotation; this class never calls it.
     */
    @InjectPresenter
    private AboutUsPresenter aboutUsPresenter;
    public ActivityAboutUsBinding binding;
    private ImageView iv_back;
    private TextView title;
    /**
     * Created in initViews; showDialog and dismissDialog guard against null and the current
     * showing state.
     */
    private LoadDialog mLoadDlg = null;


    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void initData() {
        try {
            // If the package lookup fails, the label uses the version name saved during the last
            // successful update check.
            binding.tvAboutAppVersion.setText("V" + AppInfoUtil.getVersionName(this));
        } catch (PackageManager.NameNotFoundException e) {
            binding.tvAboutAppVersion.setText("V" + SPManager.getVersionName());
        }
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        // The title and back views are looked up by id under the binding root rather than through
        // binding fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("关于我们");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });
        binding.tvAboutVersionUpdate.setOnClickListener(this);
        binding.tvAboutUpdateRecord.setOnClickListener(this);
        binding.tvAboutPrivacyPolicy.setOnClickListener(this);
        binding.tvAboutServiceAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_about_versionUpdate) {
            // Passing true makes the check toast failures and the "already latest" result, since
            // the user asked for it.
            UpdateManagerZj updateManagerZj = new UpdateManagerZj(this, true);
            updateManagerZj.checkUpdate();
        } else if (id == R.id.tv_about_updateRecord) {
            Intent intent = new Intent(this, UpdateRecordActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_about_privacyPolicy) {
            // The privacy entry and the service-agreement entry below pass identical title and
            // bundled asset URL extras.
            Intent intent = new Intent(this, ZjWebViewActivity.class);
            intent.putExtra("title", "法律声明、隐私政策");
            intent.putExtra("url", "file:///android_asset/server_protocol.html");
            startActivity(intent);
        } else if (id == R.id.tv_about_serviceAgreement) {
            Intent intent = new Intent(this, ZjWebViewActivity.class);
            intent.putExtra("title", "法律声明、隐私政策");
            intent.putExtra("url", "file:///android_asset/server_protocol.html");
            startActivity(intent);
        }
    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    /**
     * The contract callbacks below are left empty, so presenter results have no effect on this
     * screen.
     */
    @Override
    public void versionUpdateQueryResult() {

    }

    @Override
    public void updateRecordListResult(List<UpdateRecordListBean.UpdateRecordBean> result, int total) {

    }

    @Override
    public void operateRecordListResult() {

    }

    @Override
    public void actionFailure(String requestType, String message) {

    }
}
