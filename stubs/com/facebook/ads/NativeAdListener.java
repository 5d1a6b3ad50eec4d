// Stand-in for Facebook Audience Network's NativeAdListener (no registry serves it).
package com.facebook.ads;

public interface NativeAdListener extends NoFill.ErrorListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
