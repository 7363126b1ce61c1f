/*
 * Supplies a VideoVolumeControlsObserver to Dagger by delegating to
 * BaseVideoActivityModule.provideVideoVolumeControlsObserver. The constructor, or create, stores
 * the module and four providers. get hands them to provideInstance, which resolves the audio
 * manager, content resolver, view and handler in that order. provideInstance then passes the
 * resolved values to the proxy method, which calls the module and rejects a null result.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.content.ContentResolver;
import android.media.AudioManager;
import android.os.Handler;

import com.obvitro.blue.ui.video.VideoVolumeControlsObserver;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoVolumeControlsObserverFactory implements Factory<VideoVolumeControlsObserver> {
  /**
   * Module whose provideVideoVolumeControlsObserver builds the observer; it is held, not called,
   * until get runs.
   */
  private final BaseVideoActivityModule module;
  private final Provider<AudioManager> audioManagerProvider;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<VideoActivityView> viewProvider;
  private final Provider<Handler> handlerProvider;

  public BaseVideoActivityModule_ProvideVideoVolumeControlsObserverFactory(
      BaseVideoActivityModule module,
      Provider<AudioManager> audioManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.viewProvider = viewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VideoVolumeControlsObserver get() {
    // The providers are resolved afresh on every call. Whether two calls yield the same observer
    // therefore depends on the module method and the providers, not on this factory.
    return provideInstance(module, audioManagerProvider, contentResolverProvider, viewProvider, handlerProvider);
  }

  public static VideoVolumeControlsObserver provideInstance(
      BaseVideoActivityModule module,
      Provider<AudioManager> audioManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<Handler> handlerProvider) {
    // The handler resolved here becomes the mainThreadHandler argument of the module method.
    return proxyProvideVideoVolumeControlsObserver(module, audioManagerProvider.get(), contentResolverProvider.get(), viewProvider.get(), handlerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoVolumeControlsObserverFactory create(
      BaseVideoActivityModule module,
      Provider<AudioManager> audioManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<Handler> handlerProvider) {
    return new BaseVideoActivityModule_ProvideVideoVolumeControlsObserverFactory(module, audioManagerProvider, contentResolverProvider, viewProvider, handlerProvider);
  }

  public static VideoVolumeControlsObserver proxyProvideVideoVolumeControlsObserver(
      BaseVideoActivityModule instance, AudioManager audioManager, ContentResolver contentResolver, VideoActivityView view, Handler mainThreadHandler) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideVideoVolumeControlsObserver(audioManager, contentResolver, view, mainThreadHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
