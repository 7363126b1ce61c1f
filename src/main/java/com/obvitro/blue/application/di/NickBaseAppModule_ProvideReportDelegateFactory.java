/*
 * Supplies the ReportDelegate for Dagger by calling NickBaseAppModule.provideReportDelegate with a
 * NickCrashManager, a ReportingParamHelper and ReportingSettings. get() passes the module and the
 * three stored providers to provideInstance, which resolves them in that order, once each per
 * call. The values then go to proxyProvideReportDelegate, where the module runs and a null result
 * is rejected. The OrientationChangeReporter and PrivacyReporter factories in this package also
 * take a ReportDelegate provider.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ReportingSettings;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideReportDelegateFactory implements Factory<ReportDelegate> {
  private final NickBaseAppModule module;

  private final Provider<NickCrashManager> nickCrashManagerProvider;

  private final Provider<ReportingParamHelper> reportingParamHelperProvider;

  private final Provider<ReportingSettings> reportingSettingsProvider;

  public NickBaseAppModule_ProvideReportDelegateFactory(
      NickBaseAppModule module,
      Provider<NickCrashManager> nickCrashManagerProvider,
      Provider<ReportingParamHelper> reportingParamHelperProvider,
      Provider<ReportingSettings> reportingSettingsProvider) {
    this.module = module;
    this.nickCrashManagerProvider = nickCrashManagerProvider;
    this.reportingParamHelperProvider = reportingParamHelperProvider;
    this.reportingSettingsProvider = reportingSettingsProvider;
  }

  @Override
  public ReportDelegate get() {
    return provideInstance(
        module, nickCrashManagerProvider, reportingParamHelperProvider, reportingSettingsProvider);
  }

  public static ReportDelegate provideInstance(
      NickBaseAppModule module,
      Provider<NickCrashManager> nickCrashManagerProvider,
      Provider<ReportingParamHelper> reportingParamHelperProvider,
      Provider<ReportingSettings> reportingSettingsProvider) {
    // If any provider throws, the later ones are not resolved and the module method is not called.
    return proxyProvideReportDelegate(
        module,
        nickCrashManagerProvider.get(),
        reportingParamHelperProvider.get(),
        reportingSettingsProvider.get());
  }

  public static NickBaseAppModule_ProvideReportDelegateFactory create(
      NickBaseAppModule module,
      Provider<NickCrashManager> nickCrashManagerProvider,
      Provider<ReportingParamHelper> reportingParamHelperProvider,
      Provider<ReportingSettings> reportingSettingsProvider) {
    return new NickBaseAppModule_ProvideReportDelegateFactory(
        module, nickCrashManagerProvider, reportingParamHelperProvider, reportingSettingsProvider);
  }

  public static ReportDelegate proxyProvideReportDelegate(
      NickBaseAppModule instance,
      NickCrashManager nickCrashManager,
      ReportingParamHelper reportingParamHelper,
      ReportingSettings reportingSettings) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideReportDelegate(nickCrashManager, reportingParamHelper, reportingSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
