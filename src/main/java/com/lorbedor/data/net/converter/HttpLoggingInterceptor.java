package com.lorbedor.data.net.converter;

import com.dalteza.assist.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply: at HEADERS the request line, the reply's status and the
 * headers of both.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        HEADERS
    }

    private volatile Level mLevel = Level.NONE;

    public void setLevel(Level level) {
        mLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mLevel == Level.NONE) {
            return chain.proceed(request);
        }
        L.d("--> " + request.method() + " " + request.url() + "\n" + request.headers());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000;
        L.d("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)\n" + response.headers());
        return response;
    }
}
