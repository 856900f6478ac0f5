/*
 * Shows a page from the "url" extra, an HTML string from the "content" extra, or both, in an
 * embedded WebView under the base nav bar. initializeViews binds the views and replaces the back
 * listener. initializeData then reads the extras, sets the title and calls initWebView, which
 * installs the clients and settings before loading anything. MyWebChromeClient turns the page's
 * JavaScript alert, confirm and prompt calls into native dialogs and drives the progress bar. The
 * hardware back key walks the page history first.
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

public class PayWebViewActivity extends BaseActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * Target URL from the "url" extra, loaded only when non-empty.
     */
    private String mUrlStr = null;
    /**
     * Raw HTML from the "content" extra, loaded with a null base URL.
     */
    private String mLoadStr = null;
    /**
     * Caller-supplied value sent back in the result by the nav back button; it is 0 when the extra
     * is absent.
     */
    private int mPosition;

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link navigation inside this WebView instead of
                // handing it to another app.
                return false;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so the page is not shown.
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads go to whatever app handles ACTION_VIEW for the URL. If no app does,
                // the URL is logged and nothing else happens.
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Util.logDebug("no app to view download: " + url);
                    }
                }
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the dialog hooks in MyWebChromeClient to be reached at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginsEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode fits a desktop-width page to the screen width
        // on first load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web database storage goes into the app's cache directory.
        webSettings.setDatabasePath(getCacheDir().getAbsolutePath());

        // When both extras are present, both loads are issued, with the content load coming after
        // the URL load.
        if (mUrlStr != null && mUrlStr.length() != 0) {
            mWebView.loadUrl(mUrlStr);
        }

        if (mLoadStr != null && mLoadStr.length() != 0) {
            mWebView.loadDataWithBaseURL(null, mLoadStr, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initializeData() {
        // This screen must be started with extras, because every value below is read from this
        // bundle.
        Bundle bundle = getIntent().getExtras();

        mUrlStr = bundle.getString("url");
        Util.logDebug("url: " + mUrlStr);

        mLoadStr = bundle.getString("content");

        mPosition = bundle.getInt("position", 0);

        String title = bundle.getString("title");
        Util.logDebug("title: " + title);
        // A non-empty "title" extra replaces the app-name title set in initializeViews.
        if (title != null && title.length() != 0) {
            showTitle(title);
        }

        // Runs last so the URL and content fields are already filled when initWebView decides what
        // to load.
        initWebView();
    }

    @Override
    public void initializeViews() {
        // Default title, used until initializeData finds a "title" extra.
        showTitle(getString(R.string.app_name));

        mWebView = findViewById(R.id.pay_web_view);
        mProgressBar = findViewById(R.id.pay_web_view_pb);

        // This replaces the back listener set by showTitle. Pressing it returns mPosition as the
        // RESULT_OK result and closes the screen.
        nav_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("position", mPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_web_view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history while there is any. Only on the first page
        // does it fall through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the page's JavaScript dialogs to AlertDialogs and mirrors load progress in
     * mProgressBar. The remaining overrides only defer to the base class.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onCloseWindow(WebView view) {
            super.onCloseWindow(view);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert has only an OK button, cannot be cancelled, and swallows key presses.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
            localBuilder.setMessage(message).setPositiveButton(R.string.app_ok, null);
            localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int which, KeyEvent event) {
                    return true;
                }
            });
            localBuilder.setCancelable(false);
            localBuilder.create().show();

            // The result is confirmed right away, so the page's alert() returns without waiting
            // for OK to be pressed.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
            // OK maps to confirm(), while the Cancel button and any dialog cancel map to cancel().
            // The page's confirm() waits until one of these runs.
            localBuilder.setMessage(message).setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            localBuilder.setNeutralButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            // Returning true for every key consumes them all, including back, so keys cannot
            // dismiss the dialog.
            localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int which, KeyEvent event) {
                    return true;
                }
            });
            localBuilder.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, final String url, String message, String defaultValue, final JsPromptResult result) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
            localBuilder.setMessage(message);
            // Single-line input filled in with the page's default value. OK returns whatever text
            // it holds at that moment.
            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            localBuilder.setView(input).setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm(input.getText().toString());
                }
            });
            // The Cancel button and any dialog cancel both end the prompt with cancel(), so the
            // page's prompt() gets null.
            localBuilder.setNeutralButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int which, KeyEvent event) {
                    return true;
                }
            });
            localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            localBuilder.create().show();
            return true;
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again and sets the progress. A load
            // reporting 10, then 60, then 100 shows the bar, advances it, and then hides it.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }
    }
}
