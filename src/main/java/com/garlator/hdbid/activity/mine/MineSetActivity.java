/*
 * Settings screen that routes taps to changing the phone number, the bundled protocol page, an
 * update check, the filings screen, account revocation or logout. Revocation and logout each ask
 * for confirmation first. They then show the shared loading dialog and call a service, and on the
 * result they clear the saved login status, close all activities and open the login screen. Logout
 * does this whatever the result. Revocation does it only when errCode is 0, and otherwise shows a
 * failure toast and stays.
 */
package com.garlator.hdbid.activity.mine;

import android.content.Intent;
import android.view.View;

import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.UpdateManagerZj;
import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.activity.common.WebViewActivity;
import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.service.LoginService;
import com.garlator.hdbid.service.UserService;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;
import com.garlator.hdbid.widget.LoadDialog;

public class MineSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created lazily by whichever of logout or revokeUser runs first, then reused. The result
     * handlers dismiss it without a null check and rely on one of those two having created it.
     */
    private LoadDialog mLoadDlg = null;

    private void logout() {
        if (mLoadDlg == null) {
            mLoadDlg = new LoadDialog(MineSetActivity.this, R.style.CustomDialog);
        }
        mLoadDlg.show();
        // The lambda only forwards the service result to onLogoutResult.
        LoginService.logout((errCode, msg) -> {
            onLogoutResult (errCode, msg);
        });
    }

    /**
     * errCode and msg are never checked, so the local session ends and the login screen opens even
     * if the server logout failed.
     */
    private void onLogoutResult(Integer errCode, String msg) {
        mLoadDlg.dismiss();
        SPMgr.setLoginStatus(false);
        // All tracked activities are closed before the login screen starts, so Back does not
        // return to logged-in screens; finish() also ends this activity.
        ActivityManager.getInstance().closeAllActivity();
        startActivity(new Intent(this, LoginNew2Activity.class));
        finish();
    }

    private void revokeUser() {
        if (mLoadDlg == null) {
            mLoadDlg = new LoadDialog(MineSetActivity.this, R.style.CustomDialog);
        }
        mLoadDlg.show();
        UserService.revokeUser((errCode, msg) -> {
            onRevokeResult (errCode, msg);
        });
    }
    private void onRevokeResult(Integer errCode, String msg) {
        mLoadDlg.dismiss();
        // Unlike logout, a failed revocation keeps the session and leaves the user on this screen
        // with a toast.
        if (errCode == 0) {
            SPMgr.setLoginStatus(false);
            T.showShort("注销成功");
            ActivityManager.getInstance().closeAllActivity();
            startActivity(new Intent(this, LoginNew2Activity.class));
            finish();
        } else {
            T.showShort("注销失败");
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_set);
    }

    @Override
    public void initializeViews() {
        showTitle("设置");

        findViewById(R.id.set_change_phone_tv).setOnClickListener(this);
        findViewById(R.id.set_protocol_tv).setOnClickListener(this);
        findViewById(R.id.set_update_tv).setOnClickListener(this);
        findViewById(R.id.set_revoke_account_tv).setOnClickListener(this);
        findViewById(R.id.set_logout_btn).setOnClickListener(this);
        findViewById(R.id.set_filings_tv).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set_change_phone_tv) {
            startActivity(new Intent(this, ChangePhoneActivity.class));
        } else if (id == R.id.set_protocol_tv) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", getString(R.string.login_privacy_title));
            intent.putExtra("url", "file:///android_asset/server_protocol.html");
            startActivity(intent);
        } else if (id == R.id.set_update_tv) {
            // Runs an update check started from this screen, a new UpdateManagerZj for each tap.
            new UpdateManagerZj(this, true).checkUpdate();
        } else if (id == R.id.set_revoke_account_tv) {
            // Revocation happens only through the positive button. The negative handler does
            // nothing itself and leaves any closing to the dialog.
            new AlertDialog(this).builder()
                    .setTitle("确定要注销当前账号吗？")
                    .setMessage("账号注销以后，您将无法登录此应用，并且所有证书将作废。")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            return;
                        }
                    }).setPositiveButton("注销", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    revokeUser();
                }
            }).show();
        } else if (id == R.id.set_logout_btn) {
            // Same confirmation pattern as revocation; only the positive button calls logout().
            new AlertDialog(this).builder().setTitle("确定要退出当前账号吗？")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            return;
                        }
                    }).setPositiveButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logout();
                }
            }).show();
        } else if (id == R.id.set_filings_tv) {
            startActivity(new Intent(this, MineFilingsActivity.class));
        }
    }
}
