/*
 * Supplies a ContentBlockCalculator to the Dagger graph from
 * NickBaseAppModule.provideContentBlockCalculator(), which needs no dependencies; get(),
 * provideInstance and proxyProvideContentBlockCalculator pass control straight down to that module
 * method.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideContentBlockCalculatorFactory implements Factory<ContentBlockCalculator> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideContentBlockCalculatorFactory(NickBaseAppModule module) {  
    this.module = module;
  }

  @Override
  public ContentBlockCalculator get() {  
    return provideInstance(module);
  }

  public static ContentBlockCalculator provideInstance(NickBaseAppModule module) {
    return proxyProvideContentBlockCalculator(module);
  }

  /**
   * Static entry point for wiring; it only keeps the module reference, and no calculator is made
   * until get() is called.
   */
  public static NickBaseAppModule_ProvideContentBlockCalculatorFactory create(NickBaseAppModule module) {  
    return new NickBaseAppModule_ProvideContentBlockCalculatorFactory(module);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideContentBlockCalculator()}.
   */
  public static ContentBlockCalculator proxyProvideContentBlockCalculator(NickBaseAppModule instance) {  
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideContentBlockCalculator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
