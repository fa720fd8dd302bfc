/* Stand-in for Xiaomi's MiLink connection core, written from what app.net.tcp calls. */
package com.mi.milink.core.exception;

public class EmptyException extends CoreException {
    public EmptyException() {
        super(0, "");
    }
}
