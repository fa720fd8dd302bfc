/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(MMBannerAd ad);
    }

    public MMAdBanner(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Calls back before returning, with no network fetch, unlike Mimo, which loads asynchronously.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onBannerAdLoadError(error);
        } else {
            listener.onBannerAdLoaded(new MMBannerAd(config));
        }
    }
}
