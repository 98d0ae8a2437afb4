// Stand-in for the StartApp SDK: not the real SDK, only the types this project uses.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
