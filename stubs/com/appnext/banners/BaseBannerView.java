// Stand-in for Appnext's BaseBannerView (no registry serves it): a plain empty view whose load
// finds no ad.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseBannerView extends View {
    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize size) {
    }

    public void loadAd(BannerAdRequest request) {
    }
}
