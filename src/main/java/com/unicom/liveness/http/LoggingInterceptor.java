/*
 * Logs OkHttp traffic through a pluggable logger. For each request it logs the method, the URL and
 * every header except Content-Type and Content-Length. It prints the body only if the body is not
 * content-encoded, looks like text and is not multipart. After calling the rest of the chain it
 * logs the status line; it does not read the response body. Transport failures are logged and then
 * rethrown unchanged.
 */
package com.unicom.liveness.http;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 自定义日志打印拦截器
 */
public final class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {
        void log(String message);

        /** A logger that discards all output. */
        Logger NO_OP = new Logger() {
            @Override public void log(String message) {
            }
        };
    }

    private final Logger logger;

    /**
     * The no-arg constructor uses NO_OP, so nothing is printed.
     */
    public LoggingInterceptor() {
        this(Logger.NO_OP);
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * A body counts as encoded when Content-Encoding is present and is anything other than
     * identity, for example gzip.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Copies at most 64 bytes so the caller's buffer is not consumed. It then checks up to 16 code
     * points. A control character other than whitespace, or a UTF-8 sequence cut off at the
     * 64-byte boundary, marks the body as binary.
     */
    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        chain.connection();
        String requestStartMessage = "--> "
                + request.method()
                + ' ' + request.url();
        logger.log(requestStartMessage);

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Content-Type and Content-Length are not logged.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logger.log("--> headers " + name + ": " + headers.value(i));
            }
        }

        if (!hasRequestBody) {
            logger.log("--> END " + request.method());
        } else if (!isEncoded(request.headers())) {
            Buffer buffer = new Buffer();
            // The body is serialised into a local buffer only for logging; the request itself is
            // still sent by chain.proceed.
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // The charset from Content-Type is used when present, otherwise UTF-8.
                charset = contentType.charset(UTF8);
            }

            if (isPlainText(buffer)) {
                // Multipart bodies that pass the text check log only their size, not their
                // content.
                if (!(requestBody instanceof MultipartBody) ) {
                logger.log(buffer.readString(charset));
            }
                logger.log("--> END " + request.method()
                        + " (" + requestBody.contentLength() + "-byte body)");
            } else {
                logger.log("--> END " + request.method() + " (binary "
                        + requestBody.contentLength() + "-byte body omitted)");
            }
        } else {
            logger.log("--> END " + request.method() + " (encoded body omitted)");
        }

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }

        // Prints the status code, followed by the reason phrase when the server sent one.
        String responseStartMessage = "<-- "
                + response.code()
                + (response.message().isEmpty() ? "" : ' ' + response.message());
        logger.log(responseStartMessage);

        return response;
    }
}
