/* Stand-in for the Mimo ad SDK's HTTP client, as com.bytedance...y.e_2 uses it. */
package com.xiaomi.ad.mediation.sdk;

/** A response. */
public class bk {
    private final fk body;

    public bk(fk body) {
        this.body = body;
    }

    public fk vn() {
        return body;
    }
}
