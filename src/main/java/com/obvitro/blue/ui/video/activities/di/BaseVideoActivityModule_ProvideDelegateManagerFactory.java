/*
 * Supplies a delegate manager by calling the module's provideDelegateManager on each get(). That
 * module method constructs a new manager on every call, so this factory alone caches nothing. The
 * null check in the proxy method follows the same pattern as the other factories.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.quadafen.mgmt.DelegateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideDelegateManagerFactory
    implements Factory<DelegateManager> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideDelegateManagerFactory(BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public DelegateManager get() {
    return provideInstance(module);
  }

  public static DelegateManager provideInstance(BaseVideoActivityModule module) {
    return proxyProvideDelegateManager(module);
  }

  public static BaseVideoActivityModule_ProvideDelegateManagerFactory create(
      BaseVideoActivityModule module) {
    return new BaseVideoActivityModule_ProvideDelegateManagerFactory(module);
  }

  public static DelegateManager proxyProvideDelegateManager(BaseVideoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDelegateManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
