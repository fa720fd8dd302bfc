/*
 * Lazily created singleton that turns a server-delivered ad config into a shown ad. requestConfig
 * asks Guda for the config and gets its reply on a main-thread handler; a null reply reports
 * ERROR. Otherwise showAd parses the reply and reports SHIELD when there is no ad id. It then
 * attaches a banner container and a center container to the activity once, and dispatches by
 * adType to a handler, each of which holds a back-reference to this controller. destroy releases
 * only the interstitial.
 */
package com.gu.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.android.support.sdk.Guda;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

import org.json.JSONException;
import org.json.JSONObject;

public class AdController {

    private static AdController instance;
    //主线程handle
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    //广告容器
    public FrameLayout bannerContainer;
    public FrameLayout centerContainer;
    private BannerAdHandler bannerHandler = new BannerAdHandler(this);
    private InterstitialAdHandler interstitialHandler = new InterstitialAdHandler(this);
    private VideoAdHandler videoHandler = new VideoAdHandler(this);
    private RewardAdHandler rewardHandler = new RewardAdHandler(this);
    private FeedAdHandler feedHandler = new FeedAdHandler(this);
    private TemplateAdHandler templateHandler = new TemplateAdHandler(this);
    JSONObject configJson = new JSONObject();
    public JSONObject otherAdJson = new JSONObject();

    private AdController() {
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    private void updateOtherAdJson() {
        try{
            // The current time is stamped under a key, then the whole object is handed to Guda
            // with GudaAd's class loader. If put throws, the hand-off is skipped and nothing is
            // reported.
            otherAdJson.put(StringCipher.decrypt("ce84dd"), System.currentTimeMillis());
            Guda.setOtherAdJsonObect(otherAdJson, GudaAd.mClassLoader);
        }catch (JSONException e) {
        }
    }

    //-----------请求广告
    public final void requestConfig(final Activity activity, final GudaAdCallback resultCallback, final ViewGroup container, String adBtnUrl) {
        // The reply arrives as a Message on a new main-looper Handler, so showAd and all its view
        // work run on the UI thread. msg.obj carries the config, turned into text with
        // String.valueOf.
        Guda.getOtherConfig(activity, adBtnUrl, configJson, new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                if (msg.obj == null) {
                    if (resultCallback != null) {
                        resultCallback.result(GudaAdResult.ERROR, "");
                    }
                    return;
                }
                //获取服务器广告下发，开启广告,显示广告
                showAd(activity, String.valueOf(msg.obj), resultCallback);
            }
        }, GudaAd.mClassLoader);
    }

    public final void showAd(Activity activity, String config, GudaAdCallback resultCallback) {
        // 使用 AdConfigParser 获取广告参数
        final AdConfigParser.AdConfig adConfig = AdConfigParser.AdConfig.parse(config, "");
        //广告ID为空，不展示广告
        if(TextUtils.isEmpty(adConfig.adId)){
            if (resultCallback != null) {
                resultCallback.result(GudaAdResult.SHIELD, "");
            }
            return;
        }

        // The containers are created once per controller, attached to the first activity that gets
        // here, and reused afterwards. Their gravity and landscape sizing are set only on that
        // first creation, so a later rotation is not reflected here.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(activity);
            centerContainer = new FrameLayout(activity);
            // The FrameLayout.LayoutParams casts below depend on the activity's content parent
            // having converted these plain params when adding the views.
            activity.addContentView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            activity.addContentView(centerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if(!adConfig.isTop){
                ((LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
            }
            ((LayoutParams) centerContainer.getLayoutParams()).gravity = Gravity.CENTER;
            //横屏修改容器大小
            if (Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation) {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // In landscape the banner is 90% of the screen height wide. For example, 1080 px
                // gives 972 px, centred horizontally at the top or bottom.
                bannerContainer.getLayoutParams().width = (int) ((dm.heightPixels)*0.9);
                if(adConfig.isTop){
                    ((LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER;
                }else{
                    ((LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER;
                }
            }
        }
        //加载对应的广告组件
        switch (adConfig.adType) {
            case 2: //插屏
                interstitialHandler.load(activity, resultCallback, adConfig);
                break;
            case 0: // Banner
                // The banner gravity is reset on every call because the setup above runs only
                // once, so each config can move the banner between top and bottom. This replaces
                // any TOP|CENTER or BOTTOM|CENTER set for landscape.
                if (!adConfig.isTop) {
                    ((LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.BOTTOM;
                } else {
                    ((LayoutParams) bannerContainer.getLayoutParams()).gravity = Gravity.TOP;
                }
                bannerHandler.load(activity, bannerContainer, resultCallback, adConfig);
                break;
            // Types 6 and 8 both use the feed handler and the center container.
            case 6:
            case 8:
                feedHandler.load(activity, centerContainer, resultCallback, adConfig);
                break;
            case 7:
                rewardHandler.load(activity, resultCallback, adConfig);
                break;
            case 9:
                templateHandler.load(activity, centerContainer, resultCallback, adConfig);
                break;
            case 4:
                videoHandler.load(activity, resultCallback, adConfig);
                break;
        }
    }

    public final void destroy() {
        // Only the interstitial is destroyed; ads held by the other handlers are left as they are.
        if(interstitialHandler.interstitialAd!=null){
            interstitialHandler.interstitialAd.onDestroy();
        }
    }
}
