/*
 * Manages one TCP connection. connect hands the work to a new ConnectThread, which creates the
 * socket through a factory, connects it with the configured timeout, stores it, and starts the
 * call dispatcher listening on its streams. State codes from the base class drive the decisions: 2
 * counts as connected, connect does nothing and waitForConnect waits only while the state is 1,
 * and states 3 and 4 keep listening from starting. waitForConnect blocks on a lock and condition
 * that the thread holds for its whole attempt and signals when it ends. closeConnection cancels
 * any running thread, stops the dispatcher and closes the socket; connect and disconnect both call
 * it under the object monitor.
 */
package app.net.tcp;

import android.os.SystemClock;

import com.mi.milink.core.bean.CoreConnectionInfo;
import com.mi.milink.core.connection.BaseCoreCallDispatcher;
import com.mi.milink.core.connection.BaseCoreConnection;
import com.mi.milink.core.connection.CoreConnectionOptions;
import com.mi.milink.core.connection.ICoreCallDispatcher;
import com.mi.milink.core.connection.ICoreSocketFactory;
import com.mi.milink.core.connection.io.ICoreIOController;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.core.exception.EmptyException;
import com.mi.milink.core.utils.CoreUtils;
import com.mi.milink.log.MiLinkLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tcp connection.
 */
public class TcpConnection extends BaseCoreConnection {

    public volatile Socket socket;
    public volatile ConnectThread connectThread;
    /**
     * Used only to number ConnectThread names.
     */
    public final AtomicInteger threadCounter;
    public final CoreConnectionInfo connectionInfo;
    public final BaseCoreCallDispatcher callDispatcher;
    public final ChannelListener listener;
    /**
     * Created on the first connect and reused for every later attempt.
     */
    public ICoreSocketFactory socketFactory;
    // true while the call dispatcher is not listening on a socket
    public final AtomicBoolean idle = new AtomicBoolean(true);
    /**
     * ConnectThread holds this lock for its whole attempt; waitForConnect takes it and awaits
     * connectedCondition, which the thread signals before releasing the lock.
     */
    public final Lock lock = new ReentrantLock();
    public final Condition connectedCondition = lock.newCondition();
    //主动关闭
    public volatile boolean proactiveDisconnect = false;

    public TcpConnection(AtomicInteger threadCounter, CoreConnectionInfo connectionInfo,
                         CoreConnectionOptions connectionOptions,
                         BaseCoreCallDispatcher callDispatcher, ChannelListener listener) {
        super(connectionOptions);
        this.threadCounter = threadCounter;
        this.connectionInfo = connectionInfo;
        this.listener = listener;
        // A null dispatcher is replaced by a DefaultCallDispatcher built from the same options, so
        // callDispatcher is never null after construction.
        if (callDispatcher != null) {
            this.callDispatcher = callDispatcher;
        } else {
            this.callDispatcher = new DefaultCallDispatcher(connectionOptions);
        }
    }

    @Override
    public void connect(boolean isRetry) {
        // A plain connect uses no delay.
        connect(isRetry, 0);
    }

    @Override
    public void connect(boolean retry, int delaytime) {

        ConnectThread localConnectThread = null;
        // Under the monitor, any earlier thread, dispatcher and socket are torn down before the
        // new thread is created, so a repeated call cancels the previous attempt.
        synchronized (this) {
            if (isConnected() || getCurrentState() == 1) {
                return;
            }
            // Reset here so that a new attempt is no longer reported as a proactive disconnect.
            proactiveDisconnect = false;
            closeConnection(false, new EmptyException());
            if (socketFactory == null) {
                socketFactory = new SocketFactory(this);
            }
            connectThread = new ConnectThread(connectionInfo, socketFactory, retry, delaytime);
            localConnectThread = connectThread;
        }
        // Connecting is announced outside the monitor, before the thread starts.
        notifyConnecting(retry);
        localConnectThread.start();
    }

    @Override
    public void disconnect(boolean proactive, CoreException cause) {
        CoreException exception = CoreUtils.safeProactiveException(proactive, cause);
        // Listeners hear "disconnecting" before the teardown and "disconnected" after it; the flag
        // and the teardown change together under the monitor.
        notifyDisconnecting(proactive, exception);
        synchronized (this) {
            proactiveDisconnect = proactive;
            closeConnection(proactive, exception);
        }
        notifyDisconnected(proactive, exception);
    }

