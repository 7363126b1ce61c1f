/*
 * View contract for the video screen, adding nothing to BaseMobileVideoActivityView.
 */
package com.obvitro.blue.ui.video.activities.mvp;

public interface VideoActivityView extends BaseMobileVideoActivityView {}
