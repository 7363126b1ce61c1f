/*
 * Supplies LockedContentHelper to Dagger through VideoActivityModule.provideLockedContentHelper.
 * The factory holds the module and five providers. On get, provideInstance resolves the dialog
 * manager, TVE auth manager, view settings and arguments extender in that order, but hands the
 * Bundle provider through unresolved. The module can then give the helper a source of bundles
 * rather than a single bundle. The proxy rejects a null helper with an exception.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.os.Bundle;

import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideLockedContentHelperFactory implements Factory<LockedContentHelper> {
  private final VideoActivityModule module;
  private final Provider<NickDialogManager> dialogManagerProvider;
  private final Provider<TVEAuthManager> tveAuthManagerProvider;
  private final Provider<ViewSettings> viewSettingsProvider;
  private final Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider;
  /**
   * Kept as a Provider all the way into the module call; it is never resolved by this factory.
   */
  private final Provider<Bundle> bundleProvider;

  public VideoActivityModule_ProvideLockedContentHelperFactory(
      VideoActivityModule module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.dialogManagerProvider = dialogManagerProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.viewSettingsProvider = viewSettingsProvider;
    this.argumentsExtenderProvider = argumentsExtenderProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LockedContentHelper get() {
    // Passes all providers on, so the resolution rules of provideInstance also apply to calls
    // through get.
    return provideInstance(module, dialogManagerProvider, tveAuthManagerProvider, viewSettingsProvider, argumentsExtenderProvider, bundleProvider);
  }

  public static LockedContentHelper provideInstance(
      VideoActivityModule module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider,
      Provider<Bundle> bundleProvider) {
    // The first four providers are resolved here, and bundleProvider is passed as is. Calling
    // bundleProvider.get() here would give the helper one fixed bundle and no way to obtain
    // others.
    return proxyProvideLockedContentHelper(module, dialogManagerProvider.get(), tveAuthManagerProvider.get(), viewSettingsProvider.get(), argumentsExtenderProvider.get(), bundleProvider);
  }

  public static VideoActivityModule_ProvideLockedContentHelperFactory create(
      VideoActivityModule module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider,
      Provider<Bundle> bundleProvider) {
    // Same wiring as the constructor; returns a new factory on each call.
    return new VideoActivityModule_ProvideLockedContentHelperFactory(module, dialogManagerProvider, tveAuthManagerProvider, viewSettingsProvider, argumentsExtenderProvider, bundleProvider);
  }

  public static LockedContentHelper proxyProvideLockedContentHelper(
      VideoActivityModule instance,
      NickDialogManager nickDialogManager,
      TVEAuthManager tveAuthManager,
      ViewSettings viewSettings,
      LockedContentDialogArgumentsExtender dialogArgumentsExtender,
      Provider<Bundle> newArgumentBundle) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    // The Bundle provider arrives as newArgumentBundle, matching the module method's parameter.
    return Preconditions.checkNotNull(instance.provideLockedContentHelper(nickDialogManager, tveAuthManager, viewSettings, dialogArgumentsExtender, newArgumentBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
