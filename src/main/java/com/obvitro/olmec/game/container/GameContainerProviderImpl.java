/*
 * Creates one WebView from the Activity at construction and wraps it, returning that same wrapper
 * from every getGameContainer call.
 */
package com.obvitro.olmec.game.container;

import android.app.Activity;
import android.webkit.WebView;

public class GameContainerProviderImpl implements GameContainerProvider {

  private final HtmlGameViewWrapper gameViewWrapper;

  public GameContainerProviderImpl(Activity activity) {
    WebView webView = new WebView(activity);
    gameViewWrapper = new WebViewGameViewWrapper(webView);
  }

  @Override
  public HtmlGameViewWrapper getGameContainer() {
    return gameViewWrapper;
  }
}
