/*
 * Callbacks from ad adapters to their owner: per-entry interstitial state events, plus showBanner,
 * which adapters call when a banner fails to load.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;

public interface InterstitialListener {
    void onInterstitialShowed(Interstitial interstitial);

    void showBanner();

    void onInterstitialLoaded(Interstitial interstitial);

    void onInterstitialFailed(Interstitial interstitial);

    void onInterstitialClosed(Interstitial interstitial);

    void onInterstitialTimeout(Interstitial interstitial);

    void onInterstitialClicked(Interstitial interstitial);
}
