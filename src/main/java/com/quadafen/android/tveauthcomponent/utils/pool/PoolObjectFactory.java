/*
 * Makes new pooled objects and resets each one as it is returned.
 */
package com.quadafen.android.tveauthcomponent.utils.pool;

public interface PoolObjectFactory<T> {
    T create();

    void invalidate(T object);
}
