/*
 * Drives the XiaoMi plug-in end to end under Robolectric and checks its effects through the SDKs'
 * log lines, the views it adds and the fields of its ad service. launch builds the launcher
 * activity through setup and drains the main looper, and started adds Login, which is the point
 * where ads start loading. The other helpers read logs, reach private fields, tap the full-screen
 * dialog and open the splash.
 */
package com.pririzo.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.pririzo.adjust.YHAdjustTrack;
import com.pririzo.config.BaseAdConfig;
import com.pririzo.notify.NotifyAdCallback;
import com.pririzo.util.YHConfigManager;
import com.xiaomi.ad.mediation.MMAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/** Each use of the plug-in, run as the game makes it, then the rules those uses rest on. */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiPluginTest {

    /**
     * Uses the package's launch intent, so the manifest's launcher must be YHXiaoMiActivity. setup
     * runs create, start, post-create, resume and visible, and idle then runs the tasks those
     * steps posted.
     */
    private static ActivityController<YHXiaoMiActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<YHXiaoMiActivity> controller = Robolectric.buildActivity(YHXiaoMiActivity.class, main).setup();
        idle();
        return controller;
    }

    /**
     * A launched activity after Login, with the main looper drained so the work Login posted has
     * already run.
     */
    private static YHXiaoMiActivity started() {
        YHXiaoMiActivity activity = launch().get();
        activity.Login();
        idle();
        return activity;
    }

    /**
     * Runs every task now due on the main looper; delayed tasks wait for idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages logged under the tag since the last ShadowLog.reset, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Reads AppActivity's private mAdService; the declared return type casts it to
     * XiaoMiAdService.
     */
    private static XiaoMiAdService adService(YHXiaoMiActivity activity) {
        return ReflectionHelpers.getField(activity, "mAdService");
    }

    private static ViewGroup banner(YHXiaoMiActivity activity) {
        return activity.findViewById(com.pririzo.activity.R.id.bannerContainer);
    }

    /** Clicks the ad (0) or the button (1) of the full-screen placeholder on show. */
    private static void tapDialog(int child) {
        // Relies on the latest dialog's content holding one ViewGroup whose children are, in
        // order, the ad and the button.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(child).performClick();
        idle();
    }

    private static XiaoMiSplashActivity splash(Intent intent) {
        XiaoMiSplashActivity splash = Robolectric.buildActivity(XiaoMiSplashActivity.class, intent).setup().get();
        idle();
        return splash;
    }

    @Test
    public void appStartInitsGameCenterWithTheXiaomiEntry() {
        // The application's onCreate has already run when a test starts, so these lines come from
        // startup, before any activity exists.
        assertTrue(logs("MiCommplatform").contains("Init appId=2882303761500000000 ok"));
        assertTrue(logs("XiaoMiApplication").contains("Init success"));
    }

    @Test
    public void mainScreenAddsAdViewAndStartsEveryService() {
        YHXiaoMiActivity activity = launch().get();
        // Only a non-null banner container is checked; the two log lines show both track services
        // were started from onCreate.
        assertNotNull(banner(activity));
        assertTrue(logs("Adjust").contains("started appToken=sampleapptoken environment=production logLevel=VERBOSE"));
        assertTrue(logs("YHRangersTrack").contains("AppLog init appId=100000 channel=xiaomi uriConfig=0 enablePlay=true autoStart=true"));
    }

    @Test
    public void splashShowsOverTheGameAndFinishesOnSkipButNotOnBack() {
        // Launching the game is expected to start the splash next, and the same intent is reused
        // with a 500 ms timeout extra.
        Intent intent = shadowOf(launch().get()).getNextStartedActivity();
        assertEquals(XiaoMiSplashActivity.class.getName(), intent.getComponent().getClassName());
        XiaoMiSplashActivity splash = splash(intent.putExtra("timeout", 500));
        assertTrue(logs("XiaoMiSplashActivity").contains("onCreate ID:splash-sample-id"));
        assertTrue(logs("MiMoAd").contains("splash load timeout 500 ms"));
        // Back is expected to be ignored while the splash shows. The second child of the ad view
        // is its skip control, which finishes the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0);
        ad.getChildAt(1).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashDismissedWhileAwayFinishesOnlyOnReturn() {
        launch();
        ActivityController<XiaoMiSplashActivity> splash = Robolectric.buildActivity(XiaoMiSplashActivity.class).setup();
        idle();
        splash.pause();
        // Enough main-looper time passes while paused for the splash to be dismissed, yet it must
        // not finish until resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashFinishesAtOnceOnLoadError() {
        // Replaces the ad service's stored config with an empty one, so every ad id reads null and
        // the splash is expected to finish at once.
        YHConfigManager.getInstance().loadServiceConfig(XiaoMiAdService.class.getName(), JsonParser.parseString("{}"), BaseAdConfig.class);
        XiaoMiSplashActivity splash = splash(new Intent());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginReportsConsentAndLoadsAdsOnlyThen() {
        YHXiaoMiActivity activity = launch().get();
        // Before Login nothing is loaded: no ad is available and the ad SDK has logged no load
        // line.
        assertFalse(activity.isInterstitialAdAvailableForTag("t"));
        assertFalse(logs("MiMoAd").stream().anyMatch(line -> line.contains(" load ")));
        activity.Login();
        idle();
        assertTrue(logs("MiCommplatform").contains("user agreed"));
        assertTrue(logs("MiMoAd").contains("MMAdFullScreenInterstitial created for interstitial-sample-id"));
        // This log line is matched exactly, including its trailing colon and space.
        assertTrue(logs("YHXiaoMiActivity").contains("登录成功: "));
        // Consent is stored under isAgree in the shareConfig preferences, the value the next test
        // seeds.
        assertTrue(activity.getSharedPreferences("shareConfig", Context.MODE_PRIVATE).getBoolean("isAgree", false));
        assertNotNull(adService(activity).mBannerAd);
        assertTrue(activity.isInterstitialAdAvailableForTag("t"));
        assertTrue(activity.isIncentivizedAdAvailableForTag("t"));
    }

    @Test
    public void savedConsentLoadsAdsWithoutLogin() {
        // commit writes synchronously, so the value is in place before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("shareConfig", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        YHXiaoMiActivity activity = launch().get();
        assertTrue(activity.isInterstitialAdAvailableForTag("t"));
        assertTrue(activity.isIncentivizedAdAvailableForTag("t"));
    }

    @Test
    public void bannerShowsClicksAndHides() {
        YHXiaoMiActivity activity = started();
        activity.showBanner(false, "t");
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        // Clicking the banner's view must send the click token; the show token was already sent by
        // showBanner.
        banner(activity).getChildAt(0).performClick();
        assertTrue(logs("Adjust").contains("event sent token=bannershowtoken callbackParameters={eventId=bannerShow}"));
        assertTrue(logs("Adjust").contains("event sent token=bannerclicktoken callbackParameters={eventId=bannerClick}"));
        activity.hideBanner();
        assertEquals(View.GONE, banner(activity).getVisibility());
        // Right after hideBanner a new show stays hidden. Once the looper has run, showing again
        // makes the banner visible with still one child, so no second view is added.
        activity.showBanner(false, "t");
        assertEquals(View.GONE, banner(activity).getVisibility());
        idle();
        activity.showBanner(false, "t");
        assertEquals(1, banner(activity).getChildCount());
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
    }

    @Test
    public void showBannerWithNoneLoadedOnlyLoads() {
        YHXiaoMiActivity activity = launch().get();
        // The first show comes before Login, and the second before the banner has loaded, so
        // nothing is added even after idle, while mBannerAd exists.
        activity.showBanner(false, "t");
        activity.Login();
        activity.showBanner(false, "t");
        idle();
        assertEquals(0, banner(activity).getChildCount());
        assertNotNull(adService(activity).mBannerAd);
    }

    @Test
    public void interstitialShowsOnceThenLoadsAgainOnClose() {
        YHXiaoMiActivity activity = started();
        // A shown interstitial is used up until it closes. Tapping the ad (0) and then the button
        // (1) reports the click and the close, and the close is expected to load a new one.
        activity.showInterstitialAdForTag("t");
        assertFalse(activity.isInterstitialAdAvailableForTag("t"));
        tapDialog(0);
        tapDialog(1);
        assertTrue(activity.isInterstitialAdAvailableForTag("t"));
        List<String> adjust = logs("Adjust");
        assertTrue(adjust.contains("event sent token=intershowtoken callbackParameters={eventId=interADShow}"));
        assertTrue(adjust.contains("event sent token=interclicktoken callbackParameters={eventId=interADClick}"));
        assertTrue(adjust.contains("event sent token=interclosetoken callbackParameters={eventId=interADClose}"));
    }

    @Test
    public void rewardedVideoRewardsTheGameAndLoadsAgain() {
        YHXiaoMiActivity activity = started();
        boolean[] rewarded = new boolean[1];
        NotifyAdCallback.getInstance().register("game", new NotifyAdCallback.AdCallback() {
            @Override
            public void rewardedVideoWasCompleted() {
                rewarded[0] = true;
            }
        });
        activity.showIncentivizedAdForTag("t");
        tapDialog(0);
        // No reward comes on the click, only once the dialog's button closes the video.
        assertFalse(rewarded[0]);
        tapDialog(1);
        // Removed before the assertions so the callback doesn't stay registered in the
        // process-wide NotifyAdCallback even if an assertion fails.
        NotifyAdCallback.getInstance().unRegister("game");
        assertTrue(rewarded[0]);
        assertTrue(activity.isIncentivizedAdAvailableForTag("t"));
        List<String> adjust = logs("Adjust");
        assertTrue(adjust.contains("event sent token=rewardshowtoken callbackParameters={eventId=rewardADShow}"));
        assertTrue(adjust.contains("event sent token=rewardclicktoken callbackParameters={eventId=rewardADClick}"));
        assertTrue(adjust.contains("event sent token=rewardclosetoken callbackParameters={eventId=rewardADClose}"));
    }

    @Test
    public void loadErrorRetryDoublesAndALoadResetsIt() {
        XiaoMiAdService service = adService(started());
        MMAdError error = new MMAdError(-1, "no fill");
        service.mFullScreenInterstitialAdListener.onFullScreenInterstitialAdLoadError(error);
        service.mFullScreenInterstitialAdListener.onFullScreenInterstitialAdLoadError(error);
        // Each load error doubles the retry delay, and a successful load resets it to 1000. Trace:
        // the first error makes it 2000 and the second 4000; a load resets it, so the next error
        // gives 2000 again; the reward delay goes from 4000 back to 1000 on a load.
        assertEquals(4000, service.mInterRetryDelay);
        service.mFullScreenInterstitialAdListener.onFullScreenInterstitialAdLoaded(service.mInterstitialAd.getValue());
        service.mFullScreenInterstitialAdListener.onFullScreenInterstitialAdLoadError(error);
        assertEquals(2000, service.mInterRetryDelay);
        service.mRewardVideoAdListener.onRewardVideoAdLoadError(error);
        service.mRewardVideoAdListener.onRewardVideoAdLoadError(error);
        assertEquals(4000, service.mRewardRetryDelay);
        service.mRewardVideoAdListener.onRewardVideoAdLoaded(service.mRewardAd.getValue());
        assertEquals(1000, service.mRewardRetryDelay);
    }

    @Test
    public void nativeAdsAndDebuggerDoNothing() {
        YHXiaoMiActivity activity = started();
        // These calls must return without effect, and the native ad never reports ready.
        activity.showNativeAd(1);
        activity.hideNativeAd();
        activity.ShowAdDebugger();
        assertFalse(activity.isNativeAdReady());
    }

    @Test
    public void quitKillsTheProcessOnExitCode() {
        // QuitApp on this activity is expected to kill the process, not just finish it.
        launch().get().QuitApp();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void trackReachesAdjustAndOnlyRegisterReachesAppLog() {
        YHXiaoMiActivity activity = launch().get();
        HashMap<String, String> map = new HashMap<>();
        map.put("level", "3");
        activity.Track("login");
        activity.Track("levelUp", "7");
        activity.Track("register", map);
        List<String> adjust = logs("Adjust");
        // Every event reaches Adjust under the universal token: msg becomes param, and map entries
        // become extra callback parameters.
        assertTrue(adjust.contains("event sent token=universaltoken callbackParameters={eventId=login}"));
        assertTrue(adjust.contains("event sent token=universaltoken callbackParameters={eventId=levelUp, param=7}"));
        assertTrue(adjust.contains("event sent token=universaltoken callbackParameters={eventId=register, level=3}"));
        // Of the three events, only register is expected to reach AppLog, with fixed method and
        // is_success values.
        assertEquals(List.of("AppLog event register method=wechat is_success=true"),
                logs("YHRangersTrack").stream().filter(line -> line.contains("event")).collect(Collectors.toList()));
    }

    @Test
    public void trackWithEventTokenUsesThatToken() {
        // The given token replaces the universal one.
        launch().get().TrackWithEventToken("custom", "abc123");
        assertTrue(logs("Adjust").contains("event sent token=abc123 callbackParameters={eventId=custom}"));
    }

    @Test
    public void purchaseSendsRevenueInUnitsAndOrderId() {
        launch();
        // 4990000 is logged as revenue 4.99, so amounts are in millionths of the currency unit.
        YHAdjustTrack.getInstance().trackPurchase(4990000, "USD", "T-1");
        assertTrue(logs("Adjust").contains("event sent token=purchasetoken callbackParameters={} revenue=4.99 USD orderId=T-1"));
    }

    @Test
    public void lifecycleReachesTrackersAndNoAdEventAfterDestroy() {
        ActivityController<YHXiaoMiActivity> controller = launch();
        controller.get().Login();
        idle();
        // Clearing the log leaves only the lines produced by the pause and resume that follow.
        ShadowLog.reset();
        controller.pause().resume();
        // Both trackers see pause before resume, and nothing else is logged.
        assertEquals(List.of("onPause", "onResume"), logs("Adjust"));
        assertEquals(List.of("AppLog onPause", "AppLog onResume"), logs("YHRangersTrack"));
        controller.pause().stop().destroy();
        ShadowLog.reset();
        // After destroy, no ad event may reach Adjust even though the game still calls showBanner.
        controller.get().showBanner(false, "t");
        assertTrue(logs("Adjust").isEmpty());
    }
}
