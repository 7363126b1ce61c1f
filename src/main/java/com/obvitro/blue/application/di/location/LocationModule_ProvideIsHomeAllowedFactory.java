/*
 * Dagger factory for IsHomeAllowed with no dependencies. Its get() calls
 * LocationModule.provideIsHomeAllowed and null-checks the result, so each call yields a new
 * instance.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.olmec.rest.http.location.IsHomeAllowed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideIsHomeAllowedFactory implements Factory<IsHomeAllowed> {
  private final LocationModule module;

  public LocationModule_ProvideIsHomeAllowedFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public IsHomeAllowed get() {
    return provideInstance(module);
  }

  public static IsHomeAllowed provideInstance(LocationModule module) {
    return proxyProvideIsHomeAllowed(module);
  }

  public static LocationModule_ProvideIsHomeAllowedFactory create(LocationModule module) {
    return new LocationModule_ProvideIsHomeAllowedFactory(module);
  }

  public static IsHomeAllowed proxyProvideIsHomeAllowed(LocationModule instance) {
    // A null from the module method throws with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideIsHomeAllowed(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
