/*
 * Wraps NickAppModule.provideVideoActivityLauncher as a Dagger Factory with no inputs beyond the
 * module. get() goes through provideInstance to proxyProvideVideoActivityLauncher, which calls the
 * module and throws NullPointerException on null. Each get() returns a new VideoActivity.Launcher.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.video.activities.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickAppModule_ProvideVideoActivityLauncherFactory implements Factory<VideoActivity.Launcher> {
  private final NickAppModule module;

  public NickAppModule_ProvideVideoActivityLauncherFactory(NickAppModule module) {
    this.module = module;
  }

  @Override
  public VideoActivity.Launcher get() {
    return provideInstance(module);
  }

  public static VideoActivity.Launcher provideInstance(NickAppModule module) {
    return proxyProvideVideoActivityLauncher(module);
  }

  public static NickAppModule_ProvideVideoActivityLauncherFactory create(NickAppModule module) {
    return new NickAppModule_ProvideVideoActivityLauncherFactory(module);
  }

  /**
   * The null check enforces the non-nullable contract, even though the module method always
   * constructs an object.
   */
  public static VideoActivity.Launcher proxyProvideVideoActivityLauncher(NickAppModule module) {
    return Preconditions.checkNotNull(
        module.provideVideoActivityLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
