/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation;

import android.view.ViewGroup;

public class MMAdConfig {
    public int imageHeight;
    public int imageWidth;
    public int viewHeight;
    public int viewWidth;
    public ViewGroup container;

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }
}
