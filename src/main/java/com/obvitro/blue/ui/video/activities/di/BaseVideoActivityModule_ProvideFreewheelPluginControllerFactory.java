/*
 * Supplies an Optional FreewheelPluginController to the injection graph by delegating to
 * BaseVideoActivityModule. get passes its stored module and providers to provideInstance, which
 * pulls one VMNVideoPlayerImpl and one FreewheelPlugin from the providers and hands them to
 * proxyProvideFreewheelPluginController. That last step calls the module and rejects a null
 * result. Nothing is cached here, so every get call asks the module for a new value.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideFreewheelPluginControllerFactory implements Factory<Optional<FreewheelPluginController>> {
  private final BaseVideoActivityModule module;

  private final Provider<VMNVideoPlayerImpl> videoPlayerProvider;

  private final Provider<FreewheelPlugin> freewheelPluginProvider;

  public BaseVideoActivityModule_ProvideFreewheelPluginControllerFactory(
      BaseVideoActivityModule module,
      Provider<VMNVideoPlayerImpl> videoPlayerProvider,
      Provider<FreewheelPlugin> freewheelPluginProvider) {
    this.module = module;
    this.videoPlayerProvider = videoPlayerProvider;
    this.freewheelPluginProvider = freewheelPluginProvider;
  }

  @Override
  public Optional<FreewheelPluginController> get() {
    return provideInstance(module, videoPlayerProvider, freewheelPluginProvider);
  }

  public static Optional<FreewheelPluginController> provideInstance(BaseVideoActivityModule module, Provider<VMNVideoPlayerImpl> videoPlayerProvider, Provider<FreewheelPlugin> freewheelPluginProvider) {
    // Both providers are queried on every call, video player first and plugin second, because Java
    // evaluates arguments left to right; an exception from the first stops the second from being
    // called.
    return proxyProvideFreewheelPluginController(module, videoPlayerProvider.get(), freewheelPluginProvider.get());
  }

  public static BaseVideoActivityModule_ProvideFreewheelPluginControllerFactory create(BaseVideoActivityModule module, Provider<VMNVideoPlayerImpl> videoPlayerProvider, Provider<FreewheelPlugin> freewheelPluginProvider) {
    return new BaseVideoActivityModule_ProvideFreewheelPluginControllerFactory(module, videoPlayerProvider, freewheelPluginProvider);
  }

  public static Optional<FreewheelPluginController> proxyProvideFreewheelPluginController(BaseVideoActivityModule instance, VMNVideoPlayerImpl videoPlayer, FreewheelPlugin freewheelPlugin) {
    // The null check applies to the Optional reference only, so an Optional that holds no
    // controller passes through, while a null return throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideFreewheelPluginController(videoPlayer, freewheelPlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
