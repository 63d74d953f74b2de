/*
 * Connects a shared ad-service interface to the mediation SDK for banner, full-screen interstitial
 * and rewarded video ads. onCreate restores the stored consent flag, and initAd starts the SDK
 * only once consent exists. It then creates one loader per format and starts each first load.
 * Loaded interstitial and reward ads are held in MutableLiveData fields, and a non-null value is
 * what the availability checks report. Closing either ad starts a reload, and load errors retry on
 * a doubling delay. The banner ad is kept in mBannerAd, shown on showBanner and destroyed on
 * hideBanner, so show calls only work after onCreate has run.
 */
package com.pririzo.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.pririzo.AppActivity;
import com.pririzo.baseservice.YHBaseAdService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class XiaoMiAdService extends YHBaseAdService {
    private static String TAG = "XiaoMiAdService";
    AppActivity mThisActivity;
    /**
     * Taken from the host activity; the banner container is looked up inside this view.
     */
    View mAdView;
    ViewGroup bannerContainer;

    /**
     * Retry delays in milliseconds, one per format. Each is doubled before every retry and reset
     * to 1000 on a successful load.
     */
    int mRewardRetryDelay = 1000;
    int mInterRetryDelay = 1000;
    MMAdBanner mAdBanner;
    MMBannerAd mBannerAd;
    MMAdFullScreenInterstitial mAdInterstitial;
    /**
     * Holds the ready interstitial, or null when none is loaded; isInterstitialAdAvailableForTag
     * only checks this value.
     */
    MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd = new MutableLiveData<>();
    MMAdRewardVideo mAdReward;
    MutableLiveData<MMRewardVideoAd> mRewardAd = new MutableLiveData<>();
    /**
     * isAgree mirrors the stored "isAgree" consent flag, and isInited makes sure initAd sets up
     * the SDK at most once.
     */
    boolean isAgree = false;
    boolean isInited = false;
    MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
            // A null result counts as no fill. Nothing is stored and no retry is scheduled here,
            // so the held value stays as it was.
            if (interstitialAd == null) {
                Log.d(TAG, "onFullScreenInterstitialAdLoaded: LOAD_NO_AD");
                return;
            }
            Log.d(TAG, "onFullScreenInterstitialAdLoaded: ");
            // Resetting here means the next run of failures starts again at a 2000 ms wait.
            mInterRetryDelay = 1000;
            mInterstitialAd.setValue(interstitialAd);
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Log.d(TAG, "onFullScreenInterstitialAdLoadError: " + error);
            // Each failure makes a new one-shot Timer, cancelled by its task so its thread ends. The
            // task runs on the timer's own thread, so the reload is posted back to the UI thread.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    mThisActivity.runOnUiThread(() -> loadInterstitialAd());
                }
            };
            // The delay is doubled before scheduling, so retries come after 2000, 4000 and 8000
            // ms, and so on, until a load succeeds.
            mInterRetryDelay *= 2;
            timer.schedule(timerTask, mInterRetryDelay);
        }
    };
    MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            if (ad != null) {
                // Same reset as for the interstitial. A null ad only logs and stores nothing.
                mRewardRetryDelay = 1000;
                mRewardAd.setValue(ad);
            } else {
                Log.d(TAG, "onRewardVideoAdLoaded: NO_LOAD_AD");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.d(TAG, "onRewardVideoAdLoadError: " + error);
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    mThisActivity.runOnUiThread(() -> loadRewardAd());
                }
            };
            // Doubled before use, giving waits of 2000, 4000, 8000 ms on successive failures.
            mRewardRetryDelay *= 2;
            timer.schedule(timerTask, mRewardRetryDelay);
        }
    };

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
        super.onCreate(activity, savedInstanceState, config);
        // The cast requires the host activity to be an AppActivity; any other activity throws
        // ClassCastException here.
        mThisActivity = (AppActivity) activity;
        mAdView = mThisActivity.getAdView();
        bannerContainer = mAdView.findViewById(R.id.bannerContainer);
        activity.getSharedPreferences("shareConfig", Context.MODE_PRIVATE);
        // Restoring the saved consent lets a returning user's ads start right away, without
        // waiting for onSDKInit.
        isAgree = mThisActivity.getUserLocalData("isAgree", false);
        initAd();
    }

    @Override
    public void onSDKInit(Activity activity) {
        // Persisting consent lets the next onCreate initialize directly. initAd then does the
        // work, or does nothing if ads were already started.
        mThisActivity.setUserLocalData("isAgree", true);
        isAgree = true;
        initAd();
    }

    void initAd() {
        // isInited is set before any SDK call, so a repeated call through onCreate or onSDKInit
        // skips everything.
        if (isAgree && !isInited) {
            isInited = true;
            MIMOAdSdkConfig adSdkConfig = new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build();
            // The init listener only logs. The loaders below are created and start loading
            // straight away, without waiting for onSuccess.
            MiMoNewSdk.init(mThisActivity, baseAdConfig.getAppId(), baseAdConfig.getAppName(), adSdkConfig,
                    new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "mediation config init success");
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            Log.d(TAG, "mediation config init failed code: " + errorCode);
                        }
                    });
            // Each loader gets onCreate before its first load call, and the banner, interstitial
            // and reward loads all begin during init.
            mAdBanner = new MMAdBanner(mThisActivity, baseAdConfig.getBannerAdId());
            mAdBanner.onCreate();
            loadBannerAd();
            mAdInterstitial = new MMAdFullScreenInterstitial(mThisActivity, baseAdConfig.getInterstitialAdId());
            mAdInterstitial.onCreate();
            loadInterstitialAd();
            mAdReward = new MMAdRewardVideo(mThisActivity, baseAdConfig.getRewardAdId());
            mAdReward.onCreate();
            loadRewardAd();
        }
    }

    void loadBannerAd() {
        // The container is cleared on the UI thread. From any other thread this is only posted, so
        // it may run after the load below starts.
        mThisActivity.runOnUiThread(()-> bannerContainer.removeAllViews());
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 640;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.viewWidth = 600;
        mmAdConfig.viewHeight = 90;
        mmAdConfig.setBannerContainer(bannerContainer);
        mmAdConfig.setBannerActivity(mThisActivity);
        mAdBanner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first ad of the list is kept. A null or empty list leaves mBannerAd
                // unchanged.
                if (null != ads && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d(TAG, "onBannerAdLoadError : " + error.errorMessage);
            }
        });
    }

    void showBannerAd() {
        // Requires a loaded banner. showBanner calls this only when mBannerAd is non-null.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "showBannerAd: onAdShow");
                // The banner's show and click events go to the base-class hooks; dismissal and
                // render failure are only logged.
                onBannerWasShowed();
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "showBannerAd: onAdClicked");
                onBannerWasClicked();
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "showBannerAd: onAdDismissed");
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                Log.d(TAG, "showBannerAd Fail code : "+code+" msg:"+msg);
            }
        });
    }

    void loadInterstitialAd() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.setInsertActivity(mThisActivity);
        // One shared listener handles results for every interstitial load, so its retry delay
        // state carries across calls.
        mAdInterstitial.load(mmAdConfig, mFullScreenInterstitialAdListener);
    }

    void showInterstitialAd() {
        // Requires a held ad. showInterstitialAdForTag checks availability first, and the listener
        // is set before showAd so that onAdShown is received.
        mInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Clearing on show makes the interstitial unavailable while it is on screen and
                // until the reload after close succeeds.
                mInterstitialAd.setValue(null);
                Log.d(TAG, "showInterstitialAd onAdShown: ");
                onInterstitialWasShowed();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(TAG, "showInterstitialAd onAdClicked: ");
                onInterstitialWasClicked();
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(TAG, "showInterstitialAd onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(TAG, "showInterstitialAd onAdClosed: ");
                onInterstitialWasClosed();
                // Reloading on close prepares the next interstitial. A failure there goes into the
                // doubling retry path.
                loadInterstitialAd();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.d(TAG, "showInterstitialAd onAdVideoSkipped: ");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String msg) {
                Log.d(TAG, "showInterstitialAd onAdRenderFail: ");
            }
        });
        mInterstitialAd.getValue().showAd(mThisActivity);
    }

    void loadRewardAd() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";
        mmAdConfig.setRewardVideoActivity(mThisActivity);
        mAdReward.load(mmAdConfig, mRewardVideoAdListener);
    }

    void showRewardAd() {
        // Unlike the interstitial, the held reward ad is not cleared when shown. It is replaced
        // only when the reload after close succeeds.
        mRewardAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdShown: ");
                onRewardedVideoWasShowed();
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdClicked: ");
                onRewardedVideoWasClicked();
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.d(TAG, "onAdError: " + error);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdClosed: ");
                onRewardedVideoWasClosed();
                // Reloading after close makes a fresh reward ad; until that load succeeds the held
                // value stays the one just shown.
                loadRewardAd();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward mmAdReward) {
                Log.d(TAG, "onAdReward: ");
                // The base-class completion hook fires on the reward event, not on
                // onAdVideoComplete, which only logs.
                onRewardedVideoWasCompleted();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdVideoSkipped: ");
            }
        });
        mRewardAd.getValue().showAd(mThisActivity);
    }

    @Override
    public void showBanner(boolean isUpUp, String tag, Activity activity) {
        // With no banner loaded, or a hidden one destroyed, this only starts a load, and showBanner
        // has to be called again to display it. Before the ads are started it does nothing.
        if (mBannerAd != null) {
            // Made visible again because hideBanner sets the container to GONE.
            bannerContainer.setVisibility(View.VISIBLE);
            showBannerAd();
        } else if (isInited) {
            loadBannerAd();
        }
    }

    @Override
    public void hideBanner(Activity activity) {
        if (mBannerAd != null) {
            // The shown banner is destroyed and dropped, so the next showBanner loads a new one
            // instead of showing it again.
            mBannerAd.destroy();
            mBannerAd = null;
        }
        // The container is hidden even when no banner is held.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideNativeAd(Activity activity) {

    }

    @Override
    public boolean isNativeAdReady(Activity activity) {
        // Native ads are not backed by this service: this always reports false, and the show and
        // hide calls do nothing.
        return false;
    }

    @Override
    public void showNativeAd(int i, Activity activity) {

    }

    @Override
    public void showInterstitialAdForTag(String tag, Activity activity) {
        // The tag is ignored; availability only depends on whether an interstitial is held.
        if (isInterstitialAdAvailableForTag(tag, activity)) {
            showInterstitialAd();
        }
    }

    @Override
    public boolean isInterstitialAdAvailableForTag(String tag, Activity activity) {
        return mInterstitialAd.getValue() != null;
    }

    @Override
    public void showIncentivizedAdForTag(String tag, Activity activity) {
        // The tag is ignored here too; a reward ad is shown only when one is held.
        if (isIncentivizedAdAvailableForTag(tag, activity)) {
            showRewardAd();
        }
    }
    @Override
    public boolean isIncentivizedAdAvailableForTag(String tag, Activity activity) {
        return mRewardAd.getValue() != null;
    }

    @Override
    public void ShowAdDebugger() {
    }
}
