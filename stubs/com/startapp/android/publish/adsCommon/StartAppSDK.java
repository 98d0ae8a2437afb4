// Stand-in for the StartApp SDK: not the real SDK, only the members this project calls. It keeps
// the id of the latest init, which the ads it then loads answer by.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
