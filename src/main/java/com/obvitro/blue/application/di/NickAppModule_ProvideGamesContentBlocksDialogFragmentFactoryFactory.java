/*
 * Wraps NickAppModule.provideGamesContentBlocksDialogFragmentFactory as a Dagger Factory over
 * providers of the fragment factory and the config factory. Each get() resolves both providers and
 * calls the module. The module builds a new BaseContentBlocksDialogFragment.Factory tied to the
 * games content-blocks dialog id rather than the plain content-blocks one. The result is checked
 * for null before it is returned.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickAppModule_ProvideGamesContentBlocksDialogFragmentFactoryFactory implements Factory<BaseContentBlocksDialogFragment.Factory> {
  private final NickAppModule module;
  private final Provider<NickDialogFragmentFactory> fragmentFactoryProvider;
  private final Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider;

  /**
   * Only stores the three references; no provider is called until get() or provideInstance runs.
   */
  public NickAppModule_ProvideGamesContentBlocksDialogFragmentFactoryFactory(NickAppModule module, Provider<NickDialogFragmentFactory> fragmentFactoryProvider, Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider) {
    this.module = module;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.configFactoryProvider = configFactoryProvider;
  }

  @Override
  public BaseContentBlocksDialogFragment.Factory get() {
    return provideInstance(module, fragmentFactoryProvider, configFactoryProvider);
  }

  public static BaseContentBlocksDialogFragment.Factory provideInstance(NickAppModule module, Provider<NickDialogFragmentFactory> fragmentFactoryProvider, Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider) {
    // Resolves the fragment factory first and then the config factory, on every call. Nothing here
    // keeps the results between calls.
    return proxyProvideGamesContentBlocksDialogFragmentFactory(module, fragmentFactoryProvider.get(), configFactoryProvider.get());
  }

  public static NickAppModule_ProvideGamesContentBlocksDialogFragmentFactoryFactory create(NickAppModule module, Provider<NickDialogFragmentFactory> fragmentFactoryProvider, Provider<ContentBlocksDialogFragment.ConfigFactory> configFactoryProvider) {
    return new NickAppModule_ProvideGamesContentBlocksDialogFragmentFactoryFactory(module, fragmentFactoryProvider, configFactoryProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null for this
   * non-nullable binding.
   */
  public static BaseContentBlocksDialogFragment.Factory proxyProvideGamesContentBlocksDialogFragmentFactory(NickAppModule module, NickDialogFragmentFactory fragmentFactory, ContentBlocksDialogFragment.ConfigFactory configFactory) {
    return Preconditions.checkNotNull(
        module.provideGamesContentBlocksDialogFragmentFactory(fragmentFactory, configFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
