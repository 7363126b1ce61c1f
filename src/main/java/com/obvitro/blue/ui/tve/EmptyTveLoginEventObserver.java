/*
 * Implements TveLoginEventObserver with start and stop that both do nothing.
 */
package com.obvitro.blue.ui.tve;

public class EmptyTveLoginEventObserver implements TveLoginEventObserver {

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
