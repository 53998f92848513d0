/*
 * Robolectric tests of the app-promotion form. A complete form is sent to the test backend, shows
 * a confirmation toast, closes the screen and shows up in the server's promotions list. An
 * incomplete form is probed one field at a time, each click adding one field so the next check in
 * order gives its own toast.
 */
package com.quanevel;

import static com.quanevel.Backend.click;
import static com.quanevel.Backend.toastAfter;
import static com.quanevel.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoteAppActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void goodFormIsStoredAndClosesTheScreen() {
        Backend.signedIn(context, "Promoter");
        // A link unique to this run, so the check below cannot match a promotion stored by an
        // earlier test.
        String link = "https://example.com/app/" + System.nanoTime();
        PromoteAppActivity activity = Robolectric.buildActivity(PromoteAppActivity.class).setup().get();
        type(activity, R.id.editName, "Promoter");
        type(activity, R.id.editEmail, "promoter@example.com");
        type(activity, R.id.editSkypeId, "promoter.skype");
        type(activity, R.id.editAppLink, link);
        assertEquals("Your app has been submitted for promotion", toastAfter(click(activity, R.id.btnSubmit)));
        assertTrue(activity.isFinishing());
        // Finds the submission among the server's records by its url value.
        assertTrue(Backend.SERVER.promotions().stream().anyMatch(p -> link.equals(p.get("url"))));
    }

    @Test
    public void eachEmptyOrInvalidFieldToastsInOrder() {
        // No account is signed in for this test.
        PromoteAppActivity activity = Robolectric.buildActivity(PromoteAppActivity.class).setup().get();
        assertEquals("Enter Name", toastAfter(click(activity, R.id.btnSubmit)));
        type(activity, R.id.editName, "Promoter");
        assertEquals("Enter Email", toastAfter(click(activity, R.id.btnSubmit)));
        type(activity, R.id.editEmail, "promoter");
        assertEquals("Enter valid Email", toastAfter(click(activity, R.id.btnSubmit)));
        type(activity, R.id.editEmail, "promoter@example.com");
        assertEquals("Enter Skype Id", toastAfter(click(activity, R.id.btnSubmit)));
        type(activity, R.id.editSkypeId, "promoter.skype");
        // The app link is never filled, so its check gives the last toast and the screen stays
        // open.
        assertEquals("Enter Applicaion link", toastAfter(click(activity, R.id.btnSubmit)));
        assertFalse(activity.isFinishing());
    }
}
