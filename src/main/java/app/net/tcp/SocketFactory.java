package app.net.tcp;

import com.mi.milink.core.connection.ICoreSocketFactory;

import java.net.Socket;

/**
 * Creates the unconnected sockets of a tcp connection.
 */
public class SocketFactory implements ICoreSocketFactory {

    public SocketFactory(TcpConnection connection) {
    }

    @Override
    public Socket createSocket() {
        // A fresh, unconnected socket on every call.
        return new Socket();
    }
}
