/*
 * Holds config values copied from a parsed map and gates reads until the first parse completes.
 * parseConfigKeys copies only the keys that the subclass lists, then, on its first call only,
 * flips the initialized flag and notifies every registered listener. The public getters throw
 * IllegalArgumentException until then.
 */
package com.obvitro.olmec.common.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.obvitro.olmec.common.application.OnApiConfigInitializationListener;
import com.obvitro.olmec.common.config.interfaces.NickConfig;
import com.obvitro.olmec.extra.MapUtil;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public abstract class BaseNickConfig implements NickConfig {

    /**
     * Set once, by the first parseConfigKeys call; it is never reset.
     */
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * A plain HashMap, so writes from parseConfigKeys are not synchronized with reads.
     */
    private final Map<String, Object> map = Maps.newHashMap();
    /**
     * A set, so adding the same listener twice registers it once.
     */
    private final CopyOnWriteArraySet<OnApiConfigInitializationListener> configInitListeners = new CopyOnWriteArraySet<>();

    public Object get(final String key, final Object defaultValue) {
        Preconditions.checkArgument(isInitialized.get(), "config not initialized yet!");
        return getWithoutInitializationCheck(key, defaultValue);
    }

    /**
     * Lets subclasses read before initialization; a missing key is logged at verbose level and
     * yields defaultValue.
     */
    protected Object getWithoutInitializationCheck(final String key, final Object defaultValue) {
        Preconditions.checkNotNull(key, "config requires non-null key for lookup");
        if (!map.containsKey(key)) {
            Timber.v("return default config for key: %s default value: %s", key, defaultValue);
        }
        return MapUtil.getOrDefault(map, key, defaultValue);
    }

    /**
     * Returns null for a key that was never stored, because there is no default.
     */
    public Object get(final String key) {
        Preconditions.checkArgument(isInitialized.get(), "config not initialized yet!");
        Preconditions.checkNotNull(key, "config requires non-null key for lookup");
        return map.get(key);
    }

    /**
     * Null keys and values both throw NullPointerException, so the map never holds null.
     */
    private void putWithoutInitializationCheck(final String key, final Object value) {
        Preconditions.checkNotNull(key, "config requires non-null key for insert");
        Preconditions.checkNotNull(value, "config requires non-null value for insert");
        map.put(key, value);
    }

    public abstract Collection<String> getConfigKeys();

    @Override
    public void parseConfigKeys(Map<String, Object> jsonMap) {
        // Keys in jsonMap that the subclass does not list are ignored; a listed key mapped to null
        // makes the insert throw.
        for (String configKey : getConfigKeys()) {
            if (jsonMap.containsKey(configKey)) {
                putWithoutInitializationCheck(configKey, jsonMap.get(configKey));
            }
        }
        // compareAndSet lets only the first parse notify listeners; later parses update values
        // silently.
        if (isInitialized.compareAndSet(false, true)) {
            configIsReadyCallback();
        }
    }

    private void configIsReadyCallback() {
        for (OnApiConfigInitializationListener listener : configInitListeners) {
            listener.onApiConfigInitialized();
        }
    }

    @Override
    public boolean isInitialized() {
        return isInitialized.get();
    }

    @Override
    public void addApiConfigInitializationListener(OnApiConfigInitializationListener listener) {
        // A listener added after initialization is never called for the parse that already
        // happened.
        configInitListeners.add(listener);
    }
}
