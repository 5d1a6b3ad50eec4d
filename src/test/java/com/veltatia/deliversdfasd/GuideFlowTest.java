/*
 * Walks the guide flow under Robolectric. The guide list opens Acti__Bnsjmv with name and upper
 * extras, and its language buttons open numberone_Acti__Dartmsporty with the same extras. Each
 * step is checked with no flags, then again with one flag set through settings(), because the
 * flags decide whether a step goes on at once, waits for posted work, or detours to the custom
 * screen under a source key. Each activity is built from the intent the one before it recorded, so
 * every hop is tested on its own. Statics on Acti__Bnsjmv and numberone_Acti__Dartmsporty carry
 * state between screens and are set before use.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The guide list, the language screen and the guide, with the ad chain that joins them. */
public class GuideFlowTest extends AppTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The language screen is built with the intent the list recorded for btn_three, so its extras
     * are exactly what the list sent.
     */
    private static Acti__Bnsjmv openLanguage() {
        numberone_Acti__Stikrmsporty list = start(numberone_Acti__Stikrmsporty.class);
        list.findViewById(R.id.btn_three).performClick();
        return start(Acti__Bnsjmv.class, next(list));
    }

    /**
     * The language static is set before start because the guide reads it in onCreate to pick the
     * key prefix and the visibility of the speak button; the intent carries the fixed label
     * "Title".
     */
    private static numberone_Acti__Dartmsporty openGuide(String language, String name) {
        Acti__Bnsjmv.selectedLanguage = language;
        return start(numberone_Acti__Dartmsporty.class, new Intent(context(), numberone_Acti__Dartmsporty.class)
                .putExtra("name", name).putExtra("upper", "Title"));
    }

    @Test
    public void guideListOpensTheLanguageScreenWithNameAndLabel() {
        numberone_Acti__Stikrmsporty list = start(numberone_Acti__Stikrmsporty.class);
        list.findViewById(R.id.btn_one).performClick();
        // assertOpens idles the looper first and then requires Acti__Bnsjmv as the next started
        // activity.
        Intent intent = assertOpens(list, Acti__Bnsjmv.class);
        assertEquals("datatwo", intent.getStringExtra("name"));
        assertEquals(context().getString(R.string.btn_one), intent.getStringExtra("upper"));
    }

    @Test
    public void guideListWithCustomScreenOpensItUnderTheButtonsKey() throws Exception {
        // With the custom flag, the click opens the custom screen instead and records the button's
        // own key, start_btn_six for btn_five.
        settings("custom_ad_status", "1");
        numberone_Acti__Stikrmsporty list = start(numberone_Acti__Stikrmsporty.class);
        list.findViewById(R.id.btn_five).performClick();
        assertOpens(list, numberone_Acti__xmdmv.class);
        assertEquals("start_btn_six", MyPreference.sourceScreen);
    }

    @Test
    public void languageButtonsOpenTheGuideWithTheSameExtras() {
        Acti__Bnsjmv language = openLanguage();
        // The title of the language screen shows the upper extra that came from the list.
        assertEquals(context().getString(R.string.btn_three), ((TextView) language.findViewById(R.id.tital_txt)).getText().toString());
        language.findViewById(R.id.hindi).performClick();
        Intent intent = assertOpens(language, numberone_Acti__Dartmsporty.class);
        // The button records its language in the static that the guide reads later.
        assertEquals("hindi", Acti__Bnsjmv.selectedLanguage);
        assertEquals("datafour", intent.getStringExtra("name"));
        assertEquals(context().getString(R.string.btn_three), intent.getStringExtra("upper"));
    }

    @Test
    public void languageWithAdmobOpensTheGuideOnceTheAdFails() throws Exception {
        settings("admob_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.findViewById(R.id.english).performClick();
        // This check runs before any idling, so the guide must not open during the click itself;
        // it must appear only once the posted work has run.
        assertNull(shadowOf(language).getNextStartedActivity());
        assertOpens(language, numberone_Acti__Dartmsporty.class);
    }

    @Test
    public void languageWithFacebookOpensTheGuideOnError() throws Exception {
        settings("facebook_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.findViewById(R.id.english).performClick();
        assertNull(shadowOf(language).getNextStartedActivity());
        assertOpens(language, numberone_Acti__Dartmsporty.class);
    }

    @Test
    public void languageWithAppnextOpensTheGuideAtOnce() throws Exception {
        settings("appnext_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.findViewById(R.id.english).performClick();
        // There is no idle here: with AppNext the guide must already be started when the click
        // returns.
        assertEquals(numberone_Acti__Dartmsporty.class.getName(),
                shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageWithCustomScreenOpensItUnderTheLanguageKey() throws Exception {
        settings("custom_ad_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.findViewById(R.id.hindi).performClick();
        assertOpens(language, numberone_Acti__xmdmv.class);
        // select_hindi is one of the keys whose close path reopens the guide in CustomScreenTest.
        assertEquals("select_hindi", MyPreference.sourceScreen);
    }

    @Test
    public void languageBackWithoutBackAdJustFinishes() throws Exception {
        // AdMob without back_ad_status must not delay back: the screen finishes at once and starts
        // nothing.
        settings("admob_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.onBackPressed();
        assertTrue(language.isFinishing());
        assertNull(next(language));
    }

    @Test
    public void languageBackWithBackAdAndAdmobFinishesOnceTheAdFails() throws Exception {
        settings("back_ad_status", "1", "admob_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.onBackPressed();
        // With back_ad_status and AdMob, the finish waits for posted work, so the screen is still
        // open right after the press.
        assertFalse(language.isFinishing());
        idle();
        assertTrue(language.isFinishing());
    }

    @Test
    public void languageBackWithBackAdAndCustomScreenOpensItFromBack() throws Exception {
        settings("back_ad_status", "1", "custom_ad_status", "1");
        Acti__Bnsjmv language = openLanguage();
        language.onBackPressed();
        assertOpens(language, numberone_Acti__xmdmv.class);
        assertEquals("back_screen", MyPreference.sourceScreen);
        // The custom screen opens under back_screen and the language screen finishes on the same
        // press; CustomScreenTest expects a close from back_screen to start nothing.
        assertTrue(language.isFinishing());
    }

    @Test
    public void guideShowsTheTextOneBehindItsKeyAndSpeakLeadsToTheSpeakStart() {
        // datafour in English gives the key "efour", whose text is english_guide_three, the string
        // one behind the key.
        numberone_Acti__Dartmsporty guide = openGuide("english", "datafour");
        assertEquals("efour", numberone_Acti__Dartmsporty.selectedGuide);
        assertEquals("Title", ((TextView) guide.findViewById(R.id.title)).getText().toString());
        assertEquals(context().getString(R.string.english_guide_three), ((TextView) guide.findViewById(R.id.guide)).getText().toString());
        assertEquals(numberone_Acti__Dartmsporty.guideText, context().getString(R.string.english_guide_three));

        guide.findViewById(R.id.btn_speak).performClick();
        assertOpens(guide, numberone_Acti__Valesporty.class);
        // Each button records which text the next screen should read before opening it: 1 for
        // speak, 2 for more.
        assertEquals(1, numberone_Acti__Dartmsporty.guideSource);
        guide.findViewById(R.id.btn_more).performClick();
        assertOpens(guide, numberone_Acti__Mokelsporty.class);
        assertEquals(2, numberone_Acti__Dartmsporty.guideSource);
    }

    @Test
    public void guideKeysForEachLanguageAndName() {
        // Rows give the language, the name extra, the expected key and the expected string name.
        // The hindi/datasix row has key "hsix", which reaches the switch's default branch and so
        // also gets hindi_guide_five.
        String[][] cases = {
                {"english", "datatwo", "etwo", "english_guide_one"}, {"english", "datasix", "esix", "english_guide_five"},
                {"hindi", "datatwo", "htwo", "hindi_guide_one"}, {"hindi", "datafour", "hfour", "hindi_guide_three"},
                {"hindi", "datasix", "hsix", "hindi_guide_five"},
        };
        for (String[] c : cases) {
            numberone_Acti__Dartmsporty guide = openGuide(c[0], c[1]);
            assertEquals(c[2], numberone_Acti__Dartmsporty.selectedGuide);
            // The expected string is looked up by its resource name, so each row can name it as
            // text.
            int id = context().getResources().getIdentifier(c[3], "string", context().getPackageName());
            assertEquals(c[3], context().getString(id), numberone_Acti__Dartmsporty.guideText);
            // The speak button must be visible for English and gone for Hindi.
            assertEquals(c[0].equals("english") ? View.VISIBLE : View.GONE, guide.findViewById(R.id.btn_speak).getVisibility());
        }
    }

    @Test
    public void guideWithCustomScreenOpensItUnderTheButtonsKey() throws Exception {
        settings("custom_ad_status", "1");
        numberone_Acti__Dartmsporty guide = openGuide("english", "datatwo");
        guide.findViewById(R.id.btn_more).performClick();
        assertOpens(guide, numberone_Acti__xmdmv.class);
        // btn_more records btn_more_guide as the source, which CustomScreenTest maps back to
        // numberone_Acti__Mokelsporty.
        assertEquals("btn_more_guide", MyPreference.sourceScreen);
    }
}
