/*
 * Common base for per-network ad adapters: banner creation, interstitial load and show, and the
 * listener that receives their events, which must be set before use.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

import android.app.Activity;
import android.view.View;

import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;

public abstract class AdAdapter {
    public InterstitialListener listener = null;

    public abstract View createBanner(Activity activity, String placement);

    public abstract void loadInterstitial(Activity activity, Interstitial interstitial);

    public abstract void showInterstitial(Interstitial interstitial);
}
