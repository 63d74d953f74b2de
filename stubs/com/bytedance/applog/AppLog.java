/* Stand-in for ByteDance's AppLog SDK, which no registry here serves: reports go to the app's ILogger, not to a server. */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        report("init appId=" + initConfig.appId + " channel=" + initConfig.channel + " uriConfig=" + initConfig.uriConfig
                + " enablePlay=" + initConfig.enablePlay + " autoStart=" + initConfig.autoStart);
    }

    public static void onResume(Context context) {
        report("onResume");
    }

    public static void onPause(Context context) {
        report("onPause");
    }

    /** Hands a line to the app's logger; before init it is dropped, with a line of its own. */
    static void report(String msg) {
        if (config == null) {
            Log.w("AppLog", "dropped before init: " + msg);
        } else if (config.logger != null) {
            config.logger.log("AppLog " + msg, null);
        }
    }
}
