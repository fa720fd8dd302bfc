/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.utils;

import com.mi.milink.core.exception.CoreException;

import java.io.IOException;
import java.net.Socket;

public final class CoreUtils {

    public static CoreException safeProactiveException(boolean proactive, CoreException cause) {
        if (cause != null) {
            return cause;
        }
        return new CoreException(proactive ? -1001 : -1002, proactive ? "proactive disconnect" : "disconnect");
    }

    public static CoreException safeException(int code, Exception e) {
        if (e instanceof CoreException) {
            return (CoreException) e;
        }
        return new CoreException(code, String.valueOf(e));
    }

    public static void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }
}
