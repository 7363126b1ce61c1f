/*
 * Declares how Dagger builds the REST client graph. Values from NickAppConfig set the disk cache
 * directory and size, the cache and timeout policies, and a batch count. Cache holders built from
 * that configuration back both the OkHttpClient and the cache module. The client, caller config,
 * interceptor injector and converters are bundled into SharedAttributes, which the settings and
 * notification components take. The synchronous module bound in NickApiCallModule feeds the
 * update-config manager and the asynchronous module. provideNickApi joins all the modules into a
 * NickApiImpl after initializing the task factory.
 */
package com.obvitro.olmec.rest.di;

import android.content.Context;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.bala.BalaNotifierDataRepo;
import com.obvitro.olmec.bala.BalaNotifierUtil;
import com.obvitro.olmec.bala.BalaNotifierUtilImpl;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.NickApiAsynchronousModuleImpl;
import com.obvitro.olmec.rest.NickApiClientFactory;
import com.obvitro.olmec.rest.NickApiImpl;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.bala.BalaNotificationsAsyncTaskManager;
import com.obvitro.olmec.rest.bala.BalaNotificationsAsyncTaskManagerImpl;
import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModuleImpl;
import com.obvitro.olmec.rest.cache.CacheHolder;
import com.obvitro.olmec.rest.cache.NickApiCacheModule;
import com.obvitro.olmec.rest.cache.NickApiCacheModuleConfiguration;
import com.obvitro.olmec.rest.cache.NickApiCacheModuleImpl;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.http.NickApiRetryOnActiveConnectionPolicy;
import com.obvitro.olmec.rest.http.NickApiRetryPolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.http.RequestInterceptor;
import com.obvitro.olmec.rest.http.converters.ConverterFactory;
import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;
import com.obvitro.olmec.rest.http.parsers.ImageSpecParser;
import com.obvitro.olmec.rest.http.parsers.LegalParser;
import com.obvitro.olmec.rest.http.parsers.LegalParserImpl;
import com.obvitro.olmec.rest.http.parsers.ParserFactory;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;
import com.obvitro.olmec.rest.settings.NickApiSettingsAsynchronousModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsAsynchronousModuleImpl;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModuleImpl;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModuleImpl;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

/**
 * None of these methods carries a scope annotation, so each injection site causes a fresh call and
 * receives its own instance.
 */
@Module
public class NickApiModule {

  /**
   * asyncTaskManager, asyncTaskFactory and updateApiConfigAsyncManager are not passed to
   * NickApiImpl. They only serve the init call, which runs on the factory instance given to this
   * method before NickApiImpl is built.
   */
  @Provides
  public NickApi provideNickApi(NickApiCacheModule nickApiCacheModule,
      NickApiTimeTravelModule timeTravelModule,
      NickApiBalaNotificationsModule balaNotificationsModule,
      AsyncTaskManager asyncTaskManager,
      AsyncTaskFactory asyncTaskFactory,
      NickApiSettingsSynchronousModule nickApiSettingsSynchronousModule,
      NickApiSettingsAsynchronousModule nickApiSettingsAsynchronousModule,
      UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
      NickApiSynchronousModule nickApiSynchronousModule,
      NickApiAsynchronousModule nickApiAsynchronousModule) {
    // init async task factory with required dependencies
    asyncTaskFactory.init(asyncTaskManager, updateApiConfigAsyncManager);
    // The argument order differs from this method's parameters: synchronous and asynchronous
    // modules come first, then notifications, cache, time travel and the two settings modules.
    return new NickApiImpl(nickApiSynchronousModule, nickApiAsynchronousModule, balaNotificationsModule,
        nickApiCacheModule, timeTravelModule,
        nickApiSettingsSynchronousModule, nickApiSettingsAsynchronousModule);
  }

  @Provides
  public OkHttpClient provideOkHttpClient(CacheHolder cacheHolder) {
    // Both this client and provideNickApiCacheModule take their Cache from a CacheHolder built
    // from the same NickApiCacheModuleConfiguration values.
    return NickApiClientFactory.create(cacheHolder.getCache());
  }

  @Provides
  public CacheHolder provideCacheHolder(Context context, NickApiCacheModuleConfiguration cacheModuleConfig) {
    // The directory and size come from NickApiCacheModuleConfiguration, which
    // provideNickApiCacheModuleConfiguration fills from NickAppConfig.
    return new CacheHolder(context, cacheModuleConfig);
  }

