package com.garlator.hdbid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.activity.mine.MineAuthOCRActivity;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.widget.AlertDialog;

/**
 * Login gates used before screens and actions that need a user. When the gate is closed they
 * prompt and redirect by themselves; callers only return on false.
 */
public class AppUtil {

    /**
     * False when nobody is logged in; then a toast is shown and the login screen opened.
     */
    public static boolean isLogin(Context context) {
        if (SPMgr.getLoginStatus()) {
            return true;
        }
        T.showShort(context, "请先登录");
        context.startActivity(new Intent(context, LoginNew2Activity.class));
        return false;
    }

    /**
     * False when nobody is logged in (see isLogin) or the user has not finished real-name
     * authentication (authStatus 3); in the latter case a dialog offers to start it.
     */
    public static boolean isLoginWithAuth(final Context context) {
        if (!isLogin(context)) {
            return false;
        }
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getAuthStatus() != null && userInfo.getAuthStatus() == 3) {
            return true;
        }
        new AlertDialog(context).builder().setTitle("")
                .setMessage("您未实名认证，请先实名认证")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMgr.getInstance().setAuthType(2);
                        context.startActivity(new Intent(context, MineAuthOCRActivity.class));
                    }
                }).show();
        return false;
    }

    public static void hideKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
