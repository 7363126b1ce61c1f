/*
 * Builds a LockedContentHelper from GameActivityModule and five injected providers. get() passes
 * the stored providers to provideInstance, which resolves the dialog manager, TVE auth manager,
 * view settings and arguments extender right away. It hands the Bundle provider through
 * unresolved, so the module decides when, or whether, a Bundle is fetched. The proxy method then
 * calls the module and rejects a null helper.
 */
package com.obvitro.blue.ui.game.activities.di;

import android.os.Bundle;

import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideLockedContentHelperFactory implements Factory<LockedContentHelper> {
  private final GameActivityModule module;

  private final Provider<NickDialogManager> dialogManagerProvider;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<ViewSettings> viewSettingsProvider;

  private final Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider;

  /**
   * Kept as a Provider all the way to the module; this factory never calls get() on it.
   */
  private final Provider<Bundle> bundleProvider;

  public GameActivityModule_ProvideLockedContentHelperFactory(GameActivityModule module, Provider<NickDialogManager> dialogManagerProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<ViewSettings> viewSettingsProvider, Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider, Provider<Bundle> bundleProvider) {  
    this.module = module;
    this.dialogManagerProvider = dialogManagerProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.viewSettingsProvider = viewSettingsProvider;
    this.argumentsExtenderProvider = argumentsExtenderProvider;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Each call runs the module method again; this factory keeps no helper between calls.
   */
  @Override
  public LockedContentHelper get() {  
    return provideInstance(module, dialogManagerProvider, tveAuthManagerProvider, viewSettingsProvider, argumentsExtenderProvider, bundleProvider);
  }

  public static LockedContentHelper provideInstance(GameActivityModule module, Provider<NickDialogManager> dialogManagerProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<ViewSettings> viewSettingsProvider, Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider, Provider<Bundle> bundleProvider) {  
    // Java evaluates arguments left to right, so the four providers are queried in the order
    // listed, once per call; if one throws, the later ones are not queried and no helper is built.
    return proxyProvideLockedContentHelper(module, dialogManagerProvider.get(), tveAuthManagerProvider.get(), viewSettingsProvider.get(), argumentsExtenderProvider.get(), bundleProvider);
  }

  public static GameActivityModule_ProvideLockedContentHelperFactory create(GameActivityModule module, Provider<NickDialogManager> dialogManagerProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<ViewSettings> viewSettingsProvider, Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider, Provider<Bundle> bundleProvider) {  
    return new GameActivityModule_ProvideLockedContentHelperFactory(module, dialogManagerProvider, tveAuthManagerProvider, viewSettingsProvider, argumentsExtenderProvider, bundleProvider);
  }

  public static LockedContentHelper proxyProvideLockedContentHelper(GameActivityModule instance, NickDialogManager dialogManager, TVEAuthManager tveAuthManager, ViewSettings viewSettings, LockedContentDialogArgumentsExtender argumentsExtender, Provider<Bundle> bundleProvider) {  
    // A null helper from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideLockedContentHelper(dialogManager, tveAuthManager, viewSettings, argumentsExtender, bundleProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
