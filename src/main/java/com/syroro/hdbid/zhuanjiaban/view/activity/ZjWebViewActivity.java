/*
 * Shows either a web address or an HTML string inside a Tencent X5 WebView, under a title bar and
 * above a progress bar. initLayout inflates the binding, initViews wires the title and back arrow,
 * and initData reads the intent extras "url", "content" and "title", then calls initWebView.
 * initWebView installs the page clients, download handling and settings before it starts any load.
 * MyWebChromeClient turns JavaScript alert, confirm and prompt calls into native dialogs and
 * drives the progress bar. onKeyDown makes the hardware back key walk the page history before it
 * leaves the screen.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityWebviewZjBinding;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ZjWebViewActivity extends BaseActivity {

    private String mUrlStr = null; // 本地H5或者网页链接地址
    private String mLoadStr = null;// 通过render加载的内容
    /**
     * Assigned in initLayout; every other method reaches its views through it, so initLayout has
     * to run before them.
     */
    public ActivityWebviewZjBinding binding;

    private ImageView iv_back;
    private TextView title;

    @Override
    public void initData() {
        // getExtras returns null when the intent carries no extras, so this screen must be
        // launched with a bundle; a missing key only yields a null string, which the checks below
        // skip.
        Bundle bundle = getIntent().getExtras();
        mUrlStr = bundle.getString("url");
        L.d("url: "+mUrlStr);
        mLoadStr = bundle.getString("content");
        String titleStr = bundle.getString("title");
        L.d("title: "+titleStr);
        // Relies on title having been found in initViews; a null or empty title leaves the
        // layout's default text in place.
        if (titleStr!=null && titleStr.length()!= 0)
            title.setText(titleStr);

        // Runs last because initWebView reads mUrlStr and mLoadStr, which are filled just above.
        initWebView();
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityWebviewZjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {

        // The title bar views sit in an included layout and are looked up by id rather than
        // through binding fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);

        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initWebView() {
        // 自定义的WebViewClient，复写shouldOverrideUrlLoading方法
        binding.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every link the page navigates to,
                // so navigation stays inside this screen.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                sslErrorHandler.cancel();// 证书校验失败时取消加载
            }
        });

        // 自定义的WebChromeClient，WebChromeViewClient用来辅助WebView处理Javascript的对话框、网站图标、网站标题以及网页加载进度等
        binding.webView.setWebChromeClient(new MyWebChromeClient());

        // 设置下载监听，交给系统处理下载链接
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null)// 调用系统浏览器下载文件
                    try {
                        // Hands the link to whichever app handles ACTION_VIEW; when no such app
                        // exists the exception is only logged and the page stays as it is.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        L.d("no app to view download: " + url);
                    }
            }
        });

        // 设置webview属性
        WebSettings wbSettings = binding.webView.getSettings();
        wbSettings.setJavaScriptEnabled(true);  //支持javaScript
        wbSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        wbSettings.setPluginsEnabled(true);// 支持插件
        wbSettings.setSupportZoom(true);// 设置可以支持缩放
        wbSettings.setBuiltInZoomControls(true);// 设置出现缩放工具
        wbSettings.setUseWideViewPort(true);// 支持viewport
        // Together with the wide viewport and overview mode below, this lays the page out to fit
        // the screen width on first load.
        wbSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbSettings.setLoadWithOverviewMode(true);
        wbSettings.setDomStorageEnabled(true);// 启用DOM存储
        wbSettings.setDatabaseEnabled(true);// 启用数据库存储
        // Database storage goes under the app's cache directory.
        wbSettings.setDatabasePath(getCacheDir().getAbsolutePath());//设置数据库缓存路径

        // 加载页面
        if ((mUrlStr != null) && (mUrlStr.length() != 0)) {
            // 加载链接地址
            binding.webView.loadUrl(mUrlStr);
        }
        // Both loads run when both extras are set; the HTML string is issued second, with null
        // base and history URLs, so it takes over from the URL page.
        if ((mLoadStr != null) && (mLoadStr.length() != 0)) {
            // 通过render的方式加载内容
            binding.webView.loadDataWithBaseURL(null, mLoadStr, "text/html", "utf-8", null);
        }

    }

    // 自定义的WebChromeClient，WebChromeViewClient用来辅助WebView处理Javascript的对话框、网站图标、网站标题以及网页加载进度等
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        @Override
        public void onCloseWindow(WebView view) {
            super.onCloseWindow(view);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
            return super.onCreateWindow(view, isDialog, isUserGesture, message);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult jsresult) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton(R.string.app_ok, null);
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming every key, back included, together with setCancelable(false) means
                    // only the OK button closes the alert.
                    return true;
                }
            });
            builder.setCancelable(false);
            builder.create().show();
            // The alert is confirmed at once, so the page's script carries on while the dialog is
            // still showing; returning true tells the WebView the dialog is handled here.
            jsresult.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult jsresult) {
            return super.onJsBeforeUnload(view, url, message, jsresult);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsresult) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            // OK confirms, the neutral Cancel button cancels, and a cancel of the dialog also
            // cancels, so the script's confirm() receives true or false from one of these paths.
            builder.setMessage(message).setPositiveButton(R.string.app_ok, new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jsresult.confirm();
                        }
                    }
            ).setNeutralButton(R.string.app_cancel,
                    new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jsresult.cancel();
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    jsresult.cancel();
                }

            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog,
                                     int keyCode, KeyEvent event) {
                    // Swallowing every key keeps the back key from closing the dialog, so the
                    // script waits until a button is pressed.
                    return true;
                }

            });
            builder.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message);
            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            builder.setView(input).setPositiveButton(R.string.app_ok,
                    new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The text in the single-line field becomes prompt()'s return value;
                            // for example, a default of "abc" left as it is and confirmed with OK
                            // returns "abc" to the script.
                            result.confirm(input.getText().toString());
                        }
                    }
            ).setNeutralButton(R.string.app_cancel,
                    new AlertDialog.OnClickListener() {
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
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog,
                                     int keyCode, KeyEvent event) {
                    return true;
                }

            });
            builder.create().show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // For example, progress 40 shows the bar if it was hidden and sets it to 40, and 100
            // hides it; the next page load reports a lower value, which shows the bar again.
            if (progress == 100) {
                // webview 加载完成之后,进度条消失
                binding.webViewPb.setVisibility(View.GONE);
            } else {
                if (binding.webViewPb.getVisibility() == View.GONE) {
                    binding.webViewPb.setVisibility(View.VISIBLE);
                }
                // 更新进度条进度
                binding.webViewPb.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap bm) {
            super.onReceivedIcon(view, bm);
        }

        @Override
        public void onReceivedTitle(WebView view, String titleText) {
            super.onReceivedTitle(view, titleText);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only leaves the screen once the WebView has no earlier page; for example, after
        // following two links, two presses step back through them and the third reaches the
        // activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
