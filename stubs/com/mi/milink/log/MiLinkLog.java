/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.log;

import android.util.Log;

public final class MiLinkLog {
    private final String prefix;

    private MiLinkLog(int id) {
        prefix = "[" + id + "] ";
    }

    public static MiLinkLog get(int id) {
        return new MiLinkLog(id);
    }

    public void d(String tag, String message) {
        Log.d(tag, prefix + message);
    }

    public void i(String tag, String message) {
        Log.i(tag, prefix + message);
    }

    public void e(String tag, String format, Object... args) {
        Log.e(tag, prefix + String.format(format, args));
    }
}
