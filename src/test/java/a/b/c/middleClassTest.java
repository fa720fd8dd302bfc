/*
 * Robolectric tests of middleClass, each on a freshly set-up Activity after init(activity,
 * activity, true, false). They advance the main looper's clock to check timed behaviour: the age
 * badge hides after 6.5 s, repeat interstitials are ignored for 30 s, and video has a 10 s busy
 * window. Results are read from ChannelSdk log lines, toasts and one shared answers list.
 */
package a.b.c;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.channel.sdk.AdConfig;
import com.channel.sdk.ChannelSdk;
import com.xiaomi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class middleClassTest {
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    private final middleClass middle = new middleClass();
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void init() {
        middle.init(activity, activity, true, false);
    }

    private static long logged(String tag, String message) {
        // Counts the tag's log lines whose message starts with the given text, so trailing details
        // do not matter.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
    }

    @Test
    public void initAddsTheAgeBadgeAndHidesItAfterSixAndAHalfSeconds() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // init appends the badge last, so it is the content view's final child.
        ImageView badge = (ImageView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        assertEquals(130, params.width);
        assertEquals(130, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(R.drawable.age, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // At 6499 ms the badge is still visible and one more millisecond hides it, which pins the
        // delay to exactly 6500 ms.
        ShadowLooper.idleMainLooper(6499, MILLISECONDS);
        assertEquals(View.VISIBLE, badge.getVisibility());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void insertAdIgnoresRepeatsForThirtySeconds() {
        middle.InsertAD(true);
        // The second call within 30 s shows nothing, so the count stays at 1.
        middle.InsertAD(true);
        assertEquals(1, logged("ChannelSdk", "interstitial shown"));
        // After 30 s of looper time the next call shows again, and the count becomes 2.
        ShadowLooper.idleMainLooper(30, SECONDS);
        middle.InsertAD(true);
        assertEquals(2, logged("ChannelSdk", "interstitial shown"));
    }

    @Test
    public void videoRewardsOrFailsAndTipsOnceWhileBusy() {
        // The first video answers true and shows the reward toast.
        middle.Video(false, answers::add);
        assertEquals("观看完成，发放奖励", ShadowToast.getTextOfLatestToast());
        // Both calls inside the busy window answer false, but only the first shows the try-later
        // toast, so there are two toasts in total.
        middle.Video(false, answers::add);
        middle.Video(false, answers::add);
        assertEquals("暂无广告，请10秒后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        ShadowLooper.idleMainLooper(10, SECONDS);
        // Once the window is over, passing true gives the failure toast and a false answer.
        middle.Video(true, answers::add);
        assertEquals("暂无广告，广告获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(true, false, false, false), answers);
    }

    @Test
    public void payIsUnpaidUnlessTheBillingPays() {
        middle.Pay("", "coins", answers::add);
        ChannelSdk.getInstance().setPaid(true);
        // finally resets the shared ChannelSdk instance to unpaid, so later tests start from the
        // same state.
        try {
            middle.Pay("", "coins", answers::add);
        } finally {
            ChannelSdk.getInstance().setPaid(false);
        }
        assertEquals(List.of(false, true), answers);
    }

    @Test
    public void lifecycleIsReportedAndTheBackToGameAdShowsOnceAfterTheBackground() {
        MiddleOnCallBack report = (status, ok) -> answers.add(status);
        AdConfig.showAdOnResume = true;
        middle.onStart(report);
        middle.onResume(activity, report);
        middle.onPause(activity, report);
        // Pausing and stopping the activity is what sets showAdOnReturn.
        controller.pause().stop();
        assertTrue(AdConfig.showAdOnReturn);
        middle.onResume(activity, report);
        // Three resumes log only two "back to game ad shown" lines, and both static flags end up
        // cleared.
        middle.onResume(activity, report);
        middle.onDestroy(report);
        assertEquals(2, logged("AdUnite", "back to game ad shown"));
        assertFalse(AdConfig.showAdOnResume || AdConfig.showAdOnReturn);
        assertEquals(List.of("onStart", "onResume", "onPause", "onResume", "onResume", "onDestroy"), answers);
    }

    @Test
    public void otherExitFinishesTheActivity() {
        // A null callback must not throw, and the activity is asked to finish.
        middle.otherExit(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ssFollowsTheAdStatus() {
        // ss is false for adStatus -1 and true for 0; other values are not checked.
        AdConfig.adStatus = -1;
        assertFalse(middle.ss());
        AdConfig.adStatus = 0;
        assertTrue(middle.ss());
    }
}
