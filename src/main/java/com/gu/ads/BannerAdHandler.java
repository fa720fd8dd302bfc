/*
 * Loads a banner for the configured placement into the given container and relays its events as
 * BaseAdHandler answers. A load failure answers ERROR with the error code, showing answers SHOW,
 * and dismissal answers CLOSE. Each successful load destroys the banner kept from the previous
 * load before keeping and showing the new one, so at most one loaded banner is held.
 */
package com.gu.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.banner.MMBannerAd;

/*
 * Banner广告加载器
 */
public final class BannerAdHandler extends BaseAdHandler {

    MMBannerAd bannerAd;

    public BannerAdHandler(AdController adController) {
        super("miBanner", adController);
    }

    @Override
    public final void load(Activity activity, final ViewGroup container, GudaAdCallback resultCallback, AdConfigParser.AdConfig adConfig) {
        super.load(activity, container, resultCallback, adConfig);
        MMAdBanner mmAdBanner = new MMAdBanner(activity, adConfig.placementId);
        mmAdBanner.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.setBannerContainer(container);
        mmAdBanner.load(config, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // errorCode is joined to an empty string only to turn the number into the message
                // text.
                reportError(error.errorCode + "");
            }

            @Override
            public void onBannerAdLoaded(MMBannerAd ad) {
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = ad;
                ad.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        setAdShown(true);
                    }

                    @Override
                    public void onAdDismissed() {
                        closeAd();
                        // Removes every child of the container, not only this banner's views.
                        container.removeAllViews();
                    }
                });
            }
        });
    }
}
