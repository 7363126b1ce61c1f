/*
 * Supplies a Clock by delegating to TimeModule.provideClock. get, provideInstance and
 * proxyProvideClock form a chain that ends in a null check.
 */
package com.obvitro.blue.common.time.di;

import com.obvitro.blue.common.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeModule_ProvideClockFactory implements Factory<Clock> {
  /**
   * Held so that every get call asks the same module instance.
   */
  private final TimeModule module;

  public TimeModule_ProvideClockFactory(TimeModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideInstance(module);
  }

  public static Clock provideInstance(TimeModule module) {
    return proxyProvideClock(module);
  }

  public static TimeModule_ProvideClockFactory create(TimeModule module) {
    return new TimeModule_ProvideClockFactory(module);
  }

  /**
   * A null from provideClock becomes a NullPointerException with this message, so consumers never
   * receive null.
   */
  public static Clock proxyProvideClock(TimeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
