/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.connection;

public class CoreConnectionOptions {
    private final int connectTimeout;

    public CoreConnectionOptions(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }
}
