/*
 * Holds one LocaleCode that can be read, replaced or cleared, and checked for whether a value is
 * present.
 */
package com.obvitro.olmec.rest.http.location.cache;

import com.obvitro.olmec.rest.http.location.model.LocaleCode;

public interface LocaleCodeCache {

    public LocaleCode get();
    public void set(LocaleCode localeCode);
    public void clear();
    public boolean isCached();

}
