/* Stand-in for Xiaomi's game-center SDK, which no registry here serves: no account server, no dialogs. */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethods, int code);

    void onMiSplashEnd();
}
