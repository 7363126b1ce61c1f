/*
 * Supplies the asynchronous settings module by resolving four dependencies and passing them to
 * NickApiModule.provideNickApiSettingsAsynchronousModule. It sits between the synchronous-settings
 * factory, whose output type is one of its inputs, and the NickApi factory, which takes its output
 * type. Work happens only on get(): provideInstance resolves the providers, and
 * proxyProvideNickApiSettingsAsynchronousModule calls the module and turns a null result into a
 * NullPointerException. Nothing is cached, so each get() builds through the module method again.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.settings.NickApiSettingsAsynchronousModule;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiSettingsAsynchronousModuleFactory
    implements Factory<NickApiSettingsAsynchronousModule> {
  private final NickApiModule module;
  /**
   * Parameter order here (synchronous settings, task manager, update-config manager, task factory)
   * differs from the NickApi factory's order for the same types, because each factory follows its
   * own module method's signature.
   */
  private final Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider;
  private final Provider<AsyncTaskManager> asyncTaskManagerProvider;
  private final Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider;
  private final Provider<AsyncTaskFactory> asyncTaskFactoryProvider;

  /**
   * Keeps references only, so building the factory triggers no construction of its dependencies.
   */
  public NickApiModule_ProvideNickApiSettingsAsynchronousModuleFactory(
      NickApiModule module,
      Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider) {
    this.module = module;
    this.settingsSynchronousModuleProvider = settingsSynchronousModuleProvider;
    this.asyncTaskManagerProvider = asyncTaskManagerProvider;
    this.updateApiConfigAsyncManagerProvider = updateApiConfigAsyncManagerProvider;
    this.asyncTaskFactoryProvider = asyncTaskFactoryProvider;
  }

  @Override
  public NickApiSettingsAsynchronousModule get() {
    return provideInstance(
        module,
        settingsSynchronousModuleProvider,
        asyncTaskManagerProvider,
        updateApiConfigAsyncManagerProvider,
        asyncTaskFactoryProvider);
  }

  public static NickApiSettingsAsynchronousModule provideInstance(
      NickApiModule module,
      Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider) {
    // Providers are resolved left to right; if one throws, the later ones and the module method
    // are skipped.
    return proxyProvideNickApiSettingsAsynchronousModule(
        module,
        settingsSynchronousModuleProvider.get(),
        asyncTaskManagerProvider.get(),
        updateApiConfigAsyncManagerProvider.get(),
        asyncTaskFactoryProvider.get());
  }

  /**
   * Returns a new factory each call; the stored providers are not touched until get().
   */
  public static NickApiModule_ProvideNickApiSettingsAsynchronousModuleFactory create(
      NickApiModule module,
      Provider<NickApiSettingsSynchronousModule> settingsSynchronousModuleProvider,
      Provider<AsyncTaskManager> asyncTaskManagerProvider,
      Provider<UpdateApiConfigAsyncManager> updateApiConfigAsyncManagerProvider,
      Provider<AsyncTaskFactory> asyncTaskFactoryProvider) {
    return new NickApiModule_ProvideNickApiSettingsAsynchronousModuleFactory(
        module,
        settingsSynchronousModuleProvider,
        asyncTaskManagerProvider,
        updateApiConfigAsyncManagerProvider,
        asyncTaskFactoryProvider);
  }

  public static NickApiSettingsAsynchronousModule proxyProvideNickApiSettingsAsynchronousModule(
      NickApiModule instance,
      NickApiSettingsSynchronousModule settingsSynchronousModule,
      AsyncTaskManager asyncTaskManager,
      UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
      AsyncTaskFactory asyncTaskFactory) {
    // The four values are passed in the order they were resolved, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideNickApiSettingsAsynchronousModule(
            settingsSynchronousModule,
            asyncTaskManager,
            updateApiConfigAsyncManager,
            asyncTaskFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