  @Provides
  public NickApiSettingsAsynchronousModule provideNickApiSettingsAsynchronousModule(
      NickApiSettingsSynchronousModule nickApiSettingsSynchronousModule,
      AsyncTaskManager asyncTaskManager,
      UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
      AsyncTaskFactory asyncTaskFactory) {
    // Settings async calls are layered on the settings synchronous module and use the same task
    // manager, update-config manager and task factory types as the main asynchronous module.
    return new NickApiSettingsAsynchronousModuleImpl(nickApiSettingsSynchronousModule, asyncTaskManager,
        updateApiConfigAsyncManager, asyncTaskFactory);
  }

  @Provides
  public NickApiSettingsSynchronousModule provideNickApiSettingsSynchronousModule(SharedAttributes sharedAttributes,
      NickApiHttpPolicies httpPolicies) {
    // Settings calls receive the same kind of SharedAttributes and HTTP policies as the main
    // synchronous module, so the client, converters and timeouts come from the same bindings.
    return new NickApiSettingsSynchronousModuleImpl(sharedAttributes, httpPolicies);
  }

  @Provides
  public UpdateApiConfigAsyncManager provideUpdateApiConfigAsyncManager(AsyncTaskManager asyncTaskManager,
      AsyncTaskFactory asyncTaskFactory,
      NickApiSynchronousModule nickApiSynchronousModule) {
    // The synchronous module here comes from NickApiCallModule, so it carries the config cache
    // layer.
    return new UpdateApiConfigAsyncManager(asyncTaskManager, asyncTaskFactory, nickApiSynchronousModule);
  }

  @Provides
  public NickApiAsynchronousModule provideNickApiAsynchronousModule(AsyncTaskManager asyncTaskManager,
      AsyncTaskFactory asyncTaskFactory,
      UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
      NickApiSynchronousModule nickApiSynchronousModule) {
    // The constructor takes the synchronous module first, unlike this method's parameter order.
    return new NickApiAsynchronousModuleImpl(nickApiSynchronousModule, asyncTaskManager,
        updateApiConfigAsyncManager, asyncTaskFactory);
  }

  @Provides
  public NickApiHttpPolicies provideNickApiHttpPolicies(NickAppConfig nickAppConfig,
      NickApiRetryPolicy nickApiRetryPolicy) {
    // Two policy sets are built: config-request policies from the ApiConfig values and default
    // policies from the ApiDefault values. For example, a config max age of 300 and a default of
    // 60 yield two NickApiCachePolicy objects built with 300 and 60. The one retry policy object
    // is reused for both sets.
    return NickApiHttpPolicies.builder()
        .configCachePolicy(new NickApiCachePolicy(nickAppConfig.getApiConfigCacheMaxAgeSeconds()))
        .configTimeoutPolicy(new NickApiTimeoutPolicy(nickAppConfig.getApiConfigConnectTimeoutSeconds()))
        .configRetryPolicy(nickApiRetryPolicy)
        .defaultCachePolicy(new NickApiCachePolicy(nickAppConfig.getApiDefaultCacheMaxAgeSeconds()))
        .defaultTimeoutPolicy(new NickApiTimeoutPolicy(nickAppConfig.getApiDefaultConnectTimeoutSeconds()))
        .defaultRetryPolicy(nickApiRetryPolicy)
        .build();
  }

  @Provides
  public SharedAttributes provideSharedAttributes(OkHttpClient httpClient,
      NickAppApiConfig callerConfig,
      InterceptorInjector interceptorInjector,
      ConverterFactory converterFactory) {
    // Bundles the client, caller config, interceptor injector and converters into one object. The
    // synchronous, settings and notification components take this bundle instead of each piece.
    return new SharedAttributes(httpClient, callerConfig, interceptorInjector, converterFactory);
  }

  @Provides
  public NickApiCacheModule provideNickApiCacheModule(CacheHolder cacheHolder) {
    // The cache module wraps the same kind of Cache object that provideOkHttpClient hands to the
    // client.
    return new NickApiCacheModuleImpl(cacheHolder.getCache());
  }

  @Provides
  public NickApiCacheModuleConfiguration provideNickApiCacheModuleConfiguration(NickAppConfig nickAppConfig) {
    // Pairs the cache directory with the maximum size in megabytes read from NickAppConfig;
    // CacheHolder consumes this pair.
    return new NickApiCacheModuleConfiguration(nickAppConfig.getApiCacheDir(), nickAppConfig.getApiMaxCacheSizeMB());
  }

  @Provides
  public NickApiBalaNotificationsModule provideBalaNotificationsModule(BalaNotificationsAsyncTaskManager
      balaNotificationsAsyncTaskManager) {
    // The notifications module depends only on the notification task manager below.
    return new NickApiBalaNotificationsModuleImpl(balaNotificationsAsyncTaskManager);
  }

