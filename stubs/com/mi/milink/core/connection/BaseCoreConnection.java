/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;
import com.mi.milink.log.MiLinkLog;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseCoreConnection {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final int id = IDS.incrementAndGet();
    private final CoreConnectionOptions options;
    //0 new, 1 connecting, 2 connected, 3 disconnecting, 4 disconnected
    private volatile int state;

    public BaseCoreConnection(CoreConnectionOptions options) {
        this.options = options;
    }

    public int getId() {
        return id;
    }

    public CoreConnectionOptions getConnectionOptions() {
        return options;
    }

    public int getCurrentState() {
        return state;
    }

    private void setState(int state, String event) {
        this.state = state;
        MiLinkLog.get(id).i("CoreConnection", event);
    }

    protected void notifyConnecting(boolean retry) {
        setState(1, "connecting");
    }

    protected void notifyConnected(boolean retry, String ip) {
        setState(2, "connected to " + ip);
    }

    protected void notifyConnectFailed(boolean retry, CoreException cause) {
        setState(4, "connect failed: " + cause);
    }

    protected void notifyDisconnecting(boolean proactive, CoreException cause) {
        setState(3, "disconnecting");
    }

    protected void notifyDisconnected(boolean proactive, CoreException cause) {
        setState(4, "disconnected: " + cause);
    }

    public abstract void connect(boolean isRetry);

    public abstract void connect(boolean retry, int delaytime);

    public abstract void disconnect(boolean proactive, CoreException cause);

    public abstract ICoreCallDispatcher getCallDispatcher();

    public abstract boolean isConnected();

    public abstract boolean isDisconnectedProactive();

    public abstract void notifyChannelDead(CoreException cause);

    public abstract boolean waitForConnect(int timeout);
}
