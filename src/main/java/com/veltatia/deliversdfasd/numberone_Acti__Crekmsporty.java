/*
 * Runs a start screen that, when the start button or the back key is pressed, picks one ad network
 * from flags read through MyPreference, shows its interstitial and then moves on once the ad's
 * listener reports a result. Every choice checks AdMob first, then Facebook, then Appnext, then a
 * custom screen, and finally plain navigation; each option counts as enabled only when its flag
 * string equals "1". onCreate sets up the Appnext, AdMob and Facebook interstitials, the
 * start-button flow, the promo images, a native ad slot and a banner slot. onBackPressed builds both interstitials
 * again before it chooses. The shared adCard view is shown while an interstitial is pending and
 * hidden by a callback or when a branch skips the ad.
 */
package com.veltatia.deliversdfasd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

/**
 * The start button leads to numberone_Acti__Stikrmsporty and keeps this screen on the back stack.
 * The back key leads to NavigationDrawer and finishes this screen, or for the custom-screen option
 * opens numberone_Acti__xmdmv.
 */
public class numberone_Acti__Crekmsporty extends Activity {
    Button startButton;
    ImageView leftImage,rightImage;
    //ads
    TemplateView templateView;
    com.google.android.gms.ads.AdView adMobBanner;
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdContainer;
    AdView facebookBanner;
    Interstitial appnextInterstitial;
    CardView adCard;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    InterstitialAd facebookInterstitial ;
    {
        // The instance initializer runs each time the activity object is constructed, before
        // onCreate, so the MyPreference getters used later run after this call.
        MyPreference.initialize();
    }
    private void populateNativeAd(NativeAd nativeAd) {

        // Releases views from any earlier registration of this ad before new ones are inflated and
        // registered below.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        // The layout is inflated with attachToRoot false, so the inflate call only returns the
        // view; it must be added to the container here to appear.
        nativeAdLayout.addView(nativeAdContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView at index 0, even if this method runs more
        // than once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable; the other text
        // views show data but do not trigger the ad click.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
    private void loadFacebookNativeAd() {
        // The field is assigned before loading so the listener below can compare the ad it is
        // given against the current one.
        nativeAd = new NativeAd(this,MyPreference.getFacebookNativeId() );
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateNativeAd(nativeAd);
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        // load the ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    public void showFacebookInterstitial() {
        try {
            // Does nothing unless the Facebook flag is "1"; any exception in the load-and-show
            // steps is only printed, so the caller carries on.
            if (MyPreference.getFacebookStatus().equals("1")){
                if (!facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.loadAd();
                }
                // show() is reached only when the ad reports that it is already loaded and has not
                // been invalidated; otherwise this call just starts a load.
                if(facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
                    if (!facebookInterstitial.isAdInvalidated()) {
                        facebookInterstitial.show();
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showAdMobInterstitial() {
        try {
            // Does nothing unless the AdMob flag is "1"; a fresh request is built on every call
            // and any exception is only printed.
            if (MyPreference.getAdmobStatus().equals("1")){
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobInterstitial.loadAd(adRequest);
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Repeats the setup done in onCreate, replacing the Appnext and AdMob interstitials
            // with new instances, so the back flow does not reuse the ads loaded when the screen
            // opened.
            AdsSettings.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Appnext.init(this);
        try {
            appnextInterstitial = new Interstitial(this, MyPreference.getAppnextPlacementId());
            appnextInterstitial.loadAd();
            appnextInterstitial.setMute(true);
            appnextInterstitial.setBackButtonCanClose(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            adMobInterstitial.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The card is made visible before a branch is chosen; every branch, or a callback it
        // registers, later sets it to GONE.
        adCard.setVisibility(View.VISIBLE);
        if (MyPreference.getAdmobStatus().equals("1")) {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // Both this callback and onAdFailedToLoad open NavigationDrawer and finish, so
                    // whichever one fires takes the user off this screen.
                    Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, NavigationDrawer.class);
                    startActivity(mIntent);
                    finish();
                    super.onAdClosed();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, NavigationDrawer.class);
                    startActivity(mIntent);
                    finish();
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    // Unlike the start-button listener, this callback does not issue a new load
                    // request before its two calls.
                    if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                    }
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    adCard.setVisibility(View.GONE);
                }
            });
        } else if (MyPreference.getFacebookStatus().equals("1")) {
            // An attempt is made before the listener is attached; the loadAd call with the
            // listener at the end of this branch is the one whose callbacks navigate.
            showFacebookInterstitial();
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal and load error both open NavigationDrawer and finish, so the user
                    // leaves this screen whether or not an ad is shown.
                    Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, NavigationDrawer.class);
                    startActivity(mIntent);
                    finish();

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, NavigationDrawer.class);
                    startActivity(mIntent);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    showFacebookInterstitial();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // The card is hidden as soon as the Facebook interstitial reports it is on
                    // screen, not when it closes.
                    adCard.setVisibility(View.GONE);
                }
            };
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else if (MyPreference.getAppnextStatus().equals("1")) {
            // Navigation starts and this activity finishes before showAd is called, so the Appnext
            // ad does not hold up leaving the screen.
            Intent mIntent = new Intent(this, NavigationDrawer.class);
            startActivity(mIntent);
            finish();
            adCard.setVisibility(View.GONE);
            try {
                appnextInterstitial.showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (MyPreference.getCustomAdStatus().equals("1")) {
            // The origin is written into the shared static MyPreference.sourceScreen before the
            // custom screen starts; the start button writes "centeracti" instead, so the two entry
            // points can be told apart.
            MyPreference.sourceScreen="back_screen";
            Intent in = new Intent(this, numberone_Acti__xmdmv.class);
            startActivity(in);
            finish();
            adCard.setVisibility(View.GONE);
        } else {
            // Used when no ad flag and no custom-screen flag equals "1".
            Intent mIntent = new Intent(this, NavigationDrawer.class);
            startActivity(mIntent);
            finish();
            adCard.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All findViewById calls below depend on this layout being set first.
        setContentView(R.layout.numberone_acti__dfikjgsporty);
        startButton=findViewById(R.id.btnm);
        leftImage=findViewById(R.id.img1);
        rightImage=findViewById(R.id.img2);
        templateView=findViewById(R.id.my_template);
        ImageView imageBg = findViewById(R.id.full_img);
        adCard=findViewById(R.id.card);
        // Builds the label from a string resource; for a resource value of "X" the button reads
        // "Start X Guide".
        startButton.setText("Start "+getResources().getString(R.string.airtel_guide___appguide___name)+" Guide");


        try {
            // Ad setup is wrapped in try/catch blocks so that a failure in one network's setup is
            // printed and does not stop the others or the rest of onCreate.
            AdsSettings.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Appnext.init(this);

        try {
            appnextInterstitial = new Interstitial(this, MyPreference.getAppnextPlacementId());
            appnextInterstitial.loadAd();
            appnextInterstitial.setMute(true);
            appnextInterstitial.setBackButtonCanClose(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            adMobInterstitial.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            facebookInterstitial = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This flow never calls finish, so pressing back on the next screen returns here and the
        // button can start the flow again.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adCard.setVisibility(View.VISIBLE);
                if (MyPreference.getAdmobStatus().equals("1")) {

                    // Makes one attempt before the listener is set; the callbacks below then drive
                    // navigation to numberone_Acti__Stikrmsporty.
                    showAdMobInterstitial();
                    adMobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Both this callback and onAdFailedToLoad start the next screen
                            // without finishing this one.
                            Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__Stikrmsporty.class);
                            startActivity(mIntent);

                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__Stikrmsporty.class);
                            startActivity(mIntent);
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            // Issues a new load request inside this callback before the two calls
                            // that follow.
                            adMobInterstitial.loadAd(new AdRequest.Builder().build());
                            if (adMobInterstitial.isLoaded()) {
                                adMobInterstitial.show();
                            }
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            adCard.setVisibility(View.GONE);
                        }
                    });
                }else if (MyPreference.getFacebookStatus().equals("1")) {
                    // Same pattern as the back-key Facebook branch, except that the listeners open
                    // numberone_Acti__Stikrmsporty and keep this screen open.
                    showFacebookInterstitial();
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__Stikrmsporty.class);
                            startActivity(mIntent);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__Stikrmsporty.class);
                            startActivity(mIntent);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            showFacebookInterstitial();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            adCard.setVisibility(View.GONE);
                        }
                    };
                    facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }else if (MyPreference.getAppnextStatus().equals("1")) {
                    // Navigation happens before showAd, so the Appnext ad never blocks moving to
                    // the next screen.
                    Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__Stikrmsporty.class);
                    startActivity(mIntent);
                    adCard.setVisibility(View.GONE);
                    try {
                        appnextInterstitial.showAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (MyPreference.getCustomAdStatus().equals("1")) {
                    // The card is hidden before the custom screen opens because no ad callback
                    // will hide it on this path.
                    adCard.setVisibility(View.GONE);
                    MyPreference.sourceScreen="centeracti";
                    Intent in = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__xmdmv.class);
                    startActivity(in);
                } else {
                    Intent mIntent = new Intent(numberone_Acti__Crekmsporty.this, numberone_Acti__Stikrmsporty.class);
                    startActivity(mIntent);
                    adCard.setVisibility(View.GONE);
                }

            }
        });


        // The images stay in their layout state unless the flag is "1"; Glide loads local
        // drawables into them only in that case.
        if(MyPreference.getPromoStatus().equals("1")) {
            rightImage.setVisibility(View.VISIBLE);
            leftImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.numberone_dpoirg__msporty).into(leftImage);
            Glide.with(this).load(R.drawable.numberone_mdikfrgsporty).into(rightImage);
        }
        // The click listeners are registered whether or not the promo flag is set, and both hand
        // the activity to static MainActivity handlers.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openFirstLink(numberone_Acti__Crekmsporty.this);
            }
        });
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openSecondLink(numberone_Acti__Crekmsporty.this);

            }
        });



        try {
            // The native slot uses the AdMob template view when AdMob is enabled, otherwise the
            // Facebook native layout; no native ad is requested for Appnext or the other options.
            if (MyPreference.getAdmobStatus().equals("1")) {
                templateView.setVisibility(View.VISIBLE);

                AdLoader.Builder builder =
                        new AdLoader.Builder(this, MyPreference.getAdmobNativeId());

                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    private ColorDrawable placeholder;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Builds the template style each time an ad arrives and applies it before
                        // handing the ad to the template view.
                        NativeTemplateStyle.Builder builder =
                                new NativeTemplateStyle.Builder();
                        builder.b(placeholder);
                        NativeTemplateStyle styles = builder.build();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(ad);
                    }
                });

                builder.build().loadAd(new AdRequest.Builder().build());

            } else if (MyPreference.getFacebookStatus().equals("1")) {
                // Facebook native ads are shown through populateNativeAd once the load listener
                // fires.
                loadFacebookNativeAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // The banner follows the same priority as the interstitials, and only the first
            // enabled network in that order gets a banner.
            if (MyPreference.getAdmobStatus().equals("1")) {
                adMobBanner=new com.google.android.gms.ads.AdView(this);
                try {
                    // The unit id is set in its own try block, so an exception here is only
                    // printed and the size and load steps still run.
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                AdRequest request = new AdRequest.Builder().build();
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(request);
                LinearLayout layout = findViewById(R.id.banner_container);
                layout.setVisibility(View.VISIBLE);
                // The AdMob banner is created in code and only appears once it is added to
                // banner_container, which is made visible first.
                layout.addView(adMobBanner);
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    // The Facebook banner is also created in code and added to banner_container
                    // before loadAd is called.
                    facebookBanner = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                }catch (Exception e){
                    e.printStackTrace();
                }
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(facebookBanner);
                adContainer.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();
            } else if (MyPreference.getAppnextStatus().equals("1")) {
                BannerView banner_one = new BannerView(this);
                // Appnext uses the BannerView already in the layout with id banner, not
                // banner_container, so no view is added here.
                BannerView banner_two = findViewById(R.id.banner);
                try {
                    banner_two.setPlacementId(MyPreference.getAppnextPlacementId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                BannerAdRequest bar = new BannerAdRequest();
                // The placement id is set in the try block above before this load request is made.
                banner_two.loadAd(bar);
                banner_one.setBannerSize(BannerSize.BANNER);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
