/*
 * Builds the objects behind the content-blocks dialog fragment. Each provide method constructs one
 * collaborator from its parameters and from data read off the fragment that
 * withContentBlocksFragment stores. The fragment's arguments bundle drives the setup: it selects
 * the model helper, the content type, the personalization use case and the URL given to the video
 * launcher and image resolver. Data flows from the API-backed model and its helper into the
 * reporting helper, then into the adapter, which the view, span lookup, decoration and padding
 * classes all take. Several providers read the fragment's activity, resources or arguments, so the
 * fragment must be set and attached before any of them run.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.FlumpButtonReporter;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.TapAndWiggleReporter;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.adapters.ParallaxBackgroundAdapter;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;
import com.obvitro.blue.ui.contentblocks.ContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManagerImpl;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.blue.ui.contentblocks.ContentBlocksPollsPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.ContentBlocksTopListPaddingHolder;
import com.obvitro.blue.ui.contentblocks.FeaturedContentAndPollsZip;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.SpaceFilterReporter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageController;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageControllerImpl;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksImagePostprocessorFactory;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksImagePostprocessorFactoryImpl;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMetadataConditions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMetadataConditionsImpl;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMissingContentDrawableProvider;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMissingContentDrawableProviderImpl;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewHolderSharedAttributes;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewType;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksHorizontalPadding;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksVideoActivityLaunchHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksContentCollectionConstraintsProvider;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModelHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModelImpl;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentViewImpl;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers.ContentBlocksDialogFragmentGridPznUseCaseFactory;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItemVisitorAuthorizationDecorator;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.utils.CombineHeaderImageSpecsListCreator;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.utils.BitmapUtils;
import com.obvitro.olmec.ui.utils.ViewUtils;

import javax.inject.Provider;

public class ContentBlocksDialogFragmentModule extends NickBaseDialogFragmentModule {

    /**
     * Holds the fragment that the providers below read from. It stays null until
     * withContentBlocksFragment runs, and any provider that dereferences it before then throws a
     * NullPointerException.
     */
    private ContentBlocksDialogFragment contentBlocksFragment;

    /**
     * Stores the fragment and returns this module so the call can be chained while the module is
     * set up. Calling it again replaces the fragment for every later provision.
     */
    public ContentBlocksDialogFragmentModule withContentBlocksFragment(ContentBlocksDialogFragment contentBlocksFragment) {
        this.contentBlocksFragment = contentBlocksFragment;
        return this;
    }

    /**
     * Builds the model from the API's asynchronous module, the helper returned by the async-calls
     * factory's create(), the fragment itself and the model helper, so the model is tied to this
     * fragment instance.
     */
    public ContentBlocksDialogFragmentModel provideContentBlocksFragmentModel(NickApi nickApi,
                                                                              NickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactory,
                                                                              ContentBlocksDialogFragmentModelHelper contentBlocksFragmentModelHelper) {
        return new ContentBlocksDialogFragmentModelImpl(nickApi.asynchronousModule(),
                nickApiAsyncCallsHelperFactory.create(),
                contentBlocksFragment,
                contentBlocksFragmentModelHelper);
    }

    /**
     * Delegates to ContentBlocksDialogFragmentModelHelperFactory.fromBundle, so the arguments
     * bundle set on the fragment decides which helper is built. The API, both configs and the
     * constraints provider are passed through unchanged.
     */
    public ContentBlocksDialogFragmentModelHelper provideContentBlocksFragmentModelHelper(NickApi nickApi,
                                                                                          NickAppApiConfig apiConfig,
                                                                                          NickAppConfig appConfig,
                                                                                          ContentCollectionConstraintsProvider contentCollectionConstraintsProvider) {
        return ContentBlocksDialogFragmentModelHelperFactory
                .fromBundle(contentBlocksFragment.getArguments(),
                        nickApi,
                        apiConfig,
                        appConfig,
                        contentCollectionConstraintsProvider);
    }

    /**
     * Reads the content type with the same getType call that provideContentBlocksModelType uses.
     * Both therefore derive the same int as long as the fragment's arguments are unchanged.
     */
    public ContentCollectionConstraintsProvider provideContentCollectionConstraintsProvider(NickAppApiConfig apiConfig,
                                                                                            NickAppConfig appConfig) {
        int type = ContentBlocksDialogFragmentModelHelperFactory.getType(
                contentBlocksFragment.getArguments());
        return new ContentBlocksContentCollectionConstraintsProvider(apiConfig,
                appConfig, type);
    }

    /**
     * The constructor order differs from the parameter order here: fragment, dimensions, adapter,
     * span lookup, decoration, parallax adapter, display. Keep that order when editing the call.
     */
    public ContentBlocksDialogFragmentView provideContentBlocksFragmentView(
            ContentBlocksDimensions contentBlocksDimensions,
            ContentBlocksAdapter contentBlocksAdapter,
            ContentBlocksSpanSizeLookup spanSizeLookup,
            ParallaxBackgroundAdapter parallaxAdapter,
            Display display,
            ContentBlocksDecoration contentBlocksDecoration) {
        return new ContentBlocksDialogFragmentViewImpl(
                contentBlocksFragment,
                contentBlocksDimensions,
                contentBlocksAdapter,
                spanSizeLookup,
                contentBlocksDecoration,
                parallaxAdapter,
                display);
    }

    /**
     * Wraps the incoming launcher in ContentBlocksVideoActivityLaunchHelper together with the
     * content type and the URL stored under the arg_url_key argument. Bundle.getString returns
     * null when that key is absent, so the helper then gets a null URL. getArguments() returning
     * null would throw here.
     */
    public VideoActivity.Launcher provideContentBlocksVideoActivityLauncher(VideoActivity.Launcher launcher,
                                                                            int contentBlocksType) {
        String url = contentBlocksFragment.getArguments()
                .getString("ContentBlocksDialogFragmentModel.arg_url_key");
        return new ContentBlocksVideoActivityLaunchHelper(contentBlocksType, url, launcher);
    }

    /**
     * Returns the click visitor inside ContentBlockItemVisitorAuthorizationDecorator, built with
     * the auth manager, dialog manager and schedulers. Anything asking for a
     * SimpleContentBlockItemVisitor therefore gets the decorator rather than the bare click
     * visitor.
     */
    public SimpleContentBlockItemVisitor provideSimpleContentBlockClickVisitor(
            ContentBlocksClickVisitor contentBlocksClickVisitor,
            TVEAuthManager authManager,
            NickDialogManager dialogManager,
            SchedulersWrapper schedulersWrapper) {
        return new ContentBlockItemVisitorAuthorizationDecorator(contentBlocksClickVisitor,
                authManager, dialogManager, schedulersWrapper);
    }

    /**
     * Gathers reporting, launchers, sound, locked-content handling, flump animation and
     * personalization into one visitor. The fragment is passed twice, once as its host activity
     * and once as itself. The activity is read at construction time, so a detached fragment would
     * pass null.
     */
    public ContentBlocksClickVisitor provideContentBlocksClickVisitor(
            ContentBlocksReportingHelper contentBlocksReportingHelper,
            ContentBlocksAdapter contentBlocksAdapter,
            VideoActivity.Launcher videoLauncher,
            GameActivity.Launcher gameLauncher,
            ContentBlocksSoundPlayer contentBlocksSoundPlayer,
            LockedContentHelper lockedContentHelper,
            TapAndWiggleReporter tapAndWiggleReporter,
            ContentBlocksDialogFragmentModel contentBlocksFragmentModel,
            BaseContentBlocksFlumpAnimationManager flumpAnimationManager,
            LobbyReporter lobbyReporter,
            GridPznUseCase pznUseCase,
            FlumpAvailableAnimationsManager flumpAvailableAnimationsManager) {
        return new ContentBlocksClickVisitor(contentBlocksReportingHelper,
                contentBlocksAdapter,
                videoLauncher,
                gameLauncher,
                contentBlocksSoundPlayer,
                lockedContentHelper,
                tapAndWiggleReporter,
                contentBlocksFragment.getActivity(),
                contentBlocksFragmentModel,
                flumpAnimationManager,
                lobbyReporter,
                contentBlocksFragment,
                pznUseCase,
                flumpAvailableAnimationsManager);
    }

    /**
     * Takes the default display from the host activity's WindowManager. A null getActivity() here
     * throws a NullPointerException, so the fragment must already be attached.
     */
    public Display provideDisplay() {
        return contentBlocksFragment.getActivity().getWindowManager().getDefaultDisplay();
    }

    /**
     * Combines the fragment's resources, the display and an extra top padding resource id chosen
     * by the fragment, so the dimension values depend on both the resources and the screen.
     */
    public ContentBlocksDimensions provideContentBlocksDimensions(Display display) {
        return new ContentBlocksDimensions(contentBlocksFragment.getResources(),
                display, contentBlocksFragment.getAdditionalTopPaddingResId());
    }

    /**
     * Needs both the dimensions and the adapter. provideContentBlocksDecoration takes a padding
     * object of this type as its third input.
     */
    public ContentBlocksHorizontalPadding provideContentBlocksHorizontalPadding(
            ContentBlocksDimensions contentBlocksDimensions,
            ContentBlocksAdapter contentBlocksAdapter) {
        return new ContentBlocksHorizontalPadding(contentBlocksDimensions,
                contentBlocksAdapter);
    }

    /**
     * The decoration receives dimensions, adapter and horizontal padding in that order. The view
     * constructor takes this decoration, so spacing reaches the list through all three together.
     */
    public ContentBlocksDecoration provideContentBlocksDecoration(ContentBlocksDimensions contentBlocksDimensions,
                                                                  ContentBlocksAdapter contentBlocksAdapter,
                                                                  ContentBlocksHorizontalPadding horizontalPadding) {
        return new ContentBlocksDecoration(contentBlocksDimensions,
                contentBlocksAdapter, horizontalPadding);
    }

    /**
     * Creates a ContentBlocksViewType.Visitor with no arguments on each call. The adapter takes it
     * as its view-type visitor.
     */
    public ContentBlocksViewType.Visitor provideContentBlocksViewTypeVisitor() {
        return new ContentBlocksViewType.Visitor();
    }

    /**
     * Supplies reporters to the reporting helper. lobbyReporter is final so the anonymous class
     * can capture it.
     */
    public ContentBlocksReportingHelper.ReporterProvider provideReporterProvider(final LobbyReporter lobbyReporter) {
        return new ContentBlocksReportingHelper.ReporterProvider() {
            // Returns the same captured lobby reporter on every call.
            @Override
            public LobbyReporter lobbyReporter() {
                return lobbyReporter;
            }

            // Builds a new anonymous SpaceFilterReporter on each call, so callers do not share one
            // instance.
            @Override
            public SpaceFilterReporter spaceFilterReporter() {
                return new SpaceFilterReporter() {
                    // reset, reportLastPage and the save/restore pair have empty bodies, so no
                    // filter state is kept and nothing survives recreation of the fragment.
                    @Override
                    public void reset() {

                    }

                    // Reports that nothing is filtered, so code that branches on isFiltered takes
                    // its unfiltered path.
                    @Override
                    public boolean isFiltered() {
                        return false;
                    }

                    @Override
                    public void reportLastPage() {

                    }

                    @Override
                    public void onSaveInstanceState(Bundle outState) {

                    }

                    @Override
                    public void restoreInstanceState(Bundle savedState) {

                    }
                };
            }
        };
    }

    /**
     * Ties click tracking, the model, feed error handling, clickable creation, view settings, the
     * block calculator and the reporter provider into one helper. The adapter and the click
     * visitor both take this helper.
     */
    public ContentBlocksReportingHelper provideContentBlocksReportingHelper(ClickTracker clickTracker,
                                                                            ContentBlocksDialogFragmentModel contentBlocksFragmentModel,
                                                                            FeedErrorHelper errorHelper,
                                                                            ClickableFactory clickableFactory,
                                                                            ViewSettings viewSettings,
                                                                            ContentBlockCalculator contentBlockCalculator,
                                                                            ContentBlocksReportingHelper.ReporterProvider reporterProvider) {
        return new ContentBlocksReportingHelper(clickTracker,
                contentBlocksFragmentModel,
                errorHelper,
                clickableFactory,
                viewSettings,
                contentBlockCalculator,
                reporterProvider);
    }

    /**
     * Creates a calculator with no arguments. The factory class for this method rejects a null
     * result.
     */
    public ContentBlockCalculator provideContentBlockCalculator() {
        return new ContentBlockCalculator();
    }

    /**
     * Returns the content type encoded in the fragment's arguments through getType. This matches
     * the type computed for the constraints provider.
     */
    public int provideContentBlocksModelType() {
        return ContentBlocksDialogFragmentModelHelperFactory.getType(
                contentBlocksFragment.getArguments());
    }

    /**
     * Resolves block images from the API's base image URL, the URL stored under arg_url_key and
     * the property-based-images flag from app config. As with the video launcher, the URL is null
     * if that key is absent.
     */
    public ContentBlocksImageResolver provideContentBlocksImageResolver(NickAppApiConfig nickAppApiConfig,
                                                                        NickAppConfig nickAppConfig,
                                                                        NickImageSpecHelper nickImageSpecHelper) {
        String playerUrl = contentBlocksFragment.getArguments()
                .getString("ContentBlocksDialogFragmentModel.arg_url_key");
        return new ContentBlocksImageResolver(nickAppApiConfig.baseImageUrl(),
                playerUrl,
                nickAppConfig.isApiPropertyBasedImagesEnabled(),
                nickImageSpecHelper);
    }

    /**
     * Constructs the list adapter from the shared view-holder attributes, dimensions, view-type
     * visitor, reporting helper and UI handler. The view, span lookup, decoration, horizontal
     * padding, top padding holder and click visitor all take an adapter.
     */
    public ContentBlocksAdapter provideContentBlocksAdapter(
            final ContentBlocksViewHolderSharedAttributes contentBlocksViewHolderSharedAttributes,
            final ContentBlocksDimensions contentBlocksDimensions,
            final ContentBlocksViewType.Visitor contentBlocksViewTypeVisitor,
            final ContentBlocksReportingHelper contentBlocksReportingHelper,
            final Handler uiHandler) {
        return new ContentBlocksAdapter(contentBlocksViewHolderSharedAttributes,
                contentBlocksDimensions,
                contentBlocksViewTypeVisitor,
                contentBlocksReportingHelper,
                uiHandler);
    }

    /**
     * Bundles image resolution, missing-content drawables, metadata conditions, image
     * postprocessing, bitmap utilities, dimensions, app config, failure-image control and the
     * sound player into the one object the adapter takes.
     */
    public ContentBlocksViewHolderSharedAttributes provideViewHolderSharedAttributes(
            final ContentBlocksImageResolver contentBlocksImageResolver,
            final ContentBlocksMissingContentDrawableProvider contentBlocksMissingContentDrawableProvider,
            final ContentBlocksMetadataConditions contentBlocksMetadataConditions,
            final ContentBlocksImagePostprocessorFactory postprocessorFactory,
            final BitmapUtils bitmapUtils,
            final ContentBlocksDimensions contentBlocksDimensions,
            final NickAppConfig nickAppConfig,
            final ContentBlocksFailureImageController contentBlocksFailureImageController,
            final ContentBlocksSoundPlayer contentBlocksSoundPlayer
    ) {
        return new ContentBlocksViewHolderSharedAttributes(contentBlocksImageResolver,
                contentBlocksMissingContentDrawableProvider,
                contentBlocksMetadataConditions,
                postprocessorFactory,
                bitmapUtils,
                contentBlocksDimensions,
                nickAppConfig,
                contentBlocksFailureImageController,
                contentBlocksSoundPlayer);
    }

    /**
     * Reads the fragment's resources when this provider runs, not later.
     */
    public ContentBlocksMissingContentDrawableProvider provideContentBlocksMissingContentDrawableProvider() {
        return new ContentBlocksMissingContentDrawableProviderImpl(
                contentBlocksFragment.getResources());
    }

    /**
     * This provider and the next two build argument-free implementations and return them as their
     * interface types. Swapping an implementation only touches the matching method.
     */
    public ContentBlocksFailureImageController provideContentBlocksFailureImageController() {
        return new ContentBlocksFailureImageControllerImpl();
    }

    public ContentBlocksMetadataConditions provideContentBlocksMetadataConditions() {
        return new ContentBlocksMetadataConditionsImpl();
    }

    public ContentBlocksImagePostprocessorFactory provideContentBlocksImagePostprocessorFactory() {
        return new ContentBlocksImagePostprocessorFactoryImpl();
    }

    /**
     * Builds the span lookup from the fragment's resources and the adapter. The view and the top
     * padding holder both take it.
     */
    public ContentBlocksSpanSizeLookup provideContentBlocksSpanSizeLookup(ContentBlocksAdapter contentBlocksAdapter) {
        return new ContentBlocksSpanSizeLookup(contentBlocksFragment.getResources(), contentBlocksAdapter);
    }

    /**
     * The constructor order is adapter, view, span lookup, which differs from the parameter order.
     * The holder depends on the fragment view as well as the adapter.
     */
    public ContentBlocksTopListPaddingHolder provideContentBlocksTopListPaddingHolder(ContentBlocksAdapter contentBlocksAdapter,
                                                                                      ContentBlocksSpanSizeLookup contentBlocksSpanSizeLookup,
                                                                                      ContentBlocksDialogFragmentView contentBlocksFragmentView) {
        return new ContentBlocksTopListPaddingHolder(contentBlocksAdapter,
                contentBlocksFragmentView,
                contentBlocksSpanSizeLookup);
    }

    /**
     * Builds the parallax background from the API's base image URL, view utilities, the fragment's
     * resources and the image spec helper. The same base URL also feeds the image resolver.
     */
    public ParallaxBackgroundAdapter provideContentBlocksParallaxBackgroundAdapter(
            NickAppApiConfig apiConfig,
            ViewUtils viewUtils,
            NickImageSpecHelper nickImageSpecHelper) {
        return new ParallaxBackgroundAdapter(apiConfig.baseImageUrl(),
                viewUtils,
                contentBlocksFragment.getResources(),
                nickImageSpecHelper);
    }

    /**
     * Built from the available-animations manager alone. The flump animation manager takes this
     * positioning manager.
     */
    public ContentBlocksFlumpPositioningManager provideContentBlocksFlumpPositioningManager(
            FlumpAvailableAnimationsManager flumpAvailableAnimationsManager) {
        return new ContentBlocksFlumpPositioningManager(flumpAvailableAnimationsManager);
    }

    /**
     * Returns the fragment itself, so the replace listener the animation manager receives is the
     * fragment.
     */
    public ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener provideOnReplaceFlumpContentBlockItemListener() {
        return contentBlocksFragment;
    }

    /**
     * Builds the concrete ContentBlocksFlumpAnimationManager but exposes it as
     * BaseContentBlocksFlumpAnimationManager, the type the click visitor requests. The crash
     * manager is passed in alongside the player.
     */
    public BaseContentBlocksFlumpAnimationManager provideContentBlocksFlumpAnimationManager(
            ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener listener,
            ContentBlocksFlumpPositioningManager positioningManager,
            FlumpAnimationPlayer flumpAnimationPlayer,
            NickCrashManager nickCrashManager) {
        return new ContentBlocksFlumpAnimationManager(listener, positioningManager,
                flumpAnimationPlayer, nickCrashManager);
    }

    /**
     * Caps the converter by the API-supported maximum featured item count from app config and
     * gives it a new CombineHeaderImageSpecsListCreator on each call. The polls positioning
     * manager takes a converter of this type.
     */
    public ContentBlocksConverter provideContentBlocksConverter(NickAppConfig appConfig) {
        return new ContentBlocksConverter(appConfig.getApiSupportedMaxFeaturedItemCount(),
                new CombineHeaderImageSpecsListCreator());
    }

    /**
     * Combines the sound manager, the UI handler and the voice-over player. Both the view-holder
     * attributes and the click visitor take a sound player.
     */
    public ContentBlocksSoundPlayer provideContentBlocksSoundPlayer(NickSoundManager nickSoundManager,
                                                                    Handler uiHandler,
                                                                    VoiceOverPlayer voiceOverPlayer) {
        return new ContentBlocksSoundPlayer(nickSoundManager, uiHandler, voiceOverPlayer);
    }

    /**
     * Wraps the flump data manager in a new player, which the animation manager takes.
     */
    public FlumpAnimationPlayer provideFlumpAnimationPlayer(FlumpDataManager flumpDataManager) {
        return new FlumpAnimationPlayer(flumpDataManager);
    }

    /**
     * Gives the extender the fixed label "Locked Full Episode Click". The locked-content helper
     * takes this extender.
     */
    public LockedContentDialogArgumentsExtender provideLockedContentDialogArgumentsExtender() {
        return new LockedContentDialogArgumentsExtender("Locked Full Episode Click");
    }

    /**
     * Builds the helper through its Builder, naming the more-episodes dialog as the locked-content
     * flow dialog. Provider<Bundle> lets the helper obtain a bundle when it needs one rather than
     * at construction.
     */
    public LockedContentHelper provideLockedContentHelper(NickDialogManager nickDialogManager,
                                                          TVEAuthManager tveAuthManager,
                                                          ViewSettings viewSettings,
                                                          LockedContentDialogArgumentsExtender lockedContentDialogArgumentsExtender,
                                                          Provider<Bundle> bundleProvider) {
        NickDialog dialog = NickAppDialogId.getMoreEpisodes().dialog();
        // The host activity is read now, so the fragment must be attached.
        return new LockedContentHelper.Builder()
                .withDialogManager(nickDialogManager)
                .withLockedContentFlowNickDialog(dialog)
                .withTVEAuthManager(tveAuthManager)
                .withViewSettings(viewSettings)
                .withHostActivity(contentBlocksFragment.getActivity())
                .withArgumentsExtender(lockedContentDialogArgumentsExtender)
                .withBundleProvider(bundleProvider)
                .build();
    }

    /**
     * showProviderLogo() is read once here and passed by value, so a later change in the fragment
     * does not reach an already built helper.
     */
    public ProviderLogoHelper provideProviderLogoHelper(TVEAuthManager tveAuthManager,
                                                        ContentBlocksDialogFragmentView contentBlocksFragmentView) {
        boolean showProvider = contentBlocksFragment.showProviderLogo();
        return new ProviderLogoHelper(showProvider, tveAuthManager, contentBlocksFragmentView);
    }

    /**
     * Delegates to ReportingFactory, passing the int contentBlocksModeType as the reporter's mode
     * alongside the mapper, delegate, pagination helper, flump button reporter and error reporter.
     */
    public LobbyReporter provideLobbyReporter(ReportingDataMapper reportingDataMapper,
                                              ReportDelegate reportDelegate,
                                              PaginationHelper paginationHelper,
                                              FlumpButtonReporter flumpButtonReporter,
                                              ErrorReporter errorReporter,
                                              int contentBlocksModeType) {
        return ReportingFactory.createContentBlocksDialogFragmentReporter(reportingDataMapper,
                reportDelegate,
                paginationHelper,
                flumpButtonReporter,
                errorReporter,
                contentBlocksModeType);
    }

    /**
     * Hands the same mapper and delegate pair to the matching ReportingFactory method. The lobby
     * reporter takes the result.
     */
    public FlumpButtonReporter provideFlumpButtonReporter(ReportingDataMapper reportingDataMapper,
                                                          ReportDelegate reportDelegate) {
        return ReportingFactory.createFlumpButtonReporter(reportingDataMapper, reportDelegate);
    }

    /**
     * Built the same way as the flump button reporter. The click visitor takes this reporter.
     */
    public TapAndWiggleReporter provideTapAndWiggleReporter(ReportingDataMapper reportingDataMapper,
                                                            ReportDelegate reportDelegate) {
        return ReportingFactory.createTapAndWiggleReporter(reportingDataMapper, reportDelegate);
    }

    /**
     * Wraps the general GridPznUseCaseFactory in the dialog-specific factory that
     * provideGridPznUseCase takes.
     */
    public ContentBlocksDialogFragmentGridPznUseCaseFactory provideContentBlocksDialogFragmentGridPznUseCaseFactory(
            GridPznUseCaseFactory gridPznUseCaseFactory) {
        return new ContentBlocksDialogFragmentGridPznUseCaseFactory(gridPznUseCaseFactory);
    }

    /**
     * Builds the use case from the fragment's arguments, so personalization follows the same
     * bundle that chose the model helper and the content type.
     */
    public GridPznUseCase provideGridPznUseCase(ContentBlocksDialogFragmentGridPznUseCaseFactory factory) {
        return factory.fromBundle(contentBlocksFragment.getArguments());
    }

    /**
     * Built solely from the shared poll data holder.
     */
    public FeaturedContentAndPollsZip provideFeaturedContentAndPollsZip(SharedPollDataHolder sharedPollDataHolder) {
        return new FeaturedContentAndPollsZip(sharedPollDataHolder);
    }

    /**
     * Takes a ContentBlocksConverter, the type that provideContentBlocksConverter builds.
     */
    public ContentBlocksPollsPositioningManager provideContentBlocksPollsPositioningManager(
            ContentBlocksConverter contentBlocksConverter) {
        return new ContentBlocksPollsPositioningManager(contentBlocksConverter);
    }

    /**
     * Created with no arguments on each call.
     */
    public ContentBlocksAvailableContentTypes provideContentBlocksAvailableContentTypes() {
        return new ContentBlocksAvailableContentTypes();
    }

    /**
     * Exposes ContentBlocksFlumpDataManagerImpl as its interface, built from the flump data
     * manager, flump configuration, available animations and app config.
     */
    public ContentBlocksFlumpDataManager provideContentBlocksFlumpDataManager(
            FlumpDataManager flumpDataManager,
            FlumpConfiguration flumpConfiguration,
            FlumpAvailableAnimationsManager flumpAvailableAnimationsManager,
            NickAppConfig appConfig
    ) {
        return new ContentBlocksFlumpDataManagerImpl(flumpDataManager, flumpConfiguration,
                flumpAvailableAnimationsManager, appConfig);
    }
}
