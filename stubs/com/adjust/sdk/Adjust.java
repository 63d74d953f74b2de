/* Stand-in for the Adjust SDK, which no registry here serves: events are logged under the tag "Adjust", not sent. */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig.appToken == null || adjustConfig.appToken.isEmpty()) {
            Log.e(TAG, "refused to start: no app token");
            return;
        }
        config = adjustConfig;
        Log.d(TAG, "started appToken=" + adjustConfig.appToken + " environment=" + adjustConfig.environment + " logLevel=" + adjustConfig.logLevel);
    }

    /**
     * Only logs here; the real Adjust.onResume and onPause resume and pause session tracking.
     */
    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "event refused, Adjust not started: " + event);
        } else if (event.eventToken == null || event.eventToken.isEmpty()) {
            Log.e(TAG, "event refused, no event token: " + event);
        } else {
            Log.d(TAG, "event sent " + event);
        }
    }
}
