/*
 * Abstract host for an HTML game view. Subclasses must implement setup, loadUrl, stopLoading and
 * evaluateJavascript, while the Activity lifecycle hooks default to empty bodies and are
 * overridden only where needed. EventListener carries loading progress, exit and error
 * notifications back to the caller that passed it to setup.
 */
package com.obvitro.olmec.game.container;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

public abstract class HtmlGameViewWrapper {
  public interface EventListener {

    void onGameLoadingStarted();
    void onGameLoadingFinished();
    void onGameLoadingError(String description);
    void onGameExit();
    void onCriticalError(Exception e);
  }

  public abstract void setup(Activity activity, ViewGroup container, EventListener eventListener);

  public void onStart() {
  }

  public void onRestart() {
  }

  public void onStop() {
  }

  public void onResume() {
  }

  public void onNewIntent(Intent intent) {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void onConfigurationChanged(Configuration newConfig) {
  }

  public void onLowMemory() {
  }

  public void onWindowFocusChanged(boolean hasFocus) {
  }

  public abstract void loadUrl(String url);

  public abstract void stopLoading();

  public abstract void evaluateJavascript(String javascript);

}
