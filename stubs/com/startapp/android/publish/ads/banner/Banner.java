// Stand-in for the StartApp SDK: not the real SDK, only the members this project calls. Once its
// listener is set, the banner answers later on the main looper: received when StartAppSDK.init
// was given a non-empty id, failed otherwise.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends RelativeLayout {

    public Banner(Context context) {
        super(context);
    }

    public void setBannerListener(final BannerListener bannerListener) {
        final boolean received = StartAppSDK.hasAppId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (received) {
                    bannerListener.onReceiveAd(Banner.this);
                } else {
                    bannerListener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }
}
