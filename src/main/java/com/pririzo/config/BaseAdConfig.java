/*
 * Gson fills these private fields by name from a service's JSON entry, and there are only getters.
 * A key missing from the entry, as with "{}", leaves its getter returning null.
 */
package com.pririzo.config;

/**
 * An ad channel's settings, read with Gson from the settings file.
 */
public class BaseAdConfig {
    private String appId;
    private String appKey;
    private String appName;
    private String bannerAdId;
    private String interstitialAdId;
    private String rewardAdId;
    private String splashAdId;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public String getRewardAdId() {
        return rewardAdId;
    }

    public String getSplashAdId() {
        return splashAdId;
    }
}
