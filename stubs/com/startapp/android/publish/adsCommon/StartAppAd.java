// Stand-in for the StartApp SDK: not the real SDK, only the members this project calls. A load
// answers later on the main looper: received when StartAppSDK.init was given a non-empty id,
// failed otherwise. A show posts displayed, then hidden, and leaves the ad no longer ready.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(final AdEventListener adEventListener) {
        final boolean received = StartAppSDK.hasAppId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = received;
                if (ready) {
                    adEventListener.onReceiveAd(StartAppAd.this);
                } else {
                    adEventListener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(final AdDisplayListener adDisplayListener) {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                adDisplayListener.adDisplayed(StartAppAd.this);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                adDisplayListener.adHidden(StartAppAd.this);
            }
        });
    }
}
