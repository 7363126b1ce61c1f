/*
 * Supplies the application Context for dependency injection: get() and provideInstance both
 * delegate to proxyProvideApplicationContext, which asks the module and rejects a null answer.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no inputs besides the module. Every get() asks the module for the application context again.
 */
public final class NickBaseAppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideApplicationContextFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(NickBaseAppModule module) {
    return proxyProvideApplicationContext(module);
  }

  /**
   * Each call builds a new factory; the only state it holds is the module.
   */
  public static NickBaseAppModule_ProvideApplicationContextFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideApplicationContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(NickBaseAppModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing context fails here, at injection.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
