/*
 * Checks the server for a newer app release and, when one exists, offers it in a dialog, downloads
 * the package and hands it to the system installer. checkUpdate posts clientType=1 to the server's
 * /version/update, URL-decodes and parses the reply into a VersionBean, then compares the numeric
 * part of its version string with the installed version code. showUpdateDialog, downLoadApk and
 * installApk then run in that order from the user's button press. All three read mVersionBean,
 * which only checkUpdate fills, so they work only after a successful check. mNeedNotify decides
 * whether failures and the "already latest" result are shown to the user.
 */
package com.syroro.hdbid.zhuanjiaban.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.VersionBean;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLDecoder;

import okhttp3.Call;

public class UpdateManagerZj {

    /**
     * When true, errors and the up-to-date result are toasted; the one-argument constructor leaves
     * it false, so such checks stay silent.
     */
    private boolean mNeedNotify = false;
    /**
     * Installed version code. It stays 0 if the lookup throws, so any positive server code then
     * counts as newer.
     */
    private int mVersionCode;
    /**
     * Set only in checkUpdate's onResponse, and dereferenced without a null check by
     * showUpdateDialog and downLoadApk.
     */
    private VersionBean mVersionBean;
    private Context mContext;

    public UpdateManagerZj(Context context, boolean needNotify) {
        mContext = context;
        mNeedNotify = needNotify;

        // A failed version-code lookup is only printed, so construction always succeeds.
        try {
            mVersionCode = AppInfoUtil.getVersionCode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument constructor but with mNeedNotify left false.
     */
    public UpdateManagerZj(Context context) {
        mContext = context;

        try {
            mVersionCode = AppInfoUtil.getVersionCode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downLoadApk() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(mContext.getString(R.string.update_downing));
        progressDialog.show();
        String path = mVersionBean.getData().getReleasePath();
        // The saved file takes the last path segment of the release URL, e.g. ".../apk/app-25.apk"
        // gives "app-25.apk".
        String[] items = path.split("/");
        final String libName = items[items.length - 1];
        OkHttpUtils //
                .get()//
                .url(path)//
                .build()//
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), libName) {


                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress is scaled against total bytes divided by 1000, so the bar
                        // counts kilobytes: 0.5 of 2,000,000 bytes gives progress 1000 of max
                        // 2000.
                        progressDialog.setProgress((int) (1.0f * progress * total / 1000));
                        progressDialog.setMax((int) total / 1000);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showLong(mContext, mContext.getString(R.string.update_download_error));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The dialog is dismissed before the installer is launched with the
                        // downloaded file.
                        progressDialog.dismiss();
                        installApk(response);
                    }
                });
    }


    private void installApk(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext,
                    "com.garlator.hdbid.zhuanjiaban.fileprovider", file);
            // setFlags replaces every earlier flag, so on this branch only the read grant remains.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }


    private void showUpdateDialog() {
        // An isMandatory of 0 gives an optional dialog whose cancel button does nothing. Any other
        // value gives only the update button and calls setCancelable(false).
        if (mVersionBean.getData().getIsMandatory() == 0) {
            new AlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.update_title))
                    .setMessage(mVersionBean.getData().getVersionDesc())
                    .setPositiveButton(mContext.getString(R.string.update_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downLoadApk();
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.update_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } else {
            new AlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.update_title))
                    .setMessage(mVersionBean.getData().getVersionDesc())
                    .setPositiveButton(mContext.getString(R.string.update_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downLoadApk();
                        }
                    }).setCancelable(false)
                    .show();
        }
    }

    /**
     * 客户端升级检查
     */
    public void checkUpdate() {
        L.d("------版本更新检查checkUpdate request------");
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + "/version/update")// 版本号检查
                .addParams("clientType", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.d("/version/update 版本更新检查failed: " + e.getLocalizedMessage());
                        if (mNeedNotify)
                            T.showShortNormal("版本更新检查failed:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The whole body is URL-decoded as UTF-8 before JSON parsing.
                            response = URLDecoder.decode(response, "UTF-8");
                            L.d("/version/update 版本更新查询response:" + response);
                            mVersionBean = (VersionBean) JsonUtil.toObject(response, VersionBean.class);
                            // The reply counts only if it parses, has code 200 and carries data;
                            // otherwise the server-error text is shown when notifying.
                            if (null == mVersionBean || mVersionBean.getCode() != 200 || null == mVersionBean.getData()) {
                                if (mNeedNotify)
                                    T.showShortNormal(mContext.getString(R.string.update_server_error));
                            } else {
                                String latest = mVersionBean.getData().getVersionNumber();
                                // The version string is expected as "code#name", e.g. "25#2.3.1"
                                // gives code 25 and name "2.3.1", and any middle segments are
                                // ignored. Without '#' nothing happens, not even a notification.
                                if (latest.contains("#")) {
                                    String[] items = latest.split("#");
                                    String code;
                                    String version;
                                    code = items[0];
                                    version = items[items.length - 1];
                                    // The name is stored before the comparison, so it is kept even
                                    // when no update is offered.
                                    SPManager.setVersionName(version);
                                    // A non-numeric code throws here and is handled by the catch
                                    // below.
                                    int max = Integer.parseInt(code);
                                    if (max > mVersionCode) {
                                        showUpdateDialog();
                                    } else {
                                        if (mNeedNotify)
                                            T.showShortNormal(mContext.getString(R.string.update_already_latest));
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // Parse errors, a null version string and any other failure inside
                            // onResponse end here.
                            L.d("/version/update 版本更新检查fail: " + e.getLocalizedMessage());
                            if (mNeedNotify)
                                T.showShortNormal("版本更新检查fail: " + e.getLocalizedMessage());
                        }
                    }
                });
    }
}
