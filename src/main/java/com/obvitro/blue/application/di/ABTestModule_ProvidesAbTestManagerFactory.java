/*
 * Wraps ABTestModule as a Dagger Factory. get() and the static helpers all lead to
 * proxyProvidesAbTestManager, which calls the module and rejects a null result. The factory keeps
 * no instance, so each get() asks the module again and receives a new EmptyABTestManager.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.ab.ABTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ABTestModule_ProvidesAbTestManagerFactory implements Factory<ABTestManager<Object>> {
  private final ABTestModule module;

  public ABTestModule_ProvidesAbTestManagerFactory(ABTestModule module) {
    this.module = module;
  }

  @Override
  public ABTestManager<Object> get() {
    return provideInstance(module);
  }

  public static ABTestManager<Object> provideInstance(ABTestModule module) {
    return proxyProvidesAbTestManager(module);
  }

  public static ABTestModule_ProvidesAbTestManagerFactory create(ABTestModule module) {
    return new ABTestModule_ProvidesAbTestManagerFactory(module);
  }

  /**
   * Throws NullPointerException carrying the message below if the module method returns null.
   */
  public static ABTestManager<Object> proxyProvidesAbTestManager(ABTestModule module) {
    return Preconditions.checkNotNull(
        module.providesAbTestManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
