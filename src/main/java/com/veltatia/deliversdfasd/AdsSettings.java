/*
 * Holds a static ad-settings URL string and an init method with an empty body.
 */
package com.veltatia.deliversdfasd;

public class AdsSettings {
    public static String adsSettingsUrl = "https://adserver.example/api/api/ads_settings";

    public static void init() {
        // No-op.
    }
}
