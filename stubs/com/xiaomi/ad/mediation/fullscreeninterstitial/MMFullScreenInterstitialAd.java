/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

/** Shown and closed at once: there is no screen to play it on. */
public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown();

        void onAdClosed();
    }

    private final String placementId;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MMInterstitial", "shown " + placementId);
        listener.onAdShown();
        listener.onAdClosed();
    }

    public void onDestroy() {
        Log.i("MMInterstitial", "destroyed " + placementId);
    }
}
