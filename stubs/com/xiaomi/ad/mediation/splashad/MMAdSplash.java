/* Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: plain placeholder ads, no network. */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
            config.container.addView(MMAdLoader.screen(context, "Splash Ad", config.sloganColor, listener::onAdClicked, "Skip", () -> {
                config.container.removeAllViews();
                listener.onAdSkip();
            }));
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (config.container.getChildCount() > 0) {
                    config.container.removeAllViews();
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        }, listener::onError);
    }
}
