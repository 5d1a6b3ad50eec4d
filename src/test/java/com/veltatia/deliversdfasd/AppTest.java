package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Shared set-up: the app's static state starts fresh, and settings are set as the app would have them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetApp() {
        // Nothing listens on port 1: the app's own settings fetch fails fast and keeps the settings.
        AdsSettings.adsSettingsUrl = "http://127.0.0.1:1/ads_settings";
        MyPreference.settings = new JSONObject();
        MyPreference.sourceScreen = null;
        MyPreference.adCounter = 0;
    }

    /** Settings as key/value pairs, e.g. settings("admob_status", "1"). */
    static void settings(String... keyValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put(keyValues[i], keyValues[i + 1]);
        }
        MyPreference.settings = json;
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs what is posted to the main looper, then returns the activity that this one started. */
    static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent assertOpens(Activity activity, Class<?> expected) {
        Intent intent = next(activity);
        assertNotNull("nothing opened from " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
