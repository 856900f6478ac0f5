/*
 * Shows the logged-in user's phone number from UserMgr. The name and ID-number block is made
 * visible only when the stored user has auth status 3 and both of those fields are non-empty.
 */
package com.garlator.hdbid.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.util.Util;

public class MineUserActivity extends BaseActivity {

    private TextView mAccountTv;
    private LinearLayout mUserInfoLl;
    private TextView mNameTv;
    private TextView mIdTv;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_user);
    }

    @Override
    public void initializeViews() {
        showTitle(getString(R.string.mine_user_title));
        mAccountTv = findViewById(R.id.mine_user_account_tv);
        mUserInfoLl = findViewById(R.id.mine_user_info_ll);
        mNameTv = findViewById(R.id.mine_user_name_tv);
        mIdTv = findViewById(R.id.mine_user_id_tv);
    }

    @Override
    public void initializeData() {
        // A null UserInfo leaves every view at its layout default.
        UserInfo info = UserMgr.getInstance().getUserInfo();
        if (info != null) {
            mAccountTv.setText(info.getPhone());
            // All three conditions must hold; the ID number goes through Util.idNoFormat before it
            // is shown.
            if (info.getAuthStatus() == 3 && info.getUserName().length() != 0 && info.getIdNo().length() != 0) {
                mNameTv.setText(info.getUserName());
                mIdTv.setText(Util.idNoFormat(info.getIdNo()));
                mUserInfoLl.setVisibility(View.VISIBLE);
            }
        }
    }
}
