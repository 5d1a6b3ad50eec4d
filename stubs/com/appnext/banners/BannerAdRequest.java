// Stand-in for Appnext's BannerAdRequest (no registry serves it): a request that carries nothing.
package com.appnext.banners;

public class BannerAdRequest {
}
