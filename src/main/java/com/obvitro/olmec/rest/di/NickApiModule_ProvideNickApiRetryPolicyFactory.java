/*
 * Supplies NickApiRetryPolicy from a NickConnectivityManager by calling
 * NickApiModule.provideNickApiRetryPolicy. The constructor and create only store the module and
 * the provider. get() resolves the connectivity manager through provideInstance and hands it to
 * proxyProvideNickApiRetryPolicy, which throws a NullPointerException if the module returns null.
 * Its output type is one of the two inputs of the HTTP-policies factory.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiRetryPolicyFactory
    implements Factory<NickApiRetryPolicy> {
  private final NickApiModule module;
  private final Provider<NickConnectivityManager> connectivityManagerProvider;

  public NickApiModule_ProvideNickApiRetryPolicyFactory(
      NickApiModule module,
      Provider<NickConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NickApiRetryPolicy get() {
    return provideInstance(module, connectivityManagerProvider);
  }

  public static NickApiRetryPolicy provideInstance(
      NickApiModule module,
      Provider<NickConnectivityManager> connectivityManagerProvider) {
    // The connectivity manager is fetched anew on each get(), since this factory caches no result.
    return proxyProvideNickApiRetryPolicy(module, connectivityManagerProvider.get());
  }

  public static NickApiModule_ProvideNickApiRetryPolicyFactory create(
      NickApiModule module,
      Provider<NickConnectivityManager> connectivityManagerProvider) {
    return new NickApiModule_ProvideNickApiRetryPolicyFactory(module, connectivityManagerProvider);
  }

  public static NickApiRetryPolicy proxyProvideNickApiRetryPolicy(
      NickApiModule instance, NickConnectivityManager connectivityManager) {
    // Throws NullPointerException with the message below rather than returning a null policy.
    return Preconditions.checkNotNull(
        instance.provideNickApiRetryPolicy(connectivityManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
