/*
 * Builds the home screen. onCreateView inflates the layout and prepares interstitials from
 * Facebook Audience Network, Appnext and AdMob. It fills the native-ad slot from the first network
 * whose MyPreference status flag is "1", checking AdMob and then Facebook, and fills the banner
 * slot the same way, checking AdMob, Facebook and then Appnext. A two-second timer swaps the wait
 * button for the skip button. Tapping skip when the back-ad flag is "1" reloads the interstitials,
 * shows a progress dialog and reaches numberone_Acti__Crekmsporty through the chosen network's
 * callbacks; otherwise it opens that screen directly. The ad objects are kept in fields, so
 * onCreateView, showInterstitial, the native-ad helpers and the click listeners all share them.
 */
package com.veltatia.deliversdfasd.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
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
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.veltatia.deliversdfasd.AdsSettings;
import com.veltatia.deliversdfasd.MainActivity;
import com.veltatia.deliversdfasd.MyPreference;
import com.veltatia.deliversdfasd.R;
import com.veltatia.deliversdfasd.numberone_Acti__Crekmsporty;
import com.veltatia.deliversdfasd.numberone_Acti__Orlmysporty;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {


    Button skipButton, shareButton, waitButton;
    AdView bannerAdView;
    /**
     * Created in onCreateView and read by showInterstitial and the skip listener; it is reassigned
     * only in onCreateView.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Replaced with a fresh instance each time skip is tapped while the back-ad flag is "1".
     */
    Interstitial appnextInterstitial;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    com.google.android.gms.ads.AdView adMobBanner;
    LinearLayout posterLayout;
    ImageView posterImage;
    TemplateView templateView;

    /**
     * Holds the Facebook native ad from the latest loadNativeAd call; the load callback checks
     * against it to ignore other ads.
     */
    private NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;
    static {
        // Runs once, when the class is loaded, before any instance reads MyPreference getters.
        MyPreference.initialize();
    }
    /**
     * Renders a loaded Facebook native ad into a newly inflated numberone_ads____mplsporty view
     * and appends it to native_ad_container. Both that container and ad_choices_container are
     * looked up in the activity's view hierarchy, not in this fragment's root, so they must
     * already be attached when the load callback fires. Each call appends another view; only the
     * AdChoices container is cleared first.
     */
    private void displayNativeAd(NativeAd nativeAd) {

        // Unregister previously registered views
        nativeAd.unregisterView();

        nativeAdLayout = requireActivity().findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        LinearLayout adChoicesContainer = requireActivity().findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(requireContext(), nativeAd, nativeAdLayout);
        // Clearing and then inserting at index 0 leaves exactly one AdChoices view, even after
        // repeated loads.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; the body, social context and
        // sponsored label are shown but not registered.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registers the whole ad view for impression tracking and lets the SDK fill the two
        // MediaViews with the ad's media and icon.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Creates a Facebook native ad with the id from MyPreference, keeps it in nativeAd and starts
     * an asynchronous load. Its only active callback is onAdLoaded, which calls displayNativeAd;
     * errors, clicks and impressions do nothing.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(requireContext(), MyPreference.getFacebookNativeId());

        NativeAdListener nativeAdListener = new NativeAdListener() {


            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback for any ad other than the one now held in the field is dropped, for
                // example one that a later loadNativeAd call has replaced.
                if (nativeAd == null || nativeAd != ad) {
                    return;

                }

                displayNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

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
                        .build());
    }

    /**
     * Does something only when the Facebook status flag is "1". It requests a load, returns unless
     * the ad already reports itself loaded, and shows the ad only when it is not invalidated. Any
     * exception is printed and swallowed, so callers cannot tell whether anything was shown.
     */
    public void showInterstitial() {
        try {
            if (MyPreference.getFacebookStatus().equals("1")) {
                facebookInterstitial.loadAd();
                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    return;
                }
                if (facebookInterstitial.isAdInvalidated()) {
                }
                else{
                facebookInterstitial.show();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Click handler for btnother, wired through a method reference in onCreateView; it opens
     * numberone_Acti__Orlmysporty with no extras.
     */
    public void other_option(View view) {
        Intent intent=new Intent(requireContext(),numberone_Acti__Orlmysporty.class);
        startActivity(intent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment through ViewModelProvider, so the same instance survives
        // configuration changes.
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.numberone_fragment_home, container, false);
        // Fires only when the shared counter is exactly 5. It then sets the counter to 10 and
        // shows the custom ad, so later inflations skip this step until the counter is 5 again.
        if (MyPreference.adCounter == 5) {
            MyPreference.adCounter = 10;
            MainActivity.showCustomAd(requireContext());
        }
        skipButton=root.findViewById(R.id.btnskip);
        waitButton=root.findViewById(R.id.btnwait);
        Button privacyButton=root.findViewById(R.id.btnprivacy);
        shareButton=root.findViewById(R.id.btnshare);
        templateView=root.findViewById(R.id.my_template);
        CardView cardView = root.findViewById(R.id.card);
        posterLayout=root.findViewById(R.id.poster);
        posterImage=root.findViewById(R.id.img_posters);
        root.findViewById(R.id.btnother).setOnClickListener(this::other_option);

        try {
            // Runs before any ad object is created; a failure is printed and setup carries on with
            // whatever MyPreference returns.
            AdsSettings.init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If construction throws, the exception is printed and facebookInterstitial keeps its
            // previous value.
            facebookInterstitial = new InterstitialAd(requireContext(), MyPreference.getFacebookInterstitialId());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // This first load attaches no listener; the skip branch later reloads with a listener.
        facebookInterstitial.loadAd();

            // Appnext is initialised before its Interstitial is constructed, both here and in the
            // skip listener.
            Appnext.init(requireContext());
        try {
            appnextInterstitial = new Interstitial(requireContext(), MyPreference.getAppnextPlacementId());
            appnextInterstitial.loadAd();
            // The Appnext interstitial is muted and set so that the back button does not close it.
            appnextInterstitial.setMute(true);
            appnextInterstitial.setBackButtonCanClose(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // One request object is shared by the AdMob interstitial and the AdMob banner below.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(requireContext());
        try {
            adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            adMobInterstitial.loadAd(adRequest);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
            // Swap the wait button for the skip button after two seconds
            new Handler().postDelayed(new Runnable() {
                // new Handler() with no Looper binds to the thread that calls onCreateView, the
                // main thread, so both visibility changes run on the UI thread once the 2000 ms
                // delay has passed.
                public void run() {
                    waitButton.setVisibility(View.GONE);
                    skipButton.setVisibility(View.VISIBLE);
                }
            }, 2000);
        // The promo poster appears only when the promo flag is "1"; tapping its image shows the
        // same custom ad as the counter check above.
        if (MyPreference.getPromoStatus().equals("1")) {
            posterLayout.setVisibility(View.VISIBLE);
            posterImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                  MainActivity.showCustomAd(requireContext());
                }
            });

        }

        // Native slot priority: AdMob's TemplateView when its flag is "1", otherwise the Facebook
        // native ad. If neither flag is "1", the slot stays empty.
        if (MyPreference.getAdmobStatus().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            // AdMob native ad rendered into the template view
            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(requireContext(), MyPreference.getAdmobNativeId());
            // On load, the listener builds a style from backgroundColor and hands the ad to the
            // TemplateView, which the code has already made visible.
            builder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                private ColorDrawable backgroundColor;

                @Override
                public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
                    com.google.android.ads.nativetemplates.NativeTemplateStyle.Builder stylesBuilder = new com.google.android.ads.nativetemplates.NativeTemplateStyle.Builder();
                    stylesBuilder.b(backgroundColor);
                    com.google.android.ads.nativetemplates.NativeTemplateStyle styles = stylesBuilder.build();
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                }
            });
            com.google.android.gms.ads.AdLoader adLoader = builder.build();
            adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        } else if (MyPreference.getFacebookStatus().equals("1")) {
            loadNativeAd();
        }
        // Banner priority is AdMob, then Facebook, then Appnext. One outer try prints and swallows
        // any failure, so a broken banner never stops the listeners below from being wired.
        try {
            if (MyPreference.getAdmobStatus().equals("1")) {


                adMobBanner = new com.google.android.gms.ads.AdView(requireContext());

                try {
                    adMobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
                adMobBanner.loadAd(adRequest);
                // AdMob and Facebook banners both go into banner_container, which is made visible
                // only in those branches.
                LinearLayout adContainerview = root.findViewById(R.id.banner_container);

                adContainerview.setVisibility(View.VISIBLE);
                adContainerview.addView(adMobBanner);
            }
            else if (MyPreference.getFacebookStatus().equals("1")) {
                try {
                    bannerAdView = new AdView(requireContext(), MyPreference.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // Find the Ad Container
                LinearLayout adContainer = root.findViewById(R.id.banner_container);
                // Add the ad view to your activity layout
                adContainer.addView(bannerAdView);
                adContainer.setVisibility(View.VISIBLE);
                // Request an ad
                bannerAdView.loadAd();
            }
            else if (MyPreference.getAppnextStatus().equals("1")) {
                BaseBannerView createdBanner = new BannerView(requireContext());
                // Appnext uses the BannerView already present in the layout as R.id.banner rather
                // than adding a view to banner_container.
                BaseBannerView banner = root.findViewById(R.id.banner);
                try {
                    banner.setPlacementId(MyPreference.getAppnextPlacementId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                banner.loadAd(new BannerAdRequest());
                createdBanner.setBannerSize(BannerSize.BANNER);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds a plain-text ACTION_SEND intent whose text ends with the store listing address
        // for this app's package name. Any exception, such as from the chooser launch, is silently
        // ignored.
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    String shareBody = "\nCheckout Guide App at: \n\n";
                    String shareSub = "My application name";
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(myIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        // The skip button is wired even while it is hidden; the timer above makes it visible after
        // two seconds.
        skipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With the back-ad flag set to "1", the listener rebuilds the Appnext and AdMob
                // interstitials, shows a progress dialog and picks the first enabled network in
                // the order AdMob, Facebook, Appnext, custom. Without the flag, it navigates
                // straight to the next screen.
                if (MyPreference.getBackAdStatus().equals("1")) {
                    try {
                        AdsSettings.init();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    Appnext.init(requireContext());
                    try {
                        appnextInterstitial = new Interstitial(requireContext(), MyPreference.getAppnextPlacementId());
                        appnextInterstitial.loadAd();
                        appnextInterstitial.setMute(true);
                        appnextInterstitial.setBackButtonCanClose(false);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                try {
                    // This new AdMob instance replaces the one from onCreateView, and its load
                    // runs asynchronously, so it is normally not yet loaded at the isLoaded check
                    // below.
                    adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(requireContext());
                    adMobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
                    adMobInterstitial.loadAd(adRequest);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                    // Each branch has to dismiss this dialog. In the AdMob branch that happens
                    // only in the listener's onAdOpened() callback, and in the Facebook branch only in
                    // onInterstitialDisplayed.
                    final Dialog dialog = MyPreference.showProgressDialog(requireContext());
                    if (MyPreference.getAdmobStatus().equals("1")) {
                        // If the ad is not ready yet, the onAdLoaded override below shows it once
                        // loading finishes.
                        if (adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();
                        }
                        // Both onAdClosed() and onAdFailedToLoad(int) open the next screen, so that screen is reached from
                        // either callback.
                        adMobInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                MyPreference.dismissProgressDialog(dialog);
                            }

                            @Override
                            public void onAdClosed() {
                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when this callback arrives.
                                Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                                startActivity(intent);
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                                startActivity(intent);
                                super.onAdFailedToLoad(i);
                            }
 @Override
                            public void onAdLoaded() {
                                // Shows the interstitial as soon as the fresh load completes;
                                // onAdOpened then dismisses the progress dialog.
                                if (adMobInterstitial.isLoaded()) {
                                    adMobInterstitial.show();
                                }
                                super.onAdLoaded();
                            }
                        });
                    }
                    else if (MyPreference.getFacebookStatus().equals("1")) {
                        // Tries the ad that is already loaded first; the listener attached below
                        // covers the case where it was not ready.
                        showInterstitial();
                        InterstitialAdListener listener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                MyPreference.dismissProgressDialog(dialog);
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                                startActivity(intent);
                            }

                            // When the reload below completes, showInterstitial shows the ad, and
                            // onInterstitialDisplayed then dismisses the dialog.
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
                        // Reloads the Facebook interstitial with the listener attached, so
                        // display, dismissal and errors reach the callbacks above.
                        facebookInterstitial.loadAd(
                                facebookInterstitial.buildLoadAdConfig()
                                        .withAdListener(listener)
                                        .build());
                    }
                    else if (MyPreference.getAppnextStatus().equals("1")) {
                        // The dialog is dismissed and the next screen started before showAd is
                        // called, so navigation happens even if the Appnext ad fails to show.
                        MyPreference.dismissProgressDialog(dialog);
                        Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                        startActivity(intent);
                        try {
                            appnextInterstitial.showAd();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if (MyPreference.getCustomAdStatus().equals("1")) {
                        // The custom-ad branch shows no ad here and behaves the same as the final
                        // fallback.
                        MyPreference.dismissProgressDialog(dialog);
                        Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                        startActivity(intent);
                    }
                    else {
                        MyPreference.dismissProgressDialog(dialog);
                        Intent intent = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                        startActivity(intent);
                    }
                }
                else {
                    // With the back-ad flag off, skip navigates at once, with no dialog and no ad.
                    Intent i = new Intent(requireContext(), numberone_Acti__Crekmsporty.class);
                    startActivity(i);
                }
            }
        });
        // The returned view already holds the banner and native ad views, and their loads may
        // still be running in the background.
        return root;
    }
}
