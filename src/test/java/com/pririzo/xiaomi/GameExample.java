/*
 * A runnable walk-through rather than a check. It starts the launcher activity under Robolectric,
 * registers a game callback for finished rewarded videos, then makes the calls a game makes and
 * prints instead of asserting.
 */
package com.pririzo.xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pririzo.adjust.YHAdjustTrack;
import com.pririzo.notify.NotifyAdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * Starts the app under Robolectric and makes the calls a game makes, with the log printed:
 * mvn -B test -Dtest=GameExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        YHXiaoMiActivity game = Robolectric.buildActivity(YHXiaoMiActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        NotifyAdCallback.getInstance().register("game", new NotifyAdCallback.AdCallback() {
            @Override
            public void rewardedVideoWasCompleted() {
                System.out.println("GAME: reward the player");
            }
        });
        game.Login();
        // Runs the tasks that Login queued on the main looper before any ad is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        game.showBanner(false, "main");
        // Each show is guarded by its availability check, as a game would do it.
        if (game.isInterstitialAdAvailableForTag("level")) {
            game.showInterstitialAdForTag("level");
        }
        if (game.isIncentivizedAdAvailableForTag("coins")) {
            game.showIncentivizedAdForTag("coins");
        }
        HashMap<String, String> level = new HashMap<>();
        level.put("level", "1");
        game.Track("register");
        game.Track("levelStart", level);
        // Revenue is given in millionths of the currency, so 6000000 is 6 CNY, the same scaling
        // the purchase test checks with 4990000 giving 4.99.
        YHAdjustTrack.getInstance().trackPurchase(6000000, "CNY", "order-1");
        game.QuitApp();
    }
}