  @Provides
  public BalaNotificationsAsyncTaskManager provideBalaNotificationsAsyncTaskManager(AsyncTaskManager asyncTaskManager,
      AsyncTaskFactory asyncTaskFactory,
      SharedAttributes sharedAttributes,
      BalaNotifierUtil balaNotifierUtil) {
    // Reuses the generic AsyncTaskManager and AsyncTaskFactory and takes SharedAttributes
    // directly, rather than a synchronous module.
    return new BalaNotificationsAsyncTaskManagerImpl(asyncTaskManager,
        asyncTaskFactory,
        sharedAttributes,
        balaNotifierUtil);
  }

  @Provides
  public BalaNotifierUtil provideBalaNotifierUtil(BalaNotifierDataRepo balaNotifierDataRepo) {
    return new BalaNotifierUtilImpl(balaNotifierDataRepo);
  }

  @Provides
  public BalaNotifierDataRepo provideBalaNotifierDataRepo(NickSharedPrefManager sharedPrefManager) {
    // Notifier data and time travel data are both stored through NickSharedPrefManager.
    return new BalaNotifierDataRepo(sharedPrefManager);
  }

  @Provides
  public AsyncTaskManager provideAsyncTaskManager(NickExecutorService executorService) {
    // The task manager runs on the NickExecutorService binding.
    return new AsyncTaskManager(executorService);
  }

  @Provides
  public AsyncTaskFactory provideAsyncTaskFactory(NickAppApiConfig callerConfig) {
    // The caller config reaches the task factory here; provideNickApi later calls init on it with
    // the managers.
    return new AsyncTaskFactory(callerConfig);
  }

  @Provides
  public ConverterFactory provideConverterFactory(ParserFactory parserFactory,
      LegalParser legalParser,
      ConfigurationParser configurationParser,
      PropertyItemsOverflowHolder propertyItemsOverflowHolder) {
    // PropertyItemsOverflowHolder is passed both here and to provideParserFactory.
    return ConverterFactory.create(parserFactory, legalParser, configurationParser,
        propertyItemsOverflowHolder);
  }

  @Provides
  public ParserFactory provideParserFactory(NickAppApiConfig callerConfig,
      ImageSpecParser imageSpecParser,
      PropertyItemsOverflowHolder propertyItemsOverflowHolder) {
    return ParserFactory.create(callerConfig, imageSpecParser, propertyItemsOverflowHolder);
  }

  @Provides
  public PropertyItemsOverflowHolder providePropertyItemsOverflowHolder() {
    // Takes no arguments; each call creates a new holder.
    return new PropertyItemsOverflowHolder();
  }

  @Provides
  public LegalParser provideLegalParser() {
    // LegalParser is bound to LegalParserImpl with no dependencies.
    return new LegalParserImpl();
  }

  @Provides
  public NickApiRetryPolicy provideNickApiRetryPolicy(NickConnectivityManager connectivityManager) {
    // Every retry policy request gets NickApiRetryOnActiveConnectionPolicy built on the
    // connectivity manager. provideNickApiHttpPolicies uses it for both config and default
    // requests.
    return new NickApiRetryOnActiveConnectionPolicy(connectivityManager);
  }

  @Provides
  public NickApiAsyncCallsHelperFactory provideNickApiAsyncCallsHelperFactory(NickApi nickApi, NickAppConfig nickAppConfig) {
    // Needs a full NickApi, so requesting this factory builds the whole graph through
    // provideNickApi. Only its asynchronous module and the batch count from NickAppConfig are
    // passed on.
    return new NickApiAsyncCallsHelperFactory(nickApi.asynchronousModule(), nickAppConfig
        .getApiContentCollectionBatchCount());
  }

  @Provides
  public RequestInterceptor provideRequestInterceptor(NickApiTimeTravelModule nickApiTimeTravelModule) {
    // The interceptor is built on the time travel module, which reads NickApiTimeTravelDataRepo
    // backed by shared preferences.
    return new RequestInterceptor(nickApiTimeTravelModule);
  }

  @Provides
  public NickApiTimeTravelDataRepo provideTimeTravelDataRepo(NickSharedPrefManager nickSharedPrefManager) {
    return new NickApiTimeTravelDataRepo(nickSharedPrefManager);
  }

  @Provides
  public NickApiTimeTravelModule provideNickApiTimeTravelModule(NickApiTimeTravelDataRepo nickApiTimeTravelDataRepo) {
    return new NickApiTimeTravelModuleImpl(nickApiTimeTravelDataRepo);
  }
}
