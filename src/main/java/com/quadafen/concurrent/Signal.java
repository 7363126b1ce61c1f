package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

/**
 * Calls the registered callbacks with each value it raises.
 */
public interface Signal<T> {
    Signal<T> notify(Consumer<T> callback);
}
