/*
 * Close button of a feed ad: it answers CLOSE through the handler, empties the container, then
 * destroys the handler's feedAd.
 */
package com.gu.ads;

import android.view.View;

//关闭按钮
final class FeedAdCloseListener implements View.OnClickListener {
   final FeedAdLoadListener loadListener;

   FeedAdCloseListener(FeedAdLoadListener loadListener) {
      this.loadListener = loadListener;
   }

   @Override
   public final void onClick(View view) {
      this.loadListener.handler.closeAd();
      this.loadListener.container.removeAllViews();
      this.loadListener.handler.feedAd.destroy();
   }
}
