/*
 * Records an estimated download speed from GET responses passing through an OkHttp interceptor and
 * serves it back to readers. The interceptor times each call and divides the body size in KB by
 * the elapsed milliseconds. It then writes the formatted rate and the wall-clock time of the
 * update into the shared volatile statics. e() returns the rate only while the last update is less
 * than two hours old, and "0" otherwise.
 */
package com.bytedance.sdk.openadsdk.core.y;

import android.os.SystemClock;
import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * 下载速度追踪器
 */
public class e_2 {
    public static volatile String bf = "0";
    public static volatile long e = 0L;

    public static String bf() {
        return bf;
    }

    public static long e(long updateTime){
        e = updateTime;
        return updateTime;
    }

    public static String e(String text){
        bf = text;
        return text;
    }

    public static String e() {
        // 1000 * 60 * 60 * 2 is 7,200,000 ms. While e is still 0 the difference is the whole epoch
        // time, so "0" is returned until a first measurement arrives.
        if(System.currentTimeMillis() - e < 1000 * 60 * 60 * 2) {
            return bf;
        }else {
            return "0";
        }
    }

    public static class e implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            long startTime = SystemClock.elapsedRealtime();
            Request request = chain.request();
            Response response = chain.proceed(request);
            if ("GET".equalsIgnoreCase(request.method())) {
                ResponseBody body = response.body();
                if (body == null) {
                    return response;
                }
                long bodyLength = body.contentLength();
                long delta = SystemClock.elapsedRealtime() - startTime;
                // Bodies of 10 KB or less, an unknown length (-1) and calls timed at 0 ms are
                // skipped. delta is taken after proceed returns, before the body is read. Example:
                // 204800 bytes in 400 ms gives 200 / 400 * 1000, stored as "500.00".
                if (delta > 0 && bodyLength > 10 * 1024 ) {
                    e_2.e(String.format("%.2f", (bodyLength / 1024.0) / delta * 1000));
                    e_2.e(System.currentTimeMillis());
                    Log.d("speed", "update to:" + e_2.bf());
                }
            }
            return response;
        }
    }
}
