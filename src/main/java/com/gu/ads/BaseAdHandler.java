/*
 * Base of the ad handlers. load stores the activity and the result callback. Subclasses call
 * reportError, setAdShown and closeAd from SDK callbacks, and these become ERROR, SHOW and CLOSE
 * results on that callback. Before any load, or with a null callback, answers go nowhere.
 */
package com.gu.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;

/*
 * 广告加载器基类，通过回调报告广告结果
 */
public abstract class BaseAdHandler {

    final String name;
    final AdController controller;
    Activity activity;
    GudaAdCallback resultCallback;

    public BaseAdHandler(String name, AdController controller) {
        this.name = name;
        this.controller = controller;
    }

    //全屏广告，没有容器
    public void load(Activity activity, GudaAdCallback resultCallback, AdConfigParser.AdConfig adConfig) {
        load(activity, null, resultCallback, adConfig);
    }

    public void load(Activity activity, ViewGroup container, GudaAdCallback resultCallback, AdConfigParser.AdConfig adConfig) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    final void answer(GudaAdResult result, String message) {
        if (resultCallback != null) {
            resultCallback.result(result, message);
        }
    }

    public void reportError(String message) {
        // The handler's name serves as the log tag, for example miBanner.
        Log.e(name, message);
        answer(GudaAdResult.ERROR, message);
    }

    public void setAdShown(boolean shown) {
        // A false flag produces no answer at all.
        if (shown) {
            answer(GudaAdResult.SHOW, "");
        }
    }

    public void closeAd() {
        answer(GudaAdResult.CLOSE, "");
    }
}
