/* Stand-in for the Mimo ad SDK's HTTP client, as com.bytedance...y.e_2 uses it. */
package com.xiaomi.ad.mediation.sdk;

import android.util.Log;

/** The SDK's log. */
public final class lv {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
