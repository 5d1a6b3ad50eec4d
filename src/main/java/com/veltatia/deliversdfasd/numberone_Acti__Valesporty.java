/*
 * Shows a screen with a main button, two optional promo images, a native ad and a banner, and runs
 * every exit from the screen through an interstitial ad from whichever network is switched on.
 * onCreate builds the Facebook, Appnext and AdMob interstitials into fields, wires the button and
 * images, then picks one native ad and one banner source. Every choice checks AdMob first, then
 * Facebook, then Appnext, then a custom ad screen, by comparing a MyPreference status string to
 * "1". The button handler and onBackPressed share the interstitial fields and attach listeners so
 * that closing an ad or failing to load it moves on: to the next activity for the button, or out
 * through finish() for back. onBackPressed rebuilds the Appnext and AdMob interstitials before
 * choosing, and shows a progress dialog that the chosen path dismisses.
 */
package com.veltatia.deliversdfasd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

public class numberone_Acti__Valesporty extends AppCompatActivity {

    /**
     * Interstitials are created in onCreate and replaced in onBackPressed; the click and back
     * listeners always act on whichever instance the field holds at that moment.
     */
    com.appnext.ads.interstitial.Interstitial appnextInterstitial;
    InterstitialAd facebookInterstitial;
    AdView adBannerView;
    TemplateView nativeTemplate;
    com.google.android.gms.ads.AdView adMobBanner;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    ImageView firstImageView;
    ImageView secondImageView;
    Button mainButton;
    /**
     * The current Facebook native request, reassigned on every loadNativeAd call; onAdLoaded
     * compares the callback's ad against it by identity.
     */
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    /**
     * Set by inflateNativeAd to the row it inflates; lookups for the native ad's title, body and
     * media views are made inside it.
     */
    private LinearLayout nativeAdContainer;


    /**
     * Fills the Facebook native layout with the loaded ad's text and registers views for clicks.
     * unregisterView first drops any earlier registration of this ad object. The inflated row is
     * appended to native_ad_container on every call, so calling it twice leaves two rows.
     */
    private void inflateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly on the next line.
        nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is tied to nativeAdLayout and inserted at index 0 after the container
        // is cleared, so only one copy is ever present.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =
                nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Starts an asynchronous Facebook native request; nothing appears until onAdLoaded runs, and
     * load errors are ignored, leaving the container empty.
     */
    private void loadNativeAd() {
        // Create a new instance of NativeAd
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());

