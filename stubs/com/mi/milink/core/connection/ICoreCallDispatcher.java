/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.connection;

public interface ICoreCallDispatcher {
}
