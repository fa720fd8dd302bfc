/*
 * Loads a feed ad for the configured placement and hands the outcome to a FeedAdLoadListener built
 * from this handler, the container and the activity. feedAd holds the ad that the close button
 * later destroys.
 */
package com.gu.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/*
 * 原生广告加载器，由 FeedAdLoadListener 展示
 */
public final class FeedAdHandler extends BaseAdHandler {

    MMFeedAd feedAd;

    public FeedAdHandler(AdController adController) {
        super("miFeed", adController);
    }

    @Override
    public final void load(Activity activity, ViewGroup container, GudaAdCallback resultCallback, AdConfigParser.AdConfig adConfig) {
        super.load(activity, container, resultCallback, adConfig);
        MMAdFeed mmAdFeed = new MMAdFeed(activity, adConfig.placementId);
        mmAdFeed.onCreate();
        // Unlike the banner, no container is set on the MMAdConfig; the container goes to the
        // listener instead.
        mmAdFeed.load(new MMAdConfig(), new FeedAdLoadListener(this, container, activity));
    }
}
