// Stand-in for Appnext's Interstitial (no registry serves it): a network with no ad to serve;
// showAd shows nothing.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {
    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void setMute(boolean mute) {
    }

    public void setBackButtonCanClose(boolean canClose) {
    }

    public void showAd() {
    }
}
