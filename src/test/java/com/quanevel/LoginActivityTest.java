/*
 * Robolectric tests of the login screen with the test backend. With no stored session the form
 * shows; with one, the screen goes straight to home and finishes. A login must write the same
 * preferences that sign-up writes, which the refer-and-earn screen then reads. The field checks
 * are probed one at a time: each click adds one more field so the next check in order is reached.
 */
package com.quanevel;

import static com.quanevel.Backend.awaitStarted;
import static com.quanevel.Backend.click;
import static com.quanevel.Backend.text;
import static com.quanevel.Backend.toastAfter;
import static com.quanevel.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.quanevel.objects.LoginRes;
import com.quanevel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherShowsLoginFormForNewUser() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.btnLogin));
        assertEquals("Email", ((EditText) activity.findViewById(R.id.editEmail)).getHint().toString());
    }

    @Test
    public void launcherWithStoredSessionOpensHome() {
        // signedIn writes login_info, user_id and session_id before the screen is built, so the
        // session is there when the screen is created.
        Backend.signedIn(context, "Asha");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Besides starting home, the login screen must finish itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logInStoresSessionLikeSignUpAndOpensHome() {
        LoginRes user = Backend.newAccount("Ravi");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.editEmail, user.data.email);
        type(activity, R.id.editPassword, "secret");
        assertEquals("Login successfully", toastAfter(click(activity, R.id.btnLogin)));
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Both the raw user_id and the parsed login_info must match the account that logged in.
        assertEquals(user.data.id + "", Utils.getPref(context, "user_id", ""));
        assertEquals(user.data.mobileNo, Utils.getLoginDetails(context).data.mobileNo);

        // Refer and Earn reads the stored reply
        ReferAndEarnActivity refer = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        // Checked right after setup with no wait on the looper, so the number must already be on
        // screen when the activity is built.
        assertEquals(user.data.mobileNo, text(refer, R.id.tvRefferalNo));
    }

    @Test
    public void logInChecksFieldsAndShowsRefusal() {
        LoginRes user = Backend.newAccount("Meena");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Order of checks: empty email, bad email format, empty password, then the server's
        // refusal for a wrong password.
        assertEquals("Enter Email", toastAfter(click(activity, R.id.btnLogin)));
        type(activity, R.id.editEmail, "not-an-email");
        assertEquals("Enter valid Email", toastAfter(click(activity, R.id.btnLogin)));
        type(activity, R.id.editEmail, user.data.email);
        assertEquals("Enter Password", toastAfter(click(activity, R.id.btnLogin)));
        type(activity, R.id.editPassword, "wrong");
        assertEquals("Invalid email or password", toastAfter(click(activity, R.id.btnLogin)));
        // After a refused login user_id is still unset, so the empty default comes back.
        assertEquals("", Utils.getPref(context, "user_id", ""));
    }

    @Test
    public void signUpLinkOpensSignup() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tvSignUp).performClick();
        assertEquals(SignupActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }
}
