/*
 * Loads a full-screen interstitial for the configured placement and shows it as soon as it
 * arrives. A failure answers ERROR with the error code, showing answers SHOW, and closing answers
 * CLOSE. The container argument is never used. Each new load destroys the interstitial kept from
 * the previous one before keeping the new ad, so only the latest is held.
 */
package com.gu.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/*
 * 插屏广告加载器
 */
public final class InterstitialAdHandler extends BaseAdHandler {

    MMFullScreenInterstitialAd interstitialAd;

    public InterstitialAdHandler(AdController adController) {
        super("miInterstitial", adController);
    }

    @Override
    public final void load(final Activity activity, ViewGroup container, GudaAdCallback resultCallback, AdConfigParser.AdConfig adConfig) {
        super.load(activity, container, resultCallback, adConfig);
        MMAdFullScreenInterstitial mmAdInterstitial = new MMAdFullScreenInterstitial(activity, adConfig.placementId);
        mmAdInterstitial.onCreate();
        mmAdInterstitial.load(new MMAdConfig(), new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                reportError(error.errorCode + "");
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // On the first load the field is null and nothing is destroyed; later loads
                // release the older ad before replacing it.
                if (interstitialAd != null) {
                    interstitialAd.onDestroy();
                }
                interstitialAd = ad;
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown() {
                        setAdShown(true);
                    }

                    @Override
                    public void onAdClosed() {
                        closeAd();
                    }
                });
                // showAd needs the activity, which is captured from load's final parameter.
                ad.showAd(activity);
            }
        });
    }
}
