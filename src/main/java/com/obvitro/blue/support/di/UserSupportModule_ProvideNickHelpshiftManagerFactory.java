/*
 * Factory that assembles a NickHelpshiftManager from the module and six providers: Helpshift
 * config provider, grown-ups reporter, notification manager, crash manager, scheduler wrapper and
 * user. Each get() resolves all six and passes them, in the module method's parameter order, to
 * provideNickHelpshiftManager, then null-checks the result. The module's UserSupportInitializer
 * and UserSupportManager bindings return a NickHelpshiftManager they are given, so they rest on
 * the same module method this factory calls.
 */
package com.obvitro.blue.support.di;

import android.app.NotificationManager;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.support.NickHelpshiftConfigProvider;
import com.obvitro.blue.support.NickHelpshiftManager;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvideNickHelpshiftManagerFactory implements Factory<NickHelpshiftManager> {
  private final UserSupportModule module;

  /**
   * Yields the NickHelpshiftConfigProvider, which the module builds from the app config and the
   * custom-data collector.
   */
  private final Provider<NickHelpshiftConfigProvider> configProvider;

  private final Provider<GrownupsReporter> grownupsReporterProvider;

  /**
   * Supplies the platform NotificationManager, passed to the manager unchanged.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NickCrashManager> nickCrashManagerProvider;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  private final Provider<NickUser> nickUserProvider;

  /**
   * Stores the module and the six providers only; no provider is queried until get().
   */
  public UserSupportModule_ProvideNickHelpshiftManagerFactory(UserSupportModule module, Provider<NickHelpshiftConfigProvider> configProvider, Provider<GrownupsReporter> grownupsReporterProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NickCrashManager> nickCrashManagerProvider, Provider<SchedulersWrapper> schedulersWrapperProvider, Provider<NickUser> nickUserProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.grownupsReporterProvider = grownupsReporterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.nickCrashManagerProvider = nickCrashManagerProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
    this.nickUserProvider = nickUserProvider;
  }

  @Override
  public NickHelpshiftManager get() {
    // Every call resolves all six providers again and builds a new manager; the factory keeps no
    // instance.
    return provideInstance(module, configProvider, grownupsReporterProvider, notificationManagerProvider, nickCrashManagerProvider, schedulersWrapperProvider, nickUserProvider);
  }

  public static NickHelpshiftManager provideInstance(UserSupportModule module, Provider<NickHelpshiftConfigProvider> configProvider, Provider<GrownupsReporter> grownupsReporterProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NickCrashManager> nickCrashManagerProvider, Provider<SchedulersWrapper> schedulersWrapperProvider, Provider<NickUser> nickUserProvider) {
    // Providers are queried in argument order; if one throws, later ones are skipped and no
    // manager is built.
    return proxyProvideNickHelpshiftManager(module, configProvider.get(), grownupsReporterProvider.get(), notificationManagerProvider.get(), nickCrashManagerProvider.get(), schedulersWrapperProvider.get(), nickUserProvider.get());
  }

  public static UserSupportModule_ProvideNickHelpshiftManagerFactory create(UserSupportModule module, Provider<NickHelpshiftConfigProvider> configProvider, Provider<GrownupsReporter> grownupsReporterProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NickCrashManager> nickCrashManagerProvider, Provider<SchedulersWrapper> schedulersWrapperProvider, Provider<NickUser> nickUserProvider) {
    // Static wrapper around the constructor with the same seven arguments in the same order.
    return new UserSupportModule_ProvideNickHelpshiftManagerFactory(module, configProvider, grownupsReporterProvider, notificationManagerProvider, nickCrashManagerProvider, schedulersWrapperProvider, nickUserProvider);
  }

  /**
   * Static path for callers that already hold the six dependencies; it skips the providers but
   * keeps the null check on the module's result.
   */
  public static NickHelpshiftManager proxyProvideNickHelpshiftManager(UserSupportModule instance, NickHelpshiftConfigProvider helpshiftConfigProvider, GrownupsReporter grownupsReporter, NotificationManager notificationManager, NickCrashManager crashManager, SchedulersWrapper schedulersWrapper, NickUser nickUser) {
    return Preconditions.checkNotNull(
        instance.provideNickHelpshiftManager(helpshiftConfigProvider, grownupsReporter, notificationManager, crashManager, schedulersWrapper, nickUser), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
