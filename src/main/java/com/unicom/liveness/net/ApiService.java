/*
 * Retrofit interface with three calls that each take their URL per call through @Url, so the base
 * URL only resolves relative ones. Each returns the raw response body as an Observable for
 * RequestHelper to parse, and the caller's header map is added to every call.
 */
package com.unicom.liveness.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> options, @HeaderMap Map<String, String> headers);

    /**
     * These fixed headers are sent alongside the entries in the header map.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST
    Observable<ResponseBody> postJson(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);
    /**
     * Sends one file part as multipart form data; options go into the query string, not the body.
     */
    @Multipart
    @POST
    Observable<ResponseBody> upload(@Url String url,
                                 @Part MultipartBody.Part body,
                                 @QueryMap Map<String, String> options,
                                 @HeaderMap Map<String, String> headers);

}
