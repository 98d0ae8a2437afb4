// Stand-in for Facebook Audience Network: not the real SDK, only the members this project calls.
// A load answers later on the main looper: loaded for a non-empty placement id, failed otherwise.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    adListener.onError(AdView.this, new AdError(InterstitialAd.NO_PLACEMENT));
                } else {
                    adListener.onAdLoaded(AdView.this);
                }
            }
        });
    }
}
