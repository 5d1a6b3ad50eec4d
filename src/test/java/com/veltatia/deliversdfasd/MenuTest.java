/*
 * Tests the menu and its about, rate, share and exit screens by finding buttons through their
 * visible text and clicking them. withText does the lookup and clickText clicks the result. The
 * rate tests change what the package manager can resolve, which decides whether the market link or
 * the web link is opened.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The menu and the about, rate, share and exit screens. */
public class MenuTest extends AppTest {

    /**
     * findViewsWithText matches without regard to case and on any contained text, so the filter
     * keeps only an exact match. Every hit is cast to TextView. get throws when nothing matches,
     * which fails the test.
     */
    private static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(view -> ((TextView) view).getText().toString().equals(text)).findFirst().get();
    }

    private static void clickText(Activity activity, String text) {
        withText(activity, text).performClick();
    }

    @Test
    public void menuOpensAboutRateAndShareAndBackFinishes() {
        // All clicks go to one menu activity. Each assertOpens checks the activity started by the
        // click just before it, and "Back" finishes the menu.
        numberone_Acti__Orlmysporty menu = start(numberone_Acti__Orlmysporty.class);
        clickText(menu, "About");
        assertOpens(menu, numberone_Acti__Akdmycirsporty.class);
        clickText(menu, "Rate");
        assertOpens(menu, numberone_Acti__Raikmsporty.class);
        clickText(menu, "Share");
        assertOpens(menu, numberone_Acti__GKsdsporty.class);
        clickText(menu, "Back");
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aboutOpensAndBackFinishes() {
        numberone_Acti__Akdmycirsporty about = start(numberone_Acti__Akdmycirsporty.class);
        clickText(about, "Back");
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateOpensTheMarketLink() {
        numberone_Acti__Raikmsporty rate = start(numberone_Acti__Raikmsporty.class);
        clickText(rate, "Rate");
        assertEquals("market://details?id=com.veltatia.deliversdfasd", next(rate).getDataString());
    }

    @Test
    public void rateOpensTheWebLinkWhenNoAppAnswersTheMarketLink() {
        // Only the web URL is given a resolving browser entry. Activity checking is turned on
        // after the rate screen starts, so that start is not checked. Once it is on, the market
        // intent has nothing to answer it, and the screen is expected to open the web link.
        String web = "https://play.google.com/store/apps/details?id=com.veltatia.deliversdfasd";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        numberone_Acti__Raikmsporty rate = start(numberone_Acti__Raikmsporty.class);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickText(rate, "Rate");
        assertEquals(web, next(rate).getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        numberone_Acti__GKsdsporty share = start(numberone_Acti__GKsdsporty.class);
        clickText(share, "Share");
        HomeFragmentTest.assertChooserShares(next(share));
    }

    @Test
    public void exitScreenShowsItsMessage() {
        // The exit screen must show its thank-you text on screen.
        Acti__Zdskmsporty exit = start(Acti__Zdskmsporty.class);
        assertTrue(withText(exit, "Thank you for using the guide.").isShown());
    }
}
