/*
 * Robolectric tests drive the guide screens by clicking their buttons and checking which activity
 * each click starts. Ad and promo flags are set through the shared settings helper, and the static
 * guide fields on numberone_Acti__Dartmsporty and numberone_Acti__Gorlsporty are assigned, before
 * the activity under test is started. The speaker tests go through speakerAfterCheck, which
 * answers the voice data check and fires the engine's init callback by hand, so the play button is
 * only used after that helper returns.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The start screen, the more guide, the speak start and the speaker. */
public class GuideScreensTest extends AppTest {

    /**
     * Both promo images must be visible. Each click must start an activity whose data is the link
     * set by promoOn: the first image gives first_link and the second gives second_link. next is
     * read right after each click, so each assertion sees the intent that click produced.
     */
    private static void assertPromoImagesOpenTheLinks(Activity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img2).getVisibility());
        activity.findViewById(R.id.img1).performClick();
        assertEquals("https://example.com/1", next(activity).getDataString());
        activity.findViewById(R.id.img2).performClick();
        assertEquals("https://example.com/2", next(activity).getDataString());
    }

    /**
     * Turns the promo flag on and sets the two links that assertPromoImagesOpenTheLinks expects;
     * call it before starting the screen.
     */
    private static void promoOn() throws Exception {
        settings("promo_status", "1", "first_link", "https://example.com/1", "second_link", "https://example.com/2");
    }

    @Test
    public void startScreenStartsTheGuideListAndBackGoesHome() {
        // The start button opens the guide list but leaves the start screen running; only the back
        // press finishes it, after opening the home drawer.
        numberone_Acti__Crekmsporty screen = start(numberone_Acti__Crekmsporty.class);
        screen.findViewById(R.id.btnm).performClick();
        assertOpens(screen, numberone_Acti__Stikrmsporty.class);
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertOpens(screen, NavigationDrawer.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startScreenWithFacebookStartsTheGuideListOnError() throws Exception {
        // With the Facebook flag on, the click itself starts nothing, so the first lookup is null;
        // assertOpens then expects the guide list, reached on the ad error path that the test name
        // describes.
        settings("facebook_status", "1");
        numberone_Acti__Crekmsporty screen = start(numberone_Acti__Crekmsporty.class);
        screen.findViewById(R.id.btnm).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertOpens(screen, numberone_Acti__Stikrmsporty.class);
    }

    @Test
    public void startScreenWithCustomScreenOpensItFromCenter() throws Exception {
        // The custom screen flag sends the click to numberone_Acti__xmdmv, records "centeracti" as
        // the source screen, and leaves the card view gone.
        settings("custom_ad_status", "1");
        numberone_Acti__Crekmsporty screen = start(numberone_Acti__Crekmsporty.class);
        screen.findViewById(R.id.btnm).performClick();
        assertOpens(screen, numberone_Acti__xmdmv.class);
        assertEquals("centeracti", MyPreference.sourceScreen);
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void startScreenPromoImages() throws Exception {
        promoOn();
        assertPromoImagesOpenTheLinks(start(numberone_Acti__Crekmsporty.class));
    }

    @Test
    public void moreGuideStartLeadsToTheMoreGuideAndBackFinishes() {
        numberone_Acti__Mokelsporty screen = start(numberone_Acti__Mokelsporty.class);
        screen.findViewById(R.id.btnm).performClick();
        assertOpens(screen, numberone_Acti__Gorlsporty.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreGuideStartPromoImages() throws Exception {
        promoOn();
        assertPromoImagesOpenTheLinks(start(numberone_Acti__Mokelsporty.class));
    }

    @Test
    public void moreGuideShowsTheEnglishTextAndSpeakingLeadsToTheSpeakStart() {
        // "etwo" selects english_guide_one_more. The same text must also land in the static
        // moreGuideText, which the speaker reads later, and the speak button shows for this
        // English guide.
        numberone_Acti__Dartmsporty.selectedGuide = "etwo";
        numberone_Acti__Gorlsporty screen = start(numberone_Acti__Gorlsporty.class);
        String text = screen.getString(R.string.english_guide_one_more);
        assertEquals(text, ((TextView) screen.findViewById(R.id.more_guide)).getText().toString());
        assertEquals(text, numberone_Acti__Gorlsporty.moreGuideText);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_speck).getVisibility());

        screen.findViewById(R.id.btn_speck).performClick();
        assertOpens(screen, numberone_Acti__Valesporty.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreGuideShowsTheHindiTextWithoutSpeaking() {
        // moreGuideText is cleared first, so the final null check proves the Hindi path left it
        // unset rather than passing on a value from an earlier test.
        numberone_Acti__Gorlsporty.moreGuideText = null;
        // "hsix" maps to hindi_guide_five_more, and the speak button is expected to be gone.
        numberone_Acti__Dartmsporty.selectedGuide = "hsix";
        numberone_Acti__Gorlsporty screen = start(numberone_Acti__Gorlsporty.class);
        assertEquals(screen.getString(R.string.hindi_guide_five_more), ((TextView) screen.findViewById(R.id.more_guide)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_speck).getVisibility());
        assertNull(numberone_Acti__Gorlsporty.moreGuideText);
    }

    @Test
    public void speakingWithAdmobOnASettledScreenOpensTheSpeakStartOnceTheAdFails() throws Exception {
        settings("admob_status", "1");
        numberone_Acti__Dartmsporty.selectedGuide = "etwo";
        numberone_Acti__Gorlsporty screen = start(numberone_Acti__Gorlsporty.class);
        // Lets the screen settle before the click. With admob on, the speak start is expected only
        // after the ad fails.
        idle();
        screen.findViewById(R.id.btn_speck).performClick();
        assertOpens(screen, numberone_Acti__Valesporty.class);
    }

    @Test
    public void speakingWithCustomScreenOpensItFromSpeak() throws Exception {
        // The custom screen flag sends the speak click to numberone_Acti__xmdmv with "speack_acti"
        // as the source screen.
        settings("custom_ad_status", "1");
        numberone_Acti__Dartmsporty.selectedGuide = "efour";
        numberone_Acti__Gorlsporty screen = start(numberone_Acti__Gorlsporty.class);
        screen.findViewById(R.id.btn_speck).performClick();
        assertOpens(screen, numberone_Acti__xmdmv.class);
        assertEquals("speack_acti", MyPreference.sourceScreen);
    }

    @Test
    public void speakStartLeadsToTheSpeakerAndBackFinishes() {
        numberone_Acti__Valesporty screen = start(numberone_Acti__Valesporty.class);
        screen.findViewById(R.id.btnm).performClick();
        assertOpens(screen, numberone_Acti__Sdjmysporty.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Starting the speaker sends a voice data check for a result. This helper answers that request
     * with checkResult and idles so the result is handled. If a TextToSpeech was created, it then
     * reports SUCCESS to the init listener. After a failing check no engine exists, so the init
     * step is skipped.
     */
    private static numberone_Acti__Sdjmysporty speakerAfterCheck(int checkResult) {
        numberone_Acti__Sdjmysporty speaker = start(numberone_Acti__Sdjmysporty.class);
        Intent check = shadowOf(speaker).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(speaker).receiveResult(check, checkResult, null);
        idle();
        if (speaker.tts != null) {
            // The engine reports that it is ready, as a device's engine does after it binds.
            shadowOf(speaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return speaker;
    }

    @Test
    public void speakerPlaysTheGuideTextAndStops() {
        // With guideSource 1, play speaks guideText, and titleText fills the title view.
        numberone_Acti__Dartmsporty.titleText = "Title";
        numberone_Acti__Dartmsporty.guideSource = 1;
        numberone_Acti__Dartmsporty.guideText = "guide text";
        numberone_Acti__Sdjmysporty speaker = speakerAfterCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        assertEquals("Title", ((TextView) speaker.findViewById(R.id.tvt)).getText().toString());
        Button play = speaker.findViewById(R.id.play);
        assertTrue(play.isClickable());

        // The first click speaks and relabels the button "Stop"; the second relabels it "Play" and
        // stops the engine.
        play.performClick();
        ShadowTextToSpeech tts = shadowOf(speaker.tts);
        assertEquals("guide text", tts.getLastSpokenText());
        assertEquals("Stop", play.getText().toString());
        play.performClick();
        assertEquals("Play", play.getText().toString());
        assertTrue(tts.isStopped());

        speaker.onBackPressed();
        assertTrue(speaker.isFinishing());
    }

    @Test
    public void speakerPlaysTheMoreGuideTextForOtherSources() {
        // With a source of 2, play speaks Gorlsporty.moreGuideText instead of guideText.
        numberone_Acti__Dartmsporty.guideSource = 2;
        numberone_Acti__Gorlsporty.moreGuideText = "more text";
        numberone_Acti__Sdjmysporty speaker = speakerAfterCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        speaker.findViewById(R.id.play).performClick();
        assertEquals("more text", shadowOf(speaker.tts).getLastSpokenText());
    }

    @Test
    public void speakerAsksToInstallVoiceDataWhenTheCheckFails() {
        // A failing check leaves tts null, starts the install voice data intent, and keeps play
        // unclickable.
        numberone_Acti__Sdjmysporty speaker = speakerAfterCheck(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        assertNull(speaker.tts);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, next(speaker).getAction());
        assertFalse(speaker.findViewById(R.id.play).isClickable());
    }
}
