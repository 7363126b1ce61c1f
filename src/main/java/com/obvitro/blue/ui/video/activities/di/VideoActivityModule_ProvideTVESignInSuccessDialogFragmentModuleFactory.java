/*
 * Supplies a TVESignInSuccessDialogFragmentModule taken from VideoActivityModule. get delegates to
 * provideInstance and then to proxyProvideTVESignInSuccessDialogFragmentModule, which calls the
 * module method on each request and throws NullPointerException if it returns null.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory implements Factory<TVESignInSuccessDialogFragmentModule> {
  private final VideoActivityModule module;

  public VideoActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory(VideoActivityModule module) {
    this.module = module;
  }

  @Override
  public TVESignInSuccessDialogFragmentModule get() {
    // Nothing is remembered between calls; any reuse of one instance depends on what the module
    // method returns.
    return provideInstance(module);
  }

  public static TVESignInSuccessDialogFragmentModule provideInstance(VideoActivityModule module) {
    return proxyProvideTVESignInSuccessDialogFragmentModule(module);
  }

  public static VideoActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory create(VideoActivityModule module) {
    // Does the same as the constructor, as a static entry point.
    return new VideoActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory(module);
  }

  public static TVESignInSuccessDialogFragmentModule proxyProvideTVESignInSuccessDialogFragmentModule(VideoActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideTVESignInSuccessDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
