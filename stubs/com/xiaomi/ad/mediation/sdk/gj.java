/* Stand-in for the Mimo ad SDK's HTTP client, as com.bytedance...y.e_2 uses it. */
package com.xiaomi.ad.mediation.sdk;

/** A request. */
public class gj {
    private final String method;

    public gj(String method) {
        this.method = method;
    }

    public String b() {
        return method;
    }
}
