/*
 * Single-method callback that receives a result of type T.
 */
package com.quadafen.android.platformservices.core.callbacks;

public interface PlatformCallback<T> {
    void execute(T response);
}
