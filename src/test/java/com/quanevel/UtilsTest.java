package com.quanevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanevel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void apiKeyIsTheSameOnADeviceWithNativeDigits() {
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            String key = Utils.getAPIkey(RuntimeEnvironment.getApplication());
            Locale.setDefault(new Locale("ar"));
            assertEquals(key, Utils.getAPIkey(RuntimeEnvironment.getApplication()));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void randomStaysWithinItsBounds() {
        for (int i = 0; i < 1000; i++) {
            int whole = Utils.random(1, 3);
            assertTrue(whole + "", whole >= 1 && whole <= 3);
        }
    }
}
