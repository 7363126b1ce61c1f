package com.quadafen.concurrent;

import java.util.concurrent.Future;

/**
 * Marker over raw Future that adds no methods.
 */
public interface SettableFuture extends Future {
}
