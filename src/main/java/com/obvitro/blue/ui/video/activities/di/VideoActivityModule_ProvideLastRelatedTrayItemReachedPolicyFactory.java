/*
 * Supplies the LastRelatedTrayItemReachedPolicy binding to Dagger. It resolves the
 * VideoActivityModel provider and passes the model to
 * VideoActivityModule.provideLastRelatedTrayItemReachedPolicy, which wraps the model in a
 * FetchMoreRelatedContent policy. A null result is rejected before reaching the caller.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.LastRelatedTrayItemReachedPolicy;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideLastRelatedTrayItemReachedPolicyFactory implements Factory<LastRelatedTrayItemReachedPolicy> {
  private final VideoActivityModule module;
  /**
   * Provider for the model the policy wraps; the model is resolved only when get is called.
   */
  private final Provider<VideoActivityModel> modelProvider;

  public VideoActivityModule_ProvideLastRelatedTrayItemReachedPolicyFactory(
      VideoActivityModule module,
      Provider<VideoActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LastRelatedTrayItemReachedPolicy get() {
    return provideInstance(module, modelProvider);
  }

  public static LastRelatedTrayItemReachedPolicy provideInstance(
      VideoActivityModule module,
      Provider<VideoActivityModel> modelProvider) {
    // Each get resolves the model provider again, so the policy uses the model instance returned
    // at that moment.
    return proxyProvideLastRelatedTrayItemReachedPolicy(module, modelProvider.get());
  }

  public static VideoActivityModule_ProvideLastRelatedTrayItemReachedPolicyFactory create(
      VideoActivityModule module,
      Provider<VideoActivityModel> modelProvider) {
    return new VideoActivityModule_ProvideLastRelatedTrayItemReachedPolicyFactory(module, modelProvider);
  }

  public static LastRelatedTrayItemReachedPolicy proxyProvideLastRelatedTrayItemReachedPolicy(
      VideoActivityModule instance, VideoActivityModel videoActivityModel) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLastRelatedTrayItemReachedPolicy(videoActivityModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
