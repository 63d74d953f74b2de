/*
 * Reports app sessions and registration to the ByteDance AppLog SDK. onCreate builds the SDK
 * config from the app id and channel held in the base class's baseTrackConfig, routes SDK logging
 * to logcat and starts collection. onResume and onPause pass the activity on so the SDK can follow
 * sessions, and the Track overloads forward nothing but the "register" event.
 */
package com.pririzo.rangersapplog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseAppTrack;

import java.util.HashMap;

public class YHRangersTrack extends YHBaseAppTrack {
    private static String TAG = "YHRangersTrack";

    @Override
    public void onCreate(Activity activity,Bundle savedInstanceState,JsonElement config) {
        super.onCreate(activity,savedInstanceState,config);
        Log.d(TAG, "onCrate");
        InitConfig initConfig = new InitConfig(baseTrackConfig.getAppId(),baseTrackConfig.getChannel());
        initConfig.setUriConfig(0);
        // SDK messages and their throwables go to logcat under this class's tag.
        initConfig.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable e) {
                Log.d(TAG,msg,e);
            }
        });
        initConfig.setEnablePlay(true);
        initConfig.setAutoStart(true);
        AppLog.init(activity,initConfig);
        Log.d(TAG,"onCreate: success");
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        AppLog.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        AppLog.onPause(activity);
    }

    @Override
    public void Track(String event) {
        super.Track(event);
        Log.d(TAG,"Track: 1 " + event);
        // contentEquals throws on a null event; only "register" is reported, always as a
        // successful "wechat" registration, and msg or map never reach the SDK.
        if (event.contentEquals("register")){
            GameReportHelper.onEventRegister("wechat",true);
        }
    }

    @Override
    public void Track(String event, String msg) {
        super.Track(event, msg);
        Log.d(TAG,"Track: 2 " + event);
        if (event.contentEquals("register")){
            GameReportHelper.onEventRegister("wechat",true);
        }
    }

    @Override
    public void Track(String event, HashMap<String, String> map) {
        super.Track(event, map);
        Log.d(TAG,"Track: 3 " + event);
        if (event.contentEquals("register")){
            GameReportHelper.onEventRegister("wechat",true);
        }
    }

}
