/*
 * Supplies ViewUtils to Dagger from the module's provideViewUtils, fed with a Context taken from
 * the context provider. get() forwards to provideInstance, which resolves the Context and hands it
 * to the static proxy, where a null result is rejected.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideViewUtilsFactory implements Factory<ViewUtils> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideViewUtilsFactory(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static ViewUtils provideInstance(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    // The Context is fetched from its provider on each call, so the module method receives
    // whatever that provider returns at that moment, not a value captured at construction.
    return proxyProvideViewUtils(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideViewUtilsFactory create(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    return new NickBaseAppModule_ProvideViewUtilsFactory(module, contextProvider);
  }

  public static ViewUtils proxyProvideViewUtils(NickBaseAppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideViewUtils(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
