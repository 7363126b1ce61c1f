/*
 * Derives a FlumpConfiguration by handing the NickAppConfig to
 * NickBaseAppModule.provideFlumpConfiguration. get() calls provideInstance, which resolves the
 * config provider and passes its value to proxyProvideFlumpConfiguration for the module call and
 * null check.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFlumpConfigurationFactory implements Factory<FlumpConfiguration> {
  private final NickBaseAppModule module;
  /**
   * Read on every get(); neither the NickAppConfig nor the resulting FlumpConfiguration is cached
   * here.
   */
  private final Provider<NickAppConfig> appConfigProvider;

  public NickBaseAppModule_ProvideFlumpConfigurationFactory(NickBaseAppModule module,
      Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FlumpConfiguration get() {
    return provideInstance(module, appConfigProvider);
  }

  public static FlumpConfiguration provideInstance(NickBaseAppModule module,
      Provider<NickAppConfig> appConfigProvider) {
    return proxyProvideFlumpConfiguration(module, appConfigProvider.get());
  }

  /**
   * A static alternative to the constructor; both store the same two references.
   */
  public static NickBaseAppModule_ProvideFlumpConfigurationFactory create(NickBaseAppModule module,
      Provider<NickAppConfig> appConfigProvider) {
    return new NickBaseAppModule_ProvideFlumpConfigurationFactory(module, appConfigProvider);
  }

  public static FlumpConfiguration proxyProvideFlumpConfiguration(NickBaseAppModule instance,
      NickAppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.provideFlumpConfiguration(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
