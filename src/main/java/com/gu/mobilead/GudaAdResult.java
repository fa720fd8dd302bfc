/*
 * Outcomes a GudaAdCallback receives; the tests expect SHIELD for configs without a usable adId.
 */
package com.gu.mobilead;

public enum GudaAdResult {
    ERROR, SHIELD, SHOW, CLOSE, REWARD
}
