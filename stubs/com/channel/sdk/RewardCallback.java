/* Stand-in for the channel's SDK (store billing, its ads, exit), written from what a.b.c.middleClass calls. */
package com.channel.sdk;

public interface RewardCallback {
    void onRewarded();

    void onFailed();
}
