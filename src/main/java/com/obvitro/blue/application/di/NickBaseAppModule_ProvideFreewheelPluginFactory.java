/*
 * Supplies a FreewheelPlugin by passing an AndroidPlayerContextWrapper to
 * NickBaseAppModule.provideFreewheelPlugin. Unlike the other factories in this package, it does
 * not pass the module's result through Preconditions.checkNotNull, and it does not import
 * Preconditions.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.media.video.AndroidPlayerContextWrapper;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFreewheelPluginFactory implements Factory<FreewheelPlugin> {
  private final NickBaseAppModule module;
  /**
   * Resolved once per get() call, so the wrapper is whatever instance the provider returns at that
   * moment.
   */
  private final Provider<AndroidPlayerContextWrapper> wrapperProvider;

  public NickBaseAppModule_ProvideFreewheelPluginFactory(NickBaseAppModule module,
      Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public FreewheelPlugin get() {
    return provideInstance(module, wrapperProvider);
  }

  public static FreewheelPlugin provideInstance(NickBaseAppModule module,
      Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    // Resolves the wrapper before the module call; a throwing provider means the module method is
    // not reached.
    return proxyProvideFreewheelPlugin(module, wrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideFreewheelPluginFactory create(NickBaseAppModule module,
      Provider<AndroidPlayerContextWrapper> wrapperProvider) {
    return new NickBaseAppModule_ProvideFreewheelPluginFactory(module, wrapperProvider);
  }

  public static FreewheelPlugin proxyProvideFreewheelPlugin(NickBaseAppModule instance,
      AndroidPlayerContextWrapper wrapper) {
    // Returns the module's result as it is, so a null from provideFreewheelPlugin passes straight
    // to the caller of get().
    return instance.provideFreewheelPlugin(wrapper);
  }
}
