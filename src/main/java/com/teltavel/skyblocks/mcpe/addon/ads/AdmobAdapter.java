/*
 * Adapts the Google Mobile Ads banner and interstitial to AdAdapter, turning the library's
 * callbacks into InterstitialListener calls for the entry being loaded.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;

public class AdmobAdapter extends AdAdapter {
    private InterstitialAd interstitialAd;

    @Override
    public View createBanner(Activity activity, String placement) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.g);
        adView.setAdUnitId(placement);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed banner load asks the listener to add the fallback banner.
                listener.showBanner();
            }
        });
        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        // Each call builds a new InterstitialAd and replaces the field, so this adapter shows only
        // its latest load.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(interstitial.getPlacementId());
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onInterstitialFailed(interstitial);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }

            @Override
            public void onAdClicked() {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void onAdLoaded() {
                listener.onInterstitialLoaded(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        // If the ad is not loaded yet, a timeout is reported instead and BaseAdActivity resets the
        // entry to INIT.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Showed is reported as soon as show() is called, not from a library callback; that
            // makes BaseAdActivity start reloading the entry.
            listener.onInterstitialShowed(interstitial);
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
