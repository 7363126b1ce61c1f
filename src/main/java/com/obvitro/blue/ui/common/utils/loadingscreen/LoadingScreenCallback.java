package com.obvitro.blue.ui.common.utils.loadingscreen;

/**
 * Implemented by LoadingScreenHelper. Either method may close the dialog.
 */
public interface LoadingScreenCallback {
  /**
   * Called when the loading dialog has met up with the minimum time required to stay up.
   */
  void onMinimumLoadTimeReached();

  /**
   * Bypasses normal tracking and closes out the loading dialog right away.
   */
  void forceDialogDismissal();
}
