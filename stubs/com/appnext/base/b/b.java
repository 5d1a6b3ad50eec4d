// Stand-in for Appnext's context holder (no registry serves it): returns the context that
// Appnext.init was given.
package com.appnext.base.b;

import android.content.Context;

public class b {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
