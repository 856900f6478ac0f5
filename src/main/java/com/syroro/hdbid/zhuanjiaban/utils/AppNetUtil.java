package com.syroro.hdbid.zhuanjiaban.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.garlator.hdbid.util.JsonUtil;
import com.google.gson.Gson;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.bean.UserLoginBean;
import com.syroro.hdbid.zhuanjiaban.bean.UserQueryBean;
import com.syroro.hdbid.zhuanjiaban.config.Config;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLDecoder;

import okhttp3.Call;

/**
 * Expert requests shared by several screens. Replies are URL-encoded JSON with code 200 for
 * success; every callback runs on the main thread.
 */
public class AppNetUtil {

    /**
     * Department lookup made before an expert logs in.
     */
    private static final String USER_DEPT = "/user/dept";

    public interface userQueryCallBack {
        void onSuccess(UserInfo userInfo);

        void onFailure(String msg);
    }

    public interface AppCodeCallBack {
        void onCode(String code);

        void onFailure(String info);
    }

    public interface RefreshTokenCallBack {
        /**
         * @param timeout true when the session could not be renewed and the user must log in again
         */
        void result(boolean timeout);
    }

    public interface commonFileCallBack {
        void onUploadSuccess(CommonFileUploadBean.FileUploadBean fileBean);

        void onDeleteSuccess();

        void onFailure(String message);
    }

    public interface commonFileDownLoadCallBack {
        void onSuccess();
    }

    public interface userDeptCallBack {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * A reply whose data is one string (the app code of /sdk/auth).
     */
    private static class StringDataBean extends BaseBean {
        private String data;
    }

    private static String netError() {
        return AppGlobals.getApplication().getString(R.string.app_net_error);
    }

    /**
     * Loads the logged-in user (/user/query) and stores it in SPManager before reporting it.
     */
    public static void userQuery(final userQueryCallBack callBack) {
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.user_query)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = URLDecoder.decode(response, "UTF-8");
                            L.d("/user/query 查询用户信息");
                            UserQueryBean bean = JsonUtil.toObject(decode, UserQueryBean.class);
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                Gson gson = new Gson();
                                UserInfo userInfo = gson.fromJson(gson.toJson(bean.getData()), UserInfo.class);
                                SPManager.setUserInfo(userInfo);
                                callBack.onSuccess(userInfo);
                            } else {
                                callBack.onFailure(bean != null ? bean.getMsg() : netError());
                            }
                        } catch (Exception e) {
                            callBack.onFailure(e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server for an app code (/sdk/auth) that the certificate SDK presents.
     */
    public static void getAppCode(final AppCodeCallBack callBack) {
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.sdk_auth)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = URLDecoder.decode(response, "UTF-8");
                            StringDataBean bean = JsonUtil.toObject(decode, StringDataBean.class);
                            if (bean != null && bean.getCode() == 200) {
                                callBack.onCode(bean.data);
                            } else {
                                callBack.onFailure(bean != null ? bean.getMsg() : netError());
                            }
                        } catch (Exception e) {
                            callBack.onFailure(e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Renews both tokens with the stored refresh token (/user/refresh). Any failure counts as a
     * timeout.
     */
    public static void refreshToken(final RefreshTokenCallBack callBack) {
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.user_refresh)
                .addParams("refreshToken", SPManager.getRefreshToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("/user/refresh " + e.getLocalizedMessage());
                        callBack.result(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = URLDecoder.decode(response, "UTF-8");
                            UserLoginBean bean = JsonUtil.toObject(decode, UserLoginBean.class);
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                SPManager.setUserToken(bean.getData().getToken());
                                SPManager.setRefreshToken(bean.getData().getRefreshToken());
                                callBack.result(false);
                            } else {
                                callBack.result(true);
                            }
                        } catch (Exception e) {
                            L.e("/user/refresh " + e.getLocalizedMessage());
                            callBack.result(true);
                        }
                    }
                });
    }

    /**
     * Uploads a file (multipart part "file"); type tells the server what it belongs to ("1"
     * attendance expenses, "2" pause application).
     */
    public static void commonFileUpload(String filePath, String type, final commonFileCallBack callBack) {
        File file = new File(filePath);
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.common_fileUpload)
                .addHeader("token", SPManager.getUserToken())
                .addParams("type", type)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = URLDecoder.decode(response, "UTF-8");
                            L.d("/present/expenses/file/fileUpload 文件上传:" + decode);
                            CommonFileUploadBean bean = JsonUtil.toObject(decode, CommonFileUploadBean.class);
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                callBack.onUploadSuccess(bean.getData());
                            } else {
                                callBack.onFailure(bean != null ? bean.getMsg() : netError());
                            }
                        } catch (Exception e) {
                            callBack.onFailure(e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Deletes an uploaded file by the fileUrl the upload returned.
     */
    public static void commonFileDelete(String fileUrl, final commonFileCallBack callBack) {
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.common_fileDelete)
                .addHeader("token", SPManager.getUserToken())
                .addParams("fileUrl", fileUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = URLDecoder.decode(response, "UTF-8");
                            L.d("/present/expenses/file/fileDelete 文件删除:" + decode);
                            BaseBean bean = JsonUtil.toObject(decode, BaseBean.class);
                            if (bean != null && bean.getCode() == 200) {
                                callBack.onDeleteSuccess();
                            } else {
                                callBack.onFailure(bean != null ? bean.getMsg() : netError());
                            }
                        } catch (Exception e) {
                            callBack.onFailure(e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Downloads a file by its url into the public Download folder as fileName. Success and
     * failure are told with a toast; only success reaches the callback.
     */
    public static void commonFileDownload(final Activity activity, String fileUrl, final String fileName,
                                          final commonFileDownLoadCallBack callBack) {
        final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.common_fileDownload)
                .addHeader("token", SPManager.getUserToken())
                .addParams("fileUrl", fileUrl)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(activity, "下载失败:" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        Toast.makeText(activity, "已下载至" + response.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        callBack.onSuccess();
                    }
                });
    }

    /**
     * Looks up the departments (/user/dept) before an expert logs in; only success lets the
     * login go on.
     */
    public static void getUserDept(final userDeptCallBack callBack) {
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + USER_DEPT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = URLDecoder.decode(response, "UTF-8");
                            L.d("/user/dept 部门查询:" + decode);
                            BaseBean bean = JsonUtil.toObject(decode, BaseBean.class);
                            if (bean != null && bean.getCode() == 200) {
                                callBack.onSuccess();
                            } else {
                                callBack.onFailure(bean != null ? bean.getMsg() : netError());
                            }
                        } catch (Exception e) {
                            callBack.onFailure(e.getLocalizedMessage());
                        }
                    }
                });
    }
}
