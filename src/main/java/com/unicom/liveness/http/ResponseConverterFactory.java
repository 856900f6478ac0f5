package com.unicom.liveness.http;

import com.unicom.liveness.json.JsonUtils;
import com.unicom.liveness.network.bean.BaseBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a reply body into a BaseBean subclass, the same way ResponseBodyParser does. Other
 * types are left to the factories added after this one.
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !BaseBean.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        final Class<?> clazz = (Class<?>) type;
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    return JsonUtils.fromJson(value.string(), clazz);
                } finally {
                    value.close();
                }
            }
        };
    }
}
