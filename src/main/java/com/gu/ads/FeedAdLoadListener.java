package com.gu.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.vivo_4424_adsdk.R;
import com.gu.mobileada.GudaAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives a feed-ad load result for a FeedAdHandler and renders the first ad into the given
 * container. On success it stores the ad on the handler and inflates a portrait or landscape
 * layout. It then fills in the title and image, wires a close button, registers the views with the
 * ad, and swaps the layout into the container. An empty or null list, or a load error, goes to
 * handler.reportError.
 */
final class FeedAdLoadListener implements MMAdFeed.FeedAdListener {
   final FeedAdHandler handler;
   final ViewGroup container;
   final Activity activity;

   FeedAdLoadListener(FeedAdHandler handler, ViewGroup container, Activity activity) {
      this.handler = handler;
      this.container = container;
      this.activity = activity;
   }

   @Override
   public final void onFeedAdLoadError(MMAdError error) {
      // the message is built but never written out
      StringCipher.decrypt("ce94ca");
      String message = StringCipher.decrypt("cc8cdd18ecf601d5385f8fd868") + error.errorMessage + StringCipher.decrypt("8e8ec615ffb348c36a17") + error.errorMessage;
      // Only the numeric error code reaches the handler, as a string.
      this.handler.reportError(error.errorCode + "");
   }

   @Override
   public final void onFeedAdLoaded(List<MMFeedAd> ads) {
      if (ads != null && ads.size() != 0) {
         // Only the first ad is used. Storing it on the handler lets the close and interaction
         // listeners built below reach it.
         this.handler.feedAd = ads.get(0);
         container.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
         ((LayoutParams) container.getLayoutParams()).gravity = Gravity.CENTER;
         View feedView;
         // Orientation and the inflater come from handler.activity, while registerView uses the
         // activity passed here. In landscape the controller's center container is set to 70% of
         // each screen side, so 1920x1080 gives 1344x756.
         if (Configuration.ORIENTATION_LANDSCAPE == this.handler.activity.getResources().getConfiguration().orientation) {
            feedView = LayoutInflater.from(this.handler.activity).inflate(R.layout.nativa_ad_large_landsacpe, this.container, false);
            DisplayMetrics dm = this.handler.activity.getResources().getDisplayMetrics();
            this.handler.controller.centerContainer.getLayoutParams().width = (int)(dm.widthPixels * 0.7);
            this.handler.controller.centerContainer.getLayoutParams().height = (int)(dm.heightPixels * 0.7);
         } else {
            feedView = LayoutInflater.from(this.handler.activity).inflate(R.layout.nativa_ad_large, this.container, false);
         }

         ArrayList<View> clickViews = new ArrayList<>();
         FrameLayout.LayoutParams paramsT = new FrameLayout.LayoutParams(0, 0);
         ViewGroup containerView = feedView.findViewById(R.id.view_ad_container);
         ViewGroup adView = feedView.findViewById(R.id.view_ad_view);
         clickViews.add(adView);
         TextView titleView = feedView.findViewById(R.id.title_tv);
         // The description replaces the title only when the title is null; an empty title is shown
         // as it is.
         titleView.setText(this.handler.feedAd.getTitle() == null ? this.handler.feedAd.getDescription() : this.handler.feedAd.getTitle());
         ImageView imageView = feedView.findViewById(R.id.img_iv);
         // Only the first image is loaded, through Glide on GudaAd.GuContext. With no images the
         // ImageView keeps its layout default.
         if (this.handler.feedAd.getImageList().size() > 0) {
            Glide.with(GudaAd.GuContext).load(this.handler.feedAd.getImageList().get(0).getUrl()).into(imageView);
         }

         View btnClose = feedView.findViewById(R.id.close1);
         // 60 is in raw pixels, not dp, so the button's physical size changes with screen density.
         btnClose.getLayoutParams().width = 60;
         btnClose.getLayoutParams().height = 60;
         btnClose.setOnClickListener(new FeedAdCloseListener(this));
         this.handler.feedAd.registerView(this.activity, containerView, adView, clickViews, null, paramsT, new FeedAdInteractionListener(this), null);
         // Clearing the container first means a previous feed view is replaced rather than stacked
         // under the new one.
         this.container.removeAllViews();
         this.container.addView(feedView);
      } else {
         this.handler.reportError(StringCipher.decrypt("d088dd04e8fd01d12e0d89d9726837adfe"));
      }
   }
}
