/*
 * Supplies ContentPlayedTracker to Dagger by calling the module's no-argument
 * providesContentPlayedTracker through get(), provideInstance and the static proxy in turn; the
 * factory holds only the module.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvidesContentPlayedTrackerFactory
    implements Factory<ContentPlayedTracker> {

  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvidesContentPlayedTrackerFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public ContentPlayedTracker get() {
    return provideInstance(module);
  }

  public static ContentPlayedTracker provideInstance(NickBaseAppModule module) {
    return proxyProvidesContentPlayedTracker(module);
  }

  public static NickBaseAppModule_ProvidesContentPlayedTrackerFactory create(
      NickBaseAppModule module) {
    return new NickBaseAppModule_ProvidesContentPlayedTrackerFactory(module);
  }

  public static ContentPlayedTracker proxyProvidesContentPlayedTracker(
      NickBaseAppModule instance) {
    // Nothing is cached in this factory, so every get() reaches the module method; a null from it
    // ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesContentPlayedTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
