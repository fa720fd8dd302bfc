/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation.template;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onAdShow();

        void onError(MMAdError error);
    }

    private final MMAdConfig config;
    private View view;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * Adds a blank view, where Mimo renders the served template into the container.
     */
    public void showAd(final TemplateAdInteractionListener listener) {
        view = MMAdLoader.showIn(config.container, v -> listener.onAdClicked());
        listener.onAdShow();
    }

    public void destroy() {
        MMAdLoader.remove(view);
    }
}
