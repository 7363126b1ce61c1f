/*
 * Supplies ViewSettings to Dagger by calling the module's no-argument provideViewSettings, going
 * from get() through provideInstance to the static proxy method, which rejects a null result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.common.utils.ViewSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideViewSettingsFactory implements Factory<ViewSettings> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideViewSettingsFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public ViewSettings get() {
    return provideInstance(module);
  }

  public static ViewSettings provideInstance(NickBaseAppModule module) {
    return proxyProvideViewSettings(module);
  }

  public static NickBaseAppModule_ProvideViewSettingsFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideViewSettingsFactory(module);
  }

  public static ViewSettings proxyProvideViewSettings(NickBaseAppModule instance) {
    // Each call invokes the module method again, because this factory holds only the module and
    // stores no instance; a null return throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideViewSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
