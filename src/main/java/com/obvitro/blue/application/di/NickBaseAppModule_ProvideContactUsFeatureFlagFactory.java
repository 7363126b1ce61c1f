/*
 * Supplies a ContactUsFeatureFlag to the Dagger graph, built by NickBaseAppModule from a
 * NickAppApiConfig. get() routes through provideInstance, which resolves the config from its
 * provider, then through proxyProvideContactUsFeatureFlag, which calls provideContactUsFeatureFlag
 * and rejects null.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.support.ContactUsFeatureFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideContactUsFeatureFlagFactory implements Factory<ContactUsFeatureFlag> {
  private final NickBaseAppModule module;

  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;

  public NickBaseAppModule_ProvideContactUsFeatureFlagFactory(NickBaseAppModule module, Provider<NickAppApiConfig> nickAppApiConfigProvider) {  
    this.module = module;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
  }

  @Override
  public ContactUsFeatureFlag get() {  
    return provideInstance(module, nickAppApiConfigProvider);
  }

  public static ContactUsFeatureFlag provideInstance(NickBaseAppModule module, Provider<NickAppApiConfig> nickAppApiConfigProvider) {
    // The config is read from its provider on each call, so every new flag is built from whatever
    // config that provider returns at that moment.
    return proxyProvideContactUsFeatureFlag(module, nickAppApiConfigProvider.get());
  }

  public static NickBaseAppModule_ProvideContactUsFeatureFlagFactory create(NickBaseAppModule module, Provider<NickAppApiConfig> nickAppApiConfigProvider) {  
    return new NickBaseAppModule_ProvideContactUsFeatureFlagFactory(module, nickAppApiConfigProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideContactUsFeatureFlag(NickAppApiConfig)}.
   */
  public static ContactUsFeatureFlag proxyProvideContactUsFeatureFlag(NickBaseAppModule instance, NickAppApiConfig apiConfig) {  
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContactUsFeatureFlag(apiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
