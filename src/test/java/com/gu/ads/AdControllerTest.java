/*
 * Robolectric tests of AdController that feed it JSON configs and collect every GudaAdResult in
 * one list. init resets the singleton through reflection, then calls GudaAd.init. request asks for
 * a config by URL and pumps the main looper until a result arrives. show builds a config with adId
 * 1 and the given type and placement.
 */
package com.gu.ads;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.vivo_4424_adsdk.R;
import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.mobileada.GudaAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.gu.mobilead.GudaAdResult.CLOSE;
import static com.gu.mobilead.GudaAdResult.ERROR;
import static com.gu.mobilead.GudaAdResult.REWARD;
import static com.gu.mobilead.GudaAdResult.SHIELD;
import static com.gu.mobilead.GudaAdResult.SHOW;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<GudaAdResult> results = new ArrayList<>();
    private final GudaAdCallback callback = (result, message) -> results.add(result);
    private AdController controller;

    @Before
    public void init() throws Exception {
        //每个测试一个新的 AdController，容器放在本测试的 Activity 中
        Field instance = AdController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting a static field takes null as its target object.
        instance.set(null, null);
        controller = AdController.getInstance();
        GudaAd.init(activity);
    }

    private void request(String url) throws InterruptedException {
        controller.requestConfig(activity, callback, null, url);
        // 250 rounds of 20 ms give the background load about five seconds; idling runs the work
        // posted to the main thread.
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void show(int adType, String placementId) {
        controller.showAd(activity, "{\"adId\":\"1\",\"adType\":" + adType + ",\"placementId\":\"" + placementId + "\"}", callback);
    }

    private int bannerGravity() {
        return ((FrameLayout.LayoutParams) controller.bannerContainer.getLayoutParams()).gravity;
    }

    @Test
    public void requestConfigShowsTheServersAdOrAnswersError() throws Exception {
        File config = folder.newFile();
        Files.writeString(config.toPath(), "{\"adId\":\"1\",\"adType\":9,\"placementId\":\"template\"}");
        // The config is served from a temporary file through a file: URL.
        request(config.toURI().toString());
        // adType 9 answers a single SHOW and places one view in the centre container.
        assertEquals(List.of(SHOW), results);
        assertEquals(1, controller.centerContainer.getChildCount());
        results.clear();
        // A URL to a file that does not exist answers ERROR.
        request(new File(folder.getRoot(), "missing").toURI().toString());
        assertEquals(List.of(ERROR), results);
    }

    @Test
    public void eachAdTypeReachesItsAd() {
        // Without isTop the banner sits at the bottom; isTop true moves it to the top and still
        // leaves a single banner view.
        show(0, "banner");
        assertEquals(Gravity.BOTTOM, bannerGravity());
        controller.showAd(activity, "{\"adId\":\"1\",\"adType\":0,\"placementId\":\"banner\",\"isTop\":true}", callback);
        assertEquals(Gravity.TOP, bannerGravity());
        assertEquals(1, controller.bannerContainer.getChildCount());
        show(2, "interstitial");
        show(4, "video");
        show(7, "reward");
        show(9, "template");
        assertEquals(1, controller.centerContainer.getChildCount());
        // By type: the banner gives SHOW twice, interstitial gives SHOW then CLOSE, video gives
        // SHOW then CLOSE, reward gives SHOW, REWARD and CLOSE, and template gives SHOW.
        assertEquals(List.of(SHOW, SHOW, SHOW, CLOSE, SHOW, CLOSE, SHOW, REWARD, CLOSE, SHOW), results);
        controller.destroy();
        // destroy tears down the kept interstitial once, which shows as exactly one "destroyed"
        // log line.
        assertEquals(1, ShadowLog.getLogsForTag("MMInterstitial").stream().filter(log -> log.msg.startsWith("destroyed")).count());
    }

    @Test
    public void feedAdShowsItsTitleAndItsCloseButtonEmptiesTheContainer() {
        // adType 6 with the placement "feed title" shows that text as the title.
        show(6, "feed title");
        TextView title = controller.centerContainer.findViewById(R.id.title_tv);
        assertEquals("feed title", title.getText().toString());
        // Clicking close1 answers CLOSE and empties the centre container.
        controller.centerContainer.findViewById(R.id.close1).performClick();
        assertEquals(0, controller.centerContainer.getChildCount());
        // adType 8 also fills the centre container with one view.
        show(8, "feed");
        assertEquals(1, controller.centerContainer.getChildCount());
        assertEquals(List.of(SHOW, CLOSE, SHOW), results);
    }

    @Test
    public void noAdIdShieldsAndAnEmptyPlacementIsAnError() {
        // A config without adId and text that is not JSON each answer SHIELD; an empty placement
        // answers ERROR.
        controller.showAd(activity, "{\"adType\":9,\"placementId\":\"template\"}", callback);
        controller.showAd(activity, "no json", callback);
        show(9, "");
        assertEquals(List.of(SHIELD, SHIELD, ERROR), results);
    }
}