    @Override
    public ICoreCallDispatcher getCallDispatcher() {
        return callDispatcher;
    }

    @Override
    public boolean isConnected() {
        return getCurrentState() == 2;
    }

    @Override
    public boolean isDisconnectedProactive() {
        // True only while the state is 4 and the last disconnect was made with proactive=true; the
        // next connect clears the flag.
        return this.proactiveDisconnect && getCurrentState() == 4;
    }

    @Override
    public void notifyChannelDead(CoreException cause) {
        if (listener != null) {
            listener.onChannelDead(cause);
        }
    }

    @Override
    public boolean waitForConnect(int timeout) {
        // Returns true at once when connected, and false at once unless the state is 1. Otherwise
        // one timeout budget covers both steps: with 3000 ms, 500 ms spent acquiring the lock
        // leaves 2500 ms for await.
        boolean connected = false;
        if (!isConnected()) {
            if (getCurrentState() != 1) {
                return connected;
            }
            boolean locked = false;
            try {
                long st = SystemClock.elapsedRealtime();
                // The thread holds the lock while connecting, so tryLock itself can use up most of
                // the timeout.
                if (lock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
                    locked = true;
                    long waitTime = timeout - (SystemClock.elapsedRealtime() - st);
                    // Waiting is skipped if the thread has already finished or the budget is
                    // spent. The answer is re-read from the state afterwards, so a timeout or an
                    // interrupt simply yields the current state.
                    if (!isConnected() && waitTime > 0) {
                        connectedCondition.await(waitTime, TimeUnit.MILLISECONDS);
                    }
                }
            } catch (InterruptedException e) {
                MiLinkLog.get(getId()).e("CoreTcpConnection", "wait connect error:%s", e.toString());
            } finally {
                // only release the lock when tryLock acquired it
                if (locked) {
                    lock.unlock();
                }
            }
            connected = isConnected();
        } else {
            connected = true;
        }
        return connected;
    }

