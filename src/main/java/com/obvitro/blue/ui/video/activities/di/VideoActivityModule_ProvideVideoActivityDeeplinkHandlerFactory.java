/*
 * Builds a VideoActivityDeeplinkHandler from VideoActivityModule, with the main lobby launcher as
 * its one dependency. The factory keeps the module and an unresolved launcher provider. get passes
 * both to provideInstance, which resolves the launcher and hands it to
 * proxyProvideVideoActivityDeeplinkHandler, where the module builds the handler and a null result
 * is rejected.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.activities.VideoActivityDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideVideoActivityDeeplinkHandlerFactory implements Factory<VideoActivityDeeplinkHandler> {
  private final VideoActivityModule module;
  /**
   * Kept as a Provider so the launcher is fetched only when a handler is requested, once for each
   * get call.
   */
  private final Provider<BaseMainLobbyActivity.Launcher> mainLobbyLauncherProvider;

  public VideoActivityModule_ProvideVideoActivityDeeplinkHandlerFactory(
      VideoActivityModule module,
      Provider<BaseMainLobbyActivity.Launcher> mainLobbyLauncherProvider) {
    this.module = module;
    this.mainLobbyLauncherProvider = mainLobbyLauncherProvider;
  }

  @Override
  public VideoActivityDeeplinkHandler get() {
    return provideInstance(module, mainLobbyLauncherProvider);
  }

  public static VideoActivityDeeplinkHandler provideInstance(
      VideoActivityModule module,
      Provider<BaseMainLobbyActivity.Launcher> mainLobbyLauncherProvider) {
    // If the launcher provider throws, the module method is never called.
    return proxyProvideVideoActivityDeeplinkHandler(module, mainLobbyLauncherProvider.get());
  }

  public static VideoActivityModule_ProvideVideoActivityDeeplinkHandlerFactory create(
      VideoActivityModule module,
      Provider<BaseMainLobbyActivity.Launcher> mainLobbyLauncherProvider) {
    return new VideoActivityModule_ProvideVideoActivityDeeplinkHandlerFactory(module, mainLobbyLauncherProvider);
  }

  public static VideoActivityDeeplinkHandler proxyProvideVideoActivityDeeplinkHandler(
      VideoActivityModule instance, BaseMainLobbyActivity.Launcher mainLobbyLauncher) {
    // Public and static, so a caller that already holds a launcher can build a handler without a
    // Provider; it still throws NullPointerException on a null result.
    return Preconditions.checkNotNull(instance.provideVideoActivityDeeplinkHandler(mainLobbyLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
