/*
 * Empty interface with no methods; implementing it requires nothing.
 */
package com.obvitro.blue.ui.video.activities;

public interface VideoAdTimeRemainingView {
}
