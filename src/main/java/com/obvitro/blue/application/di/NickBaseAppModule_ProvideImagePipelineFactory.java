/*
 * Exposes a Fresco ImagePipeline through NickBaseAppModule.provideImagePipeline, which takes no
 * arguments. get() calls provideInstance, which calls proxyProvideImagePipeline, where the result
 * is null-checked.
 */
package com.obvitro.blue.application.di;

import com.facebook.imagepipeline.core.ImagePipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideImagePipelineFactory implements Factory<ImagePipeline> {
  /**
   * The only state held; every get() reaches the module's provideImagePipeline through it.
   */
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideImagePipelineFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public ImagePipeline get() {
    return provideInstance(module);
  }

  public static ImagePipeline provideInstance(NickBaseAppModule module) {
    return proxyProvideImagePipeline(module);
  }

  public static NickBaseAppModule_ProvideImagePipelineFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideImagePipelineFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException carrying the given message instead of
   * returning null.
   */
  public static ImagePipeline proxyProvideImagePipeline(NickBaseAppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImagePipeline(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
