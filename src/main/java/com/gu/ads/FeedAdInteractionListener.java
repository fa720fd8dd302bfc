/*
 * Forwards a feed ad's events to its handler. Being shown answers SHOW, an error answers ERROR
 * with the error code, and clicks are ignored.
 */
package com.gu.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

//原生广告交互
final class FeedAdInteractionListener implements MMFeedAd.FeedAdInteractionListener {
   final FeedAdLoadListener loadListener;

   FeedAdInteractionListener(FeedAdLoadListener loadListener) {
      this.loadListener = loadListener;
   }

   @Override
   public final void onAdClicked(MMFeedAd ad) {
   }

   @Override
   public final void onAdShown(MMFeedAd ad) {
      this.loadListener.handler.setAdShown(true);
   }

   @Override
   public final void onAdError(MMFeedAd ad, MMAdError error) {
      this.loadListener.handler.reportError(error.errorCode + "");
   }
}
