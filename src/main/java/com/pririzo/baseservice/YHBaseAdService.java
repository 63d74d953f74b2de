/*
 * Defines the ad calls that AppActivity forwards from the game and turns ad events into
 * broadcasts. A subclass reports an event by calling one of the protected on... methods, which
 * dispatches the matching AdCallback method to every callback registered with NotifyAdCallback at
 * that moment. The config is parsed as BaseAdConfig and also stored in YHConfigManager under the
 * service's name.
 */
package com.pririzo.baseservice;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.pririzo.config.BaseAdConfig;
import com.pririzo.notify.NotifyAdCallback;
import com.pririzo.notify.NotifyAdCallback.AdCallback;
import com.pririzo.util.YHConfigManager;

/**
 * The base of the ad services: the ad calls of the game, and the ad events, each handed on to
 * NotifyAdCallback.
 */
public abstract class YHBaseAdService extends YHBaseService {
    /**
     * Filled by initServiceConfig, which AppActivity calls before onCreate; it is null until then.
     */
    protected BaseAdConfig baseAdConfig;

    @Override
    public void initServiceConfig(String serviceName, JsonElement config) {
        // Fields absent from the JSON stay null in the returned BaseAdConfig.
        baseAdConfig = YHConfigManager.getInstance().loadServiceConfig(serviceName, config, BaseAdConfig.class);
    }

    /**
     * The user has agreed: the ad SDK may start.
     */
    public abstract void onSDKInit(Activity activity);

    public abstract void showBanner(boolean isUpUp, String tag, Activity activity);

    public abstract void hideBanner(Activity activity);

    public abstract void showNativeAd(int i, Activity activity);

    public abstract void hideNativeAd(Activity activity);

    public abstract boolean isNativeAdReady(Activity activity);

    public abstract void showInterstitialAdForTag(String tag, Activity activity);

    public abstract boolean isInterstitialAdAvailableForTag(String tag, Activity activity);

    public abstract void showIncentivizedAdForTag(String tag, Activity activity);

    public abstract boolean isIncentivizedAdAvailableForTag(String tag, Activity activity);

    public abstract void ShowAdDebugger();

    /**
     * The method reference is applied to each registered callback in registration order; a
     * callback that doesn't override the event runs the empty default.
     */
    protected void onBannerWasShowed() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::bannerWasShowed);
    }

    protected void onBannerWasClicked() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::bannerWasClicked);
    }

    protected void onInterstitialWasShowed() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::interstitialWasShowed);
    }

    protected void onInterstitialWasClicked() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::interstitialWasClicked);
    }

    protected void onInterstitialWasClosed() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::interstitialWasClosed);
    }

    protected void onRewardedVideoWasShowed() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::rewardedVideoWasShowed);
    }

    protected void onRewardedVideoWasClicked() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::rewardedVideoWasClicked);
    }

    protected void onRewardedVideoWasClosed() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::rewardedVideoWasClosed);
    }

    protected void onRewardedVideoWasCompleted() {
        NotifyAdCallback.getInstance().dispatch(AdCallback::rewardedVideoWasCompleted);
    }
}
