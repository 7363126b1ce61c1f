package com.obvitro.olmec.rest.http.location.cache;

// TODO "onInit" is a little misleading, change this naming structure
public class CacheStrategyOnInit {

    private final LocaleCodeCache cache;

    public CacheStrategyOnInit(LocaleCodeCache cache) {
        this.cache = cache;
    }

    /**
     * Returns the same cache, emptied first when clearLocalCode is true, so the next read
     * refetches.
     */
    public LocaleCodeCache apply(boolean clearLocalCode) {
        if (clearLocalCode) {
            cache.clear();
        }
        return cache;
    }

}
