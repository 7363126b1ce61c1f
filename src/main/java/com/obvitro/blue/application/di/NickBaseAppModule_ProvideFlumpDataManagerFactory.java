/*
 * Assembles a FlumpDataManager from six dependencies: an executor service, an animation cache, an
 * animation bundle, an OkHttpClient, a connectivity manager and a time-travel data repo. get()
 * passes the stored providers to provideInstance, which resolves each one and hands the values to
 * proxyProvideFlumpDataManager. That method calls NickBaseAppModule.provideFlumpDataManager and
 * rejects a null result. The cache and bundle types match what the neighbouring cache and bundle
 * factories produce, and the bundle factory itself takes a cache. The cache type therefore reaches
 * this manager both directly and as an input of the bundle.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFlumpDataManagerFactory implements Factory<FlumpDataManager> {
  private final NickBaseAppModule module;
  private final Provider<NickExecutorService> executorServiceProvider;
  /**
   * Resolved second, ahead of animationBundleProvider, following provideInstance's argument order.
   */
  private final Provider<FlumpAnimationCache> animationCacheProvider;
  private final Provider<FlumpAnimationBundle> animationBundleProvider;
  /**
   * Typed as the com.squareup.okhttp OkHttpClient, so any binding feeding it must supply that
   * class and not a client from a different OkHttp package.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<NickConnectivityManager> connectivityManagerProvider;
  private final Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider;

  /**
   * The providers come in the same order as the module method's parameters. All six types differ,
   * so passing them in the wrong order fails to compile instead of silently swapping values.
   */
  public NickBaseAppModule_ProvideFlumpDataManagerFactory(NickBaseAppModule module,
      Provider<NickExecutorService> executorServiceProvider,
      Provider<FlumpAnimationCache> animationCacheProvider,
      Provider<FlumpAnimationBundle> animationBundleProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NickConnectivityManager> connectivityManagerProvider,
      Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
    this.animationCacheProvider = animationCacheProvider;
    this.animationBundleProvider = animationBundleProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.timeTravelDataRepoProvider = timeTravelDataRepoProvider;
  }

  @Override
  public FlumpDataManager get() {
    return provideInstance(module, executorServiceProvider, animationCacheProvider, animationBundleProvider, okHttpClientProvider, connectivityManagerProvider, timeTravelDataRepoProvider);
  }

  public static FlumpDataManager provideInstance(NickBaseAppModule module,
      Provider<NickExecutorService> executorServiceProvider,
      Provider<FlumpAnimationCache> animationCacheProvider,
      Provider<FlumpAnimationBundle> animationBundleProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NickConnectivityManager> connectivityManagerProvider,
      Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider) {
    // Resolves the six providers left to right: executor, cache, bundle, HTTP client, connectivity
    // manager, time-travel repo. A throwing provider stops the remaining ones and the module call.
    return proxyProvideFlumpDataManager(module, executorServiceProvider.get(), animationCacheProvider.get(), animationBundleProvider.get(), okHttpClientProvider.get(), connectivityManagerProvider.get(), timeTravelDataRepoProvider.get());
  }

  public static NickBaseAppModule_ProvideFlumpDataManagerFactory create(NickBaseAppModule module,
      Provider<NickExecutorService> executorServiceProvider,
      Provider<FlumpAnimationCache> animationCacheProvider,
      Provider<FlumpAnimationBundle> animationBundleProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NickConnectivityManager> connectivityManagerProvider,
      Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider) {
    return new NickBaseAppModule_ProvideFlumpDataManagerFactory(module, executorServiceProvider, animationCacheProvider, animationBundleProvider, okHttpClientProvider, connectivityManagerProvider, timeTravelDataRepoProvider);
  }

  public static FlumpDataManager proxyProvideFlumpDataManager(NickBaseAppModule instance,
      NickExecutorService executorService, FlumpAnimationCache animationCache,
      FlumpAnimationBundle animationBundle, OkHttpClient okHttpClient,
      NickConnectivityManager connectivityManager, NickApiTimeTravelDataRepo timeTravelDataRepo) {
    // Throws a NullPointerException with the given message if provideFlumpDataManager returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideFlumpDataManager( executorService,  animationCache, animationBundle, okHttpClient, connectivityManager, timeTravelDataRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
