/*
 * Factory exposing the module's UserSupportInitializer binding, which is the NickHelpshiftManager
 * resolved from its provider and returned unchanged by the module, with a null result rejected.
 */
package com.obvitro.blue.support.di;

import com.obvitro.blue.support.NickHelpshiftManager;
import com.obvitro.blue.support.UserSupportInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideUserSupportInitializerFactory implements Factory<UserSupportInitializer> {
  private UserSupportModule module;

  private Provider<NickHelpshiftManager> nickHelpshiftManagerProvider;

  @Override
  public UserSupportInitializer get() {
    return provideInstance(module, nickHelpshiftManagerProvider);
  }

  public static UserSupportInitializer provideInstance(UserSupportModule module, Provider<NickHelpshiftManager> nickHelpshiftManagerProvider) {
    // The manager is resolved first and then returned by the module as the initializer, so no
    // separate initializer object is built.
    return proxyProvideUserSupportInitializer(module, nickHelpshiftManagerProvider.get());
  }

  /**
   * A null from the module method throws NullPointerException with the message shown.
   */
  public static UserSupportInitializer proxyProvideUserSupportInitializer(UserSupportModule instance, NickHelpshiftManager helpshiftManager) {
    return Preconditions.checkNotNull(
        instance.provideUserSupportInitializer(helpshiftManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
