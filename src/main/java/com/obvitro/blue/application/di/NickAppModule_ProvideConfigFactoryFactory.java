/*
 * Wraps NickAppModule.provideConfigFactory as a Dagger Factory with no dependencies. get() goes
 * through provideInstance to proxyProvideConfigFactory, which calls the module and rejects a null
 * result. Nothing is cached, so each get() returns a new ConfigFactory.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickAppModule_ProvideConfigFactoryFactory implements Factory<ContentBlocksDialogFragment.ConfigFactory> {
  private final NickAppModule module;

  public NickAppModule_ProvideConfigFactoryFactory(NickAppModule module) {
    this.module = module;
  }

  @Override
  public ContentBlocksDialogFragment.ConfigFactory get() {
    return provideInstance(module);
  }

  public static ContentBlocksDialogFragment.ConfigFactory provideInstance(NickAppModule module) {
    return proxyProvideConfigFactory(module);
  }

  public static NickAppModule_ProvideConfigFactoryFactory create(NickAppModule module) {
    return new NickAppModule_ProvideConfigFactoryFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null.
   */
  public static ContentBlocksDialogFragment.ConfigFactory proxyProvideConfigFactory(NickAppModule module) {
    return Preconditions.checkNotNull(
        module.provideConfigFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
