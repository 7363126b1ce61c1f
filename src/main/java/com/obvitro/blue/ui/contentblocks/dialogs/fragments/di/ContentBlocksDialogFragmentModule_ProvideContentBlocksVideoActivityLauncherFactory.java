/*
 * Supplies a VideoActivity.Launcher by handing a launcher and a model type to the module's
 * provideContentBlocksVideoActivityLauncher. The model type arrives boxed as Integer from its
 * provider and is unboxed to int on its way to the static proxy. The proxy calls the module and
 * rejects a null result. Each get resolves both providers and calls the module again, and no
 * launcher is kept in the factory.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.video.activities.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory
    implements Factory<VideoActivity.Launcher> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<VideoActivity.Launcher> videoActivityLauncherProvider;
  /**
   * The provider yields a boxed Integer, but the proxy takes a primitive int.
   */
  private final Provider<Integer> modelTypeProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<VideoActivity.Launcher> videoActivityLauncherProvider,
      Provider<Integer> modelTypeProvider) {
    this.module = module;
    this.videoActivityLauncherProvider = videoActivityLauncherProvider;
    this.modelTypeProvider = modelTypeProvider;
  }

  @Override
  public VideoActivity.Launcher get() {
    return provideInstance(module, videoActivityLauncherProvider, modelTypeProvider);
  }

  public static VideoActivity.Launcher provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<VideoActivity.Launcher> videoActivityLauncherProvider,
      Provider<Integer> modelTypeProvider) {
    // Passing the Integer from modelTypeProvider.get() into the int parameter unboxes it. A null
    // from that provider therefore throws a NullPointerException here, before the module is
    // called. For example, a provider returning 3 reaches the module as 3.
    return proxyProvideContentBlocksVideoActivityLauncher(
        module, videoActivityLauncherProvider.get(), modelTypeProvider.get());
  }

  public static
      ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory create(
          ContentBlocksDialogFragmentModule module,
          Provider<VideoActivity.Launcher> videoActivityLauncherProvider,
          Provider<Integer> modelTypeProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory(
        module, videoActivityLauncherProvider, modelTypeProvider);
  }

  public static VideoActivity.Launcher proxyProvideContentBlocksVideoActivityLauncher(
      ContentBlocksDialogFragmentModule instance,
      VideoActivity.Launcher videoActivityLauncher,
      int modelType) {
    // When the module returns null, a NullPointerException with the message below is thrown
    // instead of returning the launcher.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksVideoActivityLauncher(videoActivityLauncher, modelType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
