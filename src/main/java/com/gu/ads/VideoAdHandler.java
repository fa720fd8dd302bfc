/*
 * Loads a rewarded-video ad for the configured placement and shows it on arrival. A failure
 * answers ERROR with the error code, showing answers SHOW, and closing answers CLOSE. A reward
 * event goes to onReward, which does nothing here; RewardAdHandler overrides it to answer REWARD,
 * so both handlers share this load path. load is final, so a subclass can change only onReward and
 * its log name. Each load destroys the previously kept ad before holding the new one.
 */
package com.gu.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.gu.mobilead.GudaAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideo.MMRewardVideoAd;

/*
 * 视频广告加载器，激励广告共用
 */
public class VideoAdHandler extends BaseAdHandler {

    MMRewardVideoAd videoAd;

    public VideoAdHandler(AdController adController) {
        this("miVideo", adController);
    }

    /**
     * Package-private so that a subclass can pass its own log tag.
     */
    VideoAdHandler(String name, AdController adController) {
        super(name, adController);
    }

    @Override
    public final void load(final Activity activity, ViewGroup container, GudaAdCallback resultCallback, AdConfigParser.AdConfig adConfig) {
        super.load(activity, container, resultCallback, adConfig);
        MMAdRewardVideo mmAdRewardVideo = new MMAdRewardVideo(activity, adConfig.placementId);
        mmAdRewardVideo.onCreate();
        mmAdRewardVideo.load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                reportError(error.errorCode + "");
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (videoAd != null) {
                    videoAd.destroy();
                }
                videoAd = ad;
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown() {
                        setAdShown(true);
                    }

                    @Override
                    public void onAdReward() {
                        onReward();
                    }

                    @Override
                    public void onAdClosed() {
                        closeAd();
                    }
                });
                ad.showAd(activity);
            }
        });
    }

    //视频广告不发放奖励
    void onReward() {
    }
}
