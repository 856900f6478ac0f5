package com.syroro.hdbid.zhuanjiaban.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.view.activity.AuthenticationActivity;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;

/**
 * Checks before an expert feature opens. They prompt or redirect themselves, so callers only
 * return when they fail.
 */
public class AppUtils {

    /**
     * False when no expert is logged in (a toast is shown and the login screen opened) or the
     * user has not passed real-name authentication (a dialog offers to start it).
     */
    public static boolean isLoginWithAuth(final Activity activity) {
        if (!SPManager.getLoginState()) {
            T.showShortNormal("请先登录");
            Intent intent = new Intent();
            intent.setAction("com.garlator.hdbid.activity.login.LoginNew2Activity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage(activity.getPackageName());
            activity.startActivity(intent);
            return false;
        }
        UserInfo userInfo = SPManager.getUserInfo();
        if (userInfo != null && userInfo.authStatus != null && userInfo.authStatus == Constants.AUTH_STATUS_YES) {
            return true;
        }
        new AlertDialog(activity).builder()
                .setMessage("您未实名认证，请先实名认证")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AuthenticationActivity.class));
                    }
                }).show();
        return false;
    }
}
