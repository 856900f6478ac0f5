/*
 * Lets a signed-in user pick one of the roles listed in the saved UserInfo before entering the
 * app. onCreate splits the comma-separated userType and reveals a radio button for each code "1"
 * to "5" it contains. When there is exactly one role, that button is pre-checked. If there is no
 * user or userType is empty, it shows an error and closes. Tapping login stores the checked
 * button's label as the selected role, routes to the main screen or to authentication by
 * authStatus, and marks the login state.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityRoleSelectBinding;
import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.ScreenUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;

import java.util.Arrays;
import java.util.List;

public class RoleSelectActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityRoleSelectBinding binding;
    private UserInfo mUserInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ActivityManager under its class name.
        ActivityManager.getInstance().putActivity(this.getClass().getName(), this);

        ScreenUtil.setTranslucentStatus(this);
        binding = ActivityRoleSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnRoleLogin.setOnClickListener(this);
        binding.btnRoleCancel.setOnClickListener(this);

        mUserInfo = SPManager.getUserInfo();
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.userType)) {
            // For example, "1,3" gives ["1","3"]: two buttons are shown and neither is checked.
            // "2" shows and checks only rbJdzj. Codes must match exactly, so "1, 3" would not
            // match "3".
            String[] userTypeStr = mUserInfo.userType.split(",");
            List<String> roles = Arrays.asList(userTypeStr);
            if (roles.contains("1")) {
                binding.rbPbzj.setVisibility(View.VISIBLE);
                // Auto-checks only when there is a single role. Codes outside 1 to 5 still count
                // toward size but reveal no button.
                if (roles.size() == 1) {
                    binding.rbPbzj.setChecked(true);
                }
            }
            if (roles.contains("2")) {
                binding.rbJdzj.setVisibility(View.VISIBLE);
                if (roles.size() == 1) {
                    binding.rbJdzj.setChecked(true);
                }
            }
            if (roles.contains("3")) {
                binding.rbQbry.setVisibility(View.VISIBLE);
                if (roles.size() == 1) {
                    binding.rbQbry.setChecked(true);
                }
            }
            if (roles.contains("4")) {
                binding.rbXpry.setVisibility(View.VISIBLE);
                if (roles.size() == 1) {
                    binding.rbXpry.setChecked(true);
                }
            }
            if (roles.contains("5")) {
                binding.rbYwdb.setVisibility(View.VISIBLE);
                if (roles.size() == 1) {
                    binding.rbYwdb.setChecked(true);
                }
            }
        } else {
            // The toast is shown, then the screen closes, because no role can be offered.
            T.showShortNormal(getString(R.string.login_role_error));
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_role_login: //登录
                // RadioGroup returns -1 when no button is checked.
                int checkedId = binding.rgRoles.getCheckedRadioButtonId();
                if (checkedId != -1) { //有角色被选中,登录并设置用户角色
                    RadioButton rb = binding.getRoot().findViewById(checkedId);
                    // The role saved is the button's visible label, not the numeric code from
                    // userType.
                    String userType = (String) rb.getText();
                    L.d("选择的用户角色为:" + userType);
                    SPManager.setRoleSelected(userType);

                    // UserInfo is read again after the role is stored, and authStatus decides the
                    // next screen.
                    UserInfo UserInfo = SPManager.getUserInfo();
                    if (UserInfo != null && UserInfo.authStatus == Constants.AUTH_STATUS_YES) {
                        //用户已认证,进入主页
                        startActivity(new Intent(RoleSelectActivity.this, ZjMainActivity.class));
                        // Only the authenticated path finishes this screen. On the authentication
                        // path it stays underneath, so going back returns here.
                        finish();
                    } else {
                        //用户未认证,进入认证流程
                        startActivity(new Intent(RoleSelectActivity.this, AuthenticationActivity.class));
                    }

                    // Login state is set on both paths, after the next screen has been started.
                    SPManager.setLoginState(true);
                } else {
                    Toast.makeText(RoleSelectActivity.this, "请先选择您的角色", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_role_cancel: //取消
                finish();
                break;
        }

    }
}
