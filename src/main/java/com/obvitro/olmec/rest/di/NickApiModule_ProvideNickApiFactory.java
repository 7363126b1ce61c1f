/*
 * Builds the NickApi object by resolving ten provided dependencies and handing them, with the
 * module, to NickApiModule.provideNickApi. The constructor and create only store the module and
 * the providers, so nothing is resolved until get(). get() forwards to provideInstance, which
 * calls every provider's get() and passes the results to proxyProvideNickApi. That last step calls
 * the module method and turns a null result into a NullPointerException. No result is kept, so
 * each get() asks every provider again and invokes the module method again.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.bala.NickApiBalaNotificationsModule;
import com.obvitro.olmec.rest.cache.NickApiCacheModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsAsynchronousModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiFactory
    implements Factory<NickApi> {
  /**
   * The module whose provideNickApi method builds the result; it is used directly rather than
   * through a Provider, and a null here only shows up as a NullPointerException on get(), after
   * all providers have already been resolved.
   */
  private final NickApiModule module;
  /**
   * The ten Provider fields stay unresolved until get(), and their values are fetched fresh on
   * each call, so the binding behind each provider decides whether successive NickApi objects
   * share these inputs.
   */
  private final Provider<NickApiCacheModule> cacheModuleProvider;
  private final Provider<NickApiTimeTravelModule> timeTravelModuleProvider;
  private final Provider<NickApiBalaNotificationsModule> balaNotificationsModuleProvider;
  private final Provider<AsyncTaskManager> asyncTaskManagerProvider;
  private final Provider<AsyncTaskFactory> asyncTaskFactoryProvider;
  private final Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider;
  private final Provider<NickApiSettingsAsynchronousModule> settingsAsynchronousModuleProvider;
  private final Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider;
  private final Provider<NickApiSynchronousModule> synchronousModuleProvider;
  private final Provider<NickApiAsynchronousModule> asynchronousModuleProvider;

  /**
   * Stores references only; none of the providers is called here, so the factory can be built
   * before any of its dependencies can be created.
   */
  public NickApiModule_ProvideNickApiFactory(NickApiModule module,
      Provider<NickApiCacheModule> cacheModuleProvider,
      Provider<NickApiTimeTravelModule> timeTravelModuleProvider,
      Provider<NickApiBalaNotificationsModule> balaNotificationsModuleProvider,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider,
      Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider,
      Provider<NickApiSettingsAsynchronousModule> settingsAsynchronousModuleProvider,
      Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider,
      Provider<NickApiSynchronousModule> synchronousModuleProvider,
      Provider<NickApiAsynchronousModule> asynchronousModuleProvider) {
    this.module = module;
    this.cacheModuleProvider = cacheModuleProvider;
    this.timeTravelModuleProvider = timeTravelModuleProvider;
    this.balaNotificationsModuleProvider = balaNotificationsModuleProvider;
    this.asyncTaskManagerProvider = asyncTaskManagerProvider;
    this.asyncTaskFactoryProvider = asyncTaskFactoryProvider;
    this.settingsSynchronousModuleProvider = settingsSynchronousModuleProvider;
    this.settingsAsynchronousModuleProvider = settingsAsynchronousModuleProvider;
    this.updateApiConfigAsyncManagerProvider = updateApiConfigAsyncManagerProvider;
    this.synchronousModuleProvider = synchronousModuleProvider;
    this.asynchronousModuleProvider = asynchronousModuleProvider;
  }

  /**
   * Delegates to the static provideInstance with the stored fields, so the instance path and the
   * static path run the same code.
   */
  @Override
  public NickApi get() {
    // Passes the Provider objects themselves, not their values; resolution happens one level down.
    return provideInstance(
        module,
        cacheModuleProvider,
        timeTravelModuleProvider,
        balaNotificationsModuleProvider,
        asyncTaskManagerProvider,
        asyncTaskFactoryProvider,
        settingsSynchronousModuleProvider,
        settingsAsynchronousModuleProvider,
        updateApiConfigAsyncManagerProvider,
        synchronousModuleProvider,
        asynchronousModuleProvider);
  }

  /**
   * Static form that resolves each provider and builds the result without needing a factory
   * instance.
   */
  public static NickApi provideInstance(NickApiModule module,
      Provider<NickApiCacheModule> cacheModuleProvider,
      Provider<NickApiTimeTravelModule> timeTravelModuleProvider,
      Provider<NickApiBalaNotificationsModule> balaNotificationsModuleProvider,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider,
      Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider,
      Provider<NickApiSettingsAsynchronousModule> settingsAsynchronousModuleProvider,
      Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider,
      Provider<NickApiSynchronousModule> synchronousModuleProvider,
      Provider<NickApiAsynchronousModule> asynchronousModuleProvider) {
    // Java evaluates arguments left to right, so providers are queried in this order: cache, time
    // travel, bala notifications, task manager, task factory, synchronous settings, asynchronous
    // settings, update-config manager, synchronous, asynchronous; if one throws, the later ones
    // are never called and the module method is not reached.
    return proxyProvideNickApi(
        module,
        cacheModuleProvider.get(),
        timeTravelModuleProvider.get(),
        balaNotificationsModuleProvider.get(),
        asyncTaskManagerProvider.get(),
        asyncTaskFactoryProvider.get(),
        settingsSynchronousModuleProvider.get(),
        settingsAsynchronousModuleProvider.get(),
        updateApiConfigAsyncManagerProvider.get(),
        synchronousModuleProvider.get(),
        asynchronousModuleProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it returns a new factory
   * on every call.
   */
  public static NickApiModule_ProvideNickApiFactory create(NickApiModule module,
      Provider<NickApiCacheModule> cacheModuleProvider,
      Provider<NickApiTimeTravelModule> timeTravelModuleProvider,
      Provider<NickApiBalaNotificationsModule> balaNotificationsModuleProvider,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider,
      Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider,
      Provider<NickApiSettingsAsynchronousModule> settingsAsynchronousModuleProvider,
      Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider,
      Provider<NickApiSynchronousModule> synchronousModuleProvider,
      Provider<NickApiAsynchronousModule> asynchronousModuleProvider) {
    // Like the constructor, this resolves nothing, so no dependency is created when the factory is
    // made.
    return new NickApiModule_ProvideNickApiFactory(
        module,
        cacheModuleProvider,
        timeTravelModuleProvider,
        balaNotificationsModuleProvider,
        asyncTaskManagerProvider,
        asyncTaskFactoryProvider,
        settingsSynchronousModuleProvider,
        settingsAsynchronousModuleProvider,
        updateApiConfigAsyncManagerProvider,
        synchronousModuleProvider,
        asynchronousModuleProvider);
  }

  /**
   * Calls the module with values that are already resolved; its parameters mirror provideNickApi's
   * one for one and are forwarded in that order.
   */
  public static NickApi proxyProvideNickApi(NickApiModule instance,
      NickApiCacheModule cacheModule,
      NickApiTimeTravelModule timeTravelModule,
      NickApiBalaNotificationsModule balaNotificationsModule,
      AsyncTaskManager asyncTaskManager,
      AsyncTaskFactory asyncTaskFactory,
      NickApiSettingsSynchronousModule settingsSynchronousModule,
      NickApiSettingsAsynchronousModule settingsAsynchronousModule,
      UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
      NickApiSynchronousModule synchronousModule,
      NickApiAsynchronousModule asynchronousModule) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws a
    // NullPointerException with this message, so get() never hands out null from this factory.
    return Preconditions.checkNotNull(
        instance.provideNickApi(
            cacheModule,
            timeTravelModule,
            balaNotificationsModule,
            asyncTaskManager,
            asyncTaskFactory,
            settingsSynchronousModule,
            settingsAsynchronousModule,
            updateApiConfigAsyncManager,
            synchronousModule,
            asynchronousModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
