/*
 * Supplies an ErrorStateHelper by calling NickBaseAppModule.provideErrorStateHelper, which takes
 * no inputs. get() goes through provideInstance to proxyProvideErrorStateHelper, where the result
 * is null-checked, and create is a static alternative to the constructor.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ErrorStateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideErrorStateHelperFactory implements Factory<ErrorStateHelper> {
  /**
   * The module's provides method is called again on every get(); nothing here keeps the returned
   * instance.
   */
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideErrorStateHelperFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public ErrorStateHelper get() {
    return provideInstance(module);
  }

  public static ErrorStateHelper provideInstance(NickBaseAppModule module) {
    return proxyProvideErrorStateHelper(module);
  }

  public static NickBaseAppModule_ProvideErrorStateHelperFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideErrorStateHelperFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException with the given message, so get() never
   * returns null.
   */
  public static ErrorStateHelper proxyProvideErrorStateHelper(NickBaseAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideErrorStateHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
