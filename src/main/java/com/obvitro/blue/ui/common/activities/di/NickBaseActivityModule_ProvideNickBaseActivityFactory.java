/*
 * Hands out the activity held by NickBaseActivityModule through the Factory interface. Unlike the
 * other factories here it creates nothing, so every get() returns the activity object the module
 * was constructed with.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.ui.common.activities.NickBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseActivityModule_ProvideNickBaseActivityFactory
    implements Factory<NickBaseActivity> {
  private final NickBaseActivityModule module;

  public NickBaseActivityModule_ProvideNickBaseActivityFactory(NickBaseActivityModule module) {
    this.module = module;
  }

  @Override
  public NickBaseActivity get() {
    return provideInstance(module);
  }

  public static NickBaseActivity provideInstance(NickBaseActivityModule module) {
    return proxyProvideNickBaseActivity(module);
  }

  public static NickBaseActivityModule_ProvideNickBaseActivityFactory create(
      NickBaseActivityModule module) {
    return new NickBaseActivityModule_ProvideNickBaseActivityFactory(module);
  }

  /**
   * Throws a NullPointerException if the module was constructed with a null activity, since the
   * module returns its field as is.
   */
  public static NickBaseActivity proxyProvideNickBaseActivity(NickBaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNickBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
