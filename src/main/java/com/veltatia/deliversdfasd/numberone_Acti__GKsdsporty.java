/*
 * Shows a content screen with a back button and a share action, wrapped in ads from up to three
 * networks chosen at runtime by MyPreference status strings. onCreate sets the layout and starts a
 * Facebook interstitial and an AdMob interstitial loading whatever the flags say. It then fills
 * banner_container from the first network whose status equals "1", in the order AdMob, Facebook,
 * Appnext. A second chain picks the native slot: an AdMob template when AdMob is on, otherwise a
 * Facebook native ad that loadNativeAd requests and populateNativeAd renders once it arrives.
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

public class numberone_Acti__GKsdsporty extends AppCompatActivity {
    /**
     * Made visible only in the AdMob native branch of onCreate.
     */
    TemplateView templateView;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    com.facebook.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.AdView adMobBanner;
    AdView bannerAdView;
    /**
     * Holds the current Facebook native request; the listener compares each callback against this
     * field, so replacing it makes results for an earlier request drop out.
     */
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private LinearLayout adContainer;

    /**
     * Renders a loaded Facebook native ad into native_ad_container, which is why only onAdLoaded
     * calls it. Unregistering first detaches any views an earlier registration bound, so the ad
     * can be registered again against the freshly inflated container.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the call returns the LinearLayout root itself
        // rather than the parent, and the next line attaches it.
        adContainer =
                (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing before inserting at index 0 keeps exactly one AdOptionsView in the choices
        // container, even if this method runs again.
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
        // INVISIBLE rather than GONE keeps the button's space, so the card's layout doesn't shift
        // when an ad has no call to action; its text is still set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the body,
        // social context and sponsored label don't react to taps.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void loadNativeAd() {

        // Each call builds a new request and overwrites the field, which the identity check in
        // onAdLoaded relies on.
        nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Errors are ignored, so a failed load leaves native_ad_container without ad content.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad object other than the one held now, for example a
                // load started before nativeAd was reassigned.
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
     * Public with a single View parameter, the signature Android requires for a handler named in a
     * layout's android:onClick; it only delegates to the default back behaviour.
     */
    public void back(View view) {
        onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__asodkds_sporty);

        templateView = findViewById(R.id.my_template);

        // The Facebook interstitial is created and loaded regardless of any status flag.
        try {
            interstitialAd = new com.facebook.ads.InterstitialAd(this, MyPreference.getFacebookInterstitialId());
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One request object is shared by the AdMob interstitial load and the banner load below.
        AdRequest adRequest = new AdRequest.Builder().build();


        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            // Load ads into Interstitial Ads
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The first network whose status string equals "1" supplies the banner, and later branches
        // are skipped even if they are also enabled. Any exception, including a
        // NullPointerException when a status getter returns null, is printed, and the native block
        // below still runs.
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

                // The container is made visible only once a banner has been placed into it.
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

                // The Appnext banner is the BannerView already in the layout (R.id.banner).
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

        // The native slot follows the same precedence as the banner but has only two options,
        // AdMob's template or Facebook's native ad; with neither enabled, the slot stays as the
        // layout defines it.
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {
                templateView.setVisibility(View.VISIBLE);

                AdLoader.Builder builder = new AdLoader.Builder(this, MyPreference.getAdmobNativeId());
                // The template is styled and filled only after the ad arrives; until then it is
                // visible but empty.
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
     * Opens the system chooser with a plain-text ACTION_SEND. Its subject is a fixed label and its
     * body is a store link built from getPackageName(), so the link always names the running
     * package. Any exception while building or starting the intent is swallowed without logging.
     */
    public void share(View view) {


        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "My application name";//Add your application name in here
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            String shareMessage = "\nCheckout Guide App at: \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {

        }


    }
}
