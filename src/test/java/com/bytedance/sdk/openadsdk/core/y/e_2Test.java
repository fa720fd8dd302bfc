package com.bytedance.sdk.openadsdk.core.y;

import android.os.SystemClock;

import com.xiaomi.ad.mediation.sdk.bk;
import com.xiaomi.ad.mediation.sdk.fk;
import com.xiaomi.ad.mediation.sdk.gj;
import com.xiaomi.ad.mediation.sdk.hk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class e_2Test {

    //一秒内收到 length 字节的响应
    private static void receive(final String method, final long length) throws IOException {
        new e_2.e().e(new hk.a_2() {
            @Override
            public gj e() {
                return new gj(method);
            }

            @Override
            public bk a(gj request) {
                SystemClock.sleep(1000);
                return new bk(new fk(length));
            }
        });
    }

    @Test
    public void aLargeGetSetsTheSpeedOthersLeaveIt() throws IOException {
        receive("GET", 20 * 1024);
        assertEquals("20.00", e_2.e());
        receive("GET", 10 * 1024);
        receive("POST", 40 * 1024);
        assertEquals("20.00", e_2.e());
    }

    @Test
    public void theSpeedIsZeroTwoHoursAfterTheLastUpdate() {
        e_2.e("5.00");
        e_2.e(System.currentTimeMillis() - 2 * 60 * 60 * 1000 + 1000);
        assertEquals("5.00", e_2.e());
        e_2.e(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        assertEquals("0", e_2.e());
    }
}
