/* Stand-in for Xiaomi's game-center SDK, which no registry here serves: no account server, no dialogs. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance = new MiCommplatform(new MiAppInfo());
    private final MiAppInfo appInfo;
    private boolean agreed;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** Checks the app info: code 0 with an app id and key, -1 without. */
    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform(appInfo);
        boolean valid = !isEmpty(appInfo.getAppId()) && !isEmpty(appInfo.getAppKey());
        Log.d(TAG, "Init appId=" + appInfo.getAppId() + (valid ? " ok" : " missing app id or key"));
        listener.finishInitProcess(Collections.singletonList("xiaomi"), valid ? 0 : -1);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "user agreed");
        agreed = true;
    }

    /** 0 with an account once the user agreed, else -102. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (!agreed) {
            Log.d(TAG, "login refused: the user has not agreed");
            listener.finishLoginProcess(-102, null);
            return;
        }
        // The uid is derived from the app id and package name alone, so every player gets the same
        // one, while the real SDK returns the uid of the signed-in Xiaomi account.
        String uid = UUID.nameUUIDFromBytes((appInfo.getAppId() + ":" + activity.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        Log.d(TAG, "login " + uid);
        listener.finishLoginProcess(0, new MiAccountInfo(uid));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.d(TAG, "exit");
        listener.onExit(10001);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
