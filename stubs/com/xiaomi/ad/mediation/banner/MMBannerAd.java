/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation.banner;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();
    }

    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /** Shows a blank banner; a click on it dismisses it. */
    public void show(final AdBannerActionListener listener) {
        view = MMAdLoader.showIn(config.container, v -> listener.onAdDismissed());
        listener.onAdShow();
    }

    public void destroy() {
        MMAdLoader.remove(view);
    }
}
