/*
 * Supplies AsyncTaskFactory to Dagger. get() resolves NickAppApiConfig through its Provider and
 * passes it, via provideInstance, to proxyProvideAsyncTaskFactory. That method calls
 * NickApiModule.provideAsyncTaskFactory and rejects null.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideAsyncTaskFactoryFactory implements Factory<AsyncTaskFactory> {
  private final NickApiModule module;
  private final Provider<NickAppApiConfig> callerConfigProvider;

  public NickApiModule_ProvideAsyncTaskFactoryFactory(NickApiModule module, Provider<NickAppApiConfig> callerConfigProvider) {
    this.module = module;
    this.callerConfigProvider = callerConfigProvider;
  }

  @Override public AsyncTaskFactory get() {
    return provideInstance(module, callerConfigProvider);
  }

  public static AsyncTaskFactory provideInstance(NickApiModule module, Provider<NickAppApiConfig> callerConfigProvider) {
    // The Provider is queried on every call, so the caller config is looked up again for each
    // get().
    return proxyProvideAsyncTaskFactory(module, callerConfigProvider.get());
  }

  public static NickApiModule_ProvideAsyncTaskFactoryFactory create(NickApiModule module, Provider<NickAppApiConfig> callerConfigProvider) {
    return new NickApiModule_ProvideAsyncTaskFactoryFactory(module, callerConfigProvider);
  }

  public static AsyncTaskFactory proxyProvideAsyncTaskFactory(NickApiModule instance, NickAppApiConfig callerConfig) {
    // A NullPointerException with this message is thrown if the module method returns null.
    return Preconditions.checkNotNull(instance.provideAsyncTaskFactory(callerConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
