/*
 * Lists the lifecycle states of an interstitial; each constant carries a string label equal to its
 * own name, returned by getInterstitialState.
 */
package com.teltavel.skyblocks.mcpe.addon.model;

public enum InterstitialState {

    INIT("INIT"),
    LOADED("LOADED"),
    FAILED("FAILED"),
    OPENED("OPENED"),
    CLOSED("CLOSED"),
    SHOWED("SHOWED");

    private final String interstitialState;

    InterstitialState(String interstitialState) {
        this.interstitialState = interstitialState;
    }

    public String getInterstitialState() {
        return this.interstitialState;
    }
}