        // Set up the native ad listener
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets.
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current request.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate the Ad into the layout.
                inflateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked.
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression.
            }
        };

        // Load the native ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }



    /**
     * Shows the Facebook interstitial only when the Facebook status is "1" and the ad is loaded
     * and not invalidated; in every other case it returns without showing. Any exception,
     * including one from a null field, is printed and swallowed, so callers never see a failure.
     */
    public void showInterstitialAd() {
        try {
            if (MyPreference.getFacebookStatus().equals("1")) {
                if (!facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.loadAd();
                }
                if (facebookInterstitial == null) {
                    return;
                }
                if (!facebookInterstitial.isAdLoaded()) {
                    return;
                }

                if (facebookInterstitial.isAdInvalidated()) {
                    return;
                }

                facebookInterstitial.show();
            }


        } catch (Exception ignored){
         ignored.printStackTrace();
        }
    }

    /**
     * Requests a new AdMob ad and shows it only if isLoaded is already true; the onAdLoaded
     * listener set by the button handler is the other place a show can happen.
     */
    public void showAdMobInterstitial() {
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {

                adMobInterstitial.loadAd(new AdRequest.Builder().build());
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }
            }

        } catch (Exception ignored){
            ignored.printStackTrace();        }
    }


    /**
     * When back ads are off, just finishes. Otherwise it re-initialises ad settings, rebuilds the
     * Appnext and AdMob interstitials, shows a progress dialog and lets the first enabled network
     * decide when finish() runs: AdMob and Facebook finish on close or on error, Appnext and the
     * plain fallback finish at once, and the custom path opens another screen first.
     */
    @Override
    public void onBackPressed() {
        if (MyPreference.getBackAdStatus().equals("1")) {

            try {
                // Each SDK setup step has its own try block so one failure does not stop the later
                // ones.
                AdsSettings.init();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            Appnext.init(this);

            try {
                appnextInterstitial = new com.appnext.ads.interstitial.Interstitial(this, MyPreference.getAppnextPlacementId());
                appnextInterstitial.loadAd();
                appnextInterstitial.setMute(true);
                appnextInterstitial.setBackButtonCanClose(false);

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            AdRequest adRequest = new AdRequest.Builder().build();

            try {
                // A fresh AdMob object replaces the one from onCreate; loading is asynchronous, so
                // the isLoaded check further down is false unless loading has already finished,
                // and the listener's onAdLoaded does the showing.
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
                adMobInterstitial.loadAd(adRequest);
            } catch (Exception exception) {
                exception.printStackTrace();
            }


            // The dialog is dismissed in onAdOpened or onInterstitialDisplayed on the ad paths,
            // and directly on the non-ad paths.
            final Dialog dialog = MyPreference.showProgressDialog(this);
            if (MyPreference.getAdmobStatus().equals("1")) {
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }

                // Attached after loadAd was called, so only callbacks that arrive from now on
                // reach it.
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the ad ends the activity, completing the back navigation the
                        // user asked for.
                        finish();
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A load failure also finishes, so the user is not left on the screen
                        // waiting for an ad.
                        finish();
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLoaded() {
                        if (adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();
                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        MyPreference.dismissProgressDialog(dialog);
                    }
                });
            }

            else if (MyPreference.getFacebookStatus().equals("1")) {
                showInterstitialAd();
                // onAdLoaded hands over to showInterstitialAd; dismissal or any error ends the
                // activity.
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        MyPreference.dismissProgressDialog(dialog);
                    }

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
                        showInterstitialAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                // Unlike the bare loadAd calls, this load carries the listener; it reuses the
                // instance built in onCreate.
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());

            }


            else if (MyPreference.getAppnextStatus().equals("1")) {

                // finish() is requested before showAd, so leaving the screen does not depend on
                // the Appnext ad succeeding.
                MyPreference.dismissProgressDialog(dialog);
                finish();

                try {
                    appnextInterstitial.showAd();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            } else if (MyPreference.getCustomAdStatus().equals("1")) {
                MyPreference.dismissProgressDialog(dialog);
                // sourceScreen is set before starting numberone_Acti__xmdmv; the button path sets
                // "start_speak_sound" instead of "back_screen".
                MyPreference.sourceScreen = "back_screen";
                startActivity(new Intent(this, numberone_Acti__xmdmv.class));
                finish();
            } else {

                MyPreference.dismissProgressDialog(dialog);
                finish();

            }

        } else {
            finish();
        }

    }


    /**
     * Builds the screen and every ad object up front. The order matters: settings first, then SDK
     * init, then the interstitials, so that the click handlers find the fields already filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__uoikhmsporty);

        mainButton = findViewById(R.id.btnm);
        firstImageView = findViewById(R.id.img1);
        secondImageView = findViewById(R.id.img2);
        nativeTemplate = findViewById(R.id.my_template);
        ImageView splashImage = findViewById(R.id.full_img);

        // AdsSettings.init runs before any ad id is read from MyPreference.
        try {
            AdsSettings.init();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The Facebook interstitial is built whichever network is active; the button and back
        // handlers reuse this single instance.
        try {
            facebookInterstitial = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            facebookInterstitial.loadAd();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // Appnext.init must come before the Appnext Interstitial is constructed.
        Appnext.init(this);

        try {
            appnextInterstitial = new com.appnext.ads.interstitial.Interstitial(this, MyPreference.getAppnextPlacementId());
            appnextInterstitial.loadAd();
            appnextInterstitial.setMute(true);
            // setBackButtonCanClose(false) stops the back button from closing the Appnext ad.
            appnextInterstitial.setBackButtonCanClose(false);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();


        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // Mirrors onBackPressed, but moves to numberone_Acti__Sdjmysporty instead of finishing and
        // shows no progress dialog. The activity is not finished, so returning from the next
        // screen lands here again.
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyPreference.getAdmobStatus().equals("1")) {
                    showAdMobInterstitial();

                    // The listener is replaced on every click, so only the most recent one
                    // receives callbacks.
                    adMobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__Sdjmysporty.class));
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__Sdjmysporty.class));
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            adMobInterstitial.loadAd(new AdRequest.Builder().build());
                            if (adMobInterstitial.isLoaded()) {
                                adMobInterstitial.show();
                            }
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    });
                }

                else if (MyPreference.getFacebookStatus().equals("1")) {

                    showInterstitialAd();

                    InterstitialAdListener adListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Dismissal and error both navigate on, so the button always leads
                            // forward even when no ad shows.
                            startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__Sdjmysporty.class));
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__Sdjmysporty.class));
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            showInterstitialAd();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    };

                    facebookInterstitial.loadAd(
                            facebookInterstitial.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());

                  }


                else if (MyPreference.getAppnextStatus().equals("1")) {

                    // The next activity starts before showAd is called, so navigation does not
                    // wait on the Appnext ad.
                    startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__Sdjmysporty.class));

                    try {
                        appnextInterstitial.showAd();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } else if (MyPreference.getCustomAdStatus().equals("1")) {
                    MyPreference.sourceScreen = "start_speak_sound";
                    startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__xmdmv.class));
                } else {

                    startActivity(new Intent(numberone_Acti__Valesporty.this, numberone_Acti__Sdjmysporty.class));
                }
            }
        });

        // The promo images are made visible only when promo status is "1"; their click listeners
        // below are attached either way.
        if (MyPreference.getPromoStatus().equals("1")) {

            secondImageView.setVisibility(View.VISIBLE);
            firstImageView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.numberone_mdikfrgsporty).into(firstImageView);
            com.bumptech.glide.Glide.with(this).load(R.drawable.numberone_dpoirg__msporty).into(secondImageView);
        }


        firstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click handling is delegated to a static MainActivity helper, with this activity
                // passed in as the context.
                MainActivity.openFirstLink(numberone_Acti__Valesporty.this);
            }
        });
        secondImageView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                MainActivity.openSecondLink(numberone_Acti__Valesporty.this);
            }
        });

        try {

            // Picks one native ad source: the AdMob template view or the Facebook layout via
            // loadNativeAd; the Appnext and custom settings get no native ad on this screen.
            if (MyPreference.getAdmobStatus().equals("1")) {
                nativeTemplate.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.getAdmobNativeId());
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable backgroundDrawable;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle.Builder stylesBuilder = new NativeTemplateStyle.Builder();
                        stylesBuilder.b(backgroundDrawable);
                        NativeTemplateStyle styles = stylesBuilder.build();
                        nativeTemplate.setStyles(styles);
                        nativeTemplate.setNativeAd(unifiedNativeAd);
                    }
                });
                // The AdMob native load is asynchronous; the template is filled only in the loaded
                // callback above, and failures leave it visible but empty.
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            else if (MyPreference.getFacebookStatus().equals("1")) {
                // Call the loadNativeAd() method to load and display the native ad
                loadNativeAd();

            }

        }catch (Exception exception) {
            exception.printStackTrace();
        }

        // Same priority order as the native ad, but one banner slot: AdMob, then Facebook, then
        // Appnext.
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {
                // The AdMob banner is created in code and added to banner_container, which is then
                // made visible.
                adMobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                AdRequest adRequest1 = new AdRequest.Builder().build();

                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(adRequest1);

                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adMobBanner);
            }

            else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    // Built with the 50-pixel-high Facebook banner size; the view is added to the
                    // container before loadAd so it has a parent when content arrives.
                    adBannerView = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                LinearLayout adContainer = findViewById(R.id.banner_container);

                adContainer.addView(adBannerView);

                adContainer.setVisibility(View.VISIBLE);

                adBannerView.loadAd();

            }

            else if (MyPreference.getAppnextStatus().equals("1")) {

                BannerView newBannerView = new BannerView(this);
                // The Appnext path uses the BannerView already declared in the layout and gives it
                // the same Appnext id that the interstitial uses.
                BannerView bannerView = findViewById(R.id.banner);

                try {
                    bannerView.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // A new BannerAdRequest is built for each load; the Appnext banner is never added
                // to banner_container, which keeps its layout visibility.
                bannerView.loadAd(new BannerAdRequest());

                newBannerView.setBannerSize(BannerSize.BANNER);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }


}
