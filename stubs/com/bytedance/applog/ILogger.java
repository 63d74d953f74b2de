/* Stand-in for ByteDance's AppLog SDK, which no registry here serves: reports go to the app's ILogger, not to a server. */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
