package com.quanevel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanevel.objects.LoginRes;
import com.quanevel.utils.Utils;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * The backend stand-in, started once for the test JVM on a free port, with the app pointed at it
 * through its two settings; and the waits for its replies.
 */
class Backend {

    /**
     * This field is static, so every test class in the JVM shares one server and its accounts.
     * Tests must not expect an empty store.
     */
    static final BackendServer SERVER = new BackendServer();
    private static int accounts;

    static {
        try {
            // Port 0 lets the system pick a free port, and the app's two URLs are built from it.
            int port = SERVER.start(0);
            System.setProperty("quanevel.main_url", "http://127.0.0.1:" + port + "/apis/");
            System.setProperty("quanevel.device_info_url", "http://127.0.0.1:" + port + "/api/devicetoken");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException on the last
     * key, and a repeated key keeps its later value.
     */
    static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /** A new account at the stand-in, with a unique email and mobile number. */
    static LoginRes newAccount(String name) {
        accounts++;
        // The counter plus nanoTime keeps emails unique. The mobile number is 9000000000 +
        // nanoTime % 10^9, e.g. nanoTime 5123456789 gives 9123456789.
        String reply = SERVER.handle("userSignUp", params("name", name, "email", "user" + accounts + "." + System.nanoTime() + "@example.com",
                "password", "secret", "mobile_no", String.valueOf(9000000000L + System.nanoTime() % 1000000000L)));
        return new Gson().fromJson(reply, LoginRes.class);
    }

    /** A new account whose session is stored in the app, as sign-up stores it. */
    static LoginRes signedIn(Context context, String name) {
        LoginRes user = newAccount(name);
        // These are the same three keys that the app's sign-up writes, and the screens read the
        // session from them.
        Utils.setPref(context, "login_info", new Gson().toJson(user));
        Utils.setPref(context, "user_id", user.data.id + "");
        Utils.setPref(context, "session_id", user.data.sessionId);
        return user;
    }

    /** A call to the stand-in on behalf of the user, as the app makes it. */
    static String call(LoginRes user, String api, String... keysAndValues) {
        Map<String, String> params = params(keysAndValues);
        // Put in after the caller's pairs, so they replace any user_id or session_id that was
        // passed.
        params.put("user_id", user.data.id + "");
        params.put("session_id", user.data.sessionId);
        return SERVER.handle(api, params);
    }

    /** Runs the main looper until the condition holds (the stand-in's replies come in on it). */
    static void await(Callable<Boolean> condition) {
        // The limit is ten seconds of wall time. The sleep gives the HTTP client's threads time to
        // post the reply.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    // fail throws an AssertionError, which is an Error rather than an Exception,
                    // so the catch below lets it through unchanged.
                    fail("timed out waiting for the backend's reply");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Wraps InterruptedException and anything that the condition throws.
            throw new AssertionError(e);
        }
    }

    /** The next activity that the screen starts, once it has started one. */
    static Intent awaitStarted(Activity activity) {
        // Peek leaves the intent in place while waiting, and get then removes it, so the next wait
        // sees the following start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the first toast shown after the action. */
    static String toastAfter(Runnable action) {
        // Reset first, so that a toast from an earlier action is not taken as this action's toast.
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.shownToastCount() > 0);
        // Returns the latest toast shown by the time the wait ends.
        return ShadowToast.getTextOfLatestToast();
    }

    /** An action that clicks the view. */
    static Runnable click(Activity activity, int id) {
        return () -> activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
