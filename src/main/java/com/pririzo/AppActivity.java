/*
 * Hosts the game. onCreate lays the inflated ad view over the whole screen, then builds each
 * service listed under "services" in the settings file by reflection, handing its JSON entry first
 * to initServiceConfig and then to onCreate. Every created service goes into one list that
 * receives all lifecycle calls. The last ad service found is kept apart for the ad calls, and
 * every track service joins the list that the Track calls fan out to. The ad methods therefore
 * need onCreate to have run and an ad service to be configured.
 */
package com.pririzo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pririzo.activity.R;
import com.pririzo.baseservice.YHBaseAdService;
import com.pririzo.baseservice.YHBaseAppTrack;
import com.pririzo.baseservice.YHBaseService;
import com.pririzo.config.YHConfigJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity the game runs in. It lays the ad view over the screen, creates every service that
 * the settings file names under "services" (the class name is the service name) and hands the
 * game's calls to them.
 */
public class AppActivity extends Activity {
    private View mAdView;
    /**
     * Set only when a created service extends YHBaseAdService; with several, the last one in
     * settings order wins, and every ad method below calls through it.
     */
    private YHBaseAdService mAdService;
    /**
     * Every created service in creation order; the lifecycle callbacks reach them in this order.
     */
    private final List<YHBaseService> mServices = new ArrayList<>();
    private final List<YHBaseAppTrack> mTracks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so that addContentView can lay it over the existing content,
        // sized by the MATCH_PARENT params on both axes.
        mAdView = getLayoutInflater().inflate(R.layout.yh_ad_view, null);
        addContentView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        JsonObject services = YHConfigJson.getInstance(this).getBaseConfig("services", JsonObject.class);
        // Gson's JsonObject keeps insertion order, so services start in the order the file lists
        // them.
        for (Map.Entry<String, JsonElement> entry : services.entrySet()) {
            YHBaseService service;
            try {
                // The key must be the full name of a YHBaseService class with an accessible
                // no-argument constructor; a missing class or constructor stops the activity with
                // IllegalStateException carrying the cause.
                service = (YHBaseService) Class.forName(entry.getKey()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create service " + entry.getKey(), e);
            }
            // The config is parsed and stored before onCreate, so a service can already read it
            // there; both calls receive the same JSON entry.
            service.initServiceConfig(entry.getKey(), entry.getValue());
            service.onCreate(this, savedInstanceState, entry.getValue());
            mServices.add(service);
            // Both base classes extend YHBaseService separately, so a service fills at most one of
            // the two roles.
            if (service instanceof YHBaseAdService) {
                mAdService = (YHBaseAdService) service;
            } else if (service instanceof YHBaseAppTrack) {
                mTracks.add((YHBaseAppTrack) service);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (YHBaseService service : mServices) {
            service.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (YHBaseService service : mServices) {
            service.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Services tear down in creation order, before the framework's own onDestroy.
        for (YHBaseService service : mServices) {
            service.onDestroy(this);
        }
        super.onDestroy();
    }

    public View getAdView() {
        return mAdView;
    }

    /**
     * Both preference methods use the private file "shareConfig"; apply makes a new value readable
     * at once and writes it to disk later.
     */
    public boolean getUserLocalData(String key, boolean defValue) {
        return getSharedPreferences("shareConfig", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public void setUserLocalData(String key, boolean value) {
        getSharedPreferences("shareConfig", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * The user has agreed: the ad service may start its SDK.
     */
    public void notifySdkInit() {
        mAdService.onSDKInit(this);
    }

    /**
     * Login only passes consent on to the ad service here.
     */
    public void Login() {
        notifySdkInit();
    }

    public void QuitApp() {
        finish();
    }

    public void showBanner(boolean isUpUp, String tag) {
        mAdService.showBanner(isUpUp, tag, this);
    }

    public void hideBanner() {
        mAdService.hideBanner(this);
    }

    public void showInterstitialAdForTag(String tag) {
        mAdService.showInterstitialAdForTag(tag, this);
    }

    public boolean isInterstitialAdAvailableForTag(String tag) {
        return mAdService.isInterstitialAdAvailableForTag(tag, this);
    }

    public void showIncentivizedAdForTag(String tag) {
        mAdService.showIncentivizedAdForTag(tag, this);
    }

    public boolean isIncentivizedAdAvailableForTag(String tag) {
        return mAdService.isIncentivizedAdAvailableForTag(tag, this);
    }

    public void showNativeAd(int i) {
        mAdService.showNativeAd(i, this);
    }

    public void hideNativeAd() {
        mAdService.hideNativeAd(this);
    }

    public boolean isNativeAdReady() {
        return mAdService.isNativeAdReady(this);
    }

    public void ShowAdDebugger() {
        mAdService.ShowAdDebugger();
    }

    /**
     * Each Track overload fans out to every track service in creation order; with none configured,
     * the call does nothing.
     */
    public void Track(String event) {
        for (YHBaseAppTrack track : mTracks) {
            track.Track(event);
        }
    }

    public void Track(String event, String msg) {
        for (YHBaseAppTrack track : mTracks) {
            track.Track(event, msg);
        }
    }

    public void Track(String event, HashMap<String, String> map) {
        for (YHBaseAppTrack track : mTracks) {
            track.Track(event, map);
        }
    }

    public void TrackWithEventToken(String event, String eventToken) {
        for (YHBaseAppTrack track : mTracks) {
            track.TrackWithEventToken(event, eventToken);
        }
    }
}
