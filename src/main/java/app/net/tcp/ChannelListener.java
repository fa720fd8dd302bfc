/*
 * Notified when a connection's channel dies, with the CoreException as the cause.
 */
package app.net.tcp;

import com.mi.milink.core.exception.CoreException;

public interface ChannelListener {
    void onChannelDead(CoreException cause);
}
