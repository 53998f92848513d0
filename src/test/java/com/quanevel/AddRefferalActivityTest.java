/*
 * Robolectric tests of the referral-entry screen with the test backend. Each test puts a fresh
 * account's session into the app's preferences, builds the screen, types into its field and runs
 * the main looper until a toast or the next started screen appears. The tests cover an accepted
 * inviter number, each refused case and the skip link.
 */
package com.quanevel;

import static com.quanevel.Backend.awaitStarted;
import static com.quanevel.Backend.call;
import static com.quanevel.Backend.click;
import static com.quanevel.Backend.toastAfter;
import static com.quanevel.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.quanevel.objects.LoginRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddRefferalActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inviterNumberIsAcceptedAndOpensHome() {
        LoginRes inviter = Backend.newAccount("Inviter");
        Backend.signedIn(context, "Friend");
        AddRefferalActivity activity = Robolectric.buildActivity(AddRefferalActivity.class).setup().get();
        type(activity, R.id.editReferralNo, inviter.data.mobileNo);
        assertEquals("Referral added successfully", toastAfter(click(activity, R.id.btnSubmit)));
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Reads the inviter's wallet straight from the server, so the credit itself is checked and
        // not only the toast; 250 is the total expected after the referral.
        assertTrue(call(inviter, "getUserWallet").contains("\"user_total_coin\":\"250\""));
    }

    @Test
    public void emptyUnknownAndSecondReferralAreRefused() {
        LoginRes inviter = Backend.newAccount("Inviter");
        LoginRes user = Backend.signedIn(context, "Friend");
        AddRefferalActivity activity = Robolectric.buildActivity(AddRefferalActivity.class).setup().get();
        assertEquals("Enter Referral Number", toastAfter(click(activity, R.id.btnSubmit)));
        type(activity, R.id.editReferralNo, "1234567890");
        assertEquals("Invalid referral number", toastAfter(click(activity, R.id.btnSubmit)));
        // The user's own number gets the same refusal as an unknown one.
        type(activity, R.id.editReferralNo, user.data.mobileNo);
        assertEquals("Invalid referral number", toastAfter(click(activity, R.id.btnSubmit)));

        // Adds a referral on the server directly, without the screen, so the next submit meets the
        // already-added rule even with a valid inviter number.
        call(user, "addUserReferral", "referral_no", inviter.data.mobileNo);
        type(activity, R.id.editReferralNo, inviter.data.mobileNo);
        assertEquals("You have already added a referral", toastAfter(click(activity, R.id.btnSubmit)));
        // None of the refused submits may have started another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void skipOpensHome() {
        Backend.signedIn(context, "Friend");
        AddRefferalActivity activity = Robolectric.buildActivity(AddRefferalActivity.class).setup().get();
        activity.findViewById(R.id.tvSkip).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }
}