    /**
     * Close connection.
     *
     * @param proactive whether the close was requested proactively
     * @param cause     cause passed to the call dispatcher
     */
    public final void closeConnection(boolean proactive, CoreException cause) {
        // stop ConnectThread
        final ConnectThread localConnectThread = connectThread;
        // The flag is set under the thread's monitor and the thread is interrupted, which wakes it
        // from its delay sleep; run checks the flag again after the sleep and after connecting.
        if (localConnectThread != null) {
            synchronized (localConnectThread) {
                localConnectThread.cancelled = true;
            }
            localConnectThread.interrupt();
            connectThread = null;
        }

        // stop call dispatch
        if (callDispatcher != null && !idle.get()) {
            // stopListen is called only after startListening has marked the connection busy, and
            // idle is then set back, so repeated closes stop the dispatcher once.
            callDispatcher.stopListen(this, proactive, cause);
            idle.getAndSet(true);
        }

        //close socket
        final Socket socket = this.socket;
        // Close errors are only printed, and the field is cleared either way.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.socket = null;
        }
    }

    /**
     * Tcp connection thread. Connects the socket and starts the call dispatcher listening on it.
     */
    public class ConnectThread extends Thread {

        public final CoreConnectionInfo connectionInfo;
        public final ICoreSocketFactory socketFactory;
        /**
         * Passed as the retry flag to notifyConnected and notifyConnectFailed.
         */
        public final boolean autoConnect;
        /**
         * Set by closeConnection. Once it is true, run reports nothing and does not keep the
         * socket.
         */
        public volatile boolean cancelled = false;
        public final int delayMillis;

        public ConnectThread(CoreConnectionInfo connectionInfo, ICoreSocketFactory socketFactory,
                             boolean autoConnect, int delayMillis) {
            // Gives the threads the names ml-cnn-thread-0, ml-cnn-thread-1 and so on, from the
            // shared counter.
            super("ml-cnn-thread-" + threadCounter.getAndIncrement());
            this.connectionInfo = connectionInfo;
            this.socketFactory = socketFactory;
            this.autoConnect = autoConnect;
            this.delayMillis = delayMillis;
        }

        @Override
        public void run() {
            super.run();
            if (cancelled) {
                return;//直接在调用栈取消链接
            }
            boolean success = false;
            Exception exception = null;
            String originalIp = "";
            int connId = TcpConnection.this.getId();
            MiLinkLog.get(connId).d( "CoreTcpConnection", getName() + " work start.");
            try {
                // The lock is held through the delay, connect and notify steps, so waitForConnect
                // stays blocked until the attempt ends.
                lock.lock();

                // An interrupt from closeConnection cuts the delay short. The cancelled check
                // below then returns, and the finally block still signals and unlocks but skips
                // notification.
                if (this.delayMillis > 0) {
                    try {
                        Thread.sleep(this.delayMillis);
                    } catch (InterruptedException e) {

                    }
                }
                if (cancelled) {
                    return;
                }
                Socket socket = null;

                try {
                    socket = socketFactory.createSocket();
                } catch (Exception ex) {
                    MiLinkLog.get(connId).e( "CoreTcpConnection", "create Socket exception:%s", ex.toString());
                    // Factory errors become an IllegalStateException, which the outer handler
                    // catches and reports as a connect failure.
                    throw new IllegalStateException("Socket create error.");
                }
                try {
                    String ip = connectionInfo.getIp();
                    int port = connectionInfo.getPort();
                    InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
                    // The timeout comes from the connection options. TCP_NODELAY turns off Nagle
                    // batching, so small writes go out at once.
                    socket.connect(socketAddress, getConnectionOptions().getConnectTimeout());
                    socket.setTcpNoDelay(true);

                } catch (IOException e) {
                    // A failure caused by cancellation is not recorded, so no failure is reported
                    // for it.
                    if (cancelled) {
                        CoreUtils.closeSocket(socket);
                    } else {
                        exception = e;
                    }
                }
                if (cancelled || exception != null) {
                    CoreUtils.closeSocket(socket);
                } else {
                    // The socket field is published under the connection's monitor, the same one
                    // connect and disconnect hold while tearing down.
                    synchronized (TcpConnection.this) {
                        TcpConnection.this.socket = socket;
                    }
                    // startListening may return without listening when the state is 3 or 4, and
                    // success is still set in that case.
                    TcpConnection.startListening(TcpConnection.this, socket);
                    success = true;
                    MiLinkLog.get(connId).i("CoreTcpConnection", "socket is connected.");

                    InetAddress remoteAddress = socket.getInetAddress();
                    // Left empty when the socket reports no remote address.
                    originalIp = remoteAddress == null ? "" : remoteAddress.getHostAddress();
                }

            } catch (Exception e) {
                // socket creation, connecting or starting to listen failed
                MiLinkLog.get(connId).e( "CoreTcpConnection", "ConnectionThread connect error:" + e.toString());
                success = false;
                exception = e;
            } finally {
                // the state is set before waitForConnect wakes up and reads it
                if (!cancelled) {
                    // An attempt that was not cancelled reports exactly one outcome, and a failure
                    // reaches listeners with code -1003 from safeException.
                    if (success) {
                        notifyConnected(autoConnect, originalIp);
                    } else {
                        notifyConnectFailed(autoConnect, CoreUtils.safeException(-1003, exception));
                    }
                }
                // signalAll must be called while the lock is held, which is why it comes before
                // unlock.
                connectedCondition.signalAll();
                lock.unlock();
            }

            if (cancelled) {
                return;//挂断处理失败的链接
            }

            MiLinkLog.get(connId).d( "CoreTcpConnection", getName() + " work stop.");
        }
    }

    /**
     * Skips a null socket and states 3 and 4. Otherwise it marks the connection busy before
     * handing the socket streams to the dispatcher, so closeConnection knows to call stopListen.
     * Exceptions from getting the streams propagate to ConnectThread, which reports them as a
     * failure.
     */
    public static void startListening(TcpConnection connection, Socket socket) throws Exception {
        if (socket == null) {
            return;
        }
        if (connection.getCurrentState() == 4
                || connection.getCurrentState() == 3) {
            return;
        }
        connection.idle.getAndSet(false);
        ICoreIOController controller = connection.callDispatcher;
        if (controller != null) {
            controller.startListen(connection, socket.getInputStream(), socket.getOutputStream());
        }
    }

}
