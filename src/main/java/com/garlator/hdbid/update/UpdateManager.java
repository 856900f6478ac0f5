/*
 * Checks a server endpoint for a newer app build and, if one exists, offers to download and
 * install it. checkUpdate posts the version request and parses the reply into mVersionBean.
 * showUpdateDialog and downLoadApk both read that field, so they only work after a check has
 * stored a reply. Accepting the dialog downloads the APK behind a progress dialog, and installApk
 * then hands the file to the system installer. The notify flag decides whether up-to-date and
 * server-error outcomes show a toast; a newer version always shows the dialog.
 */
package com.garlator.hdbid.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.garlator.hdbid.R;
import com.garlator.hdbid.bean.response.VersionResponse;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.util.AppInfoUtil;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLDecoder;

import okhttp3.Call;

public class UpdateManager {

    private Context mContext;
    /**
     * Installed version code. It stays 0 if AppInfoUtil throws, and then any server version above
     * 0 counts as newer.
     */
    private int mVersionCode;
    /**
     * When false, which is the default and the one-argument constructor's setting, up-to-date and
     * server-error outcomes produce no toast.
     */
    private boolean mNeedNotify = false;

    /**
     * Holds the last parsed version reply. Each response replaces it, and it becomes null if
     * JsonUtil returns null.
     */
    private VersionResponse mVersionBean;

    /**
     * Leaves toasts off; the two-argument constructor below can turn them on.
     */
    public UpdateManager(Context context) {
        mContext = context;
        try {
            mVersionCode = AppInfoUtil.getVersionCode(context);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Shows a horizontal progress dialog and downloads the APK from the stored reply's URL. On
     * success it passes the saved file to installApk; on failure it dismisses the dialog and shows
     * a long toast.
     */
    private void downLoadApk() {

        final ProgressDialog pd;
        pd = new ProgressDialog(mContext);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(mContext.getString(R.string.update_downing));
        pd.show();

        String url = mVersionBean.getData().getUrl();
        // The file name is the last '/'-separated segment of the URL, so 'files/app/v2.apk' gives
        // 'v2.apk'.
        String[] urlParts = url.split("/");
        String filename = urlParts[urlParts.length - 1];

        // The file is saved in the external storage root under that name.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), filename) {


            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress and max are both divided by 1000. For example, progress 0.5 of total
                // 4,000,000 sets 2000 of 4000.
                pd.setProgress((int) (progress * total / 1000));
                pd.setMax((int) total / 1000);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                pd.dismiss();
                T.showLong(mContext, mContext.getString(R.string.update_download_error));
            }

            @Override
            public void onResponse(File response, int id) {
                pd.dismiss();

                installApk(response);
            }
        });
    }

    /**
     * Opens the downloaded file with an ACTION_VIEW intent of the Android package-archive MIME
     * type.
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {   //判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.garlator.hdbid.zhuanjiaban.fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * Builds the prompt from the stored reply's description. The positive button starts the
     * download, and the negative one only closes the dialog.
     */
    private void showUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(R.string.update_title);
        builder.setMessage(mVersionBean.getData().getDescription());
        builder.setPositiveButton(R.string.update_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        downLoadApk();
                    }
                });
        builder.setNegativeButton(R.string.update_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {

                    }
                });

        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Posts to the saved server URL plus the server version plus '/base/version', and handles the
     * reply in the callback.
     */
    public void checkUpdate() {

        Util.logDebug("checkUpdate request: ");

        OkHttpUtils.post().url(SPMgr.getServerUrl() + Util.getServerVersion() + "/base/version").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged, whatever the notify flag is.
                Util.logDebug("checkUpdate response: " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The body is URL-decoded before JSON parsing, so percent-escapes and '+' in
                    // it become plain characters.
                    response = URLDecoder.decode(response, "UTF-8");
                    Util.logDebug("checkUpdate response: " + response);

                    mVersionBean = JsonUtil.toObject(response, VersionResponse.class);
                    if (mVersionBean != null && mVersionBean.getRet() == 0) {
                        // The version code arrives as a string. A non-numeric value throws and is
                        // handled by the catch below like a server error. Equal versions count as
                        // current: server 12 against installed 12 shows no dialog.
                        int version_code = Integer.parseInt(mVersionBean.getData().getVersionCode());
                        if (version_code <= mVersionCode) {
                            if (mNeedNotify)
                                T.showShort(mContext.getString(R.string.update_already_latest));
                        } else {
                            showUpdateDialog();
                        }
                    } else {
                        if (mNeedNotify)
                            T.showShort(mContext.getString(R.string.update_server_error));
                    }
                } catch (Exception err) {
                    Util.logDebug("checkUpdate response: " + err.getLocalizedMessage());
                    if (mNeedNotify)
                        T.showShort(mContext.getString(R.string.update_server_error));
                }
            }
        });
    }

    /**
     * Same as the one-argument form, but lets the caller turn on the result toasts.
     */
    public UpdateManager(Context context, boolean need_notify) {
        mContext = context;
        mNeedNotify = need_notify;
        try {
            mVersionCode = AppInfoUtil.getVersionCode(context);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
