/*
 * Interface with one method, update, which takes no arguments and returns nothing.
 */
package com.quadafen.mgmt;

public interface Updatable {
    void update();
}
