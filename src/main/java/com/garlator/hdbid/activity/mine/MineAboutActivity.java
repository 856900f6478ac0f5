/*
 * Shows the about screen with its title and a label holding the app's current version name. If the
 * version lookup throws NameNotFoundException, the stack trace is printed and the label keeps its
 * layout text.
 */
package com.garlator.hdbid.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.util.AppInfoUtil;

public class MineAboutActivity extends BaseActivity {

    public TextView mVersionTv;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_about);
    }

    @Override
    public void initializeViews() {
        showTitle("关于我们");

        mVersionTv = findViewById(R.id.about_version_tv);
    }

    @Override
    public void initializeData() {

        try {
            String versionName = AppInfoUtil.getVersionName(this);
            mVersionTv.setText("当前版本：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}
