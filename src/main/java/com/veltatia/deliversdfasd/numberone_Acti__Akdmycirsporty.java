/*
 * Screen that fills one banner slot and one native-ad slot, and starts loading a Facebook and an
 * AdMob interstitial into fields. For each slot it picks a network from the MyPreference status
 * flags. Banners are tried as AdMob, then Facebook, then Appnext; native ads as AdMob, then
 * Facebook. An AdMob native ad is rendered through a template view. A Facebook native ad goes
 * through loadNativeAd, whose listener calls populateNativeAd to inflate and bind the ad views.
 * Setup failures are printed and swallowed, so the screen still opens with empty slots.
 */
package com.veltatia.deliversdfasd;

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
import com.appnext.banners.BaseBannerView;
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class numberone_Acti__Akdmycirsporty extends AppCompatActivity {
    TemplateView templateAdView;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;

    InterstitialAd facebookInterstitial;
    com.google.android.gms.ads.AdView admobBanner;
    AdView facebookBanner;
    private LinearLayout nativeAdView;
    /**
     * Holds the Facebook native ad being loaded. The listener compares callbacks against it, so
     * only the latest ad is rendered.
     */
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;

    /**
     * Takes a View so it matches the click-handler signature; it simply runs the normal back
     * handling.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__sdsporty);

        templateAdView = findViewById(R.id.my_template);


        try {
            // The interstitial load starts here. An exception only prints, leaving the field unset
            // or unloaded.
            facebookInterstitial = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            facebookInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shared by the AdMob interstitial and the AdMob banner below.
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            admobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            admobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An exception anywhere in banner setup ends banner setup only; the native-ad section
        // below still runs.
        try {
            LinearLayout adContainer = findViewById(R.id.banner_container);
            
            // Status flags must equal the string "1". The first enabled network wins, so at most
            // one banner branch runs.
            if (MyPreference.getAdmobStatus().equals("1")) {
                admobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    admobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                admobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                admobBanner.loadAd(adRequest);

                // The container is made visible only in the AdMob and Facebook branches, after a
                // banner is created.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(admobBanner);

            }
            else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    facebookBanner = new AdView(this, MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This lookup uses the same id as adContainer, so both names refer to the same
                // container.
                LinearLayout adContainer1 = findViewById(R.id.banner_container);
                adContainer1.addView(facebookBanner);
                adContainer.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();
            }
            else if (MyPreference.getAppnextStatus().equals("1")) {
                // The request is sent to the layout's R.id.banner view with the Appnext placement
                // id, and the container's visibility is left as the layout sets it.
                BaseBannerView banner = new BannerView(this);
                BaseBannerView bannerView = findViewById(R.id.banner);
                try {
                    bannerView.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerView.loadAd(new BannerAdRequest());

                banner.setBannerSize(BannerSize.BANNER);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Template 
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {
                // The template is shown before the ad arrives and is filled once
                // onUnifiedNativeAdLoaded runs.
                templateAdView.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.getAdmobNativeId());
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                        styles.b(background);
                        NativeTemplateStyle s = styles.build();
                        // Styles are set before the ad so the template renders the ad with them.
                        templateAdView.setStyles(s);
                        templateAdView.setNativeAd(unifiedNativeAd);
                    }
                });
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void loadNativeAd() {
        // The field is assigned before the listener is built, so the identity check in onAdLoaded
        // compares against this instance. A later call would replace it, and callbacks from the
        // older ad are then ignored.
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

                // Drops callbacks for any ad other than the current field value, so a stale load
                // cannot render.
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

        NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd
                .buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();

        nativeAd.loadAd(loadAdConfig);
    }


    /**
     * unregisterView first clears any earlier view registration on this ad. The layout is inflated
     * with attachToRoot false and then added explicitly, so each call appends one more view to
     * native_ad_container.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        // Add the Native Ad View to your ad container
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The choices container is looked up after addView, so it can be found inside the newly
        // inflated layout. Clearing it and inserting at index 0 keeps a single options badge.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
