/*
 * An activity screen that lays out its view and loads ads from up to three networks, choosing each
 * ad slot's network from "1"/other status strings in MyPreference. Networks are tried in a fixed
 * order: AdMob, then Facebook, then Appnext for the banner. For the native slot the order is
 * AdMob, then Facebook, with no Appnext branch. The Facebook native path is asynchronous:
 * loadNativeAd starts the request, and its listener passes the loaded ad to populateNativeAd,
 * which inflates and binds the ad view. Facebook and AdMob interstitials are created and loaded in
 * onCreate but never shown by this class. The back and rate methods have the public void (View)
 * shape that layout onClick attributes require.
 */
package com.veltatia.deliversdfasd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class numberone_Acti__Raikmsporty extends AppCompatActivity {
    /**
     * Latest Facebook native request; onAdLoaded compares the callback's ad against this field, so
     * only the newest request gets rendered.
     */
    private NativeAd nativeAd;
    /**
     * The inflated native ad layout; it is reassigned on every populateNativeAd call and its child
     * views are looked up from it.
     */
    private LinearLayout adContainerView;
    // Banner admob
    com.google.android.gms.ads.AdView mobBanner;
    //Banner facebook
    AdView bannerAdView;
    // facebook native ad
    
    NativeAdLayout nativeAdLayout;
    // admob native
    TemplateView templateView;
    //admob ad
    com.google.android.gms.ads.InterstitialAd mobInterstitial;

    // facebook
    InterstitialAd interstitialAd;

    /**
     * Each call replaces the nativeAd field with a new NativeAd for the Facebook native id and
     * loads it with the listener below. Only onAdLoaded does any work, so a failed load leaves the
     * native container empty.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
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
                // Only show the ad that is currently requested
                if (nativeAd == null || nativeAd != ad) {
                    // The ad is dropped when nativeAd is null or refers to a different object. For
                    // example, if loadNativeAd ran twice, the first ad's late callback fails the
                    // identity test and is ignored.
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

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build()
        );
    }
    /**
     * Delegates to onBackPressed, which this class does not override, so the standard
     * AppCompatActivity back handling applies.
     */
    public void back(View w)
    {
        onBackPressed();
    }
    /**
     * Needs setContentView to have run, since native_ad_container and ad_choices_container are
     * looked up in the activity layout. unregisterView runs first so the ad is not still tied to
     * views from an earlier registration.
     */
    private void populateNativeAd(NativeAd ad) {
        // Unregister last ad
        ad.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adContainerView = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        // The view is inflated with attachToRoot false so nativeAdLayout supplies its layout
        // params; addView then attaches it explicitly.
        nativeAdLayout.addView(adContainerView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        // Clearing the choices container first keeps exactly one AdOptionsView there, at index 0,
        // across repeated calls.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adContainerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainerView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainerView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainerView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainerView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button go in the clickable list; the media and icon
        // views are passed to registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adContainerView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lookup and ad setup below depends on the layout set on the next line, so that
        // order must stay.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__sjdfmsporty);
        // admob native ad
        templateView = findViewById(R.id.my_template);
        // facebook
        try
        {
            interstitialAd = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            interstitialAd.loadAd();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // admob
        AdRequest adMobRequest = new AdRequest.Builder().build();
        // The adMobRequest built just above is reused for this interstitial and for the AdMob
        // banner further down.
        try {
            mobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            mobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            mobInterstitial.loadAd(adMobRequest);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // banner
        try
        {
            // Exactly one banner branch runs, the first whose status equals "1". For example,
            // AdMob "0" and Facebook "1" gives a 50dp-high Facebook banner. If no flag is "1",
            // banner_container is left as the layout defines it. Any exception thrown in this
            // block, including from a status getter, is caught below and the rest of the banner
            // setup is skipped.
            if (MyPreference.getAdmobStatus().equals("1"))
            {
                mobBanner = new com.google.android.gms.ads.AdView(this);
                try {
                    mobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                mobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                mobBanner.loadAd(adMobRequest);
                LinearLayout layout = findViewById(R.id.banner_container);
                // Only the AdMob and Facebook branches make banner_container visible; the Appnext
                // branch uses a separate view.
                layout.setVisibility(View.VISIBLE);
                layout.addView(mobBanner);
            }
            else if (MyPreference.getFacebookStatus().equals("1"))
            {
                try
                {
                    bannerAdView = new AdView(this,MyPreference.getFacebookBannerId(),AdSize.BANNER_HEIGHT_50);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                LinearLayout layout = findViewById(R.id.banner_container);
                layout.addView(bannerAdView);
                layout.setVisibility(View.VISIBLE);
                bannerAdView.loadAd();
            }
            else if (MyPreference.getAppnextStatus().equals("1"))
            {
                BannerView bannerView = new BannerView(this);
                // The Appnext banner that is loaded is the one already in the layout under
                // R.id.banner. Its placement id is set before loadAd so the request carries it.
                BannerView mBannerView = findViewById(R.id.banner);
                try
                {
                    mBannerView.setPlacementId(MyPreference.getAppnextPlacementId());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                BannerAdRequest bannerAdRequest = new BannerAdRequest();
                mBannerView.loadAd(bannerAdRequest);
                bannerView.setBannerSize(BannerSize.BANNER);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // native ad
        try
        {
            // Same flags and the same order as the banner choice. AdMob fills the layout's
            // TemplateView, and Facebook goes through loadNativeAd and populateNativeAd.
            if (MyPreference.getAdmobStatus().equals("1"))
            {
                // The template is made visible before the request, so it takes its place in the
                // layout even before an ad arrives.
                templateView.setVisibility(View.VISIBLE);
                AdLoader.Builder adMobLoaderBuilder = new AdLoader.Builder(this,MyPreference.getAdmobNativeId());
                adMobLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeTemplateAd) {
                        NativeTemplateStyle.Builder builder = new NativeTemplateStyle.Builder();
                        builder.b(background);
                        NativeTemplateStyle styles = builder.build();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeTemplateAd);
                    }
                });
                AdLoader adMobLoader = adMobLoaderBuilder.build();
                AdRequest adMobRequest1 = new AdRequest.Builder().build();
                adMobLoader.loadAd(adMobRequest1);
            }
            else if (MyPreference.getFacebookStatus().equals("1"))
            {
                loadNativeAd();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void rate(View v)
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
