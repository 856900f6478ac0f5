/*
 * Static helpers that send a GET, a JSON POST or a multipart upload through ApiService with the
 * shared headers. Each parses the response with ResponseBodyParser into the caller's BaseBean
 * subclass and reports on the main thread. A bean with code "0" goes to onSuccess, any other code
 * goes to onFailure with the bean's code and msg, and any error in the stream goes to onFailure
 * with "-1" and the exception message. GET and JSON POST retry through RetryWithDelay; uploadFile
 * does not. HttpClient must be initialised first, and every subscription is handed to
 * HttpClient.addDisposable.
 */
package com.unicom.liveness.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.unicom.liveness.json.DeviceInfo;
import com.unicom.liveness.json.JsonUtils;
import com.unicom.liveness.http.ResponseBodyParser;
import com.unicom.liveness.http.ResultCallback;
import com.unicom.liveness.http.RetryWithDelay;
import com.unicom.liveness.network.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RequestHelper {

    /**
     * The token goes under the Authentication header with a "Bearer " prefix. The timeout headers
     * are seconds sent as strings, and the version values come from DeviceInfo.
     */
    public static Map<String, String> buildHeaders(Context context, String token){
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", "Bearer " + token);
        // 60*60*24*7 = 604800 seconds, seven days.
        headers.put("tokenTimeoutSec", "" + 60*60*24*7);
        // 60*60*24*30 = 2592000 seconds, thirty days.
        headers.put("reTokenTimeoutSec", "" + 60*60*24*30);
        headers.put("appVersion", "" + DeviceInfo.getVersionCode(context));
        headers.put("appVersionName", "" + DeviceInfo.getVersionName(context));
        headers.put("platform", "android");
        return headers;
    }

    public static <T extends BaseBean>
    void getRequest(Context context,
                    String token,
                    String url,
                    Map<String, String> options,
                    Class<T> clazz,
                    ResultCallback<T> callback) {
        // Builds a new Retrofit instance, so the current base URL applies.
        ApiService apiService = HttpClient.getInstance().createService(ApiService.class);
        Observable<ResponseBody> req = apiService.get(url, options, buildHeaders(context, token));
        subscribeResult(req, clazz, callback);
    }

    @SuppressLint("CheckResult")
    private static <T extends BaseBean>
    void subscribeResult(Observable<ResponseBody> req,
                         Class<T> clazz,
                         ResultCallback<T> callback){
        // retryWhen sits ahead of the schedulers, so each retry resubscribes to the request. The
        // first subscribeOn runs the request on the io scheduler, the first observeOn moves the
        // flatMap parsing to the main thread, and the consumers receive results on the main
        // thread.
        Disposable disposable = req
                .retryWhen(new RetryWithDelay())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new ResponseBodyParser<>(clazz))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override public void accept(T data) throws Exception {
                        // TextUtils.equals also accepts a null code, which then takes the failure
                        // branch.
                        if (TextUtils.equals(data.code, "0")) {
                            // A null callback drops the result.
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(data.code, data.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable e) throws Exception {
                        if (callback != null){
                            // Reached by network failures, exhausted retries and parse errors; the
                            // message may be null.
                            callback.onFailure("-1", e.getMessage());
                        }
                    }
                });
        // HttpClient keeps the Disposable; this method never disposes it itself.
        HttpClient.getInstance().addDisposable(disposable);
    }

    @SuppressLint("CheckResult")
    public static <T extends BaseBean>
    void postJson(Context context,
                    String token,
                    String url,
                    Map<String, String> options,
                    Class<T> clazz,
                    ResultCallback<T> callback) {
        ApiService apiService = HttpClient.getInstance().createService(ApiService.class);
        // The whole options map becomes the JSON object body, and nothing is sent as query
        // parameters.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(options));
        Observable<ResponseBody> req = apiService.postJson(url, requestBody, buildHeaders(context, token));
        subscribeResult(req, clazz, callback);
    }

    /**
     * The file is sent whole from memory as one form part named filedName with file name fileName,
     * while options travel as query parameters.
     */
    public static <T extends BaseBean>
    void uploadFile(Context context,
                          String token,
                          String url,
                          Map<String, String> options,
                          String filedName,
                          String fileName,
                          byte[] imgBytes,
                          Class<T> clazz,
                          ResultCallback<T> callback) {
        ApiService apiService = HttpClient.getInstance().createService(ApiService.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgBytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData(filedName, fileName, requestBody);

        Observable<ResponseBody> req = apiService.upload(url, part, options, buildHeaders(context, token));
        // Same scheduling and result handling as subscribeResult, but without retryWhen, so the
        // first failure ends the upload with "-1".
        Disposable disposable = req
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new ResponseBodyParser<>(clazz))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override public void accept(T data) throws Exception {

                        if (TextUtils.equals(data.code, "0")) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(data.code, data.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable e) throws Exception {
                        if (callback != null){
                            callback.onFailure("-1", e.getMessage());
                        }
                    }
                });
        HttpClient.getInstance().addDisposable(disposable);
    }

}
