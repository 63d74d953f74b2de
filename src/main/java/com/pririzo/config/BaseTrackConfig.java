/*
 * Gson fills appId and channel by name from the JSON; absent keys stay null.
 */
package com.pririzo.config;

/**
 * A track service's settings, read with Gson from the settings file.
 */
public class BaseTrackConfig {
    private String appId;
    private String channel;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }
}
