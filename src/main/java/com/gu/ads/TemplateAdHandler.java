/*
 * Loads a template ad through the Xiaomi mediation SDK and shows the first result inside the given
 * container. Each load builds a new MMAdTemplate, creates the shared MMAdConfig only on the first
 * call, and destroys any previous template ad before loading. The listener either reports an error
 * through reportError, or stores the ad, centres the container and shows it. In landscape it also
 * resizes the controller's center container. Clicking the ad closes it and clears the container.
 */
package com.gu.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/*
 * 模版广告加载器
 */
public final class TemplateAdHandler extends BaseAdHandler {

    private MMAdConfig adConfig;
    MMTemplateAd templateAd;

    public TemplateAdHandler(AdController adController) {
        super(StringCipher.decrypt("cf84fd3ffbe748c62f"), adController);
    }

    @Override
    public final void load(final Activity activity, final ViewGroup container, final GudaAdCallback resultCallback, final AdConfigParser.AdConfig adConfig) {
        super.load(activity, container, resultCallback, adConfig);
        MMAdTemplate mmAdTemplate = new MMAdTemplate(activity, adConfig.placementId);
        mmAdTemplate.onCreate();
        // The config, with its template container, is built on the first call only. Later calls
        // with a different container still render into the first one, while the click handler
        // clears the container of the current call.
        if (this.adConfig == null) {
            this.adConfig = new MMAdConfig();
            // All four sizes are fixed at 200 and handed to the SDK as they are.
            this.adConfig.imageHeight = 200; // 设置图片高度 image height
            this.adConfig.imageWidth = 200; // 设置图片宽度 image width
            this.adConfig.viewHeight = 200;  // 控件的高度 height of the container
            this.adConfig.viewWidth = 200;  // 控件的宽度 width of the container
            this.adConfig.setTemplateContainer(container);
        }

        if (templateAd != null) {
            // The field still refers to the destroyed ad until a successful load replaces it
            // below.
            templateAd.destroy();
        }

        mmAdTemplate.load(this.adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                // the message is built but never written out
                StringCipher.decrypt("ce94ca");
                String message = StringCipher.decrypt("e59ef118fbfc6cd91e488dda3e6736a4d3eec691a4a441a0c48c1ad9f7a12507a31291") + error.errorMessage + StringCipher.decrypt("82c1ca1efef601d93917")+ error.errorCode;
                reportError(error.errorCode + "");
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // 这里默认只显示一条广告。
                if (ads == null || ads.size() <= 0){
                    // A null or empty result is reported as an error and nothing is shown.
                    reportError(StringCipher.decrypt("cc828910feb353d53e5892c421"));
                    return;
                }
                templateAd = ads.get(0);
                final MMTemplateAd.TemplateAdInteractionListener interactionListener = new MMTemplateAd.TemplateAdInteractionListener() {
                    //实现了点击交互
                    @Override
                    public void onAdClicked() {
                        // A click is treated as a close: closeAd runs, then the ad is destroyed
                        // and the container emptied. templateAd is read when the click happens,
                        // not when the listener was built.
                        closeAd();
                        destroyAd(templateAd, container);
                    }

                    @Override
                    public void onAdDismissed() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdRenderFailed() {
                        reportError(StringCipher.decrypt("d088c715ffe101d62b448ccf36"));
                    }

                    @Override
                    public void onAdShow() {
                        // The shown flag is set only here; a dismissal leaves it unchanged.
                        setAdShown(true);
                    }

                    @Override
                    public void onError(MMAdError error) {
                        reportError(error.errorCode + "");
                    }
                };

                ((LayoutParams) container.getLayoutParams()).gravity = Gravity.CENTER;
                if (Configuration.ORIENTATION_LANDSCAPE == TemplateAdHandler.this.activity.getResources().getConfiguration().orientation) {
                    DisplayMetrics dm = TemplateAdHandler.this.activity.getResources().getDisplayMetrics();
                    // In landscape the center container becomes half the screen width, e.g. 1920
                    // px gives 960, with its height wrapping the content. In portrait it keeps
                    // whatever size it already had.
                    controller.centerContainer.getLayoutParams().width = (int) ((dm.widthPixels)*0.5);
                    controller.centerContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                }

                templateAd.showAd(interactionListener);
            }
        });
    }

    /**
     * The ad is destroyed before its views are removed from the container.
     */
    private static void destroyAd(MMTemplateAd ad, ViewGroup container) {
        ad.destroy();
        container.removeAllViews();
    }
}
