/*
 * Checks the splash activity's two-second hand-off: with the custom screen flag off it opens the
 * home drawer, and with it on it opens numberone_Acti__xmdmv with "mainacti" as source; in both
 * cases it finishes.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void splashOpensHomeAfterTwoSecondsWhenCustomScreenIsOff() {
        MainActivity splash = start(MainActivity.class);
        // At 1900 ms nothing has started and the splash is still alive; the next 100 ms crosses
        // the 2000 ms mark.
        idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        idleFor(100);
        assertOpens(splash, NavigationDrawer.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensCustomScreenFromMainWhenCustomScreenIsOn() throws Exception {
        settings("custom_ad_status", "1");
        MainActivity splash = start(MainActivity.class);
        idleFor(2000);
        assertOpens(splash, numberone_Acti__xmdmv.class);
        assertEquals("mainacti", MyPreference.sourceScreen);
        assertTrue(splash.isFinishing());
    }
}
