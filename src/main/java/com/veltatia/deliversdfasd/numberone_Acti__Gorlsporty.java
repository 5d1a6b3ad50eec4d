/*
 * Shows one of several guide texts, picked by the numberone_Acti__Dartmsporty.selectedGuide key
 * read when the activity is created, and puts interstitial ads in front of two exits. onCreate
 * renders the text through setupGuideText, then runs the same interstitial, banner and native
 * loading as numberone_Acti__GKsdsporty, with network precedence AdMob, Facebook, Appnext taken
 * from MyPreference status strings. onBackPressed (also reached through back) and speaking each
 * show a progress dialog and try the first enabled network's interstitial before acting. Back
 * finishes the activity and speaking opens numberone_Acti__Valesporty. English guides also store
 * their text in the static moreGuideText and reveal the speak button.
 */
package com.veltatia.deliversdfasd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class numberone_Acti__Gorlsporty extends AppCompatActivity {
    /**
     * Static, so it outlives this activity. It keeps the last English guide text written by
     * setupGuideText, even after a Hindi guide is opened, because Hindi cases never write it. It
     * stays null until an English key has been shown.
     */
    public static String moreGuideText = null ;
    TemplateView templateView;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    InterstitialAd interstitialAd;
    com.google.android.gms.ads.AdView adMobBanner;
    AdView bannerAdView;
    /**
     * Copied from numberone_Acti__Dartmsporty.selectedGuide when the activity object is
     * instantiated, before onCreate; a later change to that static does not reach this instance.
     */
    String guideKey = numberone_Acti__Dartmsporty.selectedGuide;
    private RelativeLayout speakButton;

    private TextView moreGuideView;
    /**
     * Assigned only in onBackPressed, though speaking also calls showAd on it.
     */
    Interstitial appnextInterstitial;
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private LinearLayout adContainer;

    /**
     * Same rendering as in numberone_Acti__GKsdsporty. It unregisters the ad, inflates a fresh
     * container into native_ad_container and resets the single AdOptionsView. It then fills the
     * text views and registers the title and call to action as the only clickable views.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adContainer =
                (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Maps guideKey to a string resource for more_guide and toggles btn_speck. The h-prefixed keys
     * hide the button with GONE; the e-prefixed keys show it and copy the text into moreGuideText.
     * Resource numbering runs one behind the key, so "ethree" shows english_guide_two_more. A key
     * matching no case leaves the text and button as the layout defines them. guideKey must be
     * non-null, because a switch on a null String throws a NullPointerException that this method
     * doesn't catch.
     */
    private void setupGuideText() {
        moreGuideView =  findViewById(R.id.more_guide);
        speakButton = findViewById(R.id.btn_speck);

        switch (guideKey) {
            case "htwo":

                moreGuideView.setText(getResources().getString(R.string.hindi_guide_one_more));
                speakButton.setVisibility(View.GONE);
                break;
            case "hthree":

                moreGuideView.setText(getResources().getString(R.string.hindi_guide_two_more));
                speakButton.setVisibility(View.GONE);
                break;
            case "hfour":

                moreGuideView.setText(getResources().getString(R.string.hindi_guide_three_more));
                speakButton.setVisibility(View.GONE);
                break;
            case "hfive":

                moreGuideView.setText(getResources().getString(R.string.hindi_guide_four_more));
                speakButton.setVisibility(View.GONE);
                break;
            case "hsix":

                moreGuideView.setText(getResources().getString(R.string.hindi_guide_five_more));
                speakButton.setVisibility(View.GONE);
                break;
            case "etwo":

                moreGuideView.setText(getResources().getString(R.string.english_guide_one_more));
                speakButton.setVisibility(View.VISIBLE);
                moreGuideText =  getResources().getString(R.string.english_guide_one_more);
                break;
            case "ethree":

                moreGuideText =  getResources().getString(R.string.english_guide_two_more);

                moreGuideView.setText(getResources().getString(R.string.english_guide_two_more));
                speakButton.setVisibility(View.VISIBLE);
                break;
            case "efour":

                moreGuideView.setText(getResources().getString(R.string.english_guide_three_more));
                speakButton.setVisibility(View.VISIBLE);
                moreGuideText =  getResources().getString(R.string.english_guide_three_more);
                break;
            case "efive":

                moreGuideView.setText(getResources().getString(R.string.english_guide_four_more));
                speakButton.setVisibility(View.VISIBLE);
                moreGuideText =  getResources().getString(R.string.english_guide_four_more);
                break;
            case "esix":

                moreGuideView.setText(getResources().getString(R.string.english_guide_five_more));
                speakButton.setVisibility(View.VISIBLE);
                moreGuideText =  getResources().getString(R.string.english_guide_five_more);
                break;

        }

    }

    /**
     * Starts a Facebook native load. populateNativeAd runs only from onAdLoaded and only for the
     * ad currently in the field; errors are ignored.
     */
    private void loadNativeAd() {

        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Shows the Facebook interstitial only when Facebook is enabled and the ad is already loaded
     * and not invalidated; otherwise it returns without showing. A call that finds no loaded ad
     * starts another load at the top, so a caller that wants the ad shown once loading
     * finishes must also have a listener
     * call back here. onBackPressed and speaking do this through onAdLoaded. Exceptions are
     * printed and swallowed.
     */
    public void showInterstitial() {
        try {
            if (MyPreference.getFacebookStatus().equals("1")) {
                if (!interstitialAd.isAdLoaded()) {
                    interstitialAd.loadAd();
                }
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    return;
                }// Check if ad is already expired or invalidated, and do not show ad if that is the case.
                // An expired or invalidated ad is never shown, even when isAdLoaded reports true.
                if (interstitialAd.isAdInvalidated()) {
                    return;
                } // Show the ad
                interstitialAd.show();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Routes through the overridden onBackPressed, so this button gets the same ad step as the
     * system back key.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * When back ads are on, this builds fresh Appnext and AdMob interstitials, shows a progress
     * dialog and branches on the first enabled network. Every branch ends by finishing the
     * activity, directly or from an ad callback. With any back-ad status other than "1", it
     * finishes at once without calling super.
     */
    @Override
    public void onBackPressed() {

        if (MyPreference.getBackAdStatus().equals("1")) {


            try {
                AdsSettings.init();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Appnext is initialised before its Interstitial is constructed on the following
            // lines.
            Appnext.init(numberone_Acti__Gorlsporty.this);
            try {
                appnextInterstitial = new Interstitial(this, MyPreference.getAppnextPlacementId());
                appnextInterstitial.loadAd();
                appnextInterstitial.setMute(true);
                appnextInterstitial.setBackButtonCanClose(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new AdMob interstitial replaces the one created in onCreate, so the AdMob branch
            // below works with this fresh, just-started load.
            AdRequest adRequest = new AdRequest.Builder().build();
            try {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
                // Load ads into Interstitial Ads
                adMobInterstitial.loadAd(adRequest);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every branch below must dismiss this dialog. In the AdMob branch that happens only
            // in onAdOpened(); in the Facebook branch, only once the interstitial is displayed.
            Dialog progress_dialog = MyPreference.showProgressDialog(numberone_Acti__Gorlsporty.this);
            if (MyPreference.getAdmobStatus().equals("1")) {
                // Show Google Admob Interstitial
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();

                }
                // The listener is attached after the load began. Its onAdClosed() and onAdFailedToLoad both
                // call finish, so whichever fires ends the screen.
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();

                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        finish();
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {

                        super.onAdOpened();
                        MyPreference.dismissProgressDialog(progress_dialog);
                    }

                    // A failed load still closes the screen, so back doesn't wait on an ad that
                    // never arrives.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        finish();
                        super.onAdFailedToLoad(i);
                    }
                });


            } else if (MyPreference.getFacebookStatus().equals("1")) {

                // The first attempt uses whatever the onCreate instance has already loaded; the
                // listener-configured load below calls showInterstitial again from onAdLoaded.
                showInterstitial();
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        MyPreference.dismissProgressDialog(progress_dialog);
                    }

                    // Closing the ad or failing to load it both finish the activity; the dialog is
                    // dismissed only when an ad actually appears.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        finish();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        showInterstitial();
                    }


                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());


            } else if (MyPreference.getAppnextStatus().equals("1")) {
                // finish() only schedules destruction and returns, so the Appnext interstitial,
                // created moments earlier, is still asked to show afterwards; any exception from
                // showAd is printed.
                MyPreference.dismissProgressDialog(progress_dialog);
                finish();
                // Show Appnext Interstitial
                try {
                    appnextInterstitial.showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (MyPreference.getCustomAdStatus().equals("1")) {

                MyPreference.dismissProgressDialog(progress_dialog);
                // Stores "back_screen" in MyPreference.sourceScreen before starting
                // numberone_Acti__xmdmv; this activity finishes right after, so it doesn't stay on
                // the back stack.
                MyPreference.sourceScreen = "back_screen";
                Intent intent = new Intent(this, numberone_Acti__xmdmv.class);
                startActivity(intent);
                finish();

            } else {
                // No network is enabled, so the screen closes straight away.
                MyPreference.dismissProgressDialog(progress_dialog);
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * Guide text is set before any ad work, so it appears even if every ad setup below fails. The
     * rest follows numberone_Acti__GKsdsporty's onCreate: interstitials, then banner precedence,
     * then native precedence.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__mcxfngmsporty);
        templateView = findViewById(R.id.my_template);
        setupGuideText();

        try {
            interstitialAd = new com.facebook.ads.InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();


        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            // Load ads into Interstitial Ads
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In the banner chain the first status equal to "1" wins among AdMob, Facebook and
        // Appnext. Exceptions, including a NullPointerException from a null status string, are
        // printed and don't stop the native block.
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {

                adMobBanner = new com.google.android.gms.ads.AdView(this);
                // Set the adSize and adUnitId for the AdView.
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);

                // Load a banner ad.
                adMobBanner.loadAd(adRequest);

                LinearLayout layout = findViewById(R.id.banner_container);
                layout.setVisibility(View.VISIBLE);
                layout.addView(adMobBanner);


            } else if (MyPreference.getFacebookStatus().equals("1")) {

                try {
                    bannerAdView = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(bannerAdView);
                adContainer.setVisibility(View.VISIBLE);
                bannerAdView.loadAd();


            } else if (MyPreference.getAppnextStatus().equals("1")) {

                BannerView banner = new BannerView(this);

                // The Appnext banner is the BannerView already placed in the layout under
                // R.id.banner.
                BannerView bannerView = findViewById(R.id.banner);
                //add placement id of banner
                try {
                    bannerView.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                BannerAdRequest bannerAdRequest = new BannerAdRequest();
                bannerView.loadAd(bannerAdRequest);
                banner.setBannerSize(BannerSize.BANNER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The native slot uses the AdMob template first, the Facebook native ad otherwise, and
            // nothing when neither is enabled.
            if (MyPreference.getAdmobStatus().equals("1")) {
                templateView.setVisibility(View.VISIBLE);

                AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.getAdmobNativeId());
                // Style and ad are applied only when the load completes; the template is made
                // visible before that.
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder();
                        styleBuilder.b(background);
                        NativeTemplateStyle styles = styleBuilder.build();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(ad);
                    }
                });
                builder.build().loadAd(new AdRequest.Builder().build()); // Load a native ad.


            } else if (MyPreference.getFacebookStatus().equals("1")) {

                loadNativeAd();
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    /**
     * Click handler that puts an interstitial in front of numberone_Acti__Valesporty, using the
     * same network precedence as onBackPressed. It skips the back-ad status check and never
     * finishes, so this screen stays on the back stack. It requests a new ad on the AdMob
     * interstitial from onCreate, or on a later one if onBackPressed replaced it.
     */
    public void speaking(View view) {
        Dialog progress_dialog = MyPreference.showProgressDialog(numberone_Acti__Gorlsporty.this);
        if (MyPreference.getAdmobStatus().equals("1")) {
            // Show Google Admob Interstitial
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }
            // onAdClosed() and onAdFailedToLoad both open numberone_Acti__Valesporty, so the next screen is
            // reached whether or not an ad was shown; the progress dialog is dismissed only in
            // onAdOpened().
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();

                    }
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    startActivity(new Intent(numberone_Acti__Gorlsporty.this, numberone_Acti__Valesporty.class));
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {

                    super.onAdOpened();
                    MyPreference.dismissProgressDialog(progress_dialog);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    startActivity(new Intent(numberone_Acti__Gorlsporty.this, numberone_Acti__Valesporty.class));
                    super.onAdFailedToLoad(i);
                }
            });


        } else if (MyPreference.getFacebookStatus().equals("1")) {

            showInterstitial();
            // onInterstitialDisplayed dismisses the dialog, while onInterstitialDismissed and
            // onError both open numberone_Acti__Valesporty.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    MyPreference.dismissProgressDialog(progress_dialog);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent openVale = new Intent(numberone_Acti__Gorlsporty.this, numberone_Acti__Valesporty.class);
                    startActivity(openVale);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Intent openVale = new Intent(numberone_Acti__Gorlsporty.this, numberone_Acti__Valesporty.class);
                    startActivity(openVale);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    showInterstitial();
                }


                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());


        } else if (MyPreference.getAppnextStatus().equals("1")) {
            // The next screen starts before the interstitial is shown. appnextInterstitial is set
            // only in onBackPressed, and any exception from showAd, including one on a null field,
            // is printed.
            MyPreference.dismissProgressDialog(progress_dialog);
            startActivity(new Intent(numberone_Acti__Gorlsporty.this, numberone_Acti__Valesporty.class));
            // Show Appnext Interstitial
            try {
                appnextInterstitial.showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (MyPreference.getCustomAdStatus().equals("1")) {

            MyPreference.dismissProgressDialog(progress_dialog);
            // Records "speack_acti" in MyPreference.sourceScreen, where the back path writes
            // "back_screen"; unlike that path, this activity does not finish.
            MyPreference.sourceScreen = "speack_acti";
            Intent intent = new Intent(this, numberone_Acti__xmdmv.class);
            startActivity(intent);

        } else {
            // No network is enabled, so the dialog is dismissed and numberone_Acti__Valesporty
            // opens straight away.
            MyPreference.dismissProgressDialog(progress_dialog);
            startActivity(new Intent(numberone_Acti__Gorlsporty.this, numberone_Acti__Valesporty.class));

        }


    }


}
