/* Stand-in for the Mimo ad SDK's HTTP client, as com.bytedance...y.e_2 uses it. */
package com.xiaomi.ad.mediation.sdk;

import java.io.IOException;

/** An interceptor of the HTTP client. */
public interface hk {
    bk e(a_2 chain) throws IOException;

    /** The chain an interceptor runs in. */
    interface a_2 {
        /** The request. */
        gj e();

        /** Proceeds with the request. */
        bk a(gj request) throws IOException;
    }
}
