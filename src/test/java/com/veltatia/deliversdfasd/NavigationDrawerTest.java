/*
 * Tests the home drawer activity: its toolbar title, the fragment in its navigation host, opening
 * the drawer with up, and where back leads under each ad flag. shownFragment returns the fragment
 * currently shown, and HomeFragmentTest also uses it.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.veltatia.deliversdfasd.ui.gallery.GalleryFragment;
import com.veltatia.deliversdfasd.ui.home.HomeFragment;

import org.junit.Test;

public class NavigationDrawerTest extends AppTest {

    /**
     * Idles first so pending fragment transactions finish. It then returns the primary navigation
     * fragment of the nav host's child manager, which is the destination on screen.
     */
    static Fragment shownFragment(NavigationDrawer activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeShowsToolbarDrawerAndHomeFragmentAndUpOpensTheDrawer() {
        NavigationDrawer activity = start(NavigationDrawer.class);
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
        assertTrue(shownFragment(activity) instanceof HomeFragment);

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // The gallery menu item must both show GalleryFragment and make nav_gallery the
        // controller's current destination.
        navigationView.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        assertTrue(shownFragment(activity) instanceof GalleryFragment);
        assertEquals(R.id.nav_gallery, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        // Up must be handled and must start opening the start-side drawer. The loop below steps
        // the slide 50 times at 16 ms each, about 800 ms in all, until the drawer reads as open.
        assertTrue(activity.onSupportNavigateUp());
        // Nothing draws under Robolectric: step the drawer's slide by hand.
        for (int i = 0; i < 50; i++) {
            idleFor(16);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backWithNoFlagOpensTheExitScreen() {
        NavigationDrawer activity = start(NavigationDrawer.class);
        activity.onBackPressed();
        assertOpens(activity, Acti__Zdskmsporty.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAdmobOpensTheExitScreenOnceTheAdFails() throws Exception {
        settings("admob_status", "1");
        NavigationDrawer activity = start(NavigationDrawer.class);
        // Discards anything started while the activity came up, so the null check below reflects
        // only the back press.
        shadowOf(activity).getNextStartedActivity();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertOpens(activity, Acti__Zdskmsporty.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithFacebookOpensTheExitScreenOnError() throws Exception {
        settings("facebook_status", "1");
        NavigationDrawer activity = start(NavigationDrawer.class);
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertOpens(activity, Acti__Zdskmsporty.class);
    }

    @Test
    public void backWithCustomScreenOpensItFromExit() throws Exception {
        // The custom screen flag sends back to numberone_Acti__xmdmv with "exitacti" as source,
        // and unlike the other back paths the drawer activity does not finish.
        settings("custom_ad_status", "1");
        NavigationDrawer activity = start(NavigationDrawer.class);
        activity.onBackPressed();
        assertOpens(activity, numberone_Acti__xmdmv.class);
        assertEquals("exitacti", MyPreference.sourceScreen);
        assertFalse(activity.isFinishing());
    }
}
