/*
 * Loads yh_config.json from the app's assets once per process into a JsonObject, which
 * getBaseConfig then converts entry by entry with a fresh Gson.
 */
package com.pririzo.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The app's settings file in assets, read once.
 */
public class YHConfigJson {
    private static final String FILE = "yh_config.json";
    private static YHConfigJson instance;
    private final JsonObject root;

    private YHConfigJson(Context context) {
        // A missing or unreadable file becomes UncheckedIOException carrying the file name, and
        // the reader is closed either way. A root that isn't a JSON object fails in
        // getAsJsonObject.
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(FILE, e);
        }
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized YHConfigJson getInstance(Context context) {
        if (instance == null) {
            instance = new YHConfigJson(context);
        }
        return instance;
    }

    /**
     * The entry under key, as the given type.
     */
    public <T> T getBaseConfig(String key, Class<T> type) {
        return new Gson().fromJson(root.get(key), type);
    }
}
