package com.quadafen.mgmt;

import java.io.Closeable;

/**
 * A Closeable whose close() throws no checked exception.
 */
public interface SafeCloseable extends Closeable {
    @Override
    void close();
}
