package com.obvitro.olmec.extra;

import java.util.Map;

public final class MapUtil {

    /**
     * @see java.util.Map#get(Object)
     *
     * Provides a default value if the {@link Map} doesn't contain a
     * value object associated with the supplied key.
     */
    public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        V value = map.get(key);
        return value == null ? defaultValue : value;
    }
}
