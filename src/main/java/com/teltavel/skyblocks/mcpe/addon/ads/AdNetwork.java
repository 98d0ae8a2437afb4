/*
 * Network names matched by valueOf against config strings; DUMMY stands for any unknown name and
 * loads nothing.
 */
package com.teltavel.skyblocks.mcpe.addon.ads;

public enum AdNetwork {
    ADMOB("ADMOB"),
    FACEBOOK("FACEBOOK"),
    STARTAPP("STARTAPP"),
    APPNEXT("APPNEXT"),
    DUMMY("DUMMY");

    private final String label;

    AdNetwork(String label) {
        this.label = label;
    }
}
