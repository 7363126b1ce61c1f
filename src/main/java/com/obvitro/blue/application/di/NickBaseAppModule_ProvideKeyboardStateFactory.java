/*
 * Hands out the KeyboardState returned by NickBaseAppModule.provideKeyboardState. get() passes the
 * module field through provideInstance to the proxy method, which rejects a null result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.common.utils.KeyboardState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideKeyboardStateFactory
    implements Factory<KeyboardState> {
  private NickBaseAppModule module;

  @Override
  public KeyboardState get() {
    return provideInstance(module);
  }

  public static KeyboardState provideInstance(NickBaseAppModule module) {
    return proxyProvideKeyboardState(module);
  }

  public static KeyboardState proxyProvideKeyboardState(NickBaseAppModule instance) {
    // No other dependencies are resolved; the module builds the state on its own.
    return Preconditions.checkNotNull(
        instance.provideKeyboardState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
