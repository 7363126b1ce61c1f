/*
 * Factory that turns a module and a NickApi into a suggestions model, rejecting a null result from
 * the module's provider method.
 */
package com.obvitro.blue.providers.suggestions.di;

import com.obvitro.blue.providers.suggestions.mvp.SuggestionsContentProviderModel;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionsContentProviderModule_ProvideSuggestionsContentProviderModelFactory implements Factory<SuggestionsContentProviderModel> {
  private SuggestionsContentProviderModule module;

  private Provider<NickApi> nickApiProvider;

  @Override
  public SuggestionsContentProviderModel get() {
    return provideInstance(module, nickApiProvider);
  }

  /**
   * Resolves NickApi from its provider on each call, so every model gets the provider's current
   * value.
   */
  public static SuggestionsContentProviderModel provideInstance(SuggestionsContentProviderModule module, Provider<NickApi> nickApiProvider) {
    return proxyProvideSuggestionsContentProviderModel(module, nickApiProvider.get());
  }

  /**
   * Static entry used directly with an already resolved NickApi; a null return from the module
   * throws NullPointerException carrying the message below.
   */
  public static SuggestionsContentProviderModel proxyProvideSuggestionsContentProviderModel(SuggestionsContentProviderModule module, NickApi nickApi) {
    return Preconditions.checkNotNull(
        module.provideSuggestionsContentProviderModel(nickApi), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
