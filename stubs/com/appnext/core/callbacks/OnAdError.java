// Stand-in for the Appnext SDK: not the real SDK, only the members this project overrides.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
