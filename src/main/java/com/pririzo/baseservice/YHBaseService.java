/*
 * Common base for the services AppActivity builds by reflection. initServiceConfig is the one
 * required method and is called before onCreate; the lifecycle hooks do nothing by default and
 * receive the hosting activity.
 */
package com.pririzo.baseservice;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonElement;

/**
 * What ad and track services share: AppActivity creates each by class name, hands it its config and
 * its activity's lifecycle.
 */
public abstract class YHBaseService {

    /**
     * Keeps the service's config through YHConfigManager under serviceName.
     */
    public abstract void initServiceConfig(String serviceName, JsonElement config);

    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
