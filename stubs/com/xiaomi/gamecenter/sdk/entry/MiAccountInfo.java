/* Stand-in for Xiaomi's game-center SDK, which no registry here serves: no account server, no dialogs. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String uid;

    public MiAccountInfo(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "MiAccountInfo{uid=" + uid + "}";
    }
}
