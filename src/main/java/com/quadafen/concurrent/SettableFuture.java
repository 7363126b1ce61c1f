package com.quadafen.concurrent;

import java.util.concurrent.Future;

/**
 * A Future that is completed from outside, with a value or a runtime failure.
 */
public interface SettableFuture<T> extends Future<T> {
    void set(T value);

    void setException(RuntimeException exception);
}
