/*
 * Holds configuration values: two banner entries with their ids, an app package, a logo URL, a
 * list of interstitials and a two-level int table. Only getters exist and nothing here assigns the
 * fields, so each stays null unless set from outside this class.
 */
package com.teltavel.skyblocks.mcpe.addon.model;

import java.util.List;

public class ConfigEntity {

    private String firstBanner;
    private String firstBannerId;
    private String secondBanner;
    private String secondBannerId;
    private String appPackage;
    private String appLogoUrl;
    private List<Interstitial> interstitials;
    private int[][] interstitialOrder;

    public String getFirstBanner() {
        return firstBanner;
    }

    public String getFirstBannerId() {
        return firstBannerId;
    }

    public String getSecondBanner() {
        return secondBanner;
    }

    public String getSecondBannerId() {
        return secondBannerId;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public List<Interstitial> getInterstitials() {
        return interstitials;
    }

    /**
     * Returns the array itself, so changes by a caller are visible to every other holder.
     */
    public int[][] getInterstitialOrder() {
        return interstitialOrder;
    }
}
