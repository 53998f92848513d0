/*
 * Robolectric tests of the home screen with the test backend: balance and navigation, the
 * two-press back exit, the daily scratch card and the device record sent at start. Every wait runs
 * the main looper, where the backend's replies are delivered.
 */
package com.quanevel;

import static com.quanevel.Backend.await;
import static com.quanevel.Backend.awaitStarted;
import static com.quanevel.Backend.call;
import static com.quanevel.Backend.text;
import static com.quanevel.Backend.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;
import com.google.gson.Gson;
import com.quanevel.objects.CouponRes;
import com.quanevel.objects.LoginRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for two replies, the wallet text shown and couponAmount set, because the tests
        // read both right after.
        await(() -> !text(activity, R.id.tvWallet).isEmpty() && activity.couponAmount != null);
        return activity;
    }

    private static int coupon(LoginRes user) {
        // The expected coupon figure comes from the server, not from the screen.
        return Integer.parseInt(new Gson().fromJson(call(user, "getScratchCouponAmount"), CouponRes.class).data.scratchedAmount);
    }

    /** Drags a finger over the left share of the scratch card. */
    private static void scratch(ScratchTextView card, float share) {
        // Sends 11 rows of move events at x = width·column/20 and y = height·row/10, with columns
        // 0 to 20·share; for share 0.3 the columns run 0..6, so x reaches 30% of the width, and
        // for share 1 every column up to the right edge.
        for (int row = 0; row <= 10; row++) {
            for (int column = 0; column <= 20 * share; column++) {
                card.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        card.getWidth() * column / 20f, card.getHeight() * row / 10f, 0));
            }
        }
    }

    /** Steps the drawer's animation frame by frame. */
    private static void settle(MainActivity activity) {
        // 60 frames of 16 ms, just under a second of clock; computeScroll is called each frame so
        // the drawer moves to the scroller's position for that frame.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawer.getDrawerLayout().computeScroll();
        }
    }

    @Test
    public void homeShowsTitleBalanceAndOpensScreens() {
        Backend.signedIn(context, "Home");
        MainActivity activity = home();
        assertEquals("Home", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // 150 is the balance of a fresh account at the backend.
        assertEquals("150", text(activity, R.id.tvWallet));

        activity.findViewById(R.id.tvWallet).performClick();
        assertEquals(WalletActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Drawer items go by position: 1 opens the wallet, 2 refer-and-earn, and on the wallet
        // screen 0 goes home.
        activity.drawer.setSelection(1, true);
        assertEquals(WalletActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        activity.drawer.setSelection(2, true);
        assertEquals(ReferAndEarnActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.llDailyEarn).performClick();
        assertEquals(WatchVideoActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.llPromoteApp).performClick();
        assertEquals(PromoteAppActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.llOffer).performClick();
        assertEquals(OfferActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.drawer.setSelection(0, true);
        assertEquals(MainActivity.class.getName(), awaitStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void backClosesDrawerThenNeedsSecondPressWithinTwoSeconds() {
        Backend.signedIn(context, "Home");
        MainActivity activity = home();
        activity.drawer.openDrawer();
        settle(activity);
        assertTrue(activity.drawer.isDrawerOpen());
        // The first back press only closes the open drawer; the screen keeps running.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawer.isDrawerOpen());
        assertFalse(activity.isFinishing());

        assertEquals("Press back again to exit", toastAfter(activity::onBackPressed));
        // 2100 ms passes the two-second window, so this press toasts again and opens a new window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("Press back again to exit", toastAfter(activity::onBackPressed));
        assertFalse(activity.isFinishing());
        // 1500 ms is inside the new window, so the next press finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Lets the exit window's pending reset fire, so no open window is left for later tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void scratchingPastHalfCreditsTheCouponOnce() throws InterruptedException {
        LoginRes user = Backend.signedIn(context, "Scratch");
        int amount = coupon(user);
        MainActivity activity = home();
        activity.findViewById(R.id.llDailyBonus).performClick();
        // The card sits in the dialog that the click opened, not among the activity's own views.
        ScratchTextView card = (ScratchTextView) ShadowDialog.getLatestDialog().findViewById(R.id.scratch_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The card shows the server's amount, e.g. 40 gives "You won\n40\ncoin".
        assertEquals("You won\n" + amount + "\ncoin", card.getText().toString());

        // 30% is under half: after a short pause and an idle, the server must still report the
        // coupon as not scratched.
        scratch(card, 0.3f);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call(user, "getScratchCouponAmount").contains("\"is_coupon_scratch\":0"));

        // Scratching the whole card credits the coupon: the wallet becomes 150 plus the amount,
        // e.g. 190 for 40, and the server flag turns to 1.
        scratch(card, 1f);
        await(() -> text(activity, R.id.tvWallet).equals(String.valueOf(150 + amount)));
        assertTrue(call(user, "getScratchCouponAmount").contains("\"is_coupon_scratch\":1"));
        // Once couponAmount is back to null, tapping the tile only shows the already-scratched
        // toast.
        await(() -> activity.couponAmount == null);
        assertEquals("You have already scratch the coupon.", toastAfter(() -> activity.findViewById(R.id.llDailyBonus).performClick()));
    }

    @Test
    public void homeRecordsTheDeviceAtStart() {
        Backend.signedIn(context, "Device");
        String deviceId = "device-" + System.nanoTime();
        // An ANDROID_ID unique to this run, so the lookup finds this test's record and not one
        // from an earlier test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> Backend.SERVER.device(deviceId) != null);
        Map<String, String> device = Backend.SERVER.device(deviceId);
        // The record's appName must be "Daily Earn".
        assertEquals("Daily Earn", device.get("appName"));
    }
}
