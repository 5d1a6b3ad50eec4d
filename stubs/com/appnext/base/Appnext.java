// Stand-in for Appnext's SDK entry point (no registry serves it): init keeps the context.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
        com.appnext.base.b.b.context = context;
    }
}
