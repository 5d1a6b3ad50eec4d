/*
 * Activity that hosts a navigation drawer and shows an exit interstitial when the user presses
 * back. On each back press it creates and starts loading an Appnext, an AdMob and a Facebook
 * interstitial. It then picks one network from the MyPreference status flags, checked in the order
 * AdMob, Facebook, Appnext, custom ad. In most paths the ad listener or the branch itself opens
 * Acti__Zdskmsporty and finishes this activity. The interstitial fields are shared between
 * onBackPressed and showFacebookInterstitial, so onBackPressed must assign facebookInterstitial
 * before showFacebookInterstitial is called.
 */
package com.veltatia.deliversdfasd;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;

public class NavigationDrawer extends AppCompatActivity {
    /**
     * These three interstitial fields are replaced with new instances on every back press, so an
     * ad loaded by an earlier press is dropped.
     */
    Interstitial appnextInterstitial;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;

    InterstitialAd facebookInterstitial;

    /**
     * Built in onCreate and read by onSupportNavigateUp, so onCreate must run before Up navigation
     * is handled.
     */
    private AppBarConfiguration appBarConfiguration;

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp returns true when the controller handled Up, for example by opening the
        // drawer on a top-level destination; otherwise the default activity behaviour runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Acts only when the Facebook status flag is the string "1". If the ad is not loaded it
     * requests a load and then shows the ad only if it reports loaded and not invalidated. Because
     * loading finishes later, a freshly requested ad is normally shown from the listener's
     * onAdLoaded, which calls this method again. Exceptions are printed and swallowed.
     */
    public void showFacebookInterstitial() {
        try {
            if (MyPreference.getFacebookStatus().equals("1")) {
                if (!facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.loadAd();
                }
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    // An invalidated ad is skipped silently; no navigation happens here, so the
                    // user stays on this screen.
                    if (facebookInterstitial.isAdInvalidated()) {
                        return;
                    }
                    // Show the ad
                    facebookInterstitial.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // AdsSettings.init has an empty body.
            AdsSettings.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Appnext Interstitial
        Appnext.init(com.appnext.base.b.b.getContext());
        // The Appnext ad is muted and cannot be closed with the back button; load failures are
        // printed and the method continues.
        try {
            appnextInterstitial = new Interstitial(com.appnext.base.b.b.getContext(), MyPreference.getAppnextPlacementId());
            appnextInterstitial.loadAd();
            appnextInterstitial.setMute(true);
            appnextInterstitial.setBackButtonCanClose(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Admob Interstitial
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(com.appnext.base.b.b.getContext());
            admobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
            admobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created but not loaded here; loading happens only in the Facebook branch below.
        facebookInterstitial = new InterstitialAd(this, MyPreference.getFacebookInterstitialId());

        // Each status is compared with the string "1", and any other value counts as off. AdMob
        // wins when on, so the later branches run only when it is off.
        if (MyPreference.getAdmobStatus().equals("1")) {
            // loadAd was just called, so the ad is normally not ready yet and this check usually
            // fails; the listener's onAdLoaded handles the show.
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
            // Both closing the ad and failing to load it open Acti__Zdskmsporty and finish this
            // activity. In this branch the user leaves only through this listener.
            admobInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(com.appnext.base.b.b.getContext(), Acti__Zdskmsporty.class);
                    startActivity(intent);
                    finish();
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Intent intent = new Intent(com.appnext.base.b.b.getContext(), Acti__Zdskmsporty.class);
                    startActivity(intent);
                    finish();
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    // isLoaded is checked again before show, matching the guard above.
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                    }
                    super.onAdLoaded();
                }

                @Override  
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } else {
            if (MyPreference.getFacebookStatus().equals("1")) {
                // interstitial display
                showFacebookInterstitial();

                // Dismissal and error both navigate on and finish. onAdLoaded routes back through
                // showFacebookInterstitial, which applies the status and invalidation checks
                // again.
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(new InterstitialAdListener() {
                                    public void onInterstitialDisplayed(Ad ad) {
                                    }

                                    public void onInterstitialDismissed(Ad ad) {
                                        Intent intent = new Intent(com.appnext.base.b.b.getContext(), Acti__Zdskmsporty.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    public void onError(Ad ad, AdError adError) {
                                        Intent intent = new Intent(com.appnext.base.b.b.getContext(), Acti__Zdskmsporty.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    public void onAdLoaded(Ad ad) {
                                        showFacebookInterstitial();
                                    }

                                    public void onAdClicked(Ad ad) {
                                        // clicked
                                    }

                                    public void onLoggingImpression(Ad ad) {
                                        // impression
                                    }
                                })
                                .build());

            } else if (MyPreference.getAppnextStatus().equals("1")) {
                // Navigation and finish happen before showAd, so any Appnext ad appears over the
                // next screen. showAd failures are printed and ignored.
                Intent intent = new Intent(com.appnext.base.b.b.getContext(), Acti__Zdskmsporty.class);
                startActivity(intent);
                finish();
                // Appnext interstitial
                try {
                    appnextInterstitial.showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (MyPreference.getCustomAdStatus().equals("1")) {
                // The marker "exitacti" is written to MyPreference before the custom-ad screen
                // starts. This activity is not finished here, so it stays on the back stack.
                MyPreference.sourceScreen = "exitacti";
                Intent intent = new Intent(com.appnext.base.b.b.getContext(), numberone_Acti__xmdmv.class);
                startActivity(intent);
            }
            else {
                // With no network enabled, back goes straight to Acti__Zdskmsporty.
                Intent intent = new Intent(com.appnext.base.b.b.getContext(), Acti__Zdskmsporty.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_activity_navigation_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Links drawer menu items to navigation, so selecting an item moves to the destination
        // with the matching id.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

}
