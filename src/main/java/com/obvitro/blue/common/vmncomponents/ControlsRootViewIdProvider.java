package com.obvitro.blue.common.vmncomponents;

/**
 * Provides the id of the player "controls root view".
 */
public interface ControlsRootViewIdProvider {

    /**
     * The returned int is a view id, not a position or index.
     */
    int getId();
}
