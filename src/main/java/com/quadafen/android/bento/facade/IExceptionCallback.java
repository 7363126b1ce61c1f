/*
 * Callback that Facade.handleException forwards throwables to once it is registered.
 */
package com.quadafen.android.bento.facade;

public interface IExceptionCallback {
    void handleException(Throwable e);
}
