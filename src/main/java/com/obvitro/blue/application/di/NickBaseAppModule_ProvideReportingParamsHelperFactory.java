/*
 * Supplies the ReportingParamsHelper for Dagger by calling
 * NickBaseAppModule.provideReportingParamsHelper with a Context, NickAppConfig, Device,
 * DeviceHelper and AppVersionFormatter. The constructor or create() keeps one provider per input,
 * and get() passes them to provideInstance. provideInstance resolves each provider once per call
 * in that order and hands the values to proxyProvideReportingParamsHelper, the one place the
 * module is called and its result null-checked. ReportingParamsHelper is itself taken as a
 * provider by the ReportingDataMapper and OrientationChangeReporter factories.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.AppVersionFormatter;
import com.obvitro.blue.metrics.reporting.DeviceHelper;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.olmec.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideReportingParamsHelperFactory
    implements Factory<ReportingParamsHelper> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<AppVersionFormatter> appVersionFormatterProvider;

  public NickBaseAppModule_ProvideReportingParamsHelperFactory(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<Device> deviceProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AppVersionFormatter> appVersionFormatterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.deviceProvider = deviceProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.appVersionFormatterProvider = appVersionFormatterProvider;
  }

  @Override
  public ReportingParamsHelper get() {
    return provideInstance(
        module,
        contextProvider,
        appConfigProvider,
        deviceProvider,
        deviceHelperProvider,
        appVersionFormatterProvider);
  }

  public static ReportingParamsHelper provideInstance(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<Device> deviceProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AppVersionFormatter> appVersionFormatterProvider) {
    // Context is resolved first and AppVersionFormatter last; if one provider throws, later ones
    // are not called and no helper is built.
    return proxyProvideReportingParamsHelper(
        module,
        contextProvider.get(),
        appConfigProvider.get(),
        deviceProvider.get(),
        deviceHelperProvider.get(),
        appVersionFormatterProvider.get());
  }

  /**
   * Stores the five providers unresolved; nothing is built until get().
   */
  public static NickBaseAppModule_ProvideReportingParamsHelperFactory create(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<Device> deviceProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<AppVersionFormatter> appVersionFormatterProvider) {
    return new NickBaseAppModule_ProvideReportingParamsHelperFactory(
        module,
        contextProvider,
        appConfigProvider,
        deviceProvider,
        deviceHelperProvider,
        appVersionFormatterProvider);
  }

  public static ReportingParamsHelper proxyProvideReportingParamsHelper(
      NickBaseAppModule instance,
      Context context,
      NickAppConfig appConfig,
      Device device,
      DeviceHelper deviceHelper,
      AppVersionFormatter appVersionFormatter) {
    // Rejects a null helper from the module with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        instance.provideReportingParamsHelper(
            context, appConfig, device, deviceHelper, appVersionFormatter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
