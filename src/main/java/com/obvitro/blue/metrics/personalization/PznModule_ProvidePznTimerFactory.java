/*
 * Supplies PznTimer to Dagger straight from the module's providePznTimer, with no other
 * dependencies; each get() calls the module again, and a null return throws NullPointerException.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PznModule_ProvidePznTimerFactory implements Factory<PznTimer> {
  private final PznModule module;

  public PznModule_ProvidePznTimerFactory(PznModule module) {
    this.module = module;
  }

  @Override
  public PznTimer get() {
    return provideInstance(module);
  }

  /**
   * Takes only the module, because the timer needs no providers.
   */
  public static PznTimer provideInstance(PznModule module) {
    return proxyProvidePznTimer(module);
  }

  public static PznModule_ProvidePznTimerFactory create(PznModule module) {
    return new PznModule_ProvidePznTimerFactory(module);
  }

  public static PznTimer proxyProvidePznTimer(PznModule instance) {
    return Preconditions.checkNotNull(instance.providePznTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
