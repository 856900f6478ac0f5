package com.unicom.liveness.http;

import g.a.a0;
import g.a.p0.o;
import g.a.w;

import java.util.concurrent.TimeUnit;

/**
 * Allows three retries with growing delays: 2000, 3000, then 4000 ms. The fourth failure ends with
 * "请求超时".
 */
public class RetryWithDelay implements o<w<? extends Throwable>, w<?>> {

    /**
     * These counters live on the instance and are never reset.
     */
    private int retryCount = 0;
    private int delayMillis = 0;

    @Override
    public w<?> apply(w<? extends Throwable> errors) throws Exception {
        return errors.flatMap(new o<Throwable, a0<?>>() {
            @Override
            public a0<?> apply(Throwable throwable) throws Exception {
                if (retryCount < 3) {
                    retryCount++;
                    delayMillis = retryCount * 1000 + 1000;
                    return w.just(1).delay(delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    return w.error(new Throwable("请求超时"));
                }
            }
        });
    }
}
