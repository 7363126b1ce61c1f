/*
 * Signal whose current value can be read, with optional immediate delivery on registration and
 * unbinding.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;

public interface StickySignal<T> extends Signal<T>, Supplier<T> {
    StickySignal<T> notify(boolean raiseImmediately, Consumer<T> callback);
    void unbind(Consumer<T> callback);
}
