// Stand-in for Appnext's BannerSize (no registry serves it).
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
