/*
 * Builds the continuous-play helper. Each get() resolves the activity model and the last-video
 * policy from their providers and passes them to the module's provideContinuousPlayHelper. The
 * proxy method applies the standard non-null check to the result. Both providers must be
 * resolvable in the graph before this factory can produce anything.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.VideoContinuousPlayHelper;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideContinuousPlayHelperFactory
    implements Factory<VideoContinuousPlayHelper> {
  private final BaseVideoActivityModule module;
  private final Provider<VideoActivityModel> modelProvider;
  private final Provider<VideoContinuousPlayHelper.OnLastVideoReachedPolicy> policyProvider;

  public BaseVideoActivityModule_ProvideContinuousPlayHelperFactory(
      BaseVideoActivityModule module,
      Provider<VideoActivityModel> modelProvider,
      Provider<VideoContinuousPlayHelper.OnLastVideoReachedPolicy> policyProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public VideoContinuousPlayHelper get() {
    return provideInstance(module, modelProvider, policyProvider);
  }

  public static VideoContinuousPlayHelper provideInstance(
      BaseVideoActivityModule module,
      Provider<VideoActivityModel> modelProvider,
      Provider<VideoContinuousPlayHelper.OnLastVideoReachedPolicy> policyProvider) {
    // The model is resolved before the policy, and the module's constructor call receives them in
    // that same order.
    return proxyProvideContinuousPlayHelper(module, modelProvider.get(), policyProvider.get());
  }

  public static BaseVideoActivityModule_ProvideContinuousPlayHelperFactory create(
      BaseVideoActivityModule module,
      Provider<VideoActivityModel> modelProvider,
      Provider<VideoContinuousPlayHelper.OnLastVideoReachedPolicy> policyProvider) {
    return new BaseVideoActivityModule_ProvideContinuousPlayHelperFactory(
        module, modelProvider, policyProvider);
  }

  public static VideoContinuousPlayHelper proxyProvideContinuousPlayHelper(
      BaseVideoActivityModule instance,
      VideoActivityModel videoActivityModel,
      VideoContinuousPlayHelper.OnLastVideoReachedPolicy onLastVideoReachedPolicy) {
    return Preconditions.checkNotNull(
        instance.provideContinuousPlayHelper(videoActivityModel, onLastVideoReachedPolicy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
