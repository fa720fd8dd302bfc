/*
 * Walkthrough that prints each step to standard output. It runs middleClass init and lifecycle, an
 * interstitial, a video, a payment and ss. It then makes an AdController config request, from a
 * -Dad URL or a temporary sample config, and connects a TcpConnection to a local ServerSocket
 * before disconnecting it. Finally it prints the download speed text after a 50 KiB download
 * through the e_2.e interceptor.
 */
package example;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;
import app.net.tcp.TcpConnection;
import com.bytedance.sdk.openadsdk.core.y.e_2;
import com.gu.ads.AdController;
import com.gu.mobileada.GudaAd;
import com.mi.milink.core.bean.CoreConnectionInfo;
import com.mi.milink.core.connection.CoreConnectionOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

/** The game's part: mvn test -Dtest=Example [-Dad=URL of an ad config]. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log output to standard output, so SDK logs interleave with the
        // prints.
        ShadowLog.stream = System.out;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        MiddleOnCallBack report = (s, b) -> System.out.println("FiveOnSet: " + s);
        middleClass middle = middleClass.getInstance();
        middle.init(activity, activity, true, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The badge that init adds is the content view's last child.
        ViewGroup.LayoutParams badge = content.getChildAt(content.getChildCount() - 1).getLayoutParams();
        System.out.println("init: age badge " + badge.width + "x" + badge.height);
        middle.onStart(report);
        middle.onResume(activity, report);
        middle.InsertAD(true);
        middle.Video(false, r -> System.out.println("Video ADreward: " + r));
        System.out.println("Video toast: " + ShadowToast.getTextOfLatestToast());
        middle.Pay("", "coins_100", paid -> System.out.println("Pay PayResult: " + paid));
        System.out.println("ss: " + middle.ss());
        middle.onPause(activity, report);
        // Before the game's onResume, the activity goes through pause, stop, restart, start and
        // resume, like a trip to the background and back.
        controller.pause().stop().restart().start().resume();
        middle.onResume(activity, report);

        // Without -Dad, a temporary file holding an adType 9 config is used through its file: URL.
        String url = System.getProperty("ad");
        if (url == null) {
            File config = File.createTempFile("adconfig", ".json");
            Files.writeString(config.toPath(), "{\"adId\":\"1\",\"adType\":9,\"placementId\":\"demo\"}");
            url = config.toURI().toString();
        }
        GudaAd.init(activity);
        // A one-element array lets the lambda record the answer, because captured locals must be
        // effectively final.
        final boolean[] answered = {false};
        AdController.getInstance().requestConfig(activity, (result, message) -> {
            System.out.println("ad from " + System.getProperty("ad", "the sample config") + ": " + result + " " + message);
            answered[0] = true;
        }, null, url);
        // Waits up to 50 rounds of 100 ms, idling the main looper so that posted answers are
        // delivered.
        for (int i = 0; i < 50 && !answered[0]; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AdController.getInstance().destroy();

        // Port 0 picks a free port, and binding to the loopback address keeps the listener local.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TcpConnection connection = new TcpConnection(new AtomicInteger(), new CoreConnectionInfo("127.0.0.1", server.getLocalPort()),
                    new CoreConnectionOptions(3000), null, cause -> System.out.println("onChannelDead: " + cause));
            connection.connect(false);
            System.out.println("TcpConnection waitForConnect: " + connection.waitForConnect(3000));
            // Accepting after waitForConnect works because the system completes the handshake into
            // the backlog before accept is called.
            server.accept();
            connection.disconnect(true, null);
            System.out.println("TcpConnection disconnected proactively: " + connection.isDisconnectedProactive());
        }

        try (MockWebServer server = new MockWebServer()) {
            // The response body is 50 KiB of zero bytes.
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[50 * 1024])));
            //Robolectric's clock stands still: the sleep is the half second the response takes
            new OkHttpClient.Builder().addInterceptor(new e_2.e()).addInterceptor(chain -> {
                SystemClock.sleep(500);
                return chain.proceed(chain.request());
            }).build()
                    .newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
        }
        System.out.println("download speed: " + e_2.e() + " KB/s");

        // Teardown runs the game's onDestroy, then otherExit, which asks the activity to finish.
        middle.onDestroy(report);
        middle.otherExit(report);
        System.out.println("otherExit: activity finishing " + activity.isFinishing());
    }
}
