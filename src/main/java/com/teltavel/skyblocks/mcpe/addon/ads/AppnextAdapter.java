/*
 * Adapts the Appnext interstitial to AdAdapter, wiring its error, close, click and load callbacks
 * to the listener for the given entry; banners are not offered.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class AppnextAdapter extends AdAdapter {
    private Interstitial appnextInterstitial;

    @Override
    public View createBanner(Activity activity, String placement) {
        // addBannerAd has no APPNEXT case, so BaseAdActivity never calls this.
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadInterstitial(Activity activity, final com.teltavel.skyblocks.mcpe.addon.model.Interstitial interstitial) {
        // The config entry's placement id identifies the ad; a new instance replaces the field on
        // each load.
        appnextInterstitial = new Interstitial(activity, interstitial.getPlacementId());
        appnextInterstitial.loadAd();
        // Each callback reports the config entry captured for this load.
        appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                listener.onInterstitialFailed(interstitial);
            }
        });

        appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }
        });

        appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                listener.onInterstitialClicked(interstitial);
            }
        });

        appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                listener.onInterstitialLoaded(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(com.teltavel.skyblocks.mcpe.addon.model.Interstitial interstitial) {
        // Without a loaded ad, a timeout is reported so the entry returns to INIT.
        if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
            appnextInterstitial.showAd();
            // Showed is reported right after showAd, which triggers the reload in BaseAdActivity.
            listener.onInterstitialShowed(interstitial);
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
