/*
 * Keeps the application context and the class loader of the given context in static fields. Both
 * are null until init runs.
 */
package com.gu.mobileada;

import android.content.Context;

public class GudaAd {
    public static Context GuContext;
    public static ClassLoader mClassLoader;

    //在使用 AdController 之前调用
    public static void init(Context context) {
        GuContext = context.getApplicationContext();
        mClassLoader = context.getClassLoader();
    }
}
