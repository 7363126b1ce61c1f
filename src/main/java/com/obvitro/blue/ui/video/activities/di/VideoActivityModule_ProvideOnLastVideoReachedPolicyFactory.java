/*
 * Supplies the OnLastVideoReachedPolicy from VideoActivityModule with no other dependencies: get
 * and provideInstance both lead to proxyProvideOnLastVideoReachedPolicy, which calls the module
 * each time and throws NullPointerException if it returns null.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.VideoContinuousPlayHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoActivityModule_ProvideOnLastVideoReachedPolicyFactory implements Factory<VideoContinuousPlayHelper.OnLastVideoReachedPolicy> {
  private final VideoActivityModule module;

  public VideoActivityModule_ProvideOnLastVideoReachedPolicyFactory(VideoActivityModule module) {
    this.module = module;
  }

  @Override
  public VideoContinuousPlayHelper.OnLastVideoReachedPolicy get() {
    // No caching occurs, so repeated calls ask the module for a policy each time.
    return provideInstance(module);
  }

  public static VideoContinuousPlayHelper.OnLastVideoReachedPolicy provideInstance(VideoActivityModule module) {
    return proxyProvideOnLastVideoReachedPolicy(module);
  }

  public static VideoActivityModule_ProvideOnLastVideoReachedPolicyFactory create(VideoActivityModule module) {
    return new VideoActivityModule_ProvideOnLastVideoReachedPolicyFactory(module);
  }

  public static VideoContinuousPlayHelper.OnLastVideoReachedPolicy proxyProvideOnLastVideoReachedPolicy(VideoActivityModule instance) {
    // The null check makes a null from provideOnLastVideoReachedPolicy fail here instead of
    // reaching the code that receives the policy.
    return Preconditions.checkNotNull(instance.provideOnLastVideoReachedPolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
