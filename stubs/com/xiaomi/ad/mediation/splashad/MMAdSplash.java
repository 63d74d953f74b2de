/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader {
    /** How long the splash ad stays before it is dismissed. */
    static final long SHOW_MILLIS = 3000;

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    public MMAdSplash(Context context, String adId) {
        super(context, adId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        Log.d(TAG, "splash load timeout " + config.splashAdTimeOut + " ms");
        deliver(() -> {
            View[] shown = new View[1];
            shown[0] = MMAdLoader.screen(context, "Splash Ad", config.sloganColor, listener::onAdClicked, "Skip", () -> {
                config.container.removeView(shown[0]);
                listener.onAdSkip();
            });
            config.container.addView(shown[0]);
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (shown[0].getParent() != null) {
                    config.container.removeView(shown[0]);
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        }, listener::onError);
    }
}
