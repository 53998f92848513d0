package com.quanevel.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The "press back again to exit" window: open for the given delay after startExitDelay.
 */
public class ExitStrategy {

    /**
     * Read and cleared on the main thread, since the reset is posted to the main looper.
     */
    private static boolean canExit = false;

    public static boolean canExit() {
        return canExit;
    }

    /**
     * Earlier resets are not cancelled, so the window closes when the first pending reset fires.
     */
    public static void startExitDelay(long delay) {
        canExit = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                canExit = false;
            }
        }, delay);
    }
}
