/*
 * Takes the launcher class from the package manager at run time, so it follows whatever the
 * manifest names, and builds it with that same launch intent. It then polls the main looper until
 * loading ends and prints the window's visible text views in depth-first order.
 */
package com.quanevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start, not a test (the test run leaves it out): opens the manifest's launcher
 * activity under Robolectric, runs the main looper until its requests are answered, and prints
 * the texts that the screen shows. The backend's address comes from -Dquanevel.main_url and
 * -Dquanevel.device_info_url.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Up to 500 rounds, each with at least a 20 ms sleep; the first 50 rounds always run so
        // requests can start, and after them the loop stops as soon as no progress dialog is
        // showing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog progress = ShadowDialog.getLatestDialog();
            if (i >= 50 && (progress == null || !progress.isShowing())) {
                break;
            }
            Thread.sleep(20);
        }
        System.out.println("== " + launcher.getSimpleName() + " (backend: " + System.getProperty("quanevel.main_url") + ")");
        print(activity.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped together with all of its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets, e.g. [Email], so an empty form still
            // shows what it asks for.
            boolean hint = text instanceof EditText && text.getText().length() == 0;
            System.out.println(view.getClass().getSimpleName() + ": " + (hint ? "[" + text.getHint() + "]" : text.getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
