package com.syroro.hdbid.zhuanjiaban.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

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
import com.zhy.http.okhttp.builder.PostFormBuilder;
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
     * A form POST to the expert server at path, with the user's token.
     */
    private static PostFormBuilder post(String path) {
        return OkHttpUtils.post()
                .url(SPManager.getServerUrl() + path)
                .addHeader("token", SPManager.getUserToken());
    }

    /**
     * Parses the URL-decoded reply as type; code 200 (with data where hasData says so) reaches
     * onOk, anything else onFail with the server's message, the network error or the parse error.
     */
    private abstract static class Reply<T extends BaseBean> extends StringCallback {
        private final Class<T> type;

        Reply(Class<T> type) {
            this.type = type;
        }

        abstract void onOk(T bean);

        abstract void onFail(String msg);

        boolean hasData(T bean) {
            return true;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            onFail(e.getLocalizedMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                String decode = URLDecoder.decode(response, "UTF-8");
                L.d(type.getSimpleName() + " " + decode);
                T bean = JsonUtil.toObject(decode, type);
                if (bean != null && bean.getCode() == 200 && hasData(bean)) {
                    onOk(bean);
                } else {
                    onFail(bean != null ? bean.getMsg() : netError());
                }
            } catch (Exception e) {
                onFail(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Loads the logged-in user (/user/query) and stores it in SPManager before reporting it.
     */
    public static void userQuery(final userQueryCallBack callBack) {
        post(Config.user_query).build().execute(new Reply<UserQueryBean>(UserQueryBean.class) {
            @Override
            boolean hasData(UserQueryBean bean) {
                return bean.getData() != null;
            }

            @Override
            void onOk(UserQueryBean bean) {
                Gson gson = new Gson();
                UserInfo userInfo = gson.fromJson(gson.toJson(bean.getData()), UserInfo.class);
                SPManager.setUserInfo(userInfo);
                callBack.onSuccess(userInfo);
            }

            @Override
            void onFail(String msg) {
                callBack.onFailure(msg);
            }
        });
    }

    /**
     * Asks the server for an app code (/sdk/auth) that the certificate SDK presents.
     */
    public static void getAppCode(final AppCodeCallBack callBack) {
        post(Config.sdk_auth).build().execute(new Reply<StringDataBean>(StringDataBean.class) {
            @Override
            void onOk(StringDataBean bean) {
                callBack.onCode(bean.data);
            }

            @Override
            void onFail(String msg) {
                callBack.onFailure(msg);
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
                .execute(new Reply<UserLoginBean>(UserLoginBean.class) {
                    @Override
                    boolean hasData(UserLoginBean bean) {
                        return bean.getData() != null;
                    }

                    @Override
                    void onOk(UserLoginBean bean) {
                        SPManager.setUserToken(bean.getData().getToken());
                        SPManager.setRefreshToken(bean.getData().getRefreshToken());
                        callBack.result(false);
                    }

                    @Override
                    void onFail(String msg) {
                        L.e(Config.user_refresh + " " + msg);
                        callBack.result(true);
                    }
                });
    }

    /**
     * Uploads a file (multipart part "file"); type tells the server what it belongs to ("1"
     * attendance expenses, "2" pause application).
     */
    public static void commonFileUpload(String filePath, String type, final commonFileCallBack callBack) {
        File file = new File(filePath);
        post(Config.common_fileUpload)
                .addParams("type", type)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new Reply<CommonFileUploadBean>(CommonFileUploadBean.class) {
                    @Override
                    boolean hasData(CommonFileUploadBean bean) {
                        return bean.getData() != null;
                    }

                    @Override
                    void onOk(CommonFileUploadBean bean) {
                        callBack.onUploadSuccess(bean.getData());
                    }

                    @Override
                    void onFail(String msg) {
                        callBack.onFailure(msg);
                    }
                });
    }

    /**
     * Deletes an uploaded file by the fileUrl the upload returned.
     */
    public static void commonFileDelete(String fileUrl, final commonFileCallBack callBack) {
        post(Config.common_fileDelete)
                .addParams("fileUrl", fileUrl)
                .build()
                .execute(new Reply<BaseBean>(BaseBean.class) {
                    @Override
                    void onOk(BaseBean bean) {
                        callBack.onDeleteSuccess();
                    }

                    @Override
                    void onFail(String msg) {
                        callBack.onFailure(msg);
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
        post(Config.common_fileDownload)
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
                .execute(new Reply<BaseBean>(BaseBean.class) {
                    @Override
                    void onOk(BaseBean bean) {
                        callBack.onSuccess();
                    }

                    @Override
                    void onFail(String msg) {
                        callBack.onFailure(msg);
                    }
                });
    }
}
