/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
