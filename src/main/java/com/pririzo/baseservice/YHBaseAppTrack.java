/*
 * Base of the track services. It parses the config as BaseTrackConfig and implements AdCallback,
 * so a subclass receives ad events once it is registered with NotifyAdCallback. The four Track
 * methods do nothing unless overridden, so a tracker ignores any event form it doesn't support.
 */
package com.pririzo.baseservice;

import com.google.gson.JsonElement;
import com.pririzo.config.BaseTrackConfig;
import com.pririzo.notify.NotifyAdCallback;
import com.pririzo.util.YHConfigManager;

import java.util.HashMap;

/**
 * The base of the track services: the game's events, and the ad events a track service registers
 * for with NotifyAdCallback.
 */
public abstract class YHBaseAppTrack extends YHBaseService implements NotifyAdCallback.AdCallback {
    protected BaseTrackConfig baseTrackConfig;

    @Override
    public void initServiceConfig(String serviceName, JsonElement config) {
        baseTrackConfig = YHConfigManager.getInstance().loadServiceConfig(serviceName, config, BaseTrackConfig.class);
    }

    public void Track(String event) {
    }

    public void Track(String event, String msg) {
    }

    public void Track(String event, HashMap<String, String> map) {
    }

    public void TrackWithEventToken(String event, String eventToken) {
    }
}
