/*
 * Implements TveCtaShowingStrategy with a showIfPossible that does nothing.
 */
package com.obvitro.blue.ui.tve.cta;

public class EmptyTveCtaShowingStrategy implements TveCtaShowingStrategy {
    @Override
    public void showIfPossible() {
        // do nothing
    }
}
