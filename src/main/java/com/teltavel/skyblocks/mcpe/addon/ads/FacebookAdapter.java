/*
 * Adapts the Facebook Audience Network banner and interstitial to AdAdapter. Banner errors ask the
 * listener for the fallback banner. Interstitial events, including the display itself, arrive
 * through one InterstitialAdListener built for each load, and each event is forwarded for the
 * entry that load was started with.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;

public class FacebookAdapter extends AdAdapter {
    private InterstitialAd facebookInterstitial;

    @Override
    public View createBanner(Activity activity, String placement) {
        AdView adView = new AdView(activity, placement, AdSize.BANNER_HEIGHT_50);
        // The banner starts loading here, so addBannerAd only has to add the returned view.
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("ERROR FACEBOOK BANNER", "Error " + adError.getErrorMessage());
                // Only errors matter for banners; the other callbacks below do nothing.
                listener.showBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, Interstitial interstitial) {
        // Each load creates a new InterstitialAd that replaces the field; the listener is attached
        // before loadAd so the load result reaches it.
        facebookInterstitial = new InterstitialAd(activity, interstitial.getPlacementId());
        facebookInterstitial.setAdListener(interstitialAdListener(interstitial));
        facebookInterstitial.loadAd();
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            // Showed is not reported here; onInterstitialDisplayed below reports it once the ad is
            // displayed.
            facebookInterstitial.show();
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }

    /**
     * Captures the entry so every callback reports the config entry this load belongs to.
     */
    private InterstitialAdListener interstitialAdListener(final Interstitial interstitial) {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onInterstitialShowed(interstitial);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onInterstitialClosed(interstitial);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onInterstitialFailed(interstitial);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onInterstitialClicked(interstitial);
            }

            // Impression logging is ignored; it does not change the entry's state.
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
    }
}
