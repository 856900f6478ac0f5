/*
 * Shows either a remote page or an HTML string in the Tencent X5 WebView, with a progress bar and
 * native dialogs that answer the page's alert, confirm and prompt calls. The starting Intent
 * supplies three extras: "url", "content" and "title". initializeViews finds the WebView and
 * progress bar, and initializeData reads the extras and then calls initWebView, which configures
 * the view and starts loading. initializeData therefore depends on initializeViews having run
 * first. MyWebChromeClient drives the progress bar and the dialogs. onKeyDown lets the Back key
 * step through the page history before the activity handles it.
 */
package com.garlator.hdbid.activity.common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.garlator.hdbid.R;
import com.garlator.hdbid.util.Util;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {
    private WebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * Page address taken from the "url" extra; it is loaded only when non-null and non-empty.
     */
    private String mUrlStr = null;
    /**
     * Raw HTML taken from the "content" extra; it is loaded only when non-null and non-empty.
     */
    private String mLoadStr = null;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initializeViews() {
        showTitle(getString(R.string.app_name));

        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.web_view_pb);
    }

    @Override
    public void initializeData() {
        // The starting Intent must carry an extras Bundle, because each of the following reads
        // goes straight through it.
        Bundle extras = getIntent().getExtras();
        mUrlStr = extras.getString("url");
        Util.logDebug("url: " + mUrlStr);
        mLoadStr = extras.getString("content");

        String titleStr = extras.getString("title");
        Util.logDebug("title: " + titleStr);
        // A missing or empty title keeps the app name that initializeViews already set.
        if (titleStr != null && titleStr.length() != 0) {
            showTitle(titleStr);
        }

        // Runs last because initWebView loads mUrlStr and mLoadStr, so both must already be read
        // from the extras.
        initWebView();
    }

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets this WebView load every navigated link itself, so the user
                // stays inside the activity.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels that load outright, and the user is not asked
                // whether to proceed.
                sslErrorHandler.cancel();
            }
        });
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved by the WebView. The URL goes to whichever app handles
                // ACTION_VIEW, and if no app does, the URL is only logged.
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Util.logDebug("no app to view download: " + url);
                    }
                }
            }
        });

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Together with the JavaScript switch above, this lets page scripts open windows. Those
        // requests reach MyWebChromeClient.onCreateWindow, which only defers to the default
        // handling.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginsEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        // Wide viewport, single-column layout and overview mode make a desktop-width page fit the
        // screen width, with the zoom controls available.
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // The database storage enabled on the previous line is kept in the app's cache directory.
        String cacheDirPath = this.getCacheDir().getAbsolutePath();
        webSetting.setDatabasePath(cacheDirPath);

        if (mUrlStr != null && mUrlStr.length() != 0) {
            mWebView.loadUrl(mUrlStr);
        }
        // If both extras are present, this HTML load is issued after loadUrl and supersedes it, so
        // the string is what ends up displayed. The null base URL means relative links in the HTML
        // have no base to resolve against.
        if (mLoadStr != null && mLoadStr.length() != 0) {
            mWebView.loadDataWithBaseURL(null, mLoadStr, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is no earlier page does the key
        // fall through to the activity's default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
            // 返回前一个页面
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Apart from the overridden progress and JavaScript-dialog methods, each callback here just
     * calls the default implementation.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onRequestFocus(WebView webView) {
            super.onRequestFocus(webView);
        }

        @Override
        public void onCloseWindow(WebView webView) {
            super.onCloseWindow(webView);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onProgressChanged(WebView v, int newProgress) {
            // Progress arrives as 0–100. For example, 30 makes the bar visible and sets it to 30,
            // while 100 hides it. A later navigation that reports a lower value shows the bar
            // again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(v, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            super.onReceivedIcon(webView, bitmap);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog cannot be cancelled and its key listener swallows every key, so only OK
            // closes it. result.confirm() runs right after show(), so the page script continues
            // without waiting for OK. Returning true stops the WebView from showing its own alert.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton(R.string.app_ok, null);
            // 屏蔽keycode等于84之类的按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
            // 禁止响应按back键的事件
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            // OK confirms and Cancel cancels, so the script's confirm() gets true or false
            // respectively. Returning true tells the WebView that the app owns the answer.
            builder.setMessage(message).setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNeutralButton(R.string.app_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            // A cancelled dialog also answers the script with cancel, so the pending confirm() is
            // not left waiting.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            // 屏蔽keycode等于84之类的按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  final JsPromptResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message);

            // The single-line input starts with the page's default text. OK returns whatever is
            // typed, while Cancel or a dialog cancel rejects the prompt.
            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            builder.setView(input).setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm(input.getText().toString());
                }
            }).setNeutralButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });

            // 屏蔽keycode等于84之类的按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
    }
}
