/* Stand-in for the channel's SDK (store billing, its ads, exit), written from what a.b.c.middleClass calls. */
package com.channel.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The video plays and rewards unless shielded; the interstitial is only logged.
 * Billing answers unpaid: only a test's own setPaid(true) makes it pay.
 */
public class ChannelSdk implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ChannelSdk";
    private static ChannelSdk instance;
    private Activity activity;
    private boolean paid;

    public static synchronized ChannelSdk getInstance() {
        if (instance == null) {
            instance = new ChannelSdk();
        }
        return instance;
    }

    public void init(Context context, Activity activity, boolean add) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        Log.i(TAG, "init");
    }

    public void showInterstitialAd() {
        Log.i(TAG, "interstitial shown");
    }

    public void showVideoAd(boolean shield, RewardCallback callback) {
        Log.i(TAG, "video " + (shield ? "shielded" : "played"));
        if (shield) {
            callback.onFailed();
        } else {
            callback.onRewarded();
        }
    }

    public void showRewardAd(RewardCallback callback) {
        showVideoAd(false, callback);
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(String payId, PayCallback callback) {
        Log.i(TAG, "pay " + payId + (paid ? ": paid" : ": unpaid"));
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public void exitGame() {
        activity.finish();
    }

    public void destroy() {
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    //游戏进入后台，返回时展示广告
    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == this.activity) {
            AdConfig.showAdOnReturn = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
