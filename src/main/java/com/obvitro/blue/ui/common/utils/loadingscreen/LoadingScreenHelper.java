/*
 * Shows a loading dialog and dismisses it once both the load has completed and the minimum display
 * time has passed, in either order, while forceDialogDismissal sets both at once. After dismissal
 * the helper stays dismissed, so later completion calls, timers and close requests do nothing. As
 * a splash-screen helper it can show the dialog after a delay on the UI scheduler, and it forwards
 * error events to the open dialog when that dialog implements LoadingScreen.
 */
package com.obvitro.blue.ui.common.utils.loadingscreen;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenHelper;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

/**
 * Shows the loading dialog and dismisses it once loading has completed and the minimum load time
 * has been reached.
 */

public class LoadingScreenHelper implements LoadingScreenCallback, DeeplinkSplashScreenHelper {

  private final NickDialogManager nickDialogManager;
  private final NickDialog loadingScreenDialog;
  private final Bundle bundle;
  private final SchedulersWrapper schedulersWrapper;

  private Optional<Callback> callback = Optional.absent();
  private boolean minimumLoadTimeReached;
  private boolean loadComplete;
  private boolean isDismissed;
  /**
   * Starts empty so it can be disposed before any timer has been scheduled.
   */
  private Disposable disposable = Disposables.empty();

  public interface Callback {
    void onMinimumLoadReached();
    void onDialogDismissed();
  }

  public LoadingScreenHelper(
      NickDialogManager nickDialogManager,
      NickDialog loadingScreenDialog,
      SchedulersWrapper schedulersWrapper) {
    // Passes a null Bundle, which show hands on to the dialog manager.
    this(nickDialogManager, loadingScreenDialog, null, schedulersWrapper);
  }

  public LoadingScreenHelper(
      NickDialogManager nickDialogManager,
      NickDialog loadingScreenDialog,
      Bundle bundle,
      SchedulersWrapper schedulersWrapper) {
    this.nickDialogManager = nickDialogManager;
    this.loadingScreenDialog = loadingScreenDialog;
    this.bundle = bundle;
    this.schedulersWrapper = schedulersWrapper;
  }

  public void show() {
    nickDialogManager.show(loadingScreenDialog, bundle);
  }

  public void onLoadComplete() {
    loadComplete = true;
    dismissDialogIfAble();
  }

  public boolean isLoadComplete() {
    return loadComplete;
  }

  /**
   * Dismissal is tried before the callback, so when loading is already complete, onDialogDismissed
   * arrives before onMinimumLoadReached.
   */
  @Override
  public void onMinimumLoadTimeReached() {
    minimumLoadTimeReached = true;
    dismissDialogIfAble();

    if (callback.isPresent()) {
      callback.get().onMinimumLoadReached();
    }
  }

  @Override
  public void forceDialogDismissal() {
    loadComplete = true;
    minimumLoadTimeReached = true;

    dismissDialogIfAble();
  }

  @Override
  public void showSplashScreenAfter(long time, TimeUnit timeUnit) {
    if (isDismissed) {
      return;
    }

    // Cancels any earlier pending timer, so repeated calls keep only the latest delay.
    disposable.dispose();
    disposable = Completable.timer(time, timeUnit)
        .observeOn(schedulersWrapper.ui())
        .subscribe(this::show);
  }

  /**
   * Dismisses regardless of the load and minimum-time flags and without calling onDialogDismissed.
   */
  @Override
  public void closeSplashScreen() {
    disposable.dispose();
    dismissDialog();
  }

  public void onError() {
    Optional<LoadingScreen> loadingScreen = getLoadingScreen();
    if (loadingScreen.isPresent()) {
      loadingScreen.get().onErrorDialogShown();
    }
  }

  public void onErrorResolved() {
    Optional<LoadingScreen> loadingScreen = getLoadingScreen();
    if (loadingScreen.isPresent()) {
      loadingScreen.get().onErrorDialogDismissed();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = Optional.fromNullable(callback);
  }

  /**
   * The dialog manager returns a raw Optional, so the open dialog is checked to be a LoadingScreen
   * before the cast; otherwise nothing is forwarded.
   */
  private Optional<LoadingScreen> getLoadingScreen() {
    Optional loadingScreen = nickDialogManager.getOpenDialog(loadingScreenDialog);

    if (loadingScreen.isPresent() && loadingScreen.get() instanceof LoadingScreen) {
      return Optional.of((LoadingScreen) loadingScreen.get());
    }

    return Optional.absent();
  }

  private void dismissDialogIfAble() {
    if (isDismissed) {
      return;
    }

    // The callback is told before the dialog is dismissed, and any pending splash timer is
    // cancelled so it cannot show the dialog again.
    if (minimumLoadTimeReached && loadComplete) {
      if (callback.isPresent()) {
        callback.get().onDialogDismissed();
      }
      disposable.dispose();
      nickDialogManager.dismiss(loadingScreenDialog);
      isDismissed = true;
    }
  }

  private void dismissDialog() {
    if (isDismissed) {
      return;
    }

    nickDialogManager.dismiss(loadingScreenDialog);
    isDismissed = true;
  }
}
