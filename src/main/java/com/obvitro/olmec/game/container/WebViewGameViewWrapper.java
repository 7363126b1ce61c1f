/*
 * Hosts the game in a WebView: setup adds it full-size to a container, attaches clients that turn
 * page start, finish, error and window close into EventListener calls, enables JavaScript and
 * installs the bridge named webViewBridge. Messages sent through that bridge are rebroadcast
 * locally as CocoonJSCallFromJS intents. Each delegating method catches any exception and reports
 * it through onCriticalError, which notifies the listener only once.
 */
package com.obvitro.olmec.game.container;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;

import timber.log.Timber;

public class WebViewGameViewWrapper extends HtmlGameViewWrapper { 
  private final WebView webView;
  /**
   * Null until setup runs; the clients and onCriticalError dereference it, so setup must come
   * first.
   */
  private EventListener eventListener;
  /**
   * Latch so that only the first failure reaches the listener; a successful setup clears it again.
   */
  private boolean criticalErrorOccurred;
  private final WebViewClient webViewClientListener = new WebViewClient() {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        eventListener.onGameLoadingStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        eventListener.onGameLoadingFinished();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String errorDescription = String.format("WebView Error: view:%s, request:%s, error:%s",
            view, request, error);
        eventListener.onGameLoadingError(errorDescription);
    }
};
  private final WebChromeClient webChromeClient = new WebChromeClient() {
    @Override
    public void onCloseWindow(WebView webView) {
      eventListener.onGameExit();
    }
  };

  public WebViewGameViewWrapper(WebView webView) {
    this.webView = webView;
  }

  @Override
  public void setup(Activity activity, ViewGroup container, EventListener eventListener) {
    // The listener is stored first, so a failure in any later step can still be reported.
    try {
      this.eventListener = eventListener;
      container.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
      webView.setWebChromeClient(webChromeClient);
      webView.setWebViewClient(webViewClientListener);
      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      setupWebViewJavaScriptBridge();
      criticalErrorOccurred = false;
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  private void setupWebViewJavaScriptBridge() {
    NickGameContainerJavaScriptBridge<WebView> jsBridge = new NickWebViewJavaScriptBridgeImpl();
    jsBridge.create(webView, "webViewBridge");
    // The lambda captures webView, so each parsed map is broadcast using that view's Context.
    jsBridge.setReceiverCallback(jsMap -> triggerInGameMilestoneReport(webView, jsMap));
  }

  private void triggerInGameMilestoneReport(WebView webview, HashMap jsMap) {
    // LocalBroadcastManager delivers only to receivers in this process; the HashMap travels as a
    // Serializable extra under 'data'.
    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(webview.getContext());
    Intent intent = new Intent("CocoonJSCallFromJS");
    intent.putExtra("data", jsMap);
    broadcastManager.sendBroadcast(intent);
  }

  @Override 
  public void onResume() {
    try {
      webView.onResume();
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  @Override
  public void onPause() {
    try {
      webView.onPause();
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    try {
      webView.dispatchConfigurationChanged(newConfig);
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  @Override
  public void onDestroy() {
    try {
      // The view is removed from its parent before destroy, since WebView expects to be out of the
      // view hierarchy when destroyed.
      if (webView.getParent() instanceof ViewGroup) {
        ((ViewGroup) webView.getParent()).removeView(webView);
      }
      webView.destroy();
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  public void onLowMemory() {
  }

  public void onWindowFocusChanged(boolean hasFocus) {
    try {
      webView.onWindowFocusChanged(hasFocus);
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  @Override
  public void loadUrl(String url) {
    try {
        webView.loadUrl(url);
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  @Override
  public void stopLoading() {
    try {
      webView.stopLoading();
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  @Override
  public void evaluateJavascript(final String javascript) {
    try {
      // The script's result arrives asynchronously as a JSON string and is only logged.
      webView.evaluateJavascript(javascript, value -> Timber.d("evaluateJavaScriptReceivedValue. javascript=%s,value=%s", javascript, value));
    } catch (Exception e) {
      onCriticalError(e);
    }
  }

  private void onCriticalError(Exception e) {
    // For example, setup fails and then onResume also throws: the listener hears only the first
    // exception.
    if (criticalErrorOccurred) {
      return;
    }
    criticalErrorOccurred = true;
    eventListener.onCriticalError(e);
  }
}
