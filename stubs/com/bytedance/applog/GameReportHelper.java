/* Stand-in for ByteDance's AppLog SDK, which no registry here serves: reports go to the app's ILogger, not to a server. */
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.report("event register method=" + method + " is_success=" + isSuccess);
    }
}
