/*
 * Provides VideoActivityModule's UserNoAuthDialogFragmentModule: get, provideInstance and
 * proxyProvideUserNoAuthDialogFragmentModule form one chain that calls the module's provide method
 * on every request and turns a null result into a NullPointerException.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory implements Factory<UserNoAuthDialogFragmentModule> {
  private final VideoActivityModule module;

  public VideoActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory(VideoActivityModule module) {
    // Set once; every get call reuses this module instance.
    this.module = module;
  }

  @Override
  public UserNoAuthDialogFragmentModule get() {
    return provideInstance(module);
  }

  public static UserNoAuthDialogFragmentModule provideInstance(VideoActivityModule module) {
    return proxyProvideUserNoAuthDialogFragmentModule(module);
  }

  public static VideoActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory create(VideoActivityModule module) {
    return new VideoActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory(module);
  }

  public static UserNoAuthDialogFragmentModule proxyProvideUserNoAuthDialogFragmentModule(VideoActivityModule instance) {
    // The message names the rule being broken: the provide method is not marked nullable, so a
    // null result is treated as an error.
    return Preconditions.checkNotNull(instance.provideUserNoAuthDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
