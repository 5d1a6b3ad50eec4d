/*
 * Drives numberone_Acti__xmdmv, the screen the others open when the custom ad flag is "1". Each
 * test sets MyPreference.sourceScreen and then starts the screen. The tests check where the close
 * button leads for each source key, that an image gets loaded, what a tap on the image does, and
 * that back is ignored. Where the screen goes next is read from the intent it started, taken after
 * the main looper has idled.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;

public class CustomScreenTest extends AppTest {

    /**
     * The source key is a static that must be set before start; AppTest resets it to null between
     * tests.
     */
    private static numberone_Acti__xmdmv open(String source) {
        MyPreference.sourceScreen = source;
        return start(numberone_Acti__xmdmv.class);
    }

    @Test
    public void closeLeadsToTheScreenThatEachSourceNames() {
        // These two Acti__Bnsjmv statics provide the extras expected for select_english and
        // select_hindi, which must reopen the guide with name "datafour" and upper "Label".
        Acti__Bnsjmv.userName = "datafour";
        Acti__Bnsjmv.upperTitle = "Label";
        // Each row gives the source key, the expected next screen (null when nothing should
        // start), the expected name extra, and the expected upper extra as either a string
        // resource id or literal text.
        Object[][] cases = {
                {"mainacti", NavigationDrawer.class, null, null},
                {"exitacti", Acti__Zdskmsporty.class, null, null},
                {"back_screen", null, null, null},
                {"centeracti", numberone_Acti__Stikrmsporty.class, null, null},
                {"speack_acti", numberone_Acti__Valesporty.class, null, null},
                {"start_speak_sound", numberone_Acti__Sdjmysporty.class, null, null},
                {"btn_speak", numberone_Acti__Valesporty.class, null, null},
                {"btn_more_guide", numberone_Acti__Mokelsporty.class, null, null},
                {"start_more_guide", numberone_Acti__Gorlsporty.class, null, null},
                {"start_btn_two", Acti__Bnsjmv.class, "datatwo", R.string.btn_one},
                {"start_btn_four", Acti__Bnsjmv.class, "datafour", R.string.btn_three},
                {"start_btn_six", Acti__Bnsjmv.class, "datasix", R.string.btn_five},
                {"select_english", numberone_Acti__Dartmsporty.class, "datafour", "Label"},
                {"select_hindi", numberone_Acti__Dartmsporty.class, "datafour", "Label"},
        };
        for (Object[] c : cases) {
            numberone_Acti__xmdmv screen = open((String) c[0]);
            screen.findViewById(R.id.close_img).performClick();
            // Close must finish the screen for every source, back_screen included, even though
            // that one starts nothing.
            assertTrue((String) c[0], screen.isFinishing());
            Intent intent = next(screen);
            if (c[1] == null) {
                assertNull((String) c[0], intent);
                continue;
            }
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            if (c[2] != null) {
                // An Integer in the last column is turned into its string, so start_btn_two
                // expects the text of R.string.btn_one, the same label the guide list puts in its
                // own intent.
                Object upper = c[3] instanceof Integer ? screen.getString((Integer) c[3]) : c[3];
                assertEquals(c[2], intent.getStringExtra("name"));
                assertEquals(upper, intent.getStringExtra("upper"));
            }
        }
    }

    @Test
    public void showsOneOfItsImages() throws Exception {
        numberone_Acti__xmdmv screen = open("centeracti");
        ImageView image = screen.findViewById(R.id.full_img);
        // The wait lasts up to 20 rounds of 50 ms, about one second, idling the main looper each
        // round so that loading work off the main thread has time to finish. It stops as soon as a
        // drawable is set.
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void imageTapSetsTheCounterAndGoesHome() {
        numberone_Acti__xmdmv screen = open("btn_speak");
        screen.findViewById(R.id.full_img).performClick();
        // One tap from the btn_speak source must leave the shared ad counter at 5.
        assertEquals(5, MyPreference.adCounter);
        assertOpens(screen, NavigationDrawer.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void imageTapFromTheSplashOpensHomeAndStays() {
        numberone_Acti__xmdmv screen = open("mainacti");
        screen.findViewById(R.id.full_img).performClick();
        assertOpens(screen, NavigationDrawer.class);
        // From the splash source the screen opens home but stays open, unlike the btn_speak case
        // above, where it finishes.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        numberone_Acti__xmdmv screen = open("exitacti");
        // onBackPressed is called directly, and the screen must stay open and start nothing.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertNull(next(screen));
    }
}
