/*
 * Hands out the module's reporter through the Factory interface by way of provideInstance and
 * proxyProvideAgeGateReporter. The module method creates a new reporter on every call and nothing
 * here caches it. Each get() therefore returns a distinct instance whose callbacks do nothing.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.metrics.reporting.AgeGateReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgeGateDialogFragmentModule_ProvideAgeGateReporterFactory
    implements Factory<AgeGateReporter> {
  private final AgeGateDialogFragmentModule module;

  public AgeGateDialogFragmentModule_ProvideAgeGateReporterFactory(
      AgeGateDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public AgeGateReporter get() {
    return provideInstance(module);
  }

  public static AgeGateReporter provideInstance(AgeGateDialogFragmentModule module) {
    return proxyProvideAgeGateReporter(module);
  }

  public static AgeGateDialogFragmentModule_ProvideAgeGateReporterFactory create(
      AgeGateDialogFragmentModule module) {
    return new AgeGateDialogFragmentModule_ProvideAgeGateReporterFactory(module);
  }

  public static AgeGateReporter proxyProvideAgeGateReporter(AgeGateDialogFragmentModule instance) {
    // A null return is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAgeGateReporter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
