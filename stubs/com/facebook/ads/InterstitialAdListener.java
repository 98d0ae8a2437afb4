// Stand-in for Facebook Audience Network: not the real SDK, only the members this project overrides.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
