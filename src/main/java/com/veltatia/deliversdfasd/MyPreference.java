/*
 * Keeps the ad settings as one JSON object that initialize swaps in with a single assignment from
 * its own thread, while the screens read it on the main thread through flag and value. Both
 * readers fall back on a missing key, so the getters can be called at any time, including after a
 * failed fetch. sourceScreen and adCounter are plain shared statics with no locking, written and
 * read by the screens. The rest are small helpers for a progress dialog that cannot be cancelled
 * and for a random index within a range.
 */
package com.veltatia.deliversdfasd;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Holds the ads settings, a JSON object fetched from AdsSettings.adsSettingsUrl. Until it arrives
 * every flag reads "0" and every id "". Also holds the screen key that numberone_Acti__xmdmv reads
 * and the counter that HomeFragment reads.
 */
public class MyPreference {
    public static String sourceScreen;
    public static int adCounter;
    /**
     * volatile makes the object assigned on the fetch thread visible to the main thread; the code
     * here only replaces the object whole, so a reader sees either the old settings or the new
     * ones.
     */
    static volatile JSONObject settings = new JSONObject();
    private static final Random random = new Random();

    /** Fetches the settings on a background thread; a failure is printed and keeps the old ones. */
    public static void initialize() {
        new Thread(() -> {
            try (InputStream in = new URL(AdsSettings.adsSettingsUrl).openStream()) {
                // The whole body is read before parsing, and if the read or the JSON parse throws,
                // the assignment is skipped.
                settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * optString falls back only when the key is absent, and a present value is turned into a
     * string, so a JSON number 1 reads as "1" and still matches the equals("1") checks.
     */
    static String flag(String key) {
        return settings.optString(key, "0");
    }

    static String value(String key) {
        return settings.optString(key, "");
    }

    public static String getAdmobStatus() {
        return flag("admob_status");
    }

    public static String getFacebookStatus() {
        return flag("facebook_status");
    }

    public static String getAppnextStatus() {
        return flag("appnext_status");
    }

    public static String getBackAdStatus() {
        return flag("back_ad_status");
    }

    public static String getCustomAdStatus() {
        return flag("custom_ad_status");
    }

    public static String getPromoStatus() {
        return flag("promo_status");
    }

    public static String getAdmobInterstitialId() {
        return value("admob_interstitial_id");
    }

    public static String getAdmobBannerId() {
        return value("admob_banner_id");
    }

    public static String getAdmobNativeId() {
        return value("admob_native_id");
    }

    public static String getFacebookInterstitialId() {
        return value("facebook_interstitial_id");
    }

    public static String getFacebookBannerId() {
        return value("facebook_banner_id");
    }

    public static String getFacebookNativeId() {
        return value("facebook_native_id");
    }

    public static String getAppnextPlacementId() {
        return value("appnext_placement_id");
    }

    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back cannot close the dialog, so it stays until dismissProgressDialog or a direct
        // dismiss.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog(Dialog dialog) {
        // A null or already closed dialog is ignored, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A random int from min to max, both included. */
    public static int indexBetween(int min, int max) {
        // For example, indexBetween(2, 4) draws nextInt(3), which is 0 to 2, and returns 2 to 4; a
        // max below min makes the bound zero or negative and nextInt throws.
        return min + random.nextInt(max - min + 1);
    }
}
