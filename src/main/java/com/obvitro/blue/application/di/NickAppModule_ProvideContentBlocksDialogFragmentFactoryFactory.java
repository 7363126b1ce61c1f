/*
 * Wraps NickAppModule.provideContentBlocksDialogFragmentFactory as a Dagger Factory that holds
 * providers for the fragment factory and the config factory. Each get() resolves both providers,
 * in that order, and then calls the module. The module builds a new
 * BaseContentBlocksDialogFragment.Factory bound to the content-blocks dialog id. A null from the
 * module is rejected with a NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickAppModule_ProvideContentBlocksDialogFragmentFactoryFactory implements Factory<BaseContentBlocksDialogFragment.Factory> {
  private final NickAppModule module;
  private final Provider<NickDialogFragmentFactory> fragmentFactoryProvider;
  private final Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider;

  /**
   * Stores the providers without calling them, so the dependencies are resolved only when get() or
   * provideInstance runs.
   */
  public NickAppModule_ProvideContentBlocksDialogFragmentFactoryFactory(NickAppModule module, Provider<NickDialogFragmentFactory> fragmentFactoryProvider, Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider) {
    this.module = module;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.configFactoryProvider = configFactoryProvider;
  }

  @Override
  public BaseContentBlocksDialogFragment.Factory get() {
    return provideInstance(module, fragmentFactoryProvider, configFactoryProvider);
  }

  /**
   * Java evaluates arguments left to right, so fragmentFactoryProvider.get() runs before
   * configFactoryProvider.get(). Both are called again on every invocation, so the scoping of the
   * providers decides whether instances are shared.
   */
  public static BaseContentBlocksDialogFragment.Factory provideInstance(NickAppModule module, Provider<NickDialogFragmentFactory> fragmentFactoryProvider, Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider) {
    return proxyProvideContentBlocksDialogFragmentFactory(module, fragmentFactoryProvider.get(), configFactoryProvider.get());
  }

  public static NickAppModule_ProvideContentBlocksDialogFragmentFactoryFactory create(NickAppModule module, Provider<NickDialogFragmentFactory> fragmentFactoryProvider, Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider) {
    return new NickAppModule_ProvideContentBlocksDialogFragmentFactoryFactory(module, fragmentFactoryProvider, configFactoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers that hold concrete instances can skip the
   * providers.
   */
  public static BaseContentBlocksDialogFragment.Factory proxyProvideContentBlocksDialogFragmentFactory(NickAppModule module, NickDialogFragmentFactory fragmentFactory, ContentBlocksDialogFragment.ConfigFactory configFactory) {
    return Preconditions.checkNotNull(
        module.provideContentBlocksDialogFragmentFactory(fragmentFactory, configFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
