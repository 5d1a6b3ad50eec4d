// Stand-in for Appnext's BannerView (no registry serves it): a plain empty view.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
