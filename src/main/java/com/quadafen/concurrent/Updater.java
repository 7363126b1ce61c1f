/*
 * Delegator of Updatable objects that needs an explicit start call.
 */
package com.quadafen.concurrent;

import com.quadafen.mgmt.Delegator;
import com.quadafen.mgmt.Updatable;

public interface Updater extends Delegator<Updatable> {

    /**
     * Starts the updater
     */
    void start();
}
