/*
 * RxJava retryWhen handler that retries a failed request up to three times, waiting 2, 3 and then
 * 4 seconds. After that it emits the error "请求超时".
 */
package com.unicom.liveness.http;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * The count lives on this instance and is not reset here, so the three retries are shared by
     * everything that uses the same instance.
     */
    private int retryCount = 0;
    private int delayMillis = 0;

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) throws Exception {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                if (retryCount < 3) {
                    retryCount++;
                    // Example: the first retry gives 1 × 1000 + 1000 = 2000 ms, and the third
                    // gives 4000 ms.
                    delayMillis = retryCount * 1000 + 1000;
                    return Observable.just(1).delay(delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    return Observable.error(new Throwable("请求超时"));
                }
            }
        });
    }
}
