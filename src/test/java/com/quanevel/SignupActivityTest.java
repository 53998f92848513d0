package com.quanevel;

import static com.quanevel.Backend.awaitStarted;
import static com.quanevel.Backend.click;
import static com.quanevel.Backend.toastAfter;
import static com.quanevel.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanevel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SignupActivity fill(String email) {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(activity, R.id.editName, "Kiran");
        type(activity, R.id.editEmail, email);
        type(activity, R.id.editMobileNo, String.valueOf(8000000000L + System.nanoTime() % 1000000000L));
        type(activity, R.id.editRegPass, "pass1");
        type(activity, R.id.editRegConfirmPass, "pass1");
        return activity;
    }

    @Test
    public void signUpCreatesAccountStoresSessionAndOpensAddReferral() {
        SignupActivity activity = fill("kiran" + System.nanoTime() + "@example.com");
        assertEquals("Registered successfully", toastAfter(click(activity, R.id.btnSignup)));
        assertEquals(AddRefferalActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        String userId = Utils.getPref(context, "user_id", "");
        assertEquals(Utils.getLoginDetails(context).data.id + "", userId);
        assertEquals(Utils.getLoginDetails(context).data.sessionId, Utils.getPref(context, "session_id", ""));
        // the stored session works at the backend
        assertTrue(Backend.SERVER.handle("getUserWallet", Backend.params("user_id", userId,
                "session_id", Utils.getPref(context, "session_id", ""))).startsWith("{\"status\":1"));
    }

    @Test
    public void sameEmailAgainShowsRefusal() {
        String email = "twice" + System.nanoTime() + "@example.com";
        SignupActivity first = fill(email);
        toastAfter(click(first, R.id.btnSignup));
        awaitStarted(first);
        SignupActivity second = fill(email);
        assertEquals("This email is already registered", toastAfter(click(second, R.id.btnSignup)));
        assertNull(org.robolectric.Shadows.shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void eachCheckToastsItsOwnMessageInOrder() {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        assertEquals("Enter Name", toastAfter(click(activity, R.id.btnSignup)));
        type(activity, R.id.editName, "Kiran");
        assertEquals("Enter Email", toastAfter(click(activity, R.id.btnSignup)));
        type(activity, R.id.editEmail, "kiran@");
        assertEquals("Enter valid Email", toastAfter(click(activity, R.id.btnSignup)));
        // a trailing space, as keyboards add after a word, still passes
        type(activity, R.id.editEmail, "kiran@example.com ");
        type(activity, R.id.editMobileNo, "98765");
        assertEquals("Enter 10 digit Paytm Mobile Number", toastAfter(click(activity, R.id.btnSignup)));
        type(activity, R.id.editMobileNo, "9876543210");
        assertEquals("Enter Password", toastAfter(click(activity, R.id.btnSignup)));
        type(activity, R.id.editRegPass, "pass1");
        assertEquals("Enter Confirm Password", toastAfter(click(activity, R.id.btnSignup)));
        type(activity, R.id.editRegConfirmPass, "pass2");
        assertEquals("Password and Confirm Password do not match", toastAfter(click(activity, R.id.btnSignup)));
        assertEquals("", Utils.getPref(context, "user_id", ""));
    }

    @Test
    public void signInLinkOpensLogin() {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        activity.findViewById(R.id.tvSignIn).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }
}
