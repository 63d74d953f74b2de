/* Stand-in for Xiaomi's game-center SDK, which no registry here serves: no account server, no dialogs. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
