/*
 * Creates a VideoReporter through BaseVideoActivityModule.provideVideoReporter, supplying a
 * ReportingDataMapper, a ReportDelegate, a ContentPlayedTracker and a RelatedTrayParser. get()
 * gives the stored module and four providers to the static provideInstance, which resolves each
 * one and calls proxyProvideVideoReporter. That method runs the module method and turns a null
 * return into an exception. It takes the same mapper and delegate types as the low storage
 * notifications reporter factory in this package, plus the tracker and the parser.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.RelatedTrayParser;
import com.obvitro.blue.metrics.reporting.VideoReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoReporterFactory implements Factory<VideoReporter> {
  private final BaseVideoActivityModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<ContentPlayedTracker> contentPlayedTrackerProvider;

  /**
   * The parser provider is resolved last of the four.
   */
  private final Provider<RelatedTrayParser> relatedTrayParserProvider;

  public BaseVideoActivityModule_ProvideVideoReporterFactory(
      BaseVideoActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ContentPlayedTracker> contentPlayedTrackerProvider,
      Provider<RelatedTrayParser> relatedTrayParserProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.contentPlayedTrackerProvider = contentPlayedTrackerProvider;
    this.relatedTrayParserProvider = relatedTrayParserProvider;
  }

  /**
   * Each call resolves all four providers again and calls the module, since nothing is cached in
   * this class.
   */
  @Override
  public VideoReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, contentPlayedTrackerProvider, relatedTrayParserProvider);
  }

  public static VideoReporter provideInstance(
      BaseVideoActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ContentPlayedTracker> contentPlayedTrackerProvider,
      Provider<RelatedTrayParser> relatedTrayParserProvider) {
    // Resolution runs mapper, delegate, tracker, parser. If one throws, the rest are not queried
    // and the module method is not reached.
    return proxyProvideVideoReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), contentPlayedTrackerProvider.get(), relatedTrayParserProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoReporterFactory create(
      BaseVideoActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ContentPlayedTracker> contentPlayedTrackerProvider,
      Provider<RelatedTrayParser> relatedTrayParserProvider) {
    // Only stores references. Null arguments are not checked here and would fail later inside
    // get().
    return new BaseVideoActivityModule_ProvideVideoReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, contentPlayedTrackerProvider, relatedTrayParserProvider);
  }

  public static VideoReporter proxyProvideVideoReporter(
      BaseVideoActivityModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate,
      ContentPlayedTracker contentPlayedTracker,
      RelatedTrayParser relatedTrayParser) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoReporter(reportingDataMapper, reportDelegate, contentPlayedTracker, relatedTrayParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
