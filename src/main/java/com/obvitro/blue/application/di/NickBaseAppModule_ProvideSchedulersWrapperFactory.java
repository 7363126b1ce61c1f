/*
 * Supplies a SchedulersWrapper by asking NickBaseAppModule for one on each get() call, with no
 * caching here. get() passes through provideInstance to proxyProvideSchedulersWrapper, which
 * rejects a null result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.common.rx.SchedulersWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideSchedulersWrapperFactory implements Factory<SchedulersWrapper> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideSchedulersWrapperFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersWrapper get() {
    return provideInstance(module);
  }

  public static SchedulersWrapper provideInstance(NickBaseAppModule module) {
    return proxyProvideSchedulersWrapper(module);
  }

  public static NickBaseAppModule_ProvideSchedulersWrapperFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideSchedulersWrapperFactory(module);
  }

  public static SchedulersWrapper proxyProvideSchedulersWrapper(NickBaseAppModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so a caller never receives null.
    return Preconditions.checkNotNull(instance.provideSchedulersWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
