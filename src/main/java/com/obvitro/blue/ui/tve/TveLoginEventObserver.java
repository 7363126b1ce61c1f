/*
 * Declares a start and a stop call for a TVE login event observer.
 */
package com.obvitro.blue.ui.tve;

public interface TveLoginEventObserver {

    void start();

    void stop();

}
