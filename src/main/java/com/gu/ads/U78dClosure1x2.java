package com.gu.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

//原生广告交互
final class U78dClosure1x2 implements MMFeedAd.FeedAdInteractionListener {
   final U78dClosure closure;

   U78dClosure1x2(U78dClosure closure) {
      this.closure = closure;
   }

   @Override
   public final void onAdClicked(MMFeedAd ad) {
   }

   @Override
   public final void onAdShown(MMFeedAd ad) {
      this.closure.handler.setAdShown(true);
   }

   @Override
   public final void onAdError(MMFeedAd ad, MMAdError error) {
      this.closure.handler.reportError(error.errorCode + "");
   }
}
