/*
 * Starts each screen in SCREENS under one ad network flag and checks its two ad slots. The banner
 * container must be visible and hold that network's AdView as its first child. The native template
 * must be visible with AdMob and gone with Facebook. With AppNext only the visibility of the
 * layout's banner view is checked. AppTest clears the settings before each test, so any flag not
 * set here reads "0".
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/** Each screen fills its banner and native slots from the network that the flags pick. */
public class AdSlotsTest extends AppTest {

    /**
     * Every screen listed must have banner_container and my_template views, and a banner view for
     * the AppNext test; otherwise findViewById returns null and the test fails.
     */
    private static final Class<?>[] SCREENS = {
            Acti__Bnsjmv.class, numberone_Acti__Crekmsporty.class, numberone_Acti__Mokelsporty.class,
            numberone_Acti__Gorlsporty.class, numberone_Acti__Valesporty.class, numberone_Acti__Sdjmysporty.class,
            numberone_Acti__Orlmysporty.class, numberone_Acti__Akdmycirsporty.class, numberone_Acti__Raikmsporty.class,
            numberone_Acti__GKsdsporty.class, NavigationDrawer.class,
    };

    private static void assertSlots(Class<?> bannerType, int nativeVisibility) {
        for (Class<?> type : SCREENS) {
            // This is set before each start so that any screen reading this static finds a key
            // that the guide's switch maps.
            numberone_Acti__Dartmsporty.selectedGuide = "etwo";
            Activity screen = start(type.asSubclass(Activity.class));
            // Idling runs the work posted during start before the slots are read.
            idle();
            String name = type.getSimpleName();
            ViewGroup banner = screen.findViewById(R.id.banner_container);
            assertEquals(name, View.VISIBLE, banner.getVisibility());
            assertTrue(name, bannerType.isInstance(banner.getChildAt(0)));
            assertEquals(name, nativeVisibility, screen.findViewById(R.id.my_template).getVisibility());
        }
    }

    @Test
    public void admobFillsTheBannerAndShowsTheNativeTemplate() throws Exception {
        settings("admob_status", "1");
        assertSlots(com.google.android.gms.ads.AdView.class, View.VISIBLE);
    }

    @Test
    public void facebookFillsTheBannerAndLeavesTheNativeTemplate() throws Exception {
        // Setting admob_status to "0" has the same effect as leaving it out, because flag falls
        // back to "0".
        settings("facebook_status", "1", "admob_status", "0");
        assertSlots(com.facebook.ads.AdView.class, View.GONE);
    }

    @Test
    public void appnextLoadsTheBannerShownInTheLayout() throws Exception {
        settings("appnext_status", "1");
        for (Class<?> type : SCREENS) {
            numberone_Acti__Dartmsporty.selectedGuide = "etwo";
            Activity screen = start(type.asSubclass(Activity.class));
            assertEquals(type.getSimpleName(), View.VISIBLE, screen.findViewById(R.id.banner).getVisibility());
        }
    }
}
