/*
 * Dagger Factory for IntentFactory. get forwards through provideInstance to the module's
 * provideIntentFactory, producing a new IntentFactory on every call from the fragment's current
 * activity.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di;

import com.obvitro.olmec.common.application.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory
    implements Factory<IntentFactory> {
  private final RestartAppOnLanguageChangeDialogFragmentModule module;

  public RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call reads the module's fragment again and fails if that fragment
   * was never set.
   */
  @Override
  public IntentFactory get() {
    return provideInstance(module);
  }

  public static IntentFactory provideInstance(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return proxyProvideIntentFactory(module);
  }

  public static RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory create(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return new RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory(module);
  }

  public static IntentFactory proxyProvideIntentFactory(
      RestartAppOnLanguageChangeDialogFragmentModule instance) {
    // A null from the provider becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideIntentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
