/*
 * Runs a start screen with a start button, two optional promo images, a native ad slot and a
 * banner slot, and picks one ad network for each slot from string flags read through MyPreference.
 * onCreate prepares interstitials for three networks up front, then sets the start button to try
 * an interstitial and open numberone_Acti__Gorlsporty from the ad's callbacks, or at once when no
 * callback is waited for. onBackPressed repeats the interstitial setup but ends the activity from
 * the callbacks instead of navigating. Every flag chain is checked in the same order (admob,
 * Facebook, Appnext, then fallbacks), so only the first flag equal to "1" takes effect.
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
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class numberone_Acti__Mokelsporty extends AppCompatActivity {

    Button btnStart;
    ImageView imageLeft,imageRight;
    /**
     * Set in populateNativeAd to the freshly inflated native card; stays null until a Facebook
     * native ad has loaded.
     */
    private LinearLayout adContainer;
    TemplateView templateView;
    NativeAdLayout nativeAdLayout;
    /**
     * Built in onCreate and built again on every intercepted back press; the start button and back
     * handlers attach their listener to whichever instance the field holds at that moment.
     */
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitial;
    com.google.android.gms.ads.AdView adMobBanner;
    /**
     * Built once in onCreate and reused by the button and back handlers, which each start a load
     * that carries their own listener.
     */
    InterstitialAd fbInterstitial;
    /**
     * Replaced by a new instance on each intercepted back press, so the one from onCreate is
     * dropped then.
     */
    Interstitial mAppnextInterstitial;
    AdView bannerView;
    /**
     * Latest Facebook native request; onAdLoaded compares the incoming ad against this field to
     * drop results from a replaced request.
     */
    private NativeAd nativeAd;


    /**
     * Builds the native ad card inside native_ad_container and hands its views to the SDK; reached
     * only from onAdLoaded once the ad matches the current request.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Releases views registered for any earlier ad before the new card is registered.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);

        // attachToRoot is false, so inflate returns the card's own root, cast to LinearLayout, and
        // the next line adds it to the container explicitly.
        adContainer = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);

        // Searched from the activity root, which finds views in the card only because it was added
        // to the hierarchy on the line above.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);

        // Cleared first so a repeated populate leaves one options view instead of a stack of them.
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
        // INVISIBLE rather than GONE keeps the button's space, so the card does not reflow when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and button take clicks; media and icon are passed as separate arguments
        // below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Starts one Facebook native request with the id from MyPreference; the result arrives
     * asynchronously in onAdLoaded, and errors are ignored, leaving the native slot empty.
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
                // Because loadNativeAd overwrites the field, a callback from an older request
                // would not match and is skipped here.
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
     * Shows the Facebook interstitial only when the Facebook flag is "1" and the ad has already
     * finished loading and has not been invalidated; otherwise it returns. If the flag getter
     * returns null, equals throws and the catch prints and swallows it, as it does for any other
     * exception.
     */
    public void showFbInterstitial() {
        try {
            if (MyPreference.getFacebookStatus().equals("1")) {

                if (!fbInterstitial.isAdLoaded()) {
                    fbInterstitial.loadAd();
                }

                if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                    return;
                }
                // Do not show an ad that is already expired or invalidated
                if (fbInterstitial.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                fbInterstitial.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the admob flag is "1"; any exception, including a null flag or a null
     * mAdMobInterstitial, is printed and swallowed so the calling handler carries on.
     */
    public void showAdMobInterstitial() {
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {
                com.google.android.gms.ads.AdRequest adMobRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

                mAdMobInterstitial.loadAd(adMobRequest);

                if (mAdMobInterstitial.isLoaded()) {
                    mAdMobInterstitial.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is intercepted only when the back-ads flag is "1"; otherwise the activity simply
     * finishes. super.onBackPressed is never called, so every branch must reach finish(), directly
     * or from an ad callback, or the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (MyPreference.getBackAdStatus().equals("1")) {
            // Wrapped on its own so a failure here does not stop the Appnext and admob setup that
            // follows.
            try{ AdsSettings.init();
            }catch (Exception e){e.printStackTrace();}
            Appnext.init(this);

            try {
                // A new instance whose load starts here; showAd is called on it only in the
                // Appnext branch below.
                mAppnextInterstitial = new Interstitial(this, MyPreference.getAppnextPlacementId());
                mAppnextInterstitial.loadAd();
                mAppnextInterstitial.setMute(true);
                mAppnextInterstitial.setBackButtonCanClose(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A separate request object is built here, although showAdMobInterstitial builds its
            // own request too.
            com.google.android.gms.ads.AdRequest adMobRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            try {
                mAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                mAdMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
                mAdMobInterstitial.loadAd(adMobRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Of the branches below, only the more-screen and fallback branches dismiss this
            // dialog.
            Dialog dialog = MyPreference.showProgressDialog(this);
            if (MyPreference.getAdmobStatus().equals("1")) {
                showAdMobInterstitial();
                // admob interstitial
                mAdMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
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
                        mAdMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                        if (mAdMobInterstitial.isLoaded()) {
                            mAdMobInterstitial.show();
                        }
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                // Called before the listener is attached, so it can only show an ad that finished
                // loading earlier; the load below brings the callbacks.
                showFbInterstitial();

                // Dismissal and error both finish the activity; onAdLoaded calls
                // showFbInterstitial again so an ad that loads after the press is still shown.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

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
                        showFbInterstitial();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                // Only this load carries a listener; the loadAd calls made without a config pass
                // none.
                fbInterstitial.loadAd(
                        fbInterstitial.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }else if (MyPreference.getAppnextStatus().equals("1")) {
                // No close callback is set for Appnext, so the activity finishes before showAd is
                // called.
                finish();
                try {
                    mAppnextInterstitial.showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (MyPreference.getCustomAdStatus().equals("1")) {
                MyPreference.dismissProgressDialog(dialog);
                // Shared static value, set to "back_screen" here and to "start_more_guide" by the
                // start button, so the two entry points leave different values.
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
     * Builds the start screen: sets up three interstitials, wires the start button and promo
     * images, then loads one native ad and one banner by flag. Each network's setup sits in its
     * own try block so one failing network does not stop the others.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.numberone_acti__soefjsporty);

        btnStart = findViewById(R.id.btnm);
        imageLeft = findViewById(R.id.img1);
        imageRight = findViewById(R.id.img2);
        templateView = findViewById(R.id.my_template);
        ImageView fullImage = findViewById(R.id.full_img);

        try{ AdsSettings.init();
        }catch (Exception e){e.printStackTrace();}
        try {
            fbInterstitial = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            fbInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Initialize Appnext
        Appnext.init(this);

        try {
            mAppnextInterstitial = new Interstitial(this, MyPreference.getAppnextPlacementId());
            // Loading starts at creation, ahead of any button press that asks for it.
            mAppnextInterstitial.loadAd();
            mAppnextInterstitial.setMute(true);
            mAppnextInterstitial.setBackButtonCanClose(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request built once in onCreate and passed to c for the first load; later loads build
        // fresh requests.
        com.google.android.gms.ads.AdRequest adMobRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        try {
            mAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            mAdMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            mAdMobInterstitial.loadAd(adMobRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same flag order as onBackPressed, but every path opens numberone_Acti__Gorlsporty
        // instead of finishing, so this screen stays on the back stack.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreference.getAdmobStatus().equals("1")) {
                    showAdMobInterstitial();
                    // admob interstitial
                    mAdMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            // onAdClosed and onAdFailedToLoad(int) both start the next screen, so navigation happens on
                            // either callback.
                            startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__Gorlsporty.class));
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__Gorlsporty.class));

                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {

                            // A fresh request is built here instead of reusing the one from
                            // onCreate.
                            mAdMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            if (mAdMobInterstitial.isLoaded()) {
                                mAdMobInterstitial.show();
                            }
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    });
                } else if (MyPreference.getFacebookStatus().equals("1")) {
                    showFbInterstitial();

                    com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        // Dismissal and error both navigate on, so a failed ad still leads to the
                        // next screen.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__Gorlsporty.class));
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__Gorlsporty.class));

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            showFbInterstitial();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };

                    fbInterstitial.loadAd(
                            fbInterstitial.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                } else if (MyPreference.getAppnextStatus().equals("1")) {
                    // Navigation starts before showAd, as no Appnext callback is waited for.
                    startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__Gorlsporty.class));
                    try {
                        mAppnextInterstitial.showAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (MyPreference.getCustomAdStatus().equals("1")) {
                    MyPreference.sourceScreen = "start_more_guide";
                    // Tagged "start_more_guide" just before launch, unlike the back path's
                    // "back_screen".
                    startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__xmdmv.class));
                } else {
                    startActivity(new Intent(numberone_Acti__Mokelsporty.this, numberone_Acti__Gorlsporty.class));
                }
            }
        });

        // The images keep their layout-defined visibility unless the promo flag is "1"; their
        // click listeners below are set either way.
        if (MyPreference.getPromoStatus().equals("1")) {
            imageRight.setVisibility(View.VISIBLE);
            imageLeft.setVisibility(View.VISIBLE);

            Glide.with(this).load(R.drawable.numberone_dpoirg__msporty).into(imageLeft);
            Glide.with(this).load(R.drawable.numberone_mdikfrgsporty).into(imageRight);

        }

        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both image clicks go to static methods on MainActivity, passing this activity as
                // the context.
                MainActivity.openFirstLink(numberone_Acti__Mokelsporty.this);
            }
        });
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.openSecondLink(numberone_Acti__Mokelsporty.this);
            }
        });

        //for admob native
        try {
            // Native slot: the admob template when its flag is set, else the Facebook native ad;
            // there is no Appnext native branch, so the slot stays empty in that case.
            if (MyPreference.getAdmobStatus().equals("1")) {
                templateView.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, MyPreference.getAdmobNativeId());
                builder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeTemplateAd) {

                        com.google.android.ads.nativetemplates.NativeTemplateStyle.Builder builder1 = new com.google.android.ads.nativetemplates.NativeTemplateStyle.Builder();
                        builder1.b(background);
                        com.google.android.ads.nativetemplates.NativeTemplateStyle styles = builder1.build();

                        templateView.setStyles(styles);

                        // Styles are applied before the ad is set on the template view.
                        templateView.setNativeAd(nativeTemplateAd);
                    }

                    private ColorDrawable background;
                });

                com.google.android.gms.ads.AdLoader loader = builder.build();
                com.google.android.gms.ads.AdRequest adMobRequest1 = new com.google.android.gms.ads.AdRequest.Builder().build();
                loader.loadAd(adMobRequest1);
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // for admob banner
        try {
            // Banner slot, same flag order; banner_container is made visible only in the admob and
            // Facebook branches, while the Appnext branch loads the BannerView declared in the
            // layout.
            if (MyPreference.getAdmobStatus().equals("1")) {
                LinearLayout adMobLinearLayout = findViewById(R.id.banner_container);
                adMobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                // The admob banner has its unit id and size set before loadAd starts the load.
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(adRequest);

                adMobLinearLayout.setVisibility(View.VISIBLE);
                adMobLinearLayout.addView(adMobBanner);
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    bannerView = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LinearLayout adMobLinearLayout = findViewById(R.id.banner_container);
                // Add the ad view to your activity layout
                adMobLinearLayout.addView(bannerView);
                // The container is shown after the Facebook banner view is added and before its
                // load starts.
                adMobLinearLayout.setVisibility(View.VISIBLE);

                // Request an ad
                bannerView.loadAd();

            }else if (MyPreference.getAppnextStatus().equals("1")) {
                
                ///banner show

                BannerView createdBanner = new BannerView(this);
               
                // Looked up in the layout; this view, not the one created above, receives the
                // placement id and the load request.
                BannerView banner2 = findViewById(R.id.banner);


                try {
                    banner2.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                banner2.loadAd(new BannerAdRequest());
                createdBanner.setBannerSize(BannerSize.BANNER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
