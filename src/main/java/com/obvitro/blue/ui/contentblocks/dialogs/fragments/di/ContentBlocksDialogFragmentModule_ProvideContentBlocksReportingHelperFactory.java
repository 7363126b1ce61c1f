/*
 * Supplies the ContentBlocksReportingHelper that the module builds from seven values: a click
 * tracker, the dialog fragment's model, a feed error helper, a clickable factory, view settings, a
 * content block calculator and a ContentBlocksReportingHelper.ReporterProvider. The factory stores
 * the module and seven unresolved providers. get hands them to the static provideInstance, which
 * resolves each one exactly once per call and passes the values, in the same order, to the proxy.
 * The proxy calls the module's provides method and throws if it returns null. No result is kept,
 * so each get goes through the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory implements Factory<ContentBlocksReportingHelper> {
  private final ContentBlocksDialogFragmentModule module;

  private final Provider<ClickTracker> clickTrackerProvider;

  /**
   * Supplies the dialog fragment's model, passed as the module's second argument.
   */
  private final Provider<ContentBlocksDialogFragmentModel> modelProvider;

  private final Provider<FeedErrorHelper> feedErrorHelperProvider;

  private final Provider<ClickableFactory> clickableFactoryProvider;

  private final Provider<ViewSettings> viewSettingsProvider;

  private final Provider<ContentBlockCalculator> contentBlockCalculatorProvider;

  /**
   * Supplies the ContentBlocksReportingHelper.ReporterProvider object that the module receives as
   * its last argument; that object is itself obtained through this javax.inject Provider.
   */
  private final Provider<ContentBlocksReportingHelper.ReporterProvider> reporterProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ClickTracker> clickTrackerProvider,
      Provider<ContentBlocksDialogFragmentModel> modelProvider,
      Provider<FeedErrorHelper> feedErrorHelperProvider,
      Provider<ClickableFactory> clickableFactoryProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<ContentBlockCalculator> contentBlockCalculatorProvider,
      Provider<ContentBlocksReportingHelper.ReporterProvider> reporterProvider) {
    // Only stores references; no provider is queried until get runs.
    this.module = module;
    this.clickTrackerProvider = clickTrackerProvider;
    this.modelProvider = modelProvider;
    this.feedErrorHelperProvider = feedErrorHelperProvider;
    this.clickableFactoryProvider = clickableFactoryProvider;
    this.viewSettingsProvider = viewSettingsProvider;
    this.contentBlockCalculatorProvider = contentBlockCalculatorProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ContentBlocksReportingHelper get() {
    // Passes the stored providers rather than their values, so resolution is deferred to
    // provideInstance and repeated on every get.
    return provideInstance(
        module,
        clickTrackerProvider,
        modelProvider,
        feedErrorHelperProvider,
        clickableFactoryProvider,
        viewSettingsProvider,
        contentBlockCalculatorProvider,
        reporterProvider);
  }

  public static ContentBlocksReportingHelper provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ClickTracker> clickTrackerProvider,
      Provider<ContentBlocksDialogFragmentModel> modelProvider,
      Provider<FeedErrorHelper> feedErrorHelperProvider,
      Provider<ClickableFactory> clickableFactoryProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<ContentBlockCalculator> contentBlockCalculatorProvider,
      Provider<ContentBlocksReportingHelper.ReporterProvider> reporterProvider) {
    // Providers are resolved left to right in the listed order. If any get throws, the later
    // providers are not queried and the module method is not called.
    return proxyProvideContentBlocksReportingHelper(
        module,
        clickTrackerProvider.get(),
        modelProvider.get(),
        feedErrorHelperProvider.get(),
        clickableFactoryProvider.get(),
        viewSettingsProvider.get(),
        contentBlockCalculatorProvider.get(),
        reporterProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory
      create(
          ContentBlocksDialogFragmentModule module,
          Provider<ClickTracker> clickTrackerProvider,
          Provider<ContentBlocksDialogFragmentModel> modelProvider,
          Provider<FeedErrorHelper> feedErrorHelperProvider,
          Provider<ClickableFactory> clickableFactoryProvider,
          Provider<ViewSettings> viewSettingsProvider,
          Provider<ContentBlockCalculator> contentBlockCalculatorProvider,
          Provider<ContentBlocksReportingHelper.ReporterProvider> reporterProvider) {
    // Same effect as the constructor, for callers that build the factory through a static method
    // instead of new.
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory(
        module,
        clickTrackerProvider,
        modelProvider,
        feedErrorHelperProvider,
        clickableFactoryProvider,
        viewSettingsProvider,
        contentBlockCalculatorProvider,
        reporterProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksReportingHelper}. */
  public static ContentBlocksReportingHelper proxyProvideContentBlocksReportingHelper(
      ContentBlocksDialogFragmentModule instance,
      ClickTracker clickTracker,
      ContentBlocksDialogFragmentModel model,
      FeedErrorHelper feedErrorHelper,
      ClickableFactory clickableFactory,
      ViewSettings viewSettings,
      ContentBlockCalculator contentBlockCalculator,
      ContentBlocksReportingHelper.ReporterProvider reporterProvider) {
    // Rejects a null helper with a NullPointerException carrying this message, so injection sites
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksReportingHelper(
            clickTracker,
            model,
            feedErrorHelper,
            clickableFactory,
            viewSettings,
            contentBlockCalculator,
            reporterProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
