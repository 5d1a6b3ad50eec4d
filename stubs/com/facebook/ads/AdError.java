// Stand-in for Facebook Audience Network's AdError (no registry serves it).
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
