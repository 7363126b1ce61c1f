/*
 * Supplies a FileCache by calling NickBaseAppModule.provideFlumpFileCache with a Context and a
 * FileUtils. get() delegates to provideInstance, which resolves both providers in order and passes
 * the values to proxyProvideFlumpFileCache for the module call and null check. The FileCache it
 * yields has the type that the animation cache factory takes as flumpFileCache.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFlumpFileCacheFactory implements Factory<FileCache> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;
  /**
   * Provides the FileUtils type that provideFileUtils returns, and is resolved after the Context.
   */
  private final Provider<FileUtils> fileUtilsProvider;

  public NickBaseAppModule_ProvideFlumpFileCacheFactory(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileCache get() {
    return provideInstance(module, contextProvider, fileUtilsProvider);
  }

  public static FileCache provideInstance(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return proxyProvideFlumpFileCache(module, contextProvider.get(), fileUtilsProvider.get());
  }

  public static NickBaseAppModule_ProvideFlumpFileCacheFactory create(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new NickBaseAppModule_ProvideFlumpFileCacheFactory(module, contextProvider, fileUtilsProvider);
  }

  public static FileCache proxyProvideFlumpFileCache(NickBaseAppModule instance, Context context,
      FileUtils fileUtils) {
    // A null module result becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideFlumpFileCache(context, fileUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
