/*
 * Shows the privacy agreement in a bottom dialog that cannot be dismissed with the back key or by
 * touching outside it, and reports the user's choice through PrivacyViewCallBack. The agreement is
 * loaded from a bundled asset into a WebView. On API 23 and above, a scroll listener sets
 * mWatchFinish once the user nears the end of the text; below that level it is set at once.
 * AgreeCountDownTimer keeps the agree button disabled for ten seconds, and a click on agree is
 * refused until mWatchFinish is set. Disagree cancels the timer, reports false and closes the
 * dialog.
 */
package com.garlator.hdbid.widget.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.R;
import com.garlator.hdbid.util.T;
import com.tencent.smtt.sdk.WebView;

/**
 * 隐私协议对话框
 */
public class PrivacyViewDialog {
    private Context mContext;
    private Button mAgreeBtn, mDisagreeBtn;
    private AgreeCountDownTimer mTime;
    private WebView mWebView;
    /**
     * Set by the scroll listener, or at once below API 23. The agree click checks it, so the user
     * must have scrolled near the end of the text to agree.
     */
    private Boolean mWatchFinish = false;

    public PrivacyViewDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The callback may be null, in which case the buttons only dismiss the dialog.
     */
    public void showDialog(final PrivacyViewCallBack callBack) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_privacy_view_dialog, null);
        final Dialog dialog = new Dialog(mContext, R.style.PD_CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // Only the first back key event is consumed. Repeated events return false and
                    // go to the default handling.
                    return true;
                }
                return false;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mWebView = view.findViewById(R.id.privacy_view_wv);
        mWebView.loadUrl("file:///android_asset/server_protocol.html");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // api 23及以上,添加View滑动的监听事件
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 最下面的位置 = webView内容高度 * 缩放比例 - 可视的高度
                    // 可操作的最下面滑动范围 = 最下面的位置 - 滑动的距离
                    if (mWebView.getContentHeight() * mWebView.getScale() - (mWebView.getHeight() + mWebView.getWebScrollY()) < 10) {
                        mWatchFinish = true;
                    }
                }
            });
        } else {
            mWatchFinish = true;
        }
        mAgreeBtn = view.findViewById(R.id.privacy_view_agree_btn);
        mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mWatchFinish) {
                    T.showShort("请先看完「" + mContext.getString(R.string.login_privacy_title) + "」");
                    return;
                }
                if (callBack != null) {
                    callBack.onResult(true);
                }
                dialog.dismiss();
            }
        });
        // 倒计时结束前同意按钮不可用
        mAgreeBtn.setEnabled(false);
        // Ten seconds in total with a tick every second. onTick relabels the button and onFinish
        // enables it.
        mTime = new AgreeCountDownTimer(10000, 1000);
        mTime.start();
        mDisagreeBtn = view.findViewById(R.id.privacy_view_disagree_btn);
        mDisagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTime != null) {
                    mTime.cancel();
                    mTime = null;
                }
                if (callBack != null) {
                    callBack.onResult(false);
                }
                dialog.dismiss();
            }
        });
        // The window attributes are set after show, to full width and anchored at the bottom.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    public class AgreeCountDownTimer extends CountDownTimer {
        public AgreeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the plain label and the enabled colours, then enables the button so agree
            // clicks reach the mWatchFinish check.
            mAgreeBtn.setText("同意");
            mAgreeBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mAgreeBtn.setBackground(mContext.getResources().getDrawable(R.drawable.button_normal_bg));
            mAgreeBtn.setEnabled(true);
            // Clears the outer field so a later disagree click finds no timer to cancel.
            if (mTime != null) {
                mTime.cancel();
                mTime = null;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adds one so the label counts down from 10 to 1 rather than from 9 to 0. For example,
            // 9500 ms gives 9 + 1 = 10 and 400 ms gives 0 + 1 = 1.
            long seconds = millisUntilFinished / 1000 + 1;
            mAgreeBtn.setText("同意（" + seconds + "s）");
        }
    }

    public interface PrivacyViewCallBack {
        /**
         * Receives true when the user agrees after reading, and false on disagree.
         */
        void onResult(Boolean value);
    }
}
