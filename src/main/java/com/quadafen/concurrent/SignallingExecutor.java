/*
 * Executor whose submissions return futures that signal callbacks and that can be closed.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.SafeCloseable;

public interface SignallingExecutor extends SafeCloseable {

    <T> SignallingFuture<T> submit(Supplier<T> work);

    SignallingFuture<Void> submit(Runnable work);
}
