/*
 * Parses ad config JSON text into an AdConfig. Missing keys fall back to the caller's default
 * adId, adType 0, isTop false and an empty placementId.
 */
package com.gu.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigParser {

    public static final class AdConfig {
        public String adId = "";
        public int adType;
        public boolean isTop;
        public String placementId = "";

        //解析广告服务器下发的配置
        public static AdConfig parse(String config, String defaultAdId) {
            AdConfig adConfig = new AdConfig();
            try {
                JSONObject json = new JSONObject(config);
                adConfig.adId = json.optString("adId", defaultAdId);
                adConfig.adType = json.optInt("adType");
                adConfig.isTop = json.optBoolean("isTop");
                adConfig.placementId = json.optString("placementId");
            } catch (JSONException e) {
            }
            // If the text is not JSON, the fields keep their initial values, so adId is empty
            // rather than defaultAdId.
            return adConfig;
        }
    }
}
