package com.quanevel;

import static com.quanevel.Backend.await;
import static com.quanevel.Backend.call;
import static com.quanevel.Backend.text;
import static com.quanevel.Backend.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.quanevel.objects.LoginRes;
import com.quanevel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private WatchVideoActivity open() {
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        await(() -> activity.llVideo.isShown() || activity.llTimer.isShown() || activity.llTommorow.isShown());
        return activity;
    }

    private boolean unlocked(View tile) {
        return ((GradientDrawable) tile.getBackground()).getColor().getDefaultColor() == context.getColor(R.color.colorActive);
    }

    private static void passMinutes(int minutes) {
        Backend.SERVER.advanceClock(Duration.ofMinutes(minutes).toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    /** Moves the stand-in to just after its next midnight, so that what follows falls on one day. */
    private static void startNextDay() {
        ZoneId zone = ZoneId.systemDefault();
        long now = Backend.SERVER.now();
        long midnight = Instant.ofEpochMilli(now).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        Backend.SERVER.advanceClock(midnight - now + 60000);
    }

    @Test
    public void firstVideoPlaysIsRewardedAndClosesTheScreen() {
        LoginRes user = Backend.signedIn(context, "Viewer");
        WatchVideoActivity activity = open();
        assertTrue(activity.llVideo.isShown());
        assertTrue(unlocked(activity.llVideo1));

        activity.llVideo2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        activity.llVideo1.performClick();
        await(activity::isFinishing);
        assertTrue(call(user, "getUserWallet").contains("\"user_total_coin\":\"160\""));
    }

    @Test
    public void timerCountsDownTheRestOfTenMinutesThenAsksAgain() {
        LoginRes user = Backend.signedIn(context, "Viewer");
        startNextDay();
        call(user, "addVideoWatching", "video_no", "1");
        passMinutes(4);
        WatchVideoActivity activity = open();
        assertTrue(activity.llTimer.isShown());
        assertEquals("06:00", text(activity, R.id.tvTimer));
        passMinutes(1);
        assertEquals("05:00", text(activity, R.id.tvTimer));

        passMinutes(5);
        await(() -> activity.llVideo.isShown());
        assertTrue(unlocked(activity.llVideo2));
    }

    @Test
    public void afterTenVideosComeBackTomorrow() {
        LoginRes user = Backend.signedIn(context, "Viewer");
        startNextDay();
        for (int video = 1; video <= 10; video++) {
            assertTrue(call(user, "addVideoWatching", "video_no", "" + video).startsWith("{\"status\":1"));
            passMinutes(10);
        }
        assertTrue(open().llTommorow.isShown());
    }

    @Test
    public void refusedReplyToastsItsMessage() {
        Backend.signedIn(context, "Viewer");
        Utils.setPref(context, "session_id", "stale");
        assertEquals("Invalid session, please log in again", toastAfter(() -> Robolectric.buildActivity(WatchVideoActivity.class).setup()));
    }
}
