/*
 * Supplies TrackingOptOutSwitcher to Dagger by resolving TrackingOptOutStorage from its provider
 * and passing it to the module's provideOptOutSwitcher. Each get() resolves storage again and
 * yields a new switcher, and the proxy method rejects a null result with NullPointerException.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory implements Factory<TrackingOptOutSwitcher> {
  private final SettingsArticleDialogFragmentModule module;

  /**
   * Kept as a provider so storage is looked up for each switcher rather than when the factory is
   * built.
   */
  private final Provider<TrackingOptOutStorage> trackingOptOutStorageProvider;

  public SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory(
      SettingsArticleDialogFragmentModule module,
      Provider<TrackingOptOutStorage> trackingOptOutStorageProvider) {
    this.module = module;
    this.trackingOptOutStorageProvider = trackingOptOutStorageProvider;
  }

  @Override
  public TrackingOptOutSwitcher get() {
    return provideInstance(module, trackingOptOutStorageProvider);
  }

  public static TrackingOptOutSwitcher provideInstance(
      SettingsArticleDialogFragmentModule module,
      Provider<TrackingOptOutStorage> trackingOptOutStorageProvider) {
    // Storage is resolved before the module is called, so if that lookup throws, no switcher is
    // built.
    return proxyProvideOptOutSwitcher(module, trackingOptOutStorageProvider.get());
  }

  public static SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory create(
      SettingsArticleDialogFragmentModule module,
      Provider<TrackingOptOutStorage> trackingOptOutStorageProvider) {
    return new SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory(module, trackingOptOutStorageProvider);
  }

  /**
   * Direct path for callers that already hold storage, skipping the provider.
   */
  public static TrackingOptOutSwitcher proxyProvideOptOutSwitcher(
      SettingsArticleDialogFragmentModule instance, TrackingOptOutStorage trackingOptOutStorage) {
    return Preconditions.checkNotNull(instance.provideOptOutSwitcher(trackingOptOutStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
