/*
 * Adapts the StartApp banner and interstitial to AdAdapter. Loading reports only whether the ad
 * loaded or failed. Display, close, click and not-displayed events come from the listener passed
 * when the ad is shown, so those callbacks exist only after showInterstitial finds a ready ad.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

import android.app.Activity;
import android.view.View;

import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter extends AdAdapter {

    private StartAppAd startAppAd;

    @Override
    public View createBanner(Activity activity, String placement) {
        // The library is initialized with the placement string and the splash is turned off before
        // the banner is built; loadInterstitial does the same with the entry's placement id.
        StartAppSDK.init(activity, placement, true);
        StartAppAd.disableSplash();
        Banner banner = new Banner(activity);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // A banner that fails asks the listener for the fallback banner; receive and click
                // events are ignored.
                listener.showBanner();
            }

            @Override
            public void onClick(View view) {
            }
        });
        return banner;
    }

    @Override
    public void loadInterstitial(Activity activity, final Interstitial interstitial) {
        StartAppSDK.init(activity, interstitial.getPlacementId(), false);
        StartAppAd.disableSplash();
        // Each load creates a new StartAppAd that replaces the field, so only the latest load can
        // be shown.
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onInterstitialLoaded(interstitial);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onInterstitialFailed(interstitial);
            }
        });
    }

    @Override
    public void showInterstitial(final Interstitial interstitial) {
        // Without a ready ad, a timeout is reported and the entry returns to INIT.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    listener.onInterstitialClosed(interstitial);
                }

                @Override
                public void adDisplayed(Ad ad) {
                    // Showed arrives when the ad is displayed, which starts the reload in
                    // BaseAdActivity.
                    listener.onInterstitialShowed(interstitial);
                }

                @Override
                public void adClicked(Ad ad) {
                    listener.onInterstitialClicked(interstitial);
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // An ad that cannot be displayed is reported as failed, so the entry becomes
                    // FAILED and is not reloaded.
                    listener.onInterstitialFailed(interstitial);
                }
            });
        } else {
            listener.onInterstitialTimeout(interstitial);
        }
    }
}
