/*
 * Turns an OkHttp response body into an RxJava stream of one parsed bean of the given class. An
 * empty body or one that does not parse becomes an error emission rather than an exception.
 */
package com.unicom.liveness.http;

import android.text.TextUtils;

import com.unicom.liveness.log.AppLog;
import com.unicom.liveness.json.JsonUtils;
import com.unicom.liveness.network.bean.BaseBean;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class ResponseBodyParser<T extends BaseBean> implements Function<ResponseBody, ObservableSource<T>> {

    private Class<T> responseClass;

    public ResponseBodyParser(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    @Override
    public ObservableSource<T> apply(ResponseBody responseBody) throws Exception {
        // string() reads the whole body at once, so it can only be called once per response.
        String result = responseBody.string();
        AppLog.logDebug(1, result);

        if (TextUtils.isEmpty(result)) {
            return Observable.error(new Throwable("response is empty"));
        } else {
            // fromJson yields null when Gson fails, so a malformed body is reported as an error
            // at this point.
            T bean = JsonUtils.fromJson(result, responseClass);
            if (bean == null) {
                return Observable.error(new Throwable("response is malformed"));
            }
            return Observable.just(bean);
        }
    }
}
