/*
 * Shows a screen with two language buttons and fills it with ads whose network is picked at run
 * time from MyPreference flags, always checked in the order AdMob, Facebook, Appnext, redirect.
 * onCreate copies the name and upper extras into static fields, binds the views and handlers, then
 * builds and preloads interstitials and at most one banner and one native ad. A button click
 * records selectedLanguage, tries to show an interstitial, and moves on to
 * numberone_Acti__Dartmsporty, passing the same extras, once the ad closes or fails. A back press
 * works the same way but ends by finishing the activity, and it also manages a dialog from
 * MyPreference.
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

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.bumptech.glide.Glide;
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

public class Acti__Bnsjmv extends AppCompatActivity {

    /**
     * Holds the inflated Facebook native ad layout. It is assigned only in populateNativeAd, which
     * also attaches it to nativeAdLayout.
     */
    private LinearLayout nativeAdContainer;
    NativeAdLayout nativeAdLayout;
    private com.facebook.ads.NativeAd nativeAd;

    private TextView titleText;
    private Button englishButton,hindiButton;
    /**
     * These fields are static, so they outlive this instance. onCreate overwrites userName and
     * upperTitle only when the launching Intent has extras, and every startActivity below forwards
     * whatever values are current.
     */
    public static String selectedLanguage, userName, upperTitle;
    ImageView imageView1, imageView2;

    /**
     * There is one interstitial per network. Each call site picks which one to use by checking the
     * MyPreference flags in a fixed order.
     */
    com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    Interstitial appnextInterstitial;
    InterstitialAd facebookInterstitial;

    TemplateView templateView;
    /**
     * adMobBanner holds the AdMob banner, while facebookBanner holds the Facebook banner created
     * in onCreate.
     */
    com.google.android.gms.ads.AdView adMobBanner;
    AdView facebookBanner;

    /**
     * Renders a loaded Facebook native ad. It is reached only from loadNativeAd's listener, after
     * the loaded ad has been matched against the nativeAd field. unregisterView runs first, so any
     * earlier registration of this ad is dropped before the views are rebuilt.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Acti__Bnsjmv.this);
        // attachToRoot is false, so the inflated view itself is returned, which allows the
        // LinearLayout cast. That is why it must be added to nativeAdLayout explicitly on the next
        // line.
        nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContainer);
        // This id is looked up on the whole activity rather than on nativeAdContainer, so it
        // resolves only once the addView above has put the ad layout into the view tree.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing the container first means a repeated populate leaves exactly one options view,
        // at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Binds the title and the language buttons and installs every click handler. It relies on
     * onCreate having set imageView1 and imageView2 beforehand, and it reads upperTitle, so the
     * extras must already be copied.
     */
    private void setupViews() {
        titleText = findViewById(R.id.tital_txt);
        englishButton = findViewById(R.id.english);
        hindiButton = findViewById(R.id.hindi);

        titleText.setText(upperTitle);

        // The image buttons are shown and loaded with Glide only when the flag equals "1". Their
        // click listeners below are attached whatever the flag is.
        if (MyPreference.getPromoStatus().equals("1")){
            imageView2.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);

            Glide.with(Acti__Bnsjmv.this).load(R.drawable.numberone_dpoirg__msporty).into(imageView1);
            Glide.with(Acti__Bnsjmv.this).load(R.drawable.numberone_mdikfrgsporty).into(imageView2);
        }

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.openFirstLink(Acti__Bnsjmv.this);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.openSecondLink(Acti__Bnsjmv.this);
            }
        });

        // For the English button, the first flag equal to "1" picks the path. Every path except
        // redirect ends by starting numberone_Acti__Dartmsporty with the name and upper extras. If
        // no flag is set, that screen opens at once with no ad.
        englishButton.setOnClickListener(view -> {

            selectedLanguage = "english";

            if (MyPreference.getAdmobStatus().equals("1")) {

                // The load and show attempt happens before the listener is installed. Navigation
                // therefore depends on callbacks that gmsInterstitial delivers after this point.
                showAdMobInterstitial();

                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                        super.onAdClosed();
                    }
                    @Override
                    public void onAdFailedToLoad(int i) {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                        super.onAdFailedToLoad(i);
                    }
                    @Override
                    public void onAdLoaded() {
                        // This override requests a fresh ad and calls show() when isLoaded() reports true,
                        // so each call to k can begin another load.
                        gmsInterstitial.loadAd(new AdRequest.Builder().build());
                        if (gmsInterstitial.isLoaded()) {
                            gmsInterstitial.show();
                        }
                        super.onAdLoaded();
                    }
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });

            }
            else if (MyPreference.getFacebookStatus().equals("1")){

                // This first call can show only an ad that was already loaded, for example by
                // onCreate. The loadAd below is the load that carries the navigation listener.
                showFacebookInterstitial();

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    // The next screen starts only after the ad is dismissed or reports an error,
                    // so the user sees it once the ad is gone.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                    }


                    @Override
                    public void onError(Ad ad, AdError adError) {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                    }

                    // showFacebookInterstitial loads again only when no ad is loaded, so this
                    // loaded ad is shown.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        showFacebookInterstitial();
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
                                .withAdListener(interstitialAdListener)
                                .build());

            }
            else if (MyPreference.getAppnextStatus().equals("1")){

                // On this path the next screen starts before the show attempt. appnextInterstitial
                // is assigned only in onBackPressed, and any exception from showAd is printed and
                // then ignored.
                startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));

                try {
                    appnextInterstitial.showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (MyPreference.getCustomAdStatus().equals("1")){
                // sourceScreen records how numberone_Acti__xmdmv was reached. The Hindi handler
                // writes "select_hindi" here and onBackPressed writes "back_screen".
                MyPreference.sourceScreen = "select_english";
                startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__xmdmv.class).putExtra("name", userName).putExtra("upper", upperTitle));
            }
            else {
                startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
            }

        });
        // Mirrors the English handler. Only selectedLanguage and the sourceScreen value differ, so
        // any change to one handler normally belongs in both.
        hindiButton.setOnClickListener(view -> {

            selectedLanguage = "hindi";

            // The AdMob listener below matches the English one, so callbacks from whichever
            // listener was set last decide navigation.
            if (MyPreference.getAdmobStatus().equals("1")) {

                showAdMobInterstitial();

                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                        super.onAdClosed();
                    }
                    @Override
                    public void onAdFailedToLoad(int i) {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                        super.onAdFailedToLoad(i);
                    }
                    @Override
                    public void onAdLoaded() {
                        gmsInterstitial.loadAd(new AdRequest.Builder().build());
                        if (gmsInterstitial.isLoaded()) {
                            gmsInterstitial.show();
                        }
                        super.onAdLoaded();
                    }
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });

            }
            else if (MyPreference.getFacebookStatus().equals("1")){

                showFacebookInterstitial();

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                    }


                    @Override
                    public void onError(Ad ad, AdError adError) {
                        startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        showFacebookInterstitial();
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
                                .withAdListener(interstitialAdListener)
                                .build());

            }
            else if (MyPreference.getAppnextStatus().equals("1")){
                startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));

                try {
                    appnextInterstitial.showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (MyPreference.getCustomAdStatus().equals("1")){
                // Same redirect as the English button, but tagged so numberone_Acti__xmdmv can
                // tell the two buttons apart through MyPreference.sourceScreen.
                MyPreference.sourceScreen = "select_hindi";
                startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__xmdmv.class).putExtra("name", userName).putExtra("upper", upperTitle));
            }
            else {
                startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__Dartmsporty.class).putExtra("name", userName).putExtra("upper", upperTitle));
            }

        });
    }

    /**
     * Creates the Facebook native ad with the id from MyPreference and starts an asynchronous
     * load, and the listener renders the result through populateNativeAd. onError is empty, so a
     * failed load leaves the native container untouched.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current field value. For example, if
                // a later call has replaced nativeAd before the first load finishes, the stale
                // result is dropped.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * The order of steps matters here. The image views and static extras are set before
     * setupViews, which reads both. Interstitials are built and preloaded next, so the button
     * handlers find objects to call. Last, the same flag order picks at most one banner and one
     * native ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__fitjysporty);

        templateView = findViewById(R.id.my_template);

        imageView1 = findViewById(R.id.img1);
        imageView2 = findViewById(R.id.img2);

        // When the Intent has no extras, the static fields keep values from an earlier launch
        // instead of becoming null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = extras.getString("name");
            upperTitle = extras.getString("upper");
        }
        setupViews();

        try {

            // The Facebook interstitial is created whatever the flags say, so the button and back
            // handlers can reload and show it later.
            facebookInterstitial = new InterstitialAd(this,  MyPreference.getFacebookInterstitialId());
            facebookInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One request object is shared by the interstitial load just below and the AdMob banner
        // load.
        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(Acti__Bnsjmv.this);
            gmsInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            gmsInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first flag equal to "1" decides the banner. With no flag set, nothing is added and
        // banner_container keeps its layout visibility.
        try {

            if (MyPreference.getAdmobStatus().equals("1")){

                adMobBanner = new com.google.android.gms.ads.AdView(Acti__Bnsjmv.this);
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(adRequest);

                LinearLayout linearLayout = findViewById(R.id.banner_container);
                // The container is made visible before the banner is added. The Facebook branch
                // does the same two steps in the reverse order, which gives the same result.
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(adMobBanner);

            }
            else if (MyPreference.getFacebookStatus().equals("1")) {

                try {
                    facebookBanner = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(facebookBanner);
                adContainer.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();

            }
            else if (MyPreference.getAppnextStatus().equals("1")){

                BannerView adbannerView = new BannerView(Acti__Bnsjmv.this);
                // The placement id and load request go to the BannerView declared in the layout
                // under R.id.banner.
                BannerView bannerview = findViewById(R.id.banner);
                try {
                    bannerview.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BannerAdRequest bannerrequest = new BannerAdRequest();
                bannerview.loadAd(bannerrequest);
                adbannerView.setBannerSize(BannerSize.BANNER);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The native ad follows the same flag order as the banner. AdMob fills templateView
        // through an AdLoader, and Facebook goes through loadNativeAd. Appnext and redirect add no
        // native ad.
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {

                templateView.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(Acti__Bnsjmv.this, MyPreference.getAdmobNativeId());
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable backgroundColor;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeTemplateAd) {
                        // Styles are built from the listener's backgroundColor field and set on
                        // templateView before the ad itself, so the ad is drawn with those styles.
                        NativeTemplateStyle.Builder stylesBuilder = new NativeTemplateStyle.Builder();
                        stylesBuilder.b(backgroundColor);
                        NativeTemplateStyle styles = stylesBuilder.build();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeTemplateAd);

                    }
                });
                builder.build().loadAd(new AdRequest.Builder().build());

            }
            else if (MyPreference.getFacebookStatus().equals("1")){
                loadNativeAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the Facebook interstitial only when the Facebook flag is "1", the ad reports loaded,
     * and it has not been invalidated; otherwise it returns quietly. A call that finds no loaded ad
     * starts a loadAd first, so it leaves a load running for a later call to show. The
     * onAdLoaded callbacks are one such later call. Exceptions are printed and ignored.
     */
    public void showFacebookInterstitial() {

        try {

            if (MyPreference.getFacebookStatus().equals("1")) {
                if (!facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.loadAd();
                }

                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    return;
                }

                if (facebookInterstitial.isAdInvalidated()) {
                    return;
                }

                facebookInterstitial.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new AdMob load and calls show() only when isLoaded() is true at that moment. Otherwise the
     * show waits for a listener's onAdLoaded override. Exceptions are printed and ignored.
     */
    public void showAdMobInterstitial() {
        try {
            if (MyPreference.getAdmobStatus().equals("1")){
                gmsInterstitial.loadAd(new AdRequest.Builder().build());
                if (gmsInterstitial.isLoaded()) {
                    gmsInterstitial.show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a single View argument, the form used by an XML onClick handler, and routes to the
     * same logic as the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Never calls super, so the activity closes only through the finish() calls below. When the
     * back-ad flag is not "1", it finishes at once. Otherwise it builds fresh Appnext and AdMob
     * interstitials, obtains a dialog, and lets the flag chain decide when the dialog closes and
     * when finish runs.
     */
    @Override
    public void onBackPressed() {
        if (MyPreference.getBackAdStatus().equals("1")){
            try {
                AdsSettings.init();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Appnext.init runs before the Interstitial that uses the placement id is constructed.
            Appnext.init(Acti__Bnsjmv.this);

            try {
                appnextInterstitial = new Interstitial(this, MyPreference.getAppnextPlacementId());
                appnextInterstitial.loadAd();
                appnextInterstitial.setMute(true);
                appnextInterstitial.setBackButtonCanClose(false); // true to close
            } catch (Exception e) {
                e.printStackTrace();
            }

            AdRequest adRequest = new AdRequest.Builder().build();

            try {

                // This replaces the AdMob interstitial from onCreate, so the listener set below
                // attaches to the new object, whose load has only just started.
                gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(Acti__Bnsjmv.this);
                gmsInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
                gmsInterstitial.loadAd(adRequest);

            } catch (Exception e) {
                e.printStackTrace();
            }

            Dialog dialog = MyPreference.showProgressDialog(Acti__Bnsjmv.this);

        if (MyPreference.getAdmobStatus().equals("1")) {

                // loadAd was called only moments earlier, so isLoaded() may still be false here. In that
                // case the show is left to the onAdLoaded override further down.
                if (gmsInterstitial.isLoaded()) {
                    gmsInterstitial.show();
                }

                // Both onAdClosed and onAdFailedToLoad finish the activity, so back always completes on
                // this path once a callback arrives. onAdOpened closes the dialog.
                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                        super.onAdClosed();
                    }
                    @Override
                    public void onAdFailedToLoad(int i) {
                        finish();
                        super.onAdFailedToLoad(i);
                    }
                    @Override
                    public void onAdLoaded() {
                        if (gmsInterstitial.isLoaded()) {
                            gmsInterstitial.show();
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

            // This first call can show only an ad that is already loaded. The loadAd below
            // attaches the listener that finishes the activity.
            showFacebookInterstitial();

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                // The dialog closes as soon as the ad appears. Dismissal or an error then finishes
                // the activity.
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
                    // Interstitial ad is loaded and ready to be displayed
                    showFacebookInterstitial();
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
                            .withAdListener(interstitialAdListener)
                            .build());

        }
        else if (MyPreference.getAppnextStatus().equals("1")) {
            // The dialog is closed and the activity finished before the show attempt, so the back
            // press completes even when showAd throws.
            MyPreference.dismissProgressDialog(dialog);
            finish();

            try {
                appnextInterstitial.showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (MyPreference.getCustomAdStatus().equals("1")) {
            // Unlike the button handlers, this redirect starts numberone_Acti__xmdmv without the
            // name or upper extras, and then finishes this activity.
            MyPreference.dismissProgressDialog(dialog);
            MyPreference.sourceScreen = "back_screen";
            startActivity(new Intent(Acti__Bnsjmv.this, numberone_Acti__xmdmv.class));
            finish();
        }
        else {
            MyPreference.dismissProgressDialog(dialog);
            finish();
        }

        }
        else {
            // With the back-ad flag not set to "1", back simply finishes the activity, with no ads
            // and no dialog.
            finish();
        }

    }

}
