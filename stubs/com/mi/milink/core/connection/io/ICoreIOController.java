/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.connection.io;

import com.mi.milink.core.connection.BaseCoreConnection;
import com.mi.milink.core.exception.CoreException;

import java.io.InputStream;
import java.io.OutputStream;

public interface ICoreIOController {
    void startListen(BaseCoreConnection connection, InputStream in, OutputStream out);

    void stopListen(BaseCoreConnection connection, boolean proactive, CoreException cause);
}
