/*
 * Adapts DivisionMainLobbyActivityModule to Dagger's Factory interface so a graph can request an
 * AgeGateDialogFragmentModule. The get method passes through provideInstance to the proxy method,
 * which calls the module and rejects a null result. The constructor and create bind the module
 * instance that every later get uses.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DivisionMainLobbyActivityModule_ProvideAgeGateDialogFragmentModuleFactory
    implements Factory<AgeGateDialogFragmentModule> {
  private final DivisionMainLobbyActivityModule module;

  public DivisionMainLobbyActivityModule_ProvideAgeGateDialogFragmentModuleFactory(
      DivisionMainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public AgeGateDialogFragmentModule get() {
    // Nothing is cached, so each get asks the module again and receives a new instance.
    return provideInstance(module);
  }

  public static AgeGateDialogFragmentModule provideInstance(DivisionMainLobbyActivityModule module) {
    return proxyProvideAgeGateDialogFragmentModule(module);
  }

  public static DivisionMainLobbyActivityModule_ProvideAgeGateDialogFragmentModuleFactory create(
      DivisionMainLobbyActivityModule module) {
    return new DivisionMainLobbyActivityModule_ProvideAgeGateDialogFragmentModuleFactory(module);
  }

  public static AgeGateDialogFragmentModule proxyProvideAgeGateDialogFragmentModule(
      DivisionMainLobbyActivityModule instance) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.provideAgeGateDialogFragmentModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
