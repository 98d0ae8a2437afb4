// Stand-in for Facebook Audience Network: not the real SDK, only the members this project calls.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
