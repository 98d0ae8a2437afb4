// Stand-in for Google Mobile Ads: not the real SDK, only the members this project calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
