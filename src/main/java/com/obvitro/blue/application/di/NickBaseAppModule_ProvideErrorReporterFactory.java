/*
 * Supplies an ErrorReporter to the Dagger graph by feeding six dependencies into
 * NickBaseAppModule.provideErrorReporter: a ReportingDataMapper, a ReportDelegate, Breadcrumbs, a
 * ReportingParamsHelper, an ErrorStateHelper and a ContentPlayedTracker. The constructor only
 * stores the module and the six providers. get() passes them to provideInstance, which resolves
 * each provider and calls proxyProvideErrorReporter, where the module builds the reporter and a
 * null result is rejected. Nothing is cached here, so each get() resolves every provider and calls
 * the module again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.ErrorStateHelper;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  /**
   * Module whose provideErrorReporter builds the reporter; it is kept for the life of the factory
   * and used on every get().
   */
  private final NickBaseAppModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<Breadcrumbs> breadcrumbsProvider;

  private final Provider<ReportingParamsHelper> reportingParamsHelperProvider;

  private final Provider<ErrorStateHelper> errorStateHelperProvider;

  /**
   * Last argument passed to the module; like the others, it is resolved again on each get().
   */
  private final Provider<ContentPlayedTracker> contentPlayedTrackerProvider;

  public NickBaseAppModule_ProvideErrorReporterFactory(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<Breadcrumbs> breadcrumbsProvider, Provider<ReportingParamsHelper> reportingParamsHelperProvider, Provider<ErrorStateHelper> errorStateHelperProvider, Provider<ContentPlayedTracker> contentPlayedTrackerProvider) {  
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.breadcrumbsProvider = breadcrumbsProvider;
    this.reportingParamsHelperProvider = reportingParamsHelperProvider;
    this.errorStateHelperProvider = errorStateHelperProvider;
    this.contentPlayedTrackerProvider = contentPlayedTrackerProvider;
  }

  @Override
  public ErrorReporter get() {  
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, breadcrumbsProvider, reportingParamsHelperProvider, errorStateHelperProvider, contentPlayedTrackerProvider);
  }

  public static ErrorReporter provideInstance(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<Breadcrumbs> breadcrumbsProvider, Provider<ReportingParamsHelper> reportingParamsHelperProvider, Provider<ErrorStateHelper> errorStateHelperProvider, Provider<ContentPlayedTracker> contentPlayedTrackerProvider) {
    // Arguments are evaluated left to right, so the six providers are asked in declaration order,
    // data mapper first and content-played tracker last; an exception from any of them stops the
    // chain before the module method runs.
    return proxyProvideErrorReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), breadcrumbsProvider.get(), reportingParamsHelperProvider.get(), errorStateHelperProvider.get(), contentPlayedTrackerProvider.get());
  }

  /**
   * Static constructor for wiring the graph; it resolves nothing, so none of the six dependencies
   * is created until get() is called.
   */
  public static NickBaseAppModule_ProvideErrorReporterFactory create(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<Breadcrumbs> breadcrumbsProvider, Provider<ReportingParamsHelper> reportingParamsHelperProvider, Provider<ErrorStateHelper> errorStateHelperProvider, Provider<ContentPlayedTracker> contentPlayedTrackerProvider) {  
    return new NickBaseAppModule_ProvideErrorReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, breadcrumbsProvider, reportingParamsHelperProvider, errorStateHelperProvider, contentPlayedTrackerProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideErrorReporter(ReportingDataMapper, ReportDelegate, Breadcrumbs, ReportingParamsHelper, ErrorStateHelper, ContentPlayedTracker)}.
   */
  public static ErrorReporter proxyProvideErrorReporter(NickBaseAppModule instance, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, Breadcrumbs breadcrumbs, ReportingParamsHelper reportingParamsHelper, ErrorStateHelper errorStateHelper, ContentPlayedTracker contentPlayedTracker) {  
    // A null ErrorReporter from the module throws a NullPointerException with this message rather
    // than being injected.
    return Preconditions.checkNotNull(instance.provideErrorReporter(reportingDataMapper, reportDelegate, breadcrumbs, reportingParamsHelper, errorStateHelper, contentPlayedTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
