/*
 * Builds the gallery screen: it inflates the layout, wires a share button, and starts ad loads
 * whose networks are chosen by status flags from MyPreference. A Facebook interstitial and an
 * AdMob interstitial are created and loaded on each view creation, but nothing here shows them.
 * Only the first of the AdMob, Facebook and Appnext flags equal to "1" places a banner. A native
 * ad comes from AdMob's TemplateView, or, when only the Facebook flag is "1", from a Facebook
 * NativeAd whose onAdLoaded callback passes it to populateNativeAd. Most ad steps sit in try/catch
 * blocks that print the stack trace and continue.
 */
package com.veltatia.deliversdfasd.ui.gallery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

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
import com.veltatia.deliversdfasd.MyPreference;
import com.veltatia.deliversdfasd.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {

    /**
     * Both interstitials are kept in fields after their loads start in onCreateView.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    InterstitialAd facebookInterstitial;
    /**
     * Row inflated for the Facebook native ad and added to the activity's native_ad_container.
     */
    private LinearLayout nativeAdView;
    /**
     * Latest Facebook native ad requested. onAdLoaded compares the ad it receives against this
     * field.
     */
    private NativeAd nativeAd;
    NativeAdLayout nativeAdContainer;
    TemplateView templateView;
    AdView facebookBanner;
    com.google.android.gms.ads.AdView adMobBanner;
    /**
     * Button with id btnwait, which opens the share chooser.
     */
    private Button waitButton;

    /**
     * Runs on the Facebook load callback. It looks up the containers on the activity rather than
     * the fragment root, so they must be in the activity's current view hierarchy. It fills the
     * text views from the ad and registers the row so the SDK can track clicks.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Releases any earlier registration before this ad is registered against new views.
        nativeAd.unregisterView();

        nativeAdContainer = requireActivity().findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated without attaching, then added explicitly. Each call adds one more row to the
        // container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = requireActivity().findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(requireContext(), nativeAd, nativeAdContainer);
        // Clearing first keeps exactly one AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // are passed separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Sends a plain-text share intent through a system chooser. The link is built from the app's
     * package name, so for package p the text ends with "details?id=p". Any exception from
     * building or starting the intent is caught and ignored, leaving the screen unchanged.
     */
    private void setupShareButton(View view) {
        waitButton = view.findViewById(R.id.btnwait);
        waitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareBody = "\nCheckout Guide App at: \n\n";
                    shareBody += "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName()
                            + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Stores the ad in the field before loading, so the asynchronous callback can check it is
     * still the current request.
     */
    private void loadNativeAd() {
        NativeAd nativeAd = new NativeAd(requireContext(), MyPreference.getFacebookNativeId());
        this.nativeAd = nativeAd;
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
                if (GalleryFragment.this.nativeAd == null || GalleryFragment.this.nativeAd != ad) {
                    // Drops callbacks for any ad other than the one in the field, for example an
                    // earlier request that completes after a newer one replaced it.
                    return;
                }
                populateNativeAd(GalleryFragment.this.nativeAd);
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
        // The listener is attached through the load config, and results arrive later on its
        // callbacks.
        this.nativeAd.loadAd(
                this.nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same instance is returned after a configuration change.
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.numberone_fragment_gallery, container, false);
        templateView = root.findViewById(R.id.my_template);
        setupShareButton(root);

        try {

            facebookInterstitial = new InterstitialAd(requireContext(), MyPreference.getFacebookInterstitialId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        facebookInterstitial.loadAd();

        // One request object serves both the AdMob interstitial and the AdMob banner.
        AdRequest adMobRequest = new AdRequest.Builder().build();
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(requireContext());
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            adMobInterstitial.loadAd(adMobRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Flags are compared with "1", and the first match wins. If a getter returns null,
            // equals throws, the outer catch swallows it, and no banner is placed.
            if (MyPreference.getAdmobStatus().equals("1")) {
                adMobBanner = new com.google.android.gms.ads.AdView(requireContext());
                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);


                adMobBanner.loadAd(adMobRequest);

                // The container is made visible and the banner is added after its load has
                // started.
                LinearLayout adContainer = root.findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adMobBanner);
            } else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    facebookBanner = new AdView(requireContext(),
                            MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinearLayout adContainer = root.findViewById(R.id.banner_container);


                // The Facebook banner is added to the container before its load begins.
                adContainer.addView(facebookBanner);
                adContainer.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();
            } else if (MyPreference.getAppnextStatus().equals("1")) {
                BannerView banner = new BannerView(requireContext());
                // The banner declared in the layout with id banner gets the placement id and the
                // load request.
                BannerView banner1 = root.findViewById(R.id.banner);
                try {
                    banner1.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BannerAdRequest adRequest = new BannerAdRequest();
                banner1.loadAd(adRequest);
                banner.setBannerSize(BannerSize.BANNER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The native ad choice repeats the flag checks independently of the banner block:
            // AdMob first, then Facebook, and Appnext has no native branch.
            if (MyPreference.getAdmobStatus().equals("1")) {
                // The template is shown before loading, so it takes up space even while the ad is
                // still loading.
                templateView.setVisibility(View.VISIBLE);
                AdLoader.Builder builder = new AdLoader.Builder(requireContext(), MyPreference.getAdmobNativeId());
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().b(background).build();
                        // Style and ad are applied only when AdLoader delivers a loaded ad.
                        templateView.setStyles(styles);
                        templateView.setNativeAd(unifiedNativeAd);
                    }
                });

                builder.build().loadAd(new AdRequest.Builder().build());

            } else if (MyPreference.getFacebookStatus().equals("1")) {
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The root is returned at once, while the ad loads finish later and fill their views
        // through callbacks.
        return root;
    }
}
