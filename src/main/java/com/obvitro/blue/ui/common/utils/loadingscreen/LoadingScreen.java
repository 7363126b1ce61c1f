package com.obvitro.blue.ui.common.utils.loadingscreen;

/**
 * Implemented by a loading dialog to be told when an error dialog is shown or dismissed.
 */
public interface LoadingScreen {
  /**
   * Only reached when the open loading dialog implements this interface.
   */
  void onErrorDialogShown();
  void onErrorDialogDismissed();
}
