// Stand-in for AdMob's old AdSize (no registry serves it): the one banner size the app names.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
