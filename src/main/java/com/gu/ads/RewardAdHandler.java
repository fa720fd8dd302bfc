/*
 * A video handler that also answers REWARD when the ad grants its reward, and logs as miReward.
 */
package com.gu.ads;

import com.gu.mobilead.GudaAdResult;

/*
 * 激励广告加载器
 */
public final class RewardAdHandler extends VideoAdHandler {

    public RewardAdHandler(AdController adController) {
        super("miReward", adController);
    }

    @Override
    void onReward() {
        answer(GudaAdResult.REWARD, "");
    }
}
