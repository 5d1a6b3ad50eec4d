/*
 * Runs a menu screen whose View-taking handlers go back or open the about, rate and share screens.
 * onCreate prepares the Facebook and admob interstitials, then fills one banner slot and one
 * native slot, picking the network from the MyPreference flags in the order admob, Facebook,
 * Appnext. The native ad follows the same path as the start screen: loadNativeAd requests a
 * Facebook ad and populateNativeAd builds the card once the matching ad arrives. No method in this
 * class shows either interstitial after loading it.
 */
package com.veltatia.deliversdfasd;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class numberone_Acti__Orlmysporty extends AppCompatActivity {
    NativeAdLayout nativeAdLayout;
    private LinearLayout adContainer;
    com.google.android.gms.ads.AdView adMobBanner;
    TemplateView templateView;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Built in onCreate and loaded once there; nothing else in this class uses it afterwards.
     */
    InterstitialAd fbInterstitial;
    AdView bannerView;
    private NativeAd nativeAd;

    /**
     * Routes to onBackPressed so an on-screen back control behaves like the system back key.
     */
    public void back(View v) {
        onBackPressed();
    }

    /**
     * The about, rate and share handlers each open their own screen and leave this one on the back
     * stack.
     */
    public void btn_about(View v) {

            startActivity(new Intent(this, numberone_Acti__Akdmycirsporty.class));

    }
    public void btn_rate(View v) {
        startActivity(new Intent(this, numberone_Acti__Raikmsporty.class));

    }
    public void btn_share(View v) {

        startActivity(new Intent(this, numberone_Acti__GKsdsporty.class));



    }

    /**
     * Fills native_ad_container with a freshly inflated card for the loaded ad and registers it;
     * reached only from onAdLoaded after the identity check.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Releases views from any earlier registration before the new card is registered.
        nativeAd.unregisterView();


        nativeAdLayout = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated without attaching so the returned view is the card's LinearLayout root, which
        // is then added by hand.
        adContainer = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);

        // Found through the activity because the card is already attached at this point.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);

        // Cleared first so only one options view is ever shown.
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
        // INVISIBLE keeps the button's space when the ad has no call to action, so the layout does
        // not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Title and button take clicks; media and icon views are passed separately for the SDK to
        // fill.
        nativeAd.registerViewForInteraction(
                adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Issues one Facebook native request; errors are ignored, so the native slot just stays empty
     * when loading fails.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this,MyPreference.getFacebookNativeId());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips results from a request whose NativeAd has since been replaced in the
                // field.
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
     * Loads the menu layout, starts both interstitial loads, then fills the banner and native
     * slots chosen by the flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__sdjfbsmycircle_my);

        templateView = findViewById(R.id.my_template);

        try {
            fbInterstitial = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            fbInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This request is passed to the interstitial and reused for the admob banner below.
        com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder().build();
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            adMobInterstitial.loadAd(adRequest1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // for admob banner
        try {
            // Banner slot: banner_container is made visible only in the admob and Facebook
            // branches; the Appnext branch loads the BannerView declared in the layout instead.
            if (MyPreference.getAdmobStatus().equals("1")) {
                LinearLayout adMobLinearLayout = findViewById(R.id.banner_container);
                adMobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(adRequest1);

                adMobLinearLayout.setVisibility(View.VISIBLE);
                adMobLinearLayout.addView(adMobBanner);
            }else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    bannerView = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LinearLayout adMobLinearLayout = findViewById(R.id.banner_container);
                // Add the ad view to your activity layout
                adMobLinearLayout.addView(bannerView);
                adMobLinearLayout.setVisibility(View.VISIBLE);

                // Request an ad
                bannerView.loadAd();

            }else if (MyPreference.getAppnextStatus().equals("1")) {
                BannerView createdBanner = new BannerView(this);

                // The layout's BannerView is the one given the placement id and the load request.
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

        try {
            // Native slot follows the same admob-then-Facebook order; with only the Appnext flag
            // set, no native ad loads.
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

                        templateView.setNativeAd(nativeTemplateAd);
                    }

                    private ColorDrawable background;
                });

                com.google.android.gms.ads.AdLoader loader = builder.build();
                com.google.android.gms.ads.AdRequest adMobRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                loader.loadAd(adMobRequest);
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
