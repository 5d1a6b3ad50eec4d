// Part of the Facebook Audience Network stand-in (no registry serves it): reports "no fill" on the
// main looper, as a network with no ad to serve does.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    interface ErrorListener {
        void onError(Ad ad, AdError error);
    }

    static void report(Ad ad, ErrorListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
