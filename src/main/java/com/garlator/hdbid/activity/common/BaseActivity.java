/*
 * Shared shell for the app's screens. onCreate sets a base layout with a navigation bar and a body
 * container and registers the activity with ActivityManager. It then calls the subclass hooks
 * setContentView(), initializeViews() and initializeData() in that order. The setContentView
 * overrides send every layout other than the base one into the body, so subclass content sits
 * under the header. Helpers cover the title and back button, the right-hand buttons, hiding the
 * keyboard, delayed finishing and a single loading dialog tracked in mLoadDlg.
 */
package com.garlator.hdbid.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.garlator.hdbid.R;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ScreenUtil;
import com.garlator.hdbid.widget.LoadDialog;

/**
 * 描述    : 基础activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    public RelativeLayout nav_bar_rl;
    public Button nav_back_btn;
    public TextView nav_title_tv;
    public Button nav_right_btn;
    public ImageView nav_right_iv;

    public LinearLayout body;

    /**
     * Non-null only between startLoading creating a dialog and stopLoading dismissing it, so at
     * most one is tracked at a time.
     */
    public LoadDialog mLoadDlg = null;     // 加载框窗口

    public abstract void initializeData();

    public abstract void initializeViews();

    /**
     * Subclasses pass their layout to setContentView(int) here, and it is inflated into body.
     */
    public abstract void setContentView();


    /**
     * 结束当前页面
     */
    public void finishActivity() {
        // Closes the screen 320 ms after the call rather than at once. Each call queues its own
        // finish.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 320);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under low memory the screen closes itself after the same delay.
        finishActivity();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base layout goes through the override below and is the only layout set as the window
        // content.
        setContentView(R.layout.activity_base);

        // 将当前页面登记到ActivityManager
        ActivityManager.getInstance().putActivity(getClass().getName(), this);

        // Unless auth type is 1 or the user is logged in, onCreate stops here. The header is then
        // never bound and no subclass hook runs, so only the empty base layout shows.
        if (AppMgr.getInstance().getAuthType() !=1 && !AppUtil.isLogin(this)) {
            return;
        }

        //设置沉浸状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            ScreenUtil.setTranslucentStatus(this, false);
        }

        View statusBarView = findViewById(R.id.status_bar_view);
        // Sizes the placeholder view to the status bar height so content starts below the
        // translucent status bar.
        statusBarView.getLayoutParams().height = ScreenUtil.getStatusHeight(this);

        // Must run before setContentView() below, because the override inflates into body and
        // initHeader is what looks body up.
        initHeader();

        setContentView();
        initializeViews();
        initializeData();
    }

    // 初始化头部
    public void initHeader() {
        nav_bar_rl = findViewById(R.id.nav_bar_rl);

        nav_back_btn = findViewById(R.id.nav_bar_back_btn);
        nav_title_tv = findViewById(R.id.nav_bar_title_tv);
        nav_right_btn = findViewById(R.id.nav_bar_right_btn);
        nav_right_iv = findViewById(R.id.nav_bar_right_iv);

        body = findViewById(R.id.base_body);
    }

    /**
     * Also shows the back button and wires it to hide the keyboard and go back. A subclass may set
     * a different listener after this call.
     */
    public void showTitle(String title) {
        nav_title_tv.setText(title);

        nav_back_btn.setVisibility(View.VISIBLE);
        nav_back_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyBoard();
                onBackPressed();
            }
        });
    }

    // 显示右边文本按钮
    public Button getRightBtn(String text) {
        nav_right_btn.setText(text);
        nav_right_btn.setVisibility(View.VISIBLE);

        return nav_right_btn;
    }

    // 显示右边图标按钮
    public ImageView getRightIV(int resId) {
        nav_right_iv.setImageResource(resId);
        nav_right_iv.setVisibility(View.VISIBLE);

        return nav_right_iv;
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Only the base layout replaces the window content. Any other id is inflated and appended
        // to body, so activity_cert_sign, for example, lands under the nav bar.
        if (layoutResID == R.layout.activity_base)
        {
            super.setContentView(layoutResID);
        }
        else
        {
            getLayoutInflater().inflate(layoutResID, body);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        // Replaces whatever body holds instead of appending to it.
        body.removeAllViews();
        body.addView(view, params);
    }

    // 隐藏软键盘
    public void hideKeyBoard() {
        try {
            // Does nothing when the soft input mode is already the hidden state. Otherwise it
            // hides the keyboard through the focused view's window token, if a view has focus.
            if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                return;
            } else {
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Falls back to the same hide call if reading the window attributes threw.
            if (getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    // 打开窗口
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, cls);

        startActivity(intent);
    }

    // 显示加载框
    public void startLoading() {
        // Further calls while a dialog is up do nothing, so dialogs never stack and one
        // stopLoading closes it.
        if (mLoadDlg == null) {
            mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
            mLoadDlg.show();
        }
    }

    // 取消加载框
    public void stopLoading() {
        if (mLoadDlg != null) {
            mLoadDlg.dismiss();
            mLoadDlg = null;
        }
    }

}
