/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.connection;

import java.io.IOException;
import java.net.Socket;

public interface ICoreSocketFactory {
    Socket createSocket() throws IOException;
}
