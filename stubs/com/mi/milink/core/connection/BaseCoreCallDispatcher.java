/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.connection;

import com.mi.milink.core.connection.io.ICoreIOController;

public abstract class BaseCoreCallDispatcher implements ICoreCallDispatcher, ICoreIOController {
    protected final CoreConnectionOptions options;

    public BaseCoreCallDispatcher(CoreConnectionOptions options) {
        this.options = options;
    }
}
