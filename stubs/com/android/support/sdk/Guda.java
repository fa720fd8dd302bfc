/* Stand-in for the ad server's client (normally loaded through GudaAd.mClassLoader), written from what com.gu.ads calls. */
package com.android.support.sdk;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class Guda {
    public static JSONObject otherAdJson;

    /** Reads the config at url on its own thread and sends its text to the handler as msg.obj, or null. */
    public static void getOtherConfig(Activity activity, final String url, JSONObject configJson, final Handler handler, ClassLoader classLoader) {
        new Thread(() -> {
            String text = null;
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                text = out.toString("UTF-8");
            } catch (Exception e) {
            }
            handler.obtainMessage(0, text).sendToTarget();
        }).start();
    }

    public static void setOtherAdJsonObect(JSONObject json, ClassLoader classLoader) {
        otherAdJson = json;
    }
}
