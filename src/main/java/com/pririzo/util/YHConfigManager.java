/*
 * Parses each service's JSON config with Gson into the requested type and keeps the result by
 * service name in one process-wide map. Loading a name again replaces the earlier result, and
 * getConfig returns null for a name never loaded.
 */
package com.pririzo.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Each service's parsed config, kept under the service's name.
 */
public class YHConfigManager {
    private static final YHConfigManager instance = new YHConfigManager();
    private final Map<String, Object> configs = new HashMap<>();

    public static YHConfigManager getInstance() {
        return instance;
    }

    public synchronized <T> T loadServiceConfig(String serviceName, JsonElement config, Class<T> type) {
        T parsed = new Gson().fromJson(config, type);
        configs.put(serviceName, parsed);
        return parsed;
    }

    public synchronized Object getConfig(String serviceName) {
        return configs.get(serviceName);
    }
}
