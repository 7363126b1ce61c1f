/*
 * Produces a FlumpAnimationCache by calling NickBaseAppModule.provideFlumpAnimationCache with a
 * Context, a FileUtils and a FileCache. The providers stay unresolved until get(), which goes
 * through provideInstance to fetch each value and then through proxyProvideFlumpAnimationCache for
 * the module call and null check. Its FileUtils input has the type that provideFileUtils returns,
 * and its FileCache input has the type that provideFlumpFileCache returns.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFlumpAnimationCacheFactory implements Factory<FlumpAnimationCache> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FileUtils> fileUtilsProvider;
  /**
   * Supplies the value passed as flumpFileCache, and is the third provider resolved.
   */
  private final Provider<FileCache> fileCacheProvider;

  public NickBaseAppModule_ProvideFlumpAnimationCacheFactory(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileCache> fileCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileCacheProvider = fileCacheProvider;
  }

  @Override
  public FlumpAnimationCache get() {
    return provideInstance(module, contextProvider, fileUtilsProvider, fileCacheProvider);
  }

  public static FlumpAnimationCache provideInstance(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileCache> fileCacheProvider) {
    // Resolves context, then fileUtils, then fileCache in argument order; if any of these throws,
    // the module method is not reached.
    return proxyProvideFlumpAnimationCache(module, contextProvider.get(), fileUtilsProvider.get(), fileCacheProvider.get());
  }

  public static NickBaseAppModule_ProvideFlumpAnimationCacheFactory create(NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileCache> fileCacheProvider) {
    return new NickBaseAppModule_ProvideFlumpAnimationCacheFactory(module, contextProvider, fileUtilsProvider, fileCacheProvider);
  }

  public static FlumpAnimationCache proxyProvideFlumpAnimationCache(NickBaseAppModule instance,
      Context context, FileUtils fileUtils, FileCache flumpFileCache) {
    return Preconditions.checkNotNull(
        instance.provideFlumpAnimationCache(context, fileUtils, flumpFileCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
