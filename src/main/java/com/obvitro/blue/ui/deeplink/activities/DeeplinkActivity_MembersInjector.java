/*
 * Static setters that each assign one injected field of DeeplinkActivity, one setter for each of
 * its ten @Inject fields; tveResponse has no setter and keeps its default.
 */
package com.obvitro.blue.ui.deeplink.activities;

import com.obvitro.blue.common.deeplinks.DeeplinkFactory;
import com.obvitro.blue.common.deeplinks.Router;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.personalization.DeeplinkPznUseCase;
import com.obvitro.blue.metrics.reporting.DeeplinkReporter;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenHelper;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.activities.VideoActivity;

/**
 * These setters write the activity's package-private fields directly, so this class must stay in
 * the same package, and renaming or privatizing a field breaks its setter.
 */
public final class DeeplinkActivity_MembersInjector {
  /**
   * Setters only assign with no null check, so a null argument leaves the field null until the
   * activity dereferences it later.
   */
  public static void injectMainLobbyLauncher(
      DeeplinkActivity instance, BaseMainLobbyActivity.Launcher mainLobbyLauncher) {
    instance.mainLobbyLauncher = mainLobbyLauncher;
  }

  public static void injectVideoActivityLauncher(
      DeeplinkActivity instance, VideoActivity.Launcher videoActivityLauncher) {
    instance.videoActivityLauncher = videoActivityLauncher;
  }

  public static void injectGameActivityLauncher(
      DeeplinkActivity instance, GameActivity.Launcher gameActivityLauncher) {
    instance.gameActivityLauncher = gameActivityLauncher;
  }

  public static void injectDeeplinkFactory(
      DeeplinkActivity instance, DeeplinkFactory deeplinkFactory) {
    instance.deeplinkFactory = deeplinkFactory;
  }

  public static void injectRouter(DeeplinkActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNickAppConfig(DeeplinkActivity instance, NickAppConfig nickAppConfig) {
    instance.nickAppConfig = nickAppConfig;
  }

  public static void injectDeeplinkPznUseCase(
      DeeplinkActivity instance, DeeplinkPznUseCase deeplinkPznUseCase) {
    instance.deeplinkPznUseCase = deeplinkPznUseCase;
  }

  public static void injectTveDialogHelper(DeeplinkActivity instance, TVEDialogHelper tveDialogHelper) {
    instance.tveDialogHelper = tveDialogHelper;
  }

  public static void injectDeeplinkSplashScreenHelper(
      DeeplinkActivity instance, DeeplinkSplashScreenHelper deeplinkSplashScreenHelper) {
    instance.deeplinkSplashScreenHelper = deeplinkSplashScreenHelper;
  }

  public static void injectDeeplinkReporter(
      DeeplinkActivity instance, DeeplinkReporter deeplinkReporter) {
    instance.deeplinkReporter = deeplinkReporter;
  }
}
