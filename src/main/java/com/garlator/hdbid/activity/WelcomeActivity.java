/*
 * Picks the first screen from the saved login state and then finishes itself, so Back from that
 * screen does not come here again. The app type from SPManager decides which login flag is
 * checked: SPMgr's for "qyyh", SPManager's own for "pbzj". Any other type, or a false flag, goes
 * to LoginNew2Activity.
 */
package com.garlator.hdbid.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.activity.main.MainActivity;
import com.garlator.hdbid.databinding.ActivityWelcomeBinding;
import com.garlator.hdbid.model.SPMgr;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;

/**
 * Launcher. Resumes the saved login: a logged-in supplier ("qyyh") goes to MainActivity, a
 * logged-in expert ("pbzj") to ZjMainActivity, anyone else to the login screen.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWelcomeBinding.inflate(getLayoutInflater()).getRoot());

        String appType = SPManager.getLoginAppType();
        Class<?> target;
        // The constant comes first in equals, so a null app type fails both tests and falls
        // through to login.
        if ("qyyh".equals(appType) && SPMgr.getLoginStatus()) {
            target = MainActivity.class;
        } else if ("pbzj".equals(appType) && SPManager.getLoginState()) {
            target = ZjMainActivity.class;
        } else {
            target = LoginNew2Activity.class;
        }
        startActivity(new Intent(this, target));
        finish();
    }
}
