/*
 * Supplies the action info provider by calling the module's provideActionInfoProvider on every
 * get(). The call passes from get() through provideInstance to the proxy method. The proxy rejects
 * a null result with a NullPointerException that carries the non-@Nullable message. A null from
 * the module therefore fails at injection time, not later when the value is used.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.appindex.ActionInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideActionInfoProviderFactory
    implements Factory<ActionInfoProvider> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideActionInfoProviderFactory(
      BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public ActionInfoProvider get() {
    return provideInstance(module);
  }

  public static ActionInfoProvider provideInstance(BaseVideoActivityModule module) {
    return proxyProvideActionInfoProvider(module);
  }

  public static BaseVideoActivityModule_ProvideActionInfoProviderFactory create(
      BaseVideoActivityModule module) {
    return new BaseVideoActivityModule_ProvideActionInfoProviderFactory(module);
  }

  public static ActionInfoProvider proxyProvideActionInfoProvider(BaseVideoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActionInfoProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
