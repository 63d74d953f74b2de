/*
 * Forwards the app's analytics and ad-lifecycle events to the Adjust SDK. initServiceConfig must
 * run before onCreate, because it fills yhAdjustConfig: onCreate reads the app token from it and
 * every tracking method reads an event token from it, so without it those calls throw a
 * NullPointerException. onCreate starts the SDK, publishes this object through the static
 * getInstance and registers it with NotifyAdCallback, so ad show, click and close callbacks reach
 * the overrides below; onDestroy unregisters it. Every event is sent as an AdjustEvent carrying an
 * "eventId" callback parameter that names it, while purchases carry revenue and an order id
 * instead.
 */
package com.pririzo.adjust;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.imei.AdjustImei;
import com.adjust.sdk.oaid.AdjustOaid;
import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseAppTrack;
import com.pririzo.notify.NotifyAdCallback;
import com.pririzo.util.YHConfigManager;

import java.util.HashMap;

public class YHAdjustTrack extends YHBaseAppTrack {
    private static String TAG = "YHAdjustTrack";

    private YHAdjustConfig yhAdjustConfig;

    /**
     * Set only in onCreate, so getInstance returns null until then.
     */
    private static YHAdjustTrack adjustTrack;

    public static YHAdjustTrack getInstance(){
        return adjustTrack;
    }

    @Override
    public void initServiceConfig(String serviceName, JsonElement config) {
        super.initServiceConfig(serviceName, config);
        Log.d(TAG,"initServiceConfig: " + serviceName);
        this.yhAdjustConfig = YHConfigManager.getInstance().loadServiceConfig(serviceName,config,YHAdjustConfig.class);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
        super.onCreate(activity, savedInstanceState, config);
        Log.d(TAG,"onCreate");
        Log.d(TAG,"loadConfig");
        // The SDK runs in the production environment with the token from the loaded config, and
        // verbose logging is set on the config before Adjust.onCreate so it applies from startup.
        AdjustConfig adjustConfig = new AdjustConfig(activity,yhAdjustConfig.getAppToken(),AdjustConfig.ENVIRONMENT_PRODUCTION);
        //init device ids
        AdjustImei.readImei();
        AdjustOaid.readOaid();
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(adjustConfig);
        // Published only after Adjust.onCreate, so a caller of getInstance finds an SDK that has
        // already started.
        adjustTrack = this;
        //register callbacks
        NotifyAdCallback.getInstance().register("adjust",this);
        Log.d(TAG,"onCreate success");

    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Adjust.onResume();
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Adjust.onPause();
    }

    @Override
    public void onDestroy(Activity activity) {
        NotifyAdCallback.getInstance().unRegister("adjust");
        super.onDestroy(activity);
    }

    @Override
    public void Track(String event) {
        super.Track(event);
        Log.d(TAG,"Track: 1 " + event);
        // All three Track overloads send the same universal event token and differ only in their
        // callback parameters, with the event name travelling as "eventId".
        AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getUniversal());
        adjustEvent.addCallbackParameter("eventId",event);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void Track(String event, String msg) {
        super.Track(event, msg);
        Log.d(TAG,"Track: 2 " + event);
        AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getUniversal());
        adjustEvent.addCallbackParameter("eventId",event);
        adjustEvent.addCallbackParameter("param",msg);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void Track(String event, HashMap<String, String> map) {
        super.Track(event, map);
        Log.d(TAG,"Track: 3 " + event);
        AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getUniversal());
        adjustEvent.addCallbackParameter("eventId",event);
        // Each map entry becomes its own callback parameter next to "eventId", and a null map
        // throws a NullPointerException here.
        for (String key: map.keySet()
        ) {
            adjustEvent.addCallbackParameter(key,map.get(key));
        }
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void bannerWasShowed() {
        super.bannerWasShowed();
        // Each ad callback sends a fixed event name with its own token from the config; for
        // example, a banner show sends "bannerShow" with getBannerShow().
        trackAd("bannerShow",yhAdjustConfig.getBannerShow());
    }

    @Override
    public void bannerWasClicked() {
        super.bannerWasClicked();
        trackAd("bannerClick",yhAdjustConfig.getBannerClick());
    }

    @Override
    public void rewardedVideoWasShowed() {
        super.rewardedVideoWasShowed();
        trackAd("rewardADShow",yhAdjustConfig.getRewardAdShow());
    }

    @Override
    public void rewardedVideoWasClosed() {
        super.rewardedVideoWasClosed();
        trackAd("rewardADClose",yhAdjustConfig.getRewardAdClose());
    }

    @Override
    public void rewardedVideoWasClicked() {
        super.rewardedVideoWasClicked();
        trackAd("rewardADClick",yhAdjustConfig.getRewardAdClick());
    }

    @Override
    public void interstitialWasClicked() {
        super.interstitialWasClicked();
        trackAd("interADClick",yhAdjustConfig.getInterAdClick());
    }

    @Override
    public void interstitialWasShowed() {
        super.interstitialWasShowed();
        trackAd("interADShow",yhAdjustConfig.getInterAdShow());
    }

    @Override
    public void interstitialWasClosed() {
        super.interstitialWasClosed();
        trackAd("interADClose",yhAdjustConfig.getInterAdClose());
    }

    @Override
    public void TrackWithEventToken(String event, String eventToken) {
        super.TrackWithEventToken(event, eventToken);
        Log.d(TAG,"TrackWithEventToken: " + event);
        // Unlike Track, the token comes from the caller rather than the config, so one event name
        // can be counted under any Adjust event.
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.addCallbackParameter("eventId",event);
        Adjust.trackEvent(adjustEvent);
    }

    private void trackAd(String ad, String eventToken){
        Log.d(TAG,"trackAd: ad " + ad);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.addCallbackParameter("eventId",ad);
        Adjust.trackEvent(adjustEvent);
    }

    public void trackPurchase(long price,String currency,String transactionID){
        Log.d(TAG,"trackPurchase: ");
        AdjustEvent iapEvent = new AdjustEvent(yhAdjustConfig.getPurchase());
        // price is in millionths of the currency unit, so 1990000 becomes 1.99 before it is passed
        // as revenue.
        iapEvent.setRevenue((double)price/1000000.0f,currency);
        iapEvent.setOrderId(transactionID);
        Adjust.trackEvent(iapEvent);
    }

}
