/* Stand-in for the Mimo ad SDK's HTTP client, as com.bytedance...y.e_2 uses it. */
package com.xiaomi.ad.mediation.sdk;

/** A response body. */
public class fk {
    private final long length;

    public fk(long length) {
        this.length = length;
    }

    public long e() {
        return length;
    }
}
