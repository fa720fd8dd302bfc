/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation.rewardvideo;

import android.app.Activity;
import android.util.Log;

/** Played to its end at once: shown, rewarded, closed. */
public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdReward();

        void onAdClosed();
    }

    private final String placementId;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String placementId) {
        this.placementId = placementId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MMRewardVideo", "played " + placementId);
        listener.onAdShown();
        listener.onAdReward();
        listener.onAdClosed();
    }

    public void destroy() {
    }
}
