// Stand-in for Facebook Audience Network's Ad (no registry serves it).
package com.facebook.ads;

public interface Ad {
}
