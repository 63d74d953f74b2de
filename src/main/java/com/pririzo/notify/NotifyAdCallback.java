/*
 * Broadcasts ad events to named callbacks held in one process-wide instance. Ad services call
 * dispatch with an AdCallback method reference, and dispatch applies it to each callback
 * registered at that moment.
 */
package com.pririzo.notify;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Passes each ad event of the ad service to every registered callback.
 */
public class NotifyAdCallback {
    /**
     * The ad events; a callback overrides those it wants.
     */
    public interface AdCallback {
        default void bannerWasShowed() {
        }

        default void bannerWasClicked() {
        }

        default void interstitialWasShowed() {
        }

        default void interstitialWasClicked() {
        }

        default void interstitialWasClosed() {
        }

        default void rewardedVideoWasShowed() {
        }

        default void rewardedVideoWasClicked() {
        }

        default void rewardedVideoWasClosed() {
        }

        default void rewardedVideoWasCompleted() {
        }
    }

    private static final NotifyAdCallback instance = new NotifyAdCallback();
    /**
     * Keyed by name in registration order. Registering an existing name replaces its callback but
     * keeps its place, and unRegister of an unknown name does nothing.
     */
    private final Map<String, AdCallback> callbacks = new LinkedHashMap<>();

    public static NotifyAdCallback getInstance() {
        return instance;
    }

    public synchronized void register(String name, AdCallback callback) {
        callbacks.put(name, callback);
    }

    public synchronized void unRegister(String name) {
        callbacks.remove(name);
    }

    /**
     * The callbacks are copied under the lock and called outside it, so a callback may register or
     * unregister without a ConcurrentModificationException; such a change takes effect from the
     * next dispatch.
     */
    public void dispatch(Consumer<AdCallback> event) {
        ArrayList<AdCallback> targets;
        synchronized (this) {
            targets = new ArrayList<>(callbacks.values());
        }
        for (AdCallback callback : targets) {
            event.accept(callback);
        }
    }
}
