/*
 * At app start, reads the "xiaomi" section of the config into a BaseAdConfig. It copies its app id
 * and key into a static MiAppInfo and initializes the game-center SDK with it.
 */
package com.pririzo.xiaomi;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.pririzo.BaseApplication;
import com.pririzo.config.BaseAdConfig;
import com.pririzo.config.YHConfigJson;

import java.util.List;

public class XiaoMiApplication extends BaseApplication {
    private static String TAG = "XiaoMiApplication";
    public static MiAppInfo appInfo;


    @Override
    public void onCreate() {
        super.onCreate();
        BaseAdConfig config = YHConfigJson.getInstance(this).getBaseConfig("xiaomi", BaseAdConfig.class);
        appInfo = new MiAppInfo();
        appInfo.setAppId(config.getAppId());
        appInfo.setAppKey(config.getAppKey());
        // The init callback only logs, whatever the returned code and login methods.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethods, int code) {
                Log.d(TAG, "Init success");
            }

            @Override
            public void onMiSplashEnd() {
            }

        });


    }
}
