package com.quadafen.mgmt;

/**
 * Something that reports to registered delegates of type T.
 */
public interface Delegator<T> extends SafeCloseable {
    void registerDelegate(T delegate);

    void unregisterDelegate(T delegate);
}
