/*
 * Exposes the mobile media controls helper under its base type. On every get(), the factory
 * resolves the mobile helper from its provider and passes it to the module method, which returns
 * that same object. The proxy step still applies the null check, so a null mobile helper surfaces
 * here as a NullPointerException with the non-@Nullable message.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.BaseVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideBaseVideoMediaControlsHelperFactory
    implements Factory<BaseVideoMediaControlsHelper> {
  private final BaseVideoActivityModule module;
  private final Provider<MobileVideoMediaControlsHelper> mobileVideoMediaControlsHelperProvider;

  public BaseVideoActivityModule_ProvideBaseVideoMediaControlsHelperFactory(
      BaseVideoActivityModule module,
      Provider<MobileVideoMediaControlsHelper> mobileVideoMediaControlsHelperProvider) {
    this.module = module;
    this.mobileVideoMediaControlsHelperProvider = mobileVideoMediaControlsHelperProvider;
  }

  @Override
  public BaseVideoMediaControlsHelper get() {
    return provideInstance(module, mobileVideoMediaControlsHelperProvider);
  }

  public static BaseVideoMediaControlsHelper provideInstance(
      BaseVideoActivityModule module,
      Provider<MobileVideoMediaControlsHelper> mobileVideoMediaControlsHelperProvider) {
    return proxyProvideBaseVideoMediaControlsHelper(
        module, mobileVideoMediaControlsHelperProvider.get());
  }

  public static BaseVideoActivityModule_ProvideBaseVideoMediaControlsHelperFactory create(
      BaseVideoActivityModule module,
      Provider<MobileVideoMediaControlsHelper> mobileVideoMediaControlsHelperProvider) {
    return new BaseVideoActivityModule_ProvideBaseVideoMediaControlsHelperFactory(
        module, mobileVideoMediaControlsHelperProvider);
  }

  /**
   * Because the module method only returns its argument, the object given to callers is exactly
   * what the mobile helper provider produced.
   */
  public static BaseVideoMediaControlsHelper proxyProvideBaseVideoMediaControlsHelper(
      BaseVideoActivityModule instance, MobileVideoMediaControlsHelper mobileVideoMediaControlsHelper) {
    return Preconditions.checkNotNull(
        instance.provideBaseVideoMediaControlsHelper(mobileVideoMediaControlsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
