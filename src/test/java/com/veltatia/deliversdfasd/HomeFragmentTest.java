/*
 * Robolectric tests open the home drawer activity, take the fragment shown in its navigation host,
 * and click the fragment's buttons to check which activity each click starts. openHome fills the
 * home and root fields, so it must run before any view lookup. Timed behaviour is checked by
 * advancing the main looper in steps. Ad flags, links and the counter are set before openHome.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {

    private NavigationDrawer home;
    private View root;

    /**
     * Starts the drawer activity and keeps the root view of whichever fragment it shows;
     * requireView fails the test if that fragment has no view yet.
     */
    private void openHome() {
        home = start(NavigationDrawer.class);
        Fragment fragment = NavigationDrawerTest.shownFragment(home);
        root = fragment.requireView();
    }

    /**
     * Expects a chooser wrapping an ACTION_SEND intent whose text contains the store details query
     * for this package. MenuTest reuses it for its share screen.
     */
    static void assertChooserShares(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.veltatia.deliversdfasd"));
    }

    @Test
    public void waitGivesWayToSkipAfterTwoSecondsAndSkipOpensTheStartScreen() {
        openHome();
        View wait = root.findViewById(R.id.btnwait);
        View skip = root.findViewById(R.id.btnskip);
        // At 1900 ms wait still shows. The extra 100 ms reaches 2000 ms, where skip replaces wait.
        idleFor(1900);
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());
        idleFor(100);
        assertEquals(View.GONE, wait.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        assertOpens(home, numberone_Acti__Crekmsporty.class);
    }

    @Test
    public void skipWithBackAdAndAdmobOpensTheStartScreenOnceTheAdFails() throws Exception {
        // With both flags on, the skip click starts nothing at once; the start screen is expected
        // after the ad fails.
        settings("back_ad_status", "1", "admob_status", "1");
        openHome();
        idleFor(2000);
        root.findViewById(R.id.btnskip).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertOpens(home, numberone_Acti__Crekmsporty.class);
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        openHome();
        root.findViewById(R.id.btnshare).performClick();
        assertChooserShares(next(home));
    }

    @Test
    public void otherOptionOpensTheMenu() {
        openHome();
        root.findViewById(R.id.btnother).performClick();
        assertOpens(home, numberone_Acti__Orlmysporty.class);
    }

    @Test
    public void posterShowsWithPromoOnAndOpensTheCustomAd() throws Exception {
        // The promo flag shows the poster, and its image opens custom_ad_link as an ACTION_VIEW
        // intent.
        settings("promo_status", "1", "custom_ad_link", "https://example.com/custom");
        openHome();
        assertEquals(View.VISIBLE, root.findViewById(R.id.poster).getVisibility());
        root.findViewById(R.id.img_posters).performClick();
        Intent intent = next(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/custom", intent.getDataString());
    }

    @Test
    public void counterAtFiveOpensTheCustomAdOnceAndMovesToTen() throws Exception {
        settings("custom_ad_link", "https://example.com/custom");
        // A counter of 5 makes the first open start the custom ad link and move the counter to 10.
        // A second open at 10 starts nothing, so the link opens once.
        MyPreference.adCounter = 5;
        openHome();
        assertEquals(10, MyPreference.adCounter);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.com/custom", intent.getDataString());

        openHome();
        assertEquals(10, MyPreference.adCounter);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void galleryShareOpensAChooserWithTheStoreLink() {
        openHome();
        // Navigates to the gallery destination. In that fragment the btnwait id is the share
        // button.
        androidx.navigation.Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.nav_gallery);
        View gallery = NavigationDrawerTest.shownFragment(home).requireView();
        gallery.findViewById(R.id.btnwait).performClick();
        assertChooserShares(next(home));
    }
}
