package app.net.tcp;

import com.mi.milink.core.bean.CoreConnectionInfo;
import com.mi.milink.core.connection.CoreConnectionOptions;
import com.mi.milink.core.exception.CoreException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TcpConnectionTest {
    /**
     * Every onChannelDead cause lands here, so tests can wait for a report or rule one out.
     */
    private final BlockingQueue<CoreException> dead = new LinkedBlockingQueue<>();
    private final ServerSocket server;

    public TcpConnectionTest() throws IOException {
        // Port 0 lets the system pick a free loopback port; a backlog of one covers the single
        // connection.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void close() throws IOException {
        server.close();
    }

    private TcpConnection connect() {
        TcpConnection connection = new TcpConnection(new AtomicInteger(), new CoreConnectionInfo("127.0.0.1", server.getLocalPort()),
                new CoreConnectionOptions(3000), null, dead::add);
        connection.connect(false);
        return connection;
    }

    @Test
    public void connectsAndReportsThePeerClosing() throws Exception {
        TcpConnection connection = connect();
        assertTrue(connection.waitForConnect(2000));
        // Closing the accepted socket at once makes the read thread reach end of stream.
        server.accept().close();
        assertNotNull(dead.poll(5, SECONDS));
    }

    @Test
    public void proactiveDisconnectIsNotADeadChannel() throws Exception {
        TcpConnection connection = connect();
        assertTrue(connection.waitForConnect(2000));
        Socket peer = server.accept();
        // Disconnecting before the peer closes means the reader's exit must not be reported.
        connection.disconnect(true, null);
        assertTrue(connection.isDisconnectedProactive());
        peer.close();
        // Half a second with no report counts as none at all.
        assertNull(dead.poll(500, MILLISECONDS));
    }

    @Test
    public void connectingWhereNothingListensEndsDisconnected() throws Exception {
        // With the listener closed first, the connect attempt is refused.
        server.close();
        TcpConnection connection = connect();
        // Waits for the connect thread to finish its attempt before the state is read.
        connection.connectThread.join(5000);
        assertFalse(connection.isConnected());
        assertEquals(4, connection.getCurrentState());
    }
}
