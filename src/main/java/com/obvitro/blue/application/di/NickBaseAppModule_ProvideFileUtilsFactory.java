/*
 * Supplies FileUtils from NickBaseAppModule.provideFileUtils, which takes no inputs. get()
 * delegates to provideInstance, which delegates to proxyProvideFileUtils, where the module's
 * result is null-checked.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideFileUtilsFactory implements Factory<FileUtils> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideFileUtilsFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public FileUtils get() {
    return provideInstance(module);
  }

  public static FileUtils provideInstance(NickBaseAppModule module) {
    return proxyProvideFileUtils(module);
  }

  public static NickBaseAppModule_ProvideFileUtilsFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideFileUtilsFactory(module);
  }

  /**
   * A null result raises a NullPointerException here instead of reaching the injection site, and
   * each call asks the module again.
   */
  public static FileUtils proxyProvideFileUtils(NickBaseAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFileUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
