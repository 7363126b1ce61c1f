/*
 * Supplies DisplayTrackingButtonObserver to Dagger by resolving the config through its provider on
 * every get() and calling the module's provideDisplayTrackingButtonObserver. create wires up an
 * instance, provideInstance resolves the provider, and the proxy method calls the module directly
 * and rejects a null result.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory implements Factory<DisplayTrackingButtonObserver> {
  private final SettingsArticleDialogFragmentModule module;

  /**
   * Held unresolved; get() is called on it once for each observer built, never at construction.
   */
  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;

  public SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory(
      SettingsArticleDialogFragmentModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider) {
    this.module = module;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
  }

  @Override
  public DisplayTrackingButtonObserver get() {
    return provideInstance(module, nickAppApiConfigProvider);
  }

  /**
   * Static, so callers that hold only a module and a provider need no factory instance.
   */
  public static DisplayTrackingButtonObserver provideInstance(
      SettingsArticleDialogFragmentModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider) {
    return proxyProvideDisplayTrackingButtonObserver(module, nickAppApiConfigProvider.get());
  }

  public static SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory create(
      SettingsArticleDialogFragmentModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider) {
    return new SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory(module, nickAppApiConfigProvider);
  }

  /**
   * Lets callers that already have a config skip the provider. A null from the module throws
   * NullPointerException with the message shown.
   */
  public static DisplayTrackingButtonObserver proxyProvideDisplayTrackingButtonObserver(
      SettingsArticleDialogFragmentModule instance, NickAppApiConfig nickAppApiConfig) {
    return Preconditions.checkNotNull(instance.provideDisplayTrackingButtonObserver(nickAppApiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
