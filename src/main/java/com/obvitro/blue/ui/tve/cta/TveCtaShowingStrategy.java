/*
 * Declares a single call, showIfPossible, which an implementation may act on or ignore.
 */
package com.obvitro.blue.ui.tve.cta;

public interface TveCtaShowingStrategy {

    void showIfPossible();
}
