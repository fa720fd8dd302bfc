/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.bean;

public class CoreConnectionInfo {
    private final String ip;
    private final int port;

    public CoreConnectionInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
