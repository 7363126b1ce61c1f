package com.obvitro.blue.ui.mainlobby.activities.di;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;
import com.obvitro.blue.ui.contentblocks.ContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageController;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksClickVisitorFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksImagePostprocessorFactoryFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksImageResolverFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksMetadataConditionsFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksMissingContentDrawableProviderFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentBlocksViewTypeVisitorFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideDisplayFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule_ProvideViewHolderSharedAttributesFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers.ContentBlocksDialogFragmentGridPznUseCaseFactory;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the main lobby activity. The fields below hold providers taken from the
 * application component, and every dialog fragment subcomponent built here reads them. Objects
 * they hand out are therefore shared with the wider application and are not owned by any one
 * dialog.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
    private com_obvitro_blue_application_di_NickAppComponent_bitmapUtils bitmapUtilsProvider;
    private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;
    private com_obvitro_blue_application_di_NickAppComponent_clickTracker clickTrackerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_clickableFactory clickableFactoryProvider;
    private com_obvitro_blue_application_di_NickAppComponent_errorReporter errorReporterProvider;
    private com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager flumpAvailableAnimationsManagerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration flumpConfigurationProvider;
    private com_obvitro_blue_application_di_NickAppComponent_flumpDataManager flumpDataManagerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher gameActivityLauncherProvider;
    private com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory gridPznUseCaseFactoryProvider;
    private com_obvitro_blue_application_di_NickAppComponent_handler handlerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactoryProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickApiConfig nickApiConfigProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickApi nickApiProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickAppConfig nickAppConfigProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickCrashManager nickCrashManagerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper nickImageSpecHelperProvider;
    private com_obvitro_blue_application_di_NickAppComponent_nickSoundManager nickSoundManagerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_paginationHelper paginationHelperProvider;
    /**
     * These three providers belong to the activity scope rather than to the application component.
     * The same instance reaches every dialog fragment subcomponent created from this activity.
     */
    private Provider<FeedErrorHelper> provideFeedErrorHelperProvider;
    private Provider<NickDialogManager> provideNickDialogManagerProvider;
    private Provider<SharedPollDataHolder> provideRegularPollDataHolderProvider;
    private com_obvitro_blue_application_di_NickAppComponent_reportDelegate reportDelegateProvider;
    private com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper reportingDataMapperProvider;
    private com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper schedulersWrapperProvider;
    private com_obvitro_blue_application_di_NickAppComponent_tveAuthManager tveAuthManagerProvider;
    private com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher videoActivityLauncherProvider;
    private com_obvitro_blue_application_di_NickAppComponent_viewSettings viewSettingsProvider;
    private com_obvitro_blue_application_di_NickAppComponent_viewUtils viewUtilsProvider;
    private com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer voiceOverPlayerProvider;

    /**
     * Non-static inner class, so each subcomponent can read the enclosing activity component's
     * provider fields directly. Each instance forms its own scope: a DoubleCheck-wrapped binding
     * yields one object per instance, not one per activity.
     */
    private final class ContentBlocksDialogFragmentComponentImpl implements ContentBlocksDialogFragmentComponent {
        /**
         * Kept after initialize so the subcomponent holds the same module that every factory below
         * received. All module-provided objects therefore come from one module instance.
         */
        private ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule;
        /**
         * Each field is assigned exactly once in initialize and only read after that. A provider
         * read before initialize runs would still be null.
         */
        private Provider<ContentBlockCalculator> provideContentBlockCalculatorProvider;
        private Provider<ContentBlocksAdapter> provideContentBlocksAdapterProvider;
        private Provider<ContentBlocksAvailableContentTypes> provideContentBlocksAvailableContentTypesProvider;
        private Provider<ContentBlocksClickVisitor> provideContentBlocksClickVisitorProvider;
        private Provider<ContentBlocksConverter> provideContentBlocksConverterProvider;
        private Provider<ContentBlocksDecoration> provideContentBlocksDecorationProvider;
        private Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory> provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider;
        private Provider<ContentBlocksDimensions> provideContentBlocksDimensionsProvider;
        private Provider<ContentBlocksFailureImageController> provideContentBlocksFailureImageControllerProvider;
        private Provider<BaseContentBlocksFlumpAnimationManager> provideContentBlocksFlumpAnimationManagerProvider;
        private Provider<ContentBlocksFlumpDataManager> provideContentBlocksFlumpDataManagerProvider;
        private Provider<ContentBlocksFlumpPositioningManager> provideContentBlocksFlumpPositioningManagerProvider;
        private Provider<ContentBlocksDialogFragmentModelHelper> provideContentBlocksFragmentModelHelperProvider;
        private Provider<ContentBlocksDialogFragmentModel> provideContentBlocksFragmentModelProvider;
        private Provider<ContentBlocksImageResolver> provideContentBlocksImageResolverProvider;

        // Wires the dialog fragment's providers from the module and the activity component's providers.
        private void initialize(
                final ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule) {
            // A null module fails here at once with NullPointerException. Otherwise it would
            // surface later as a failure inside the first factory that calls the module.
            this.contentBlocksDialogFragmentModule = Preconditions.<ContentBlocksDialogFragmentModule>checkNotNull(
                    contentBlocksDialogFragmentModule);
            // DoubleCheck.provider only wraps the factory and calls nothing. No object is built in
            // initialize; each module method runs on the first get() and is cached for this
            // subcomponent. Exceptions thrown by module methods therefore show up at first use,
            // not here.
            provideContentCollectionConstraintsProvider = DoubleCheck
                    .provider(
                            ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory
                                    .create(contentBlocksDialogFragmentModule,
                                            nickApiConfigProvider,
                                            nickAppConfigProvider));
            // Assignment order follows the dependency graph. create() receives the current value
            // of each provider field, so a field that is still unassigned would be captured as
            // null. That null would only fail when the object is first requested. The constraints
            // provider must be set above this line.
            this.provideContentBlocksFragmentModelHelperProvider = DoubleCheck
                    .provider(
                            ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory
                                    .create(contentBlocksDialogFragmentModule,
                                            nickApiProvider, nickApiConfigProvider,
                                            nickAppConfigProvider,
                                            provideContentCollectionConstraintsProvider));
            // Depends on the model helper assigned just above. Both are cached, so the model and
            // anything else asking for the helper share one helper instance.
            this.provideContentBlocksFragmentModelProvider = DoubleCheck
                    .provider(
                            ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory
                                    .create(contentBlocksDialogFragmentModule,
                                            nickApiProvider, nickApiAsyncCallsHelperFactoryProvider,
                                            provideContentBlocksFragmentModelHelperProvider));
            // One display instance is cached and reused by both the dimensions provider and the
            // fragment view provider below.
            provideDisplayProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideDisplayFactory
                            .create(contentBlocksDialogFragmentModule));
            // Must follow the display provider. The adapter, horizontal padding, decoration,
            // fragment view and view holder attributes all read this single dimensions instance,
            // so their measurements agree.
            this.provideContentBlocksDimensionsProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideDisplayProvider));
            // Assigned before the view holder attributes, which take it as an input.
            this.provideContentBlocksImageResolverProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksImageResolverFactory
                            .create(contentBlocksDialogFragmentModule, nickApiConfigProvider,
                                    nickAppConfigProvider,
                                    nickImageSpecHelperProvider));
            provideContentBlocksMissingContentDrawableProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksMissingContentDrawableProviderFactory
                            .create(contentBlocksDialogFragmentModule));
            provideContentBlocksMetadataConditionsProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksMetadataConditionsFactory
                            .create(contentBlocksDialogFragmentModule));
            provideContentBlocksImagePostprocessorFactoryProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksImagePostprocessorFactoryFactory
                            .create(contentBlocksDialogFragmentModule));
            // These four providers take only the module. They still have to be assigned before the
            // view holder attributes line that consumes them.
            this.provideContentBlocksFailureImageControllerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory
                            .create(contentBlocksDialogFragmentModule));
            // Shared between the view holder attributes and the click visitor, so both use the
            // same sound player instance.
            provideContentBlocksSoundPlayerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory
                            .create(contentBlocksDialogFragmentModule, nickSoundManagerProvider,
                                    handlerProvider,
                                    voiceOverPlayerProvider));
            // Gathers the image, drawable, metadata, postprocessor, bitmap, dimension, failure
            // image and sound dependencies. Every provider passed in must already be assigned at
            // this point.
            provideViewHolderSharedAttributesProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideViewHolderSharedAttributesFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksImageResolverProvider,
                                    provideContentBlocksMissingContentDrawableProvider,
                                    provideContentBlocksMetadataConditionsProvider,
                                    provideContentBlocksImagePostprocessorFactoryProvider,
                                    bitmapUtilsProvider,
                                    provideContentBlocksDimensionsProvider, nickAppConfigProvider,
                                    provideContentBlocksFailureImageControllerProvider,
                                    provideContentBlocksSoundPlayerProvider));
            provideContentBlocksViewTypeVisitorProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksViewTypeVisitorFactory
                            .create(contentBlocksDialogFragmentModule));
            // The calculator is handed to the reporting helper below, so it has to be assigned
            // first.
            this.provideContentBlockCalculatorProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory
                            .create(contentBlocksDialogFragmentModule));
            // The flump button reporter feeds the lobby reporter and must be set before it.
            provideFlumpButtonReporterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory
                            .create(contentBlocksDialogFragmentModule,
                                    reportingDataMapperProvider, reportDelegateProvider));
            // The model type is read by both the lobby reporter and the video activity launcher,
            // so they share one cached instance.
            provideContentBlocksModelTypeProvider = DoubleCheck.provider(
                    ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory
                            .create(contentBlocksDialogFragmentModule));
            // The lobby reporter is used in two places: wrapped by the reporter provider, and
            // passed straight to the click visitor. Because of DoubleCheck, both hold the same
            // reporter.
            provideLobbyReporterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory
                            .create(contentBlocksDialogFragmentModule,
                                    reportingDataMapperProvider, reportDelegateProvider,
                                    paginationHelperProvider,
                                    provideFlumpButtonReporterProvider, errorReporterProvider,
                                    provideContentBlocksModelTypeProvider));
            // Only wraps the lobby reporter assigned just above. Moving this line earlier would
            // capture a null lobby reporter provider.
            provideReporterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideLobbyReporterProvider));
            // Needs the fragment model, the activity-level feed error helper, the calculator and
            // the reporter provider. All four must already be assigned.
            provideContentBlocksReportingHelperProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory
                            .create(contentBlocksDialogFragmentModule, clickTrackerProvider,
                                    provideContentBlocksFragmentModelProvider,
                                    provideFeedErrorHelperProvider,
                                    clickableFactoryProvider,
                                    viewSettingsProvider, provideContentBlockCalculatorProvider,
                                    provideReporterProvider));
            // The adapter is the most widely shared object in this subcomponent. The span size
            // lookup, horizontal padding, decoration, fragment view, click visitor and top list
            // padding holder all depend on it. The cached instance guarantees they observe one
            // adapter.
            this.provideContentBlocksAdapterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideViewHolderSharedAttributesProvider,
                                    provideContentBlocksDimensionsProvider,
                                    provideContentBlocksViewTypeVisitorProvider,
                                    provideContentBlocksReportingHelperProvider, handlerProvider));
            // Takes the adapter, so it must come after the adapter assignment. The fragment view
            // and the top list padding holder both read this lookup.
            provideContentBlocksSpanSizeLookupProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksAdapterProvider));
            // Depends only on activity-level providers and the module. It must still be assigned
            // before the fragment view that consumes it.
            provideContentBlocksParallaxBackgroundAdapterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory
                            .create(contentBlocksDialogFragmentModule, nickApiConfigProvider,
                                    viewUtilsProvider,
                                    nickImageSpecHelperProvider));
            // Padding is computed from the same dimensions and adapter instances the decoration
            // uses. It must be set before the decoration line.
            provideContentBlocksHorizontalPaddingProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksDimensionsProvider,
                                    provideContentBlocksAdapterProvider));
            // Takes the horizontal padding provider assigned just above. A null captured here
            // would only fail on the first decoration request.
            this.provideContentBlocksDecorationProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksDimensionsProvider,
                                    provideContentBlocksAdapterProvider,
                                    provideContentBlocksHorizontalPaddingProvider));
            // The fragment view is the last consumer of the layout chain. Dimensions, adapter,
            // span size lookup, parallax background, display and decoration must all already be
            // assigned. The provider logo helper and the top list padding holder depend on it in
            // turn.
            provideContentBlocksFragmentViewProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksDimensionsProvider,
                                    provideContentBlocksAdapterProvider,
                                    provideContentBlocksSpanSizeLookupProvider,
                                    provideContentBlocksParallaxBackgroundAdapterProvider,
                                    provideDisplayProvider,
                                    provideContentBlocksDecorationProvider));
            // Combines the activity-level video launcher with the cached model type, and feeds the
            // click visitor.
            provideContentBlocksVideoActivityLauncherProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory
                            .create(contentBlocksDialogFragmentModule,
                                    videoActivityLauncherProvider,
                                    provideContentBlocksModelTypeProvider));
            // Must be set before the locked content helper, which takes it as an input.
            provideLockedContentDialogArgumentsExtenderProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory
                            .create(contentBlocksDialogFragmentModule));
            // Built from the activity-scoped dialog manager along with application-level
            // providers. The click visitor receives it, so it has to be assigned beforehand.
            provideLockedContentHelperProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideNickDialogManagerProvider, tveAuthManagerProvider,
                                    viewSettingsProvider,
                                    provideLockedContentDialogArgumentsExtenderProvider,
                                    bundleProvider));
            // A separate reporter built from the same mapper and delegate as the flump button
            // reporter. It is given only to the click visitor.
            provideTapAndWiggleReporterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory
                            .create(contentBlocksDialogFragmentModule,
                                    reportingDataMapperProvider, reportDelegateProvider));
            // The listener and the positioning manager below are both inputs to the flump
            // animation manager, so they must precede it.
            provideOnReplaceFlumpContentBlockItemListenerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory
                            .create(contentBlocksDialogFragmentModule));
            this.provideContentBlocksFlumpPositioningManagerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory
                            .create(contentBlocksDialogFragmentModule,
                                    flumpAvailableAnimationsManagerProvider));
            // Uses the application-level flump data manager. That manager is also passed,
            // directly, to the content blocks flump data manager further down.
            provideFlumpAnimationPlayerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory
                            .create(contentBlocksDialogFragmentModule, flumpDataManagerProvider));
            // Needs the replace listener, positioning manager and animation player assigned above.
            // The click visitor then receives this same animation manager.
            this.provideContentBlocksFlumpAnimationManagerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideOnReplaceFlumpContentBlockItemListenerProvider,
                                    provideContentBlocksFlumpPositioningManagerProvider,
                                    provideFlumpAnimationPlayerProvider, nickCrashManagerProvider));
            // The grid use case below takes this factory provider, so this line must come first.
            this.provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory
                            .create(contentBlocksDialogFragmentModule, gridPznUseCaseFactoryProvider));
            // Has to be assigned before the click visitor, which receives it directly.
            provideGridPznUseCaseProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider));
            // Widest dependency list in the subcomponent. Every provider passed here must already
            // be assigned, which is why this line comes after all the reporter, launcher, locked
            // content, flump and grid bindings. Any dependency added here must be assigned above
            // this line.
            this.provideContentBlocksClickVisitorProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksClickVisitorFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksReportingHelperProvider,
                                    provideContentBlocksAdapterProvider,
                                    provideContentBlocksVideoActivityLauncherProvider,
                                    gameActivityLauncherProvider,
                                    provideContentBlocksSoundPlayerProvider,
                                    provideLockedContentHelperProvider,
                                    provideTapAndWiggleReporterProvider,
                                    provideContentBlocksFragmentModelProvider,
                                    provideContentBlocksFlumpAnimationManagerProvider,
                                    provideLobbyReporterProvider, provideGridPznUseCaseProvider,
                                    flumpAvailableAnimationsManagerProvider));
            // Wraps the click visitor assigned just above. Because the click visitor is cached,
            // both the simple visitor and any direct consumer of the click visitor use one
            // instance.
            provideSimpleContentBlockClickVisitorProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksClickVisitorProvider, tveAuthManagerProvider,
                                    provideNickDialogManagerProvider,
                                    schedulersWrapperProvider));
            // The converter only needs the app config. It must be set before the polls positioning
            // manager that takes it.
            this.provideContentBlocksConverterProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory
                            .create(contentBlocksDialogFragmentModule, nickAppConfigProvider));
            // Uses the activity-scoped poll data holder, so every dialog fragment subcomponent
            // from this activity zips against the same holder.
            provideFeaturedContentAndPollsZipProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideRegularPollDataHolderProvider));
            provideContentBlocksPollsPositioningManagerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksConverterProvider));
            // Takes only the module, so its position relative to the other lines does not matter.
            this.provideContentBlocksAvailableContentTypesProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory
                            .create(contentBlocksDialogFragmentModule));
            // Draws on four application-level flump and config providers, and no provider local to
            // this subcomponent.
            this.provideContentBlocksFlumpDataManagerProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory
                            .create(contentBlocksDialogFragmentModule, flumpDataManagerProvider,
                                    flumpConfigurationProvider,
                                    flumpAvailableAnimationsManagerProvider,
                                    nickAppConfigProvider));
            // Depends on the fragment view, so it must follow the fragment view assignment.
            provideProviderLogoHelperProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory
                            .create(contentBlocksDialogFragmentModule, tveAuthManagerProvider,
                                    provideContentBlocksFragmentViewProvider));
            // Placed last because it needs the adapter, span size lookup and fragment view, each
            // assigned earlier. Its position at the end keeps the straight-line order valid for
            // the whole graph.
            provideContentBlocksTopListPaddingHolderProvider = DoubleCheck
                    .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory
                            .create(contentBlocksDialogFragmentModule,
                                    provideContentBlocksAdapterProvider,
                                    provideContentBlocksSpanSizeLookupProvider,
                                    provideContentBlocksFragmentViewProvider));
        }
    }
}
