package com.quadafen.util;

import com.quadafen.mgmt.Delegator;

/**
 * Receives player failures and passes each on to the registered delegates.
 */
public interface ErrorHandler extends Delegator<ErrorHandler.Delegate> {

    void fail(PlayerException e);

    interface Delegate {
        void exceptionOccurred(PlayerException e);
    }
}
