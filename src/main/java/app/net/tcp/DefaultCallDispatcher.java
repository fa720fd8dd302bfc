/*
 * Watches a connection's input stream on its own thread and reports the channel dead, with code
 * -1004, once that stream ends or throws. startListen starts the reader and records it in
 * readThread. stopListen clears that field, and a reader reports only while the field still names
 * it, so a stop or a newer listen silences an older reader. Bytes that are read are thrown away.
 */
package app.net.tcp;

import com.mi.milink.core.connection.BaseCoreCallDispatcher;
import com.mi.milink.core.connection.BaseCoreConnection;
import com.mi.milink.core.connection.CoreConnectionOptions;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.core.utils.CoreUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the socket of a connection on its own thread and reports a dead channel.
 */
public class DefaultCallDispatcher extends BaseCoreCallDispatcher {

    public volatile Thread readThread;

    public DefaultCallDispatcher(CoreConnectionOptions options) {
        super(options);
    }

    @Override
    public void startListen(final BaseCoreConnection connection, final InputStream in, OutputStream out) {
        Thread thread = new Thread("ml-read-thread-" + connection.getId()) {
            @Override
            public void run() {
                byte[] buffer = new byte[4096];
                Exception cause;
                try {
                    // read returns -1 only at the end of the stream, so an orderly close by the
                    // peer leaves the loop here and becomes an EOFException cause.
                    while (in.read(buffer) >= 0) {
                    }
                    cause = new EOFException("closed by peer");
                } catch (IOException e) {
                    cause = e;
                }
                //自己关闭的不算断开
                if (readThread == this) {
                    readThread = null;
                    connection.notifyChannelDead(CoreUtils.safeException(-1004, cause));
                }
            }
        };
        readThread = thread;
        thread.start();
    }

    @Override
    public void stopListen(BaseCoreConnection connection, boolean proactive, CoreException cause) {
        readThread = null;
    }
}
