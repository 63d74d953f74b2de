/*
 * Holds the Adjust tokens as plain strings with getters only, so the values come from Gson filling
 * the private fields by name from JSON. A key missing from the JSON leaves its getter returning
 * null.
 */
package com.pririzo.adjust;

/**
 * Adjust's settings: the app token, the universal event token and one token per ad event and for purchases.
 */
public class YHAdjustConfig {
    /**
     * The field names must match the JSON keys exactly, since there are no annotations to rename
     * them.
     */
    private String appToken;
    private String universal;
    private String bannerShow;
    private String bannerClick;
    private String rewardAdShow;
    private String rewardAdClose;
    private String rewardAdClick;
    private String interAdShow;
    private String interAdClick;
    private String interAdClose;
    private String purchase;

    public String getAppToken() {
        return appToken;
    }

    public String getUniversal() {
        return universal;
    }

    public String getBannerShow() {
        return bannerShow;
    }

    public String getBannerClick() {
        return bannerClick;
    }

    public String getRewardAdShow() {
        return rewardAdShow;
    }

    public String getRewardAdClose() {
        return rewardAdClose;
    }

    public String getRewardAdClick() {
        return rewardAdClick;
    }

    public String getInterAdShow() {
        return interAdShow;
    }

    public String getInterAdClick() {
        return interAdClick;
    }

    public String getInterAdClose() {
        return interAdClose;
    }

    public String getPurchase() {
        return purchase;
    }
}
