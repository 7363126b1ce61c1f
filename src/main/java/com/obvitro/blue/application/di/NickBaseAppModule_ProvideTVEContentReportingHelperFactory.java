/*
 * Supplies a TVEContentReportingHelper made by NickBaseAppModule from a ContentBlockCalculator.
 * The calculator is fetched from its provider only inside provideInstance, so constructing the
 * factory, directly or through create(), touches neither the module nor the calculator. Each get()
 * calls the module anew and passes its result through a null check before returning it.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.metrics.reporting.TVEContentReportingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEContentReportingHelperFactory implements Factory<TVEContentReportingHelper> {
  private final NickBaseAppModule module;

  private final Provider<ContentBlockCalculator> contentBlockCalculatorProvider;

  public NickBaseAppModule_ProvideTVEContentReportingHelperFactory(NickBaseAppModule module, Provider<ContentBlockCalculator> contentBlockCalculatorProvider) {
    this.module = module;
    this.contentBlockCalculatorProvider = contentBlockCalculatorProvider;
  }

  @Override
  public TVEContentReportingHelper get() {
    return provideInstance(module, contentBlockCalculatorProvider);
  }

  public static TVEContentReportingHelper provideInstance(NickBaseAppModule module, Provider<ContentBlockCalculator> contentBlockCalculatorProvider) {
    // A caller that already holds the module and a provider can call this static method directly.
    // It gets the same result as calling get() on a factory built from them.
    return proxyProvideTVEContentReportingHelper(module, contentBlockCalculatorProvider.get());
  }

  public static NickBaseAppModule_ProvideTVEContentReportingHelperFactory create(NickBaseAppModule module, Provider<ContentBlockCalculator> contentBlockCalculatorProvider) {
    return new NickBaseAppModule_ProvideTVEContentReportingHelperFactory(module, contentBlockCalculatorProvider);
  }

  public static TVEContentReportingHelper proxyProvideTVEContentReportingHelper(NickBaseAppModule instance, ContentBlockCalculator contentBlockCalculator) {
    return Preconditions.checkNotNull(instance.provideTVEContentReportingHelper(contentBlockCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
