/*
 * Checks the text e_2.e() returns after responses pass through an e_2.e interceptor, and after a
 * timestamp is set with e_2.e(long). receive sends one request to a MockWebServer that returns
 * length zero bytes, with a second interceptor that makes each response take one second.
 */
package com.bytedance.sdk.openadsdk.core.y;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class e_2Test {

    //一秒内收到 length 字节的响应 (Robolectric 的时钟只随 SystemClock.sleep 前进)
    private static void receive(String method, int length) throws IOException {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[length])));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new e_2.e()).addInterceptor(chain -> {
                SystemClock.sleep(1000);
                return chain.proceed(chain.request());
            }).build();
            // OkHttp rejects a body on GET, so only other methods get an empty one.
            RequestBody body = method.equals("GET") ? null : RequestBody.create(new byte[0]);
            client.newCall(new Request.Builder().url(server.url("/")).method(method, body).build()).execute().close();
        }
    }

    @Test
    public void aLargeGetSetsTheSpeedOthersLeaveIt() throws IOException {
        receive("GET", 20 * 1024);
        // 20 KiB received in one second reads back as 20.00.
        assertEquals("20.00", e_2.e());
        receive("GET", 10 * 1024);
        // Neither a smaller GET nor a POST changes the value.
        receive("POST", 40 * 1024);
        assertEquals("20.00", e_2.e());
    }

    @Test
    public void theSpeedIsZeroTwoHoursAfterTheLastUpdate() {
        e_2.e("5.00");
        // One second short of two hours still returns 5.00; exactly two hours returns 0.
        e_2.e(System.currentTimeMillis() - 2 * 60 * 60 * 1000 + 1000);
        assertEquals("5.00", e_2.e());
        e_2.e(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        assertEquals("0", e_2.e());
    }
}
