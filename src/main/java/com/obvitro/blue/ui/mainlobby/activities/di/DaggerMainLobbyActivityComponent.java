/*
 * Assembles the object graph for the main lobby screen. Builder collects the lobby module and the
 * parent component, the constructor's initialize pass turns them into providers, and inject fills
 * a MainLobbyActivity from those providers. Each dialog type gets an inner subcomponent, made
 * fresh on every plus(...) call, that builds its own model and view providers on top of the outer
 * fields. App-wide objects arrive through small static Provider adapters that call the parent on
 * each get(). The outer scoped providers are shared by the activity and by every dialog built from
 * one instance, so initialize must finish before any plus or inject call.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.Display;

import com.google.common.base.Optional;
import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.blue.common.locale.AppLanguageProvider;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment_MembersInjector;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideModelFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideViewFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModel;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.metrics.reporting.AgeGateReporter;
import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.FlumpButtonReporter;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.metrics.reporting.TVEFirstLaunchReporter;
import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.metrics.reporting.TapAndWiggleReporter;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.agegate.NickAgeGateManager;
import com.obvitro.blue.ui.agegate.activities.AgeGateDialogFragment;
import com.obvitro.blue.ui.agegate.activities.AgeGateDialogFragment_MembersInjector;
import com.obvitro.blue.ui.agegate.activities.KeyboardUtil;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentComponent;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule_ProvideAgeGateActivityViewFactory;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule_ProvideAgeGateReporterFactory;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule_ProvideNickAgeGateManagerFactory;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentModel;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentPresenter;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentView;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.NickBaseActivity;
import com.obvitro.blue.ui.common.activities.NickBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.ObviTroAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideDialogQueueManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickBaseActivityFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickDialogManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTveDialogHelperFactory;
import com.obvitro.blue.ui.common.adapters.ParallaxBackgroundAdapter;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.common.views.bala.BalaNotificationsManager;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;
import com.obvitro.blue.ui.contentblocks.ContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.blue.ui.contentblocks.ContentBlocksPollsPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.ContentBlocksTopListPaddingHolder;
import com.obvitro.blue.ui.contentblocks.FeaturedContentAndPollsZip;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageController;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksImagePostprocessorFactory;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMetadataConditions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMissingContentDrawableProvider;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewHolderSharedAttributes;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewType;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksHorizontalPadding;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment_MembersInjector;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment_MembersInjector;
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
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers.ContentBlocksDialogFragmentGridPznUseCaseFactory;
import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTask;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderSpannableStringCreator;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment_MembersInjector;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentModel;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentView;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule_ProvideCCFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule_ProvideCCFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule_ProvideNickLegalManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di.ContactUsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.ContactUsPolicy;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsFeedButtonClickHandler;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterItemFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterViewHolderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule_ProvideClickHandlerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.POEditorLanguageProvider;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule_ProvideLegalFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule_ProvideLegalFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.BaseMoreEpisodesDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragmentReportingHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleTextZoomHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentView;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.BaseLoadingSequenceDialogFragment_MembersInjector;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.LoadingSequenceDialogFragment;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentModel;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentView;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivityFetchHelper;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity_MembersInjector;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity_MembersInjector;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderAnimator;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderPresenter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderTouchListener;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarHideAnimator;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarShowAnimator;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment_MembersInjector;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentComponent;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentModel;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentView;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.blue.ui.tve.TveLoginEventObserver;
import com.obvitro.blue.ui.tve.cta.TveCtaShowingStrategy;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.common.application.AppRestart;
import com.obvitro.olmec.common.application.IntentFactory;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;
import com.obvitro.olmec.common.distribution.UpdateManagerProxy;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelServiceClientHelper;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.obvitro.olmec.ui.utils.BitmapUtils;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the main lobby activity's object graph and exposes it through MainLobbyActivityComponent.
 * The constructor is private, so an instance can only come from builder(). No field is final or
 * set where it is declared, so each one stays null until it is assigned during construction.
 *
 * Component for the main lobby activity. It draws bindings from two sources: the app-wide
 * NickAppComponent held by the builder, and the activity modules the builder holds. Every provider
 * wrapped in DoubleCheck lives as long as this component instance, so a new component gives new
 * instances of all of them.
 *
 * Activity-level component for MainLobbyActivity. App-wide services come from nickAppComponent,
 * and objects tied to the lobby come from the Provider fields below. It also creates the
 * dialog-fragment subcomponents through the plus(...) overloads.
 *
 * Activity-level component for the main lobby. The nested fragment components are inner classes,
 * so they read this object's nickAppComponent and provider fields directly. Those fields must be
 * assigned before any fragment component calls inject.
 *
 * Activity-level component for the main lobby, holding one subcomponent per dialog fragment type.
 * Parent-scope objects come from nickAppComponent, while the dialog manager and dialog queue
 * manager providers live here. Every dialog subcomponent of one instance therefore draws from the
 * same two providers.
 *
 * Holds the main lobby activity's bindings. Each nested *ComponentImpl builds one dialog
 * fragment's model and view, and borrows app-wide objects through nickAppComponent.
 *
 * Component for the main lobby activity. The fields below hold providers taken from the
 * application component, and every dialog fragment subcomponent built here reads them. Objects
 * they hand out are therefore shared with the wider application and are not owned by any one
 * dialog.
 *
 * Activity-level component that creates the dialog fragment subcomponents and supplies the
 * providers they share. The inner classes read this object's provider fields, so those fields must
 * be set before any subcomponent is built.
 *
 * Activity-scoped component for the main lobby. App-wide objects come from nickAppComponent, and
 * dialog fragments are injected through the inner subcomponents below.
 *
 * Activity-level component that gets its app-wide objects from the NickAppComponent given to the
 * Builder, and its own bindings from the two lobby modules. Each Provider class below hands one
 * parent binding to this component; none of them builds the object itself.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  /**
   * Wrapped in DoubleCheck in initialize. The first get() runs the module factory with the
   * parent's api, api config and app config adapters, and every later get() on this component
   * returns that same model. injectMainLobbyActivity reads it once per inject call.
   */
  private Provider<MainLobbyActivityModel> provideMainLobbyActivityModelProvider;

  /**
   * Scoped view for the activity, assembled from the property selector adapter, both nav bar
   * animators, the nav bar positioner and the notification count extension.
   * TVEDisplayMessageProcessor and PropertySelectorShiftManager are built from this provider too,
   * so any view they obtain is the object injected into the activity.
   */
  private Provider<MainLobbyActivityView> provideMainLobbyActivityViewProvider;

  /**
   * Read only by the presenter factory in initialize. Because it is scoped, one animator serves
   * every request that presenter makes on this component.
   */
  private Provider<PropertySelectorViewHolderAnimator>
      providePropertySelectorViewHolderAnimatorProvider;

  /**
   * Combines five providers: api config, image spec helper, animator, touch listener and aspect
   * ratio. The adapter factory takes this provider, so it has to be assigned before
   * providePropertySelectorAdapterProvider.
   */
  private Provider<PropertySelectorViewHolderPresenter>
      providePropertySelectorViewHolderPresenterProvider;

  /**
   * Built from the module and the parent's sound manager adapter. Only the presenter factory reads
   * it.
   */
  private Provider<PropertySelectorViewHolderTouchListener>
      providePropertySelectorViewHolderTouchListenerProvider;

  /**
   * The name says regular poll, but the provided type is SharedPollDataHolder.
   *
   * Feeds injectSharedPollDataHolder, so the activity receives a SharedPollDataHolder through a
   * provider named "regular".
   */
  private Provider<SharedPollDataHolder> provideRegularPollDataHolderProvider;

  /**
   * Built from the api adapter and the scoped dialog manager, then passed into the startup
   * notifications manager. The activity reaches it only through that manager.
   */
  private Provider<BalaNotificationsManager> provideBalaNotificationsManagerProvider;

  /**
   * One adapter per component. It feeds the view factory and is also injected directly into
   * BaseMainLobbyActivity, and both receive the same instance because the provider is scoped.
   */
  private Provider<PropertySelectorAdapter> providePropertySelectorAdapterProvider;

  /**
   * Comes from the module alone, with no other inputs, and only the presenter factory reads it.
   */
  private Provider<NickImageAspectRatio> providePropertySelectorItemAspectRatioProvider;

  /**
   * Holds a MainLobbyNavBarHideAnimator built from the nav bar positioner, view utils and the
   * scoped CreateGamesHeaderTask. Only the view factory reads it.
   */
  private Provider<MainLobbyNavBarHideAnimator> provideMainLobbyViewAnimatorProvider;

  /**
   * Show-side animator, built from the positioner, view settings and view utils. It shares the
   * single positioner with the hide animator.
   */
  private Provider<MainLobbyNavBarShowAnimator> provideMainLobbyNavBarShowAnimatorProvider;

  /**
   * Built from view settings and shared by the hide animator, the show animator and the view, so
   * all three work against one positioner instance per component.
   */
  private Provider<MainLobbyNavBarPositioner> provideMainLobbyNavBarPositionerProvider;

  /**
   * Built from the scoped view provider, so the shift manager injected into MainLobbyActivity acts
   * on the same view object the activity holds.
   */
  private Provider<PropertySelectorShiftManager> providePropertySelectorShiftManagerProvider;

  /**
   * The only binding in initialize taken from divisionMainLobbyActivityModule rather than
   * mainLobbyActivityModule. ageGateDialogFragmentModule() returns its value.
   */
  private Provider<AgeGateDialogFragmentModule> provideAgeGateDialogFragmentModuleProvider;

  /**
   * Built from the parent's sound manager, handler and voice-over player adapters, and injected
   * into MainLobbyActivity as its sound player.
   */
  private Provider<MainLobbySoundPlayer> provideMainLobbySoundPlayerProvider;

  /**
   * Combines user data, Bala notifications, the TVE display message processor, the no-message
   * strategy, the CTA strategy and the login observer. All six must be assigned before it in
   * initialize, or the factory would receive a null provider.
   */
  private Provider<MainLobbyStartupNotificationsManager> provideMainLobbyStartupNotificationsManagerProvider;

  /**
   * Wraps the scoped NickDialogManager provider. The activity, the change language and TVE first
   * launch dialogs, the no-message strategy and the fetch helper all draw from it, so they share
   * one queue manager per component.
   */
  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;

  private Provider<TVEGenericErrorDialogFragmentModule> provideTVEGenericErrorDialogFragmentModuleProvider;

  /**
   * Returned by tVEFirstLaunchFragmentModule(). Because it is scoped, repeated calls hand back one
   * module object.
   */
  private Provider<TVEFirstLaunchDialogFragmentModule> provideTVEFirstLaunchDialogFragmentModuleProvider;

  /**
   * Built from the update manager proxy and app config, and injected into MainLobbyActivity only.
   */
  private Provider<NickUpdateManager> provideNickUpdateManagerProvider;

  /**
   * Built from the parent's reporting data mapper and report delegate. The TVE display message
   * processor is its only consumer here.
   */
  private Provider<TVESuccessfulLoginReporter> provideTVESuccessfulLoginReporterProvider;

  /**
   * Depends on the scoped view, app config, TVE auth manager and successful login reporter. It is
   * one of the six inputs of the startup notifications manager.
   */
  private Provider<TVEDisplayMessageProcessor> provideTVEDisplayMessageProcessorProvider;

  /**
   * Comes from the module alone, and only the NickUpdateManager factory reads it.
   */
  private Provider<UpdateManagerProxy> provideUpdateManagerProxyProvider;

  /**
   * Module-only strategy, passed into the startup notifications manager.
   */
  private Provider<TveCtaShowingStrategy> provideTveCtaShowingStrategyProvider;

  private Provider<NickBaseActivity> provideNickBaseActivityProvider;

  /**
   * Module-only observer, also one of the startup notifications manager's inputs.
   */
  private Provider<TveLoginEventObserver> provideTveLoginEventObserverProvider;

  /**
   * Module-only bundle provider, passed with the dialog manager into the TVE message dialog
   * helper.
   */
  private Provider<TVEMessageDialogBundleProvider> provideTVEMessageDialogBundleProvider;

  /**
   * Read by each dialog subcomponent's injection method rather than rebuilt per dialog, so all
   * dialogs shown from one lobby instance share whatever these providers return.
   *
   * Shared by the error and loading sequence subcomponents. Both read the dialog manager from this
   * outer provider instead of holding a provider of their own.
   *
   * Providers shared by every dialog-fragment subcomponent of this activity component. The
   * instance returned per get() depends on how each provider was built.
   *
   * Read by both subcomponents at injection time, so it must be assigned before any dialog
   * fragment is injected.
   */
  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  /**
   * Built from the dialog manager and the message dialog bundle provider. It feeds the
   * TveDialogHelper.
   */
  private Provider<TVEMessageDialogHelper> provideTVEMessageDialogHelperProvider;

  /**
   * Built from the dialog manager alone. The activity receives it as its SSO dialog helper and
   * MoreEpisodes dialogs receive it as their TVE response helper, so both hold one instance per
   * component.
   */
  private Provider<TVEResponseDialogHelper> provideTVEResponseDialogHelperProvider;

  /**
   * Built from TVE auth, the dialog manager and both TVE dialog helpers. The activity, content
   * blocks dialogs and MoreEpisodes dialogs all inject this same scoped object.
   */
  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  /**
   * Built from the spannable string creator and schedulers. The nav bar hide animator depends on
   * it, so it is assigned just before that animator.
   */
  private Provider<CreateGamesHeaderTask> provideCreateGamesHeaderTaskProvider;

  /**
   * Returned by contentBlocksFragmentModule(). plus(ContentBlocksDialogFragmentModule) then builds
   * a subcomponent around that module.
   */
  private Provider<ContentBlocksDialogFragmentModule> provideContentBlocksDialogFragmentModuleProvider;

  /**
   * Module-only callback. Every content blocks dialog built from this component receives it,
   * because each subcomponent reads this outer scoped provider rather than one of its own.
   */
  private Provider<BaseContentBlocksDialogFragment.Callback>
      provideContentBlocksDialogFragmentCallbackProvider;

  /**
   * Wraps the scoped loading screen helper and is injected into loading sequence dialogs. This
   * ties those dialogs to the helper the activity also holds.
   */
  private Provider<LoadingScreenCallback> provideLoadingScreenCallbackProvider;

  /**
   * Built from the dialog manager and schedulers. The activity, the fetch helper and the loading
   * screen callback share this one instance.
   */
  private Provider<LoadingScreenHelper> provideLoadingScreenHelperProvider;

  /**
   * This and the module providers that follow are each created from mainLobbyActivityModule alone
   * and wrapped in DoubleCheck, so a module accessor returns one stable module per component.
   */
  private Provider<GrownupsDialogFragmentModule> provideGrownupsFragmentModuleProvider;

  private Provider<ContactUsDialogFragmentModule> provideContactUsFragmentModuleProvider;

  private Provider<LegalDialogFragmentModule> provideLegalFragmentModuleProvider;

  /**
   * The name says legal view, but the type is SettingsArticleDialogFragmentModule. It is a
   * separate field from provideLegalFragmentModuleProvider, which supplies
   * LegalDialogFragmentModule.
   *
   * Despite the name, this provider supplies the SettingsArticleDialogFragmentModule returned by
   * settingsArticleDialogFragmentModule().
   */
  private Provider<SettingsArticleDialogFragmentModule> provideLegalViewDialogFragmentModuleProvider;

  private Provider<ChangeLanguageDialogFragmentModule> provideChangeLanguageDialogFragmentModuleProvider;

  private Provider<CCDialogFragmentModule> provideCCFragmentModuleProvider;

  private Provider<RestartAppOnLanguageChangeDialogFragmentModule> provideRestartAppOnLanguageChangeDialogFragmentModuleProvider;

  private Provider<UserNoAuthDialogFragmentModule> provideUserNoAuthDialogFragmentModuleProvider;

  private Provider<MoreEpisodesDialogFragmentModule> provideMoreEpisodesDialogFragmentModuleProvider;

  private Provider<LoadingSequenceDialogFragmentModule> provideLoadingSequenceDialogFragmentModuleProvider;

  /**
   * Created through a NickBaseActivityModule factory rather than a MainLobbyActivityModule one,
   * but still from the main lobby module instance. errorFragmentModule() returns it.
   */
  private Provider<ErrorDialogFragmentModule> provideErrorDialogFragmentModuleProvider;

  /**
   * Returned by tveSignInSuccessDialogFragmentModule(). Module-only, like its neighbours.
   */
  private Provider<TVESignInSuccessDialogFragmentModule> provideTVESignInSuccessDialogFragmentModuleProvider;

  /**
   * Built from the scoped fetch helper. The feed error helper read by each content blocks
   * reporting helper therefore wraps the same fetch helper that is injected into the activity.
   */
  private Provider<FeedErrorHelper> provideFeedErrorHelperProvider;

  /**
   * The name says error helper, but the type is BaseMainLobbyActivityFetchHelper. Look up usages
   * by the type rather than by this name.
   *
   * Despite the provider's name, this supplies the BaseMainLobbyActivityFetchHelper that is
   * injected as the activity's fetch-content error helper.
   */
  private Provider<BaseMainLobbyActivityFetchHelper> provideMainLobbyErrorHelperProvider;

  /**
   * Built from the dialog queue manager, api config, the api-config-ready actions queue and TVE
   * auth. It is one of the startup notifications manager's inputs.
   */
  private Provider<MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy>
      provideNoTveMessageAvailableStrategyProvider;

  /**
   * Built from app config and the parent's NewRelicWrapper adapter, and injected into
   * MainLobbyActivity.
   */
  private Provider<NickUserMetricsManager> provideNickUserMetricsManagerProvider;

  /**
   * Module-only extension. The view factory and the activity's own injection both read it, so both
   * see one instance.
   */
  private Provider<BaseMainLobbyActivityView.NotificationCountExtension>
      provideNotificationCountExtensionProvider;

  /**
   * Module-only helper, read only by the time travel extension factory.
   */
  private Provider<NickApiTimeTravelServiceClientHelper> provideTimeTravelServiceClientHelperProvider;

  /**
   * Built from the api, the time travel helper and the main activity launcher adapter, and
   * injected into BaseMainLobbyActivity.
   */
  private Provider<MainLobbyActivityTimeTravelExtension> provideMainLobbyActivityTimeTravelExtensionProvider;

  /**
   * Built from the application context adapter. CreateGamesHeaderTask is its only reader.
   */
  private Provider<GamesHeaderSpannableStringCreator> provideGamesHeaderSpannableStringCreatorProvider;

  /**
   * Reference to the parent application component. The fields below are typed by names that pair
   * NickAppComponent with a single dependency each, one field per dependency taken from it.
   *
   * Parent component. Every value taken from it during injection is null-checked at the point of
   * use, so a null from any of its methods stops injection with a NullPointerException.
   *
   * Source of the app-wide objects. The fragment injectors ask it anew on every inject call
   * instead of caching the results here.
   *
   * Parent component, read directly by the inner classes. Every getter taken from it during
   * injection goes through Preconditions.checkNotNull, so a null from the parent throws
   * NullPointerException while injecting instead of surfacing later inside the fragment.
   *
   * Source of app-wide bindings for the nested components. Each value read from it at injection
   * time is null-checked, so a null from any of its accessors throws NullPointerException rather
   * than leaving a fragment field empty.
   *
   * Parent component that supplies the app-wide objects. Every inner subcomponent reads it through
   * DaggerMainLobbyActivityComponent.this.
   *
   * App-level dependencies are fetched from this component on every injection rather than cached
   * here. Each result is null-checked at the point of use.
   *
   * Shared by both subcomponents. Every non-nullable call on it is null-checked at the call site.
   *
   * Parent component through which this component reaches app-wide objects.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Read only by the games header spannable string creator factory.
   */
  private com_obvitro_blue_application_di_NickAppComponent_applicationContext applicationContextProvider;

  /**
   * Read only by the NickUserMetricsManager factory.
   */
  private com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper newRelicWrapperProvider;

  /**
   * Feeds the touch listener, the lobby sound player and the content blocks sound player. The
   * activity's own sound manager field is filled by a direct parent call instead.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickSoundManager nickSoundManagerProvider;

  /**
   * Passed to the display message processor, the no-message strategy, TveDialogHelper, both logo
   * helpers, the locked content helper and the simple click visitor.
   */
  private com_obvitro_blue_application_di_NickAppComponent_tveAuthManager tveAuthManagerProvider;

  /**
   * Feeds the settings article model and the grownups dialog model.
   */
  private com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo grownupsArticleDataRepoProvider;

  /**
   * Feeds the settings article reporting helper and the grownups dialog helper. Fragment fields
   * typed GrownupsReporter are instead filled by direct parent calls.
   */
  private com_obvitro_blue_application_di_NickAppComponent_grownupsReporter grownupsReporterProvider;

  /**
   * Paired with clickTrackerProvider in the content blocks reporting helper and the grownups click
   * handler.
   */
  private com_obvitro_blue_application_di_NickAppComponent_clickableFactory clickableFactoryProvider;

  /**
   * Used by the same two factories as clickableFactoryProvider. The base dialog click tracker
   * field is filled by a direct parent call, not through this adapter.
   */
  private com_obvitro_blue_application_di_NickAppComponent_clickTracker clickTrackerProvider;

  /**
   * Feeds the property selector presenter, the content blocks image resolver and the parallax
   * background adapter.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper nickImageSpecHelperProvider;

  /**
   * Feeds the startup notifications manager, the change language model and menu adapter, and the
   * age gate manager.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager nickUserDataManagerProvider;

  /**
   * The Provider itself, not its value, goes to the TVE first launch, legal and grownups dialogs
   * and to the grownups click handler and locked content helper factories. It is not wrapped in
   * DoubleCheck, so each get() asks the parent again.
   */
  private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;

  /**
   * Read only by the content blocks view holder shared attributes.
   */
  private com_obvitro_blue_application_di_NickAppComponent_bitmapUtils bitmapUtilsProvider;

  /**
   * Read by the content blocks click visitor. The fragment's own game launcher field is filled by
   * a direct parent call.
   */
  private com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher gameActivityLauncherProvider;

  /**
   * Read only by the content blocks fragment model.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactoryProvider;

  /**
   * Read only by the content blocks flump animation manager. The activity's crash manager comes
   * from a direct parent call.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickCrashManager nickCrashManagerProvider;

  /**
   * Read only by the lobby reporter, together with the pagination helper.
   */
  private com_obvitro_blue_application_di_NickAppComponent_errorReporter errorReporterProvider;

  /**
   * Shared by both sound players and the content blocks adapter.
   */
  private com_obvitro_blue_application_di_NickAppComponent_handler handlerProvider;

  /**
   * Read only by the lobby reporter factory.
   */
  private com_obvitro_blue_application_di_NickAppComponent_paginationHelper paginationHelperProvider;

  /**
   * Read by the time travel extension. injectLauncher on the activity calls the parent directly
   * instead.
   */
  private com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher mainActivityLauncherProvider;

  /**
   * Wrapped, together with the model type integer, by the content blocks video launcher provider.
   */
  private com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher videoActivityLauncherProvider;

  /**
   * Feeds the nav bar positioner, the show animator, the content blocks reporting helper and the
   * locked content helper.
   */
  private com_obvitro_blue_application_di_NickAppComponent_viewSettings viewSettingsProvider;

  /**
   * Read only by the content blocks flump data manager.
   */
  private com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration flumpConfigurationProvider;

  /**
   * Read only by the no-message strategy factory.
   */
  private com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue apiConfigReadyActionsQueueProvider;

  /**
   * Feeds the settings article model and the legal dialog model.
   */
  private com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo legalArticleDataRepoProvider;

  /**
   * Feeds both nav bar animators, the parallax background adapter and the age gate keyboard util.
   */
  private com_obvitro_blue_application_di_NickAppComponent_viewUtils viewUtilsProvider;

  /**
   * Takes part in every reporter factory here: successful login, change language, TVE first
   * launch, flump button, lobby, tap and wiggle, and sign-in flow start.
   */
  private com_obvitro_blue_application_di_NickAppComponent_reportDelegate reportDelegateProvider;

  /**
   * Read by the settings article opt-out switcher. The fragment's own storage field is filled by a
   * direct parent call.
   */
  private com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage trackingOptOutStorageProvider;

  /**
   * Every factory that takes this mapper also takes reportDelegateProvider as the argument right
   * after it.
   */
  private com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper reportingDataMapperProvider;

  /**
   * Read by the lobby model, TVE message processor, update and metrics managers, selected language
   * provider, several content blocks providers and the age gate manager, twelve factories in all.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickAppConfig nickAppConfigProvider;

  /**
   * Feeds the lobby model, the property selector presenter, the no-message strategy, the display
   * tracking button observer and four content blocks providers.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickApiConfig nickApiConfigProvider;

  /**
   * Feeds the lobby model, the time travel extension, Bala notifications, the content blocks model
   * and model helper, and the CC model.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickApi nickApiProvider;

  /**
   * Shared by the flump animation player and the content blocks flump data manager.
   */
  private com_obvitro_blue_application_di_NickAppComponent_flumpDataManager flumpDataManagerProvider;

  /**
   * Feeds CreateGamesHeaderTask, the loading screen helper and the simple click visitor. Dialog
   * fields for schedulers are filled by direct parent calls.
   */
  private com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper schedulersWrapperProvider;

  /**
   * Read only by the content blocks GridPzn use case factory provider.
   */
  private com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory gridPznUseCaseFactoryProvider;

  /**
   * Read only by the NickDialogManager factory.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory nickDialogFragmentFactoryProvider;

  /**
   * Read by the settings article reporting helper. LegalDialogFragment's reporter field is filled
   * by a direct parent call.
   */
  private com_obvitro_blue_application_di_NickAppComponent_privacyReporter privacyReporterProvider;

  /**
   * Feeds the flump positioning manager, the click visitor and the flump data manager.
   */
  private com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager flumpAvailableAnimationsManagerProvider;

  /**
   * Shared by the lobby sound player and the content blocks sound player.
   */
  private com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer voiceOverPlayerProvider;

  /**
   * Read only by the fetch helper factory. The activity's connectivity manager field is filled by
   * a direct parent call.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager nickConnectivityManagerProvider;

  /**
   * Private, so only Builder.build(), after its checks, can create an instance. initialize assigns
   * the fields before the constructor returns, which is what lets plus(...) and inject read them
   * safely afterwards.
   */
  private DaggerMainLobbyActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no module or parent set. build() rejects it until both
   * required values are supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: create(...) receives the current value of each field it
   * is given, so a field passed before its own assignment line would arrive as null. For example,
   * the lobby model needs nickApiProvider, nickApiConfigProvider and nickAppConfigProvider, which
   * are set just above it. Moving those three below it would hand the model factory three nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Module-only binding wrapped in DoubleCheck, so one NickBaseActivity value per component.
    this.provideNickBaseActivityProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideNickBaseActivityFactory.create(builder.mainLobbyActivityModule));
    // Uses the division module that build() supplies, since Builder has no setter for it.
    this.provideAgeGateDialogFragmentModuleProvider =
                DoubleCheck.provider(DivisionMainLobbyActivityModule_ProvideAgeGateDialogFragmentModuleFactory.create(builder.divisionMainLobbyActivityModule));
    // Parent adapters only keep builder.nickAppComponent; creating one does not call the parent.
    // The parent is asked only when something calls get().
    this.nickApiProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickApi(builder.nickAppComponent);
    this.nickApiConfigProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickApiConfig(
            builder.nickAppComponent);
    this.nickAppConfigProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickAppConfig(
            builder.nickAppComponent);
    // First lobby-specific scoped provider. Its three parent inputs are the adapters created on
    // the lines directly above.
    this.provideMainLobbyActivityModelProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyActivityModelFactory.create(builder.mainLobbyActivityModule, nickApiProvider, nickApiConfigProvider, nickAppConfigProvider));
    this.nickImageSpecHelperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper(
            builder.nickAppComponent);
    // The animator and touch listener are created before the presenter because the presenter
    // factory takes both.
    this.providePropertySelectorViewHolderAnimatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorViewHolderAnimatorFactory.create(builder.mainLobbyActivityModule));
    this.nickSoundManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickSoundManager(
            builder.nickAppComponent);
    this.providePropertySelectorViewHolderTouchListenerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorViewHolderTouchListenerFactory.create(builder.mainLobbyActivityModule, nickSoundManagerProvider));
    this.providePropertySelectorItemAspectRatioProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorItemAspectRatioFactory.create(builder.mainLobbyActivityModule));
    // Needs five providers assigned earlier: api config, image spec helper, animator, touch
    // listener and aspect ratio.
    this.providePropertySelectorViewHolderPresenterProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorViewHolderPresenterFactory.create(builder.mainLobbyActivityModule, nickApiConfigProvider, nickImageSpecHelperProvider, providePropertySelectorViewHolderAnimatorProvider, providePropertySelectorViewHolderTouchListenerProvider, providePropertySelectorItemAspectRatioProvider));
    // Depends only on the presenter just above. Both the view factory and the activity later read
    // this adapter.
    this.providePropertySelectorAdapterProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorAdapterFactory.create(builder.mainLobbyActivityModule, providePropertySelectorViewHolderPresenterProvider));
    this.viewSettingsProvider =
        new com_obvitro_blue_application_di_NickAppComponent_viewSettings(
            builder.nickAppComponent);
    // Positioner built from view settings. Both animators and the view take it, so it precedes all
    // three.
    this.provideMainLobbyNavBarPositionerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyNavBarPositionerFactory.create(builder.mainLobbyActivityModule, viewSettingsProvider));
    this.viewUtilsProvider =
        new com_obvitro_blue_application_di_NickAppComponent_viewUtils(builder.nickAppComponent);
    this.applicationContextProvider =
        new com_obvitro_blue_application_di_NickAppComponent_applicationContext(
            builder.nickAppComponent);
    // Needs the application context adapter created on the line before. The header task below
    // takes this creator.
    this.provideGamesHeaderSpannableStringCreatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideGamesHeaderSpannableStringCreatorFactory.create(builder.mainLobbyActivityModule, applicationContextProvider));
    this.schedulersWrapperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper(
            builder.nickAppComponent);
    // Combines the spannable string creator with schedulers. It must precede the hide animator,
    // which takes it.
    this.provideCreateGamesHeaderTaskProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideCreateGamesHeaderTaskFactory.create(builder.mainLobbyActivityModule, provideGamesHeaderSpannableStringCreatorProvider, schedulersWrapperProvider));
    // Hide animator: takes the positioner, view utils and header task, all three set on preceding
    // lines.
    this.provideMainLobbyViewAnimatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyViewAnimatorFactory.create(builder.mainLobbyActivityModule, provideMainLobbyNavBarPositionerProvider, viewUtilsProvider, provideCreateGamesHeaderTaskProvider));
    // Show animator shares the positioner with the hide animator and adds view settings and view
    // utils.
    this.provideMainLobbyNavBarShowAnimatorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyNavBarShowAnimatorFactory.create(builder.mainLobbyActivityModule, provideMainLobbyNavBarPositionerProvider, viewSettingsProvider, viewUtilsProvider));
    this.provideNotificationCountExtensionProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNotificationCountExtensionFactory.create(builder.mainLobbyActivityModule));
    // The view comes last among the lobby UI providers because it depends on the adapter, both
    // animators, the positioner and the notification extension.
    this.provideMainLobbyActivityViewProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyActivityViewFactory.create(builder.mainLobbyActivityModule, providePropertySelectorAdapterProvider, provideMainLobbyViewAnimatorProvider, provideMainLobbyNavBarShowAnimatorProvider, provideMainLobbyNavBarPositionerProvider, provideNotificationCountExtensionProvider));
    // Kept as a field because injectMainLobbyActivity and the inner subcomponents call the parent
    // directly. The adapters above captured builder.nickAppComponent, the same object.
    this.nickAppComponent = builder.nickAppComponent;
    this.nickDialogFragmentFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory(
            builder.nickAppComponent);
    // One NickDialogManager per component. The queue manager, loading screen helper, Bala manager,
    // TVE dialog helpers, locked content helpers, simple click visitors and grownups helpers all
    // wrap this provider, and every dialog's base injection reads it.
    this.provideNickDialogManagerProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideNickDialogManagerFactory.create(builder.mainLobbyActivityModule, nickDialogFragmentFactoryProvider));
    // Queue manager wraps the dialog manager set just above. Assigning it first would hand its
    // factory a null provider.
    this.provideDialogQueueManagerProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideDialogQueueManagerFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider));
    // Module-only helper, assigned before the time travel extension that takes it.
    this.provideTimeTravelServiceClientHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTimeTravelServiceClientHelperFactory.create(builder.mainLobbyActivityModule));
    this.mainActivityLauncherProvider =
        new com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher(
            builder.nickAppComponent);
    // Combines the api, the time travel helper and the main activity launcher adapter created on
    // the line above.
    this.provideMainLobbyActivityTimeTravelExtensionProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyActivityTimeTravelExtensionFactory.create(builder.mainLobbyActivityModule, nickApiProvider, provideTimeTravelServiceClientHelperProvider, mainActivityLauncherProvider));
    // Reuses the dialog manager and schedulers set earlier. It must precede the fetch helper and
    // loading screen callback, which take it.
    this.provideLoadingScreenHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLoadingScreenHelperFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider, schedulersWrapperProvider));
    this.nickUserDataManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager(
            builder.nickAppComponent);
    // Bala manager needs the api and dialog manager, both already assigned.
    this.provideBalaNotificationsManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideBalaNotificationsManagerFactory.create(builder.mainLobbyActivityModule, nickApiProvider, provideNickDialogManagerProvider));
    this.tveAuthManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_tveAuthManager(
            builder.nickAppComponent);
    this.reportingDataMapperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper(
            builder.nickAppComponent);
    this.reportDelegateProvider =
        new com_obvitro_blue_application_di_NickAppComponent_reportDelegate(
            builder.nickAppComponent);
    // Mapper and delegate adapters are created on the two lines above for this reporter.
    this.provideTVESuccessfulLoginReporterProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVESuccessfulLoginReporterFactory.create(builder.mainLobbyActivityModule, reportingDataMapperProvider, reportDelegateProvider));
    // Depends on provideMainLobbyActivityViewProvider from further up, so the message processor
    // and the activity share one view.
    this.provideTVEDisplayMessageProcessorProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVEDisplayMessageProcessorFactory.create(builder.mainLobbyActivityModule, provideMainLobbyActivityViewProvider, nickAppConfigProvider, tveAuthManagerProvider, provideTVESuccessfulLoginReporterProvider));
    this.apiConfigReadyActionsQueueProvider =
        new com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue(
            builder.nickAppComponent);
    // Needs the queue manager, api config, the actions queue adapter set just above, and TVE auth.
    this.provideNoTveMessageAvailableStrategyProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNoTveMessageAvailableStrategyFactory.create(builder.mainLobbyActivityModule, provideDialogQueueManagerProvider, nickApiConfigProvider, apiConfigReadyActionsQueueProvider, tveAuthManagerProvider));
    this.provideTveCtaShowingStrategyProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTveCtaShowingStrategyFactory.create(builder.mainLobbyActivityModule));
    this.provideTveLoginEventObserverProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTveLoginEventObserverFactory.create(builder.mainLobbyActivityModule));
    // Assigned only after all six of its inputs exist, the strategy and observer providers having
    // been set on the two lines before.
    this.provideMainLobbyStartupNotificationsManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyStartupNotificationsManagerFactory.create(builder.mainLobbyActivityModule, nickUserDataManagerProvider, provideBalaNotificationsManagerProvider, provideTVEDisplayMessageProcessorProvider, provideNoTveMessageAvailableStrategyProvider, provideTveCtaShowingStrategyProvider, provideTveLoginEventObserverProvider));
    this.nickConnectivityManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager(
            builder.nickAppComponent);
    // Combines the queue manager, the loading screen helper and the connectivity adapter.
    // provideFeedErrorHelperProvider further down wraps it, so this line must come first.
    this.provideMainLobbyErrorHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbyErrorHelperFactory.create(builder.mainLobbyActivityModule, provideDialogQueueManagerProvider, provideLoadingScreenHelperProvider, nickConnectivityManagerProvider));
    // Module-only holder. The activity receives it and each content blocks subcomponent passes it
    // into its polls zip, so all of them hold one holder object per component.
    this.provideRegularPollDataHolderProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideRegularPollDataHolderFactory.create(builder.mainLobbyActivityModule));
    // Response helper needs only the dialog manager.
    this.provideTVEResponseDialogHelperProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider));
    this.provideTVEMessageDialogBundleProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory.create(builder.mainLobbyActivityModule));
    // Message helper combines the dialog manager with the bundle provider assigned on the previous
    // line.
    this.provideTVEMessageDialogHelperProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory.create(builder.mainLobbyActivityModule, provideNickDialogManagerProvider, provideTVEMessageDialogBundleProvider));
    // Assigned after both TVE dialog helpers it wraps, plus the dialog manager and TVE auth.
    this.provideTveDialogHelperProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideTveDialogHelperFactory.create(builder.mainLobbyActivityModule, tveAuthManagerProvider, provideNickDialogManagerProvider, provideTVEResponseDialogHelperProvider, provideTVEMessageDialogHelperProvider));
    this.provideUpdateManagerProxyProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideUpdateManagerProxyFactory.create(builder.mainLobbyActivityModule));
    // Update manager takes the proxy assigned directly above and app config.
    this.provideNickUpdateManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNickUpdateManagerFactory.create(builder.mainLobbyActivityModule, provideUpdateManagerProxyProvider, nickAppConfigProvider));
    this.newRelicWrapperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper(
            builder.nickAppComponent);
    // Metrics manager takes app config and the NewRelicWrapper adapter from the line above.
    this.provideNickUserMetricsManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideNickUserMetricsManagerFactory.create(builder.mainLobbyActivityModule, nickAppConfigProvider, newRelicWrapperProvider));
    this.handlerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_handler(builder.nickAppComponent);
    this.voiceOverPlayerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer(
            builder.nickAppComponent);
    // Sound player needs the sound manager, handler and voice-over player; the last two are
    // created just above.
    this.provideMainLobbySoundPlayerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMainLobbySoundPlayerFactory.create(builder.mainLobbyActivityModule, nickSoundManagerProvider, handlerProvider, voiceOverPlayerProvider));
    // Shift manager takes the scoped view, which already exists at this point.
    this.providePropertySelectorShiftManagerProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvidePropertySelectorShiftManagerFactory.create(builder.mainLobbyActivityModule, provideMainLobbyActivityViewProvider));
    // From here the lobby module provides one scoped module object per dialog type. The accessor
    // methods further down return them.
    this.provideGrownupsFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideGrownupsFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideMoreEpisodesDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideMoreEpisodesDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideUserNoAuthDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideUserNoAuthDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideContactUsFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideContactUsFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideCCFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideCCFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideLegalFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLegalFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideContentBlocksDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideContentBlocksDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideErrorDialogFragmentModuleProvider =
                DoubleCheck.provider(NickBaseActivityModule_ProvideErrorDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideLoadingSequenceDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideTVEFirstLaunchDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVEFirstLaunchDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideTVEGenericErrorDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideLegalViewDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLegalViewDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideChangeLanguageDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideChangeLanguageDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideRestartAppOnLanguageChangeDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideRestartAppOnLanguageChangeDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    this.provideTVESignInSuccessDialogFragmentModuleProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideTVESignInSuccessDialogFragmentModuleFactory.create(builder.mainLobbyActivityModule));
    // None of the remaining adapters and providers is read earlier in initialize; only the inner
    // subcomponents use them once plus(...) is called.
    this.grownupsArticleDataRepoProvider =
        new com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo(
            builder.nickAppComponent);
    this.bundleProvider =
        new com_obvitro_blue_application_di_NickAppComponent_bundle(
            builder.nickAppComponent);
    this.clickTrackerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_clickTracker(
            builder.nickAppComponent);
    this.clickableFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_clickableFactory(
            builder.nickAppComponent);
    this.grownupsReporterProvider =
        new com_obvitro_blue_application_di_NickAppComponent_grownupsReporter(
            builder.nickAppComponent);
    this.legalArticleDataRepoProvider =
        new com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo(
            builder.nickAppComponent);
    this.nickApiAsyncCallsHelperFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory(
            builder.nickAppComponent);
    this.bitmapUtilsProvider =
        new com_obvitro_blue_application_di_NickAppComponent_bitmapUtils(
            builder.nickAppComponent);
    // Wraps the fetch helper assigned earlier; content blocks reporting helpers read this
    // provider.
    this.provideFeedErrorHelperProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideFeedErrorHelperFactory.create(builder.mainLobbyActivityModule, provideMainLobbyErrorHelperProvider));
    this.paginationHelperProvider =
        new com_obvitro_blue_application_di_NickAppComponent_paginationHelper(
            builder.nickAppComponent);
    this.errorReporterProvider =
        new com_obvitro_blue_application_di_NickAppComponent_errorReporter(
            builder.nickAppComponent);
    this.videoActivityLauncherProvider =
        new com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher(
            builder.nickAppComponent);
    this.gameActivityLauncherProvider =
        new com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher(
            builder.nickAppComponent);
    this.flumpAvailableAnimationsManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager(
            builder.nickAppComponent);
    this.flumpDataManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_flumpDataManager(
            builder.nickAppComponent);
    this.nickCrashManagerProvider =
        new com_obvitro_blue_application_di_NickAppComponent_nickCrashManager(
            builder.nickAppComponent);
    this.gridPznUseCaseFactoryProvider =
        new com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory(
            builder.nickAppComponent);
    // Module-only callback shared by all content blocks dialogs of this component.
    this.provideContentBlocksDialogFragmentCallbackProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideContentBlocksDialogFragmentCallbackFactory.create(builder.mainLobbyActivityModule));
    this.flumpConfigurationProvider =
        new com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration(
            builder.nickAppComponent);
    // Wraps the scoped loading screen helper; loading sequence dialogs receive it.
    this.provideLoadingScreenCallbackProvider =
                DoubleCheck.provider(MainLobbyActivityModule_ProvideLoadingScreenCallbackFactory.create(builder.mainLobbyActivityModule, provideLoadingScreenHelperProvider));
    this.trackingOptOutStorageProvider =
        new com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage(
            builder.nickAppComponent);
    this.privacyReporterProvider =
        new com_obvitro_blue_application_di_NickAppComponent_privacyReporter(
            builder.nickAppComponent);
  }

  /**
   * Each of the thirteen module accessors returns the object cached by its scoped provider, so two
   * calls on one component yield the same module. Their module types match the thirteen plus(...)
   * overloads below.
   */
  @Override
  public TVEFirstLaunchDialogFragmentModule tVEFirstLaunchFragmentModule() {
    return provideTVEFirstLaunchDialogFragmentModuleProvider.get();
  }

  /**
   * Callers usually pass this result to plus(SettingsArticleDialogFragmentModule). The same module
   * object comes back on every call.
   */
  @Override
  public SettingsArticleDialogFragmentModule settingsArticleDialogFragmentModule() {
    return provideLegalViewDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped restart module; its value is fixed by the lobby module's factory.
   */
  @Override
  public RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeFragmentModule(
      ) {
    return provideRestartAppOnLanguageChangeDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the one ChangeLanguageDialogFragmentModule held by this component.
   */
  @Override
  public ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModule() {
    return provideChangeLanguageDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped TVE sign-in success module.
   */
  @Override
  public TVESignInSuccessDialogFragmentModule tveSignInSuccessDialogFragmentModule() {
    return provideTVESignInSuccessDialogFragmentModuleProvider.get();
  }

  /**
   * Entry point for the activity; it delegates and drops the returned instance. A second call on
   * one component sets the fields again with the same scoped objects, while values taken from the
   * parent are fetched anew.
   */
  @Override
  public void inject(MainLobbyActivity mainLobbyActivity) {
    injectMainLobbyActivity(mainLobbyActivity);
  }

  /**
   * Returns the scoped MoreEpisodesDialogFragmentModule.
   */
  @Override
  public MoreEpisodesDialogFragmentModule tveFragmentModule() {
    return provideMoreEpisodesDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped CC module.
   */
  @Override
  public CCDialogFragmentModule ccFragmentModule() {
    return provideCCFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped LegalDialogFragmentModule, not the settings article one.
   */
  @Override
  public LegalDialogFragmentModule legalFragmentModule() {
    return provideLegalFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped content blocks module.
   */
  @Override
  public ContentBlocksDialogFragmentModule contentBlocksFragmentModule() {
    return provideContentBlocksDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the module built from the division module, not the lobby module.
   */
  @Override
  public AgeGateDialogFragmentModule ageGateDialogFragmentModule() {
    return provideAgeGateDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped grownups module.
   */
  @Override
  public GrownupsDialogFragmentModule grownupsFragmentModule() {
    return provideGrownupsFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped error module.
   */
  @Override
  public ErrorDialogFragmentModule errorFragmentModule() {
    return provideErrorDialogFragmentModuleProvider.get();
  }

  /**
   * Returns the scoped loading sequence module.
   */
  @Override
  public LoadingSequenceDialogFragmentModule loadingSequenceFragmentModule() {
    return provideLoadingSequenceDialogFragmentModuleProvider.get();
  }

  /**
   * Every plus overload builds a new subcomponent, which wraps its own DoubleCheck providers. Two
   * calls with the module from ageGateDialogFragmentModule() share that module object, but produce
   * separate model, presenter and view instances. A null module fails in the subcomponent's
   * initialize with NullPointerException.
   */
  @Override
  public AgeGateDialogFragmentComponent plus(AgeGateDialogFragmentModule module) {
    return new AgeGateDialogFragmentComponentImpl(module);
  }

  /**
   * The new grownups subcomponent reads the outer article repo, dialog manager, reporter, click
   * tracker, clickable factory and bundle adapter.
   */
  @Override
  public GrownupsDialogFragmentComponent plus(GrownupsDialogFragmentModule module) {
    return new GrownupsDialogFragmentComponentImpl(module);
  }

  /**
   * The new MoreEpisodes subcomponent adds its own reporter and child fragment manager, and reuses
   * the outer TVE helpers.
   */
  @Override
  public MoreEpisodesDialogFragmentComponent plus(MoreEpisodesDialogFragmentModule module) {
    return new MoreEpisodesDialogFragmentComponentImpl(module);
  }

  /**
   * The new CC subcomponent takes only the api adapter from the outer fields.
   */
  @Override
  public CCDialogFragmentComponent plus(CCDialogFragmentModule module) {
    return new CCDialogFragmentComponentImpl(module);
  }

  /**
   * The new legal subcomponent takes the outer legal article repo adapter.
   */
  @Override
  public LegalDialogFragmentComponent plus(LegalDialogFragmentModule module) {
    return new LegalDialogFragmentComponentImpl(module);
  }

  @Override
  public ContentBlocksDialogFragmentComponent plus(ContentBlocksDialogFragmentModule module) {
    // Builds the largest subcomponent; each call creates a fresh adapter, model, view and related
    // helpers, while the poll holder, callback and dialog managers stay shared.
    return new ContentBlocksDialogFragmentComponentImpl(module);
  }

  @Override
  public ErrorDialogFragmentComponent plus(ErrorDialogFragmentModule module) {
    // The new error subcomponent uses just its module plus outer parent calls.
    return new ErrorDialogFragmentComponentImpl(module);
  }

  @Override
  public LoadingSequenceDialogFragmentComponent plus(LoadingSequenceDialogFragmentModule module) {
    // The new loading sequence subcomponent gets the shared loading screen callback at injection.
    return new LoadingSequenceDialogFragmentComponentImpl(module);
  }

  @Override
  public TVEFirstLaunchDialogFragmentComponent plus(TVEFirstLaunchDialogFragmentModule module) {
    // The new TVE first launch subcomponent adds its own reporter built from the outer mapper and
    // delegate.
    return new TVEFirstLaunchDialogFragmentComponentImpl(module);
  }

  @Override
  public SettingsArticleDialogFragmentComponent plus(SettingsArticleDialogFragmentModule module) {
    // The new settings article subcomponent draws on the outer repos, opt-out storage, reporters
    // and api config.
    return new SettingsArticleDialogFragmentComponentImpl(module);
  }

  @Override
  public ChangeLanguageDialogFragmentComponent plus(ChangeLanguageDialogFragmentModule module) {
    // The new change language subcomponent draws on app config, user data, mapper and delegate
    // from the outer fields.
    return new ChangeLanguageDialogFragmentComponentImpl(module);
  }

  @Override
  public RestartAppOnLanguageChangeDialogFragmentComponent plus(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    // The new restart subcomponent builds all four of its providers from the module alone.
    return new RestartAppOnLanguageChangeDialogFragmentComponentImpl(module);
  }

  @Override
  public TVESignInSuccessDialogFragmentComponent plus(
      TVESignInSuccessDialogFragmentModule module) {
    // The new TVE sign-in success subcomponent takes only TVE auth from the outer fields.
    return new TVESignInSuccessDialogFragmentComponentImpl(module);
  }

  /**
   * Fills the activity's injected members from the base class downward: NickBaseActivity,
   * ObviTroAppBaseActivity, NickAppBaseActivity, BaseMainLobbyActivity, then MainLobbyActivity.
   * Every value is obtained here at injection time. If a provider throws or a parent value is
   * null, the members set before that point stay set and the rest stay unset. The same instance is
   * returned.
   */
  private MainLobbyActivity injectMainLobbyActivity(MainLobbyActivity instance) {
    // Model and view come from scoped providers, so re-injecting reuses them. There are 37 member
    // assignments from here to the return.
    NickBaseActivity_MembersInjector.injectModel(instance, provideMainLobbyActivityModelProvider.get());
    NickBaseActivity_MembersInjector.injectView(instance, provideMainLobbyActivityViewProvider.get());
    // Parent-sourced members are fetched straight from nickAppComponent here, not through the
    // adapter fields. The connectivity adapter, for instance, is only used by the fetch helper
    // factory.
    NickBaseActivity_MembersInjector.injectConnectivityManager(instance, Preconditions.checkNotNull(nickAppComponent.nickConnectivityManager(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectConnectivityEventBus(instance, Preconditions.checkNotNull(nickAppComponent.connectivityEventBus(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectSoundManager(instance, Preconditions.checkNotNull(nickAppComponent.nickSoundManager(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectTveAuthManager(instance, Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method"));
    // This is the queue manager held by the fetch helper and no-message strategy as well, so the
    // activity and those helpers queue dialogs together.
    ObviTroAppBaseActivity_MembersInjector.injectDialogQueueManager(instance, provideDialogQueueManagerProvider.get());
    ObviTroAppBaseActivity_MembersInjector.injectSessionStateHelper(instance, Preconditions.checkNotNull(nickAppComponent.sessionStateHelper(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectInternetConnectionRegainedReporter(instance, Preconditions.checkNotNull(nickAppComponent.internetConnectionRegainedReporter(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectOrientationChangeReporter(instance, Preconditions.checkNotNull(nickAppComponent.orientationChangeReporter(), "Cannot return null from a non-@Nullable component method"));
    // The dialog manager that every dialog subcomponent injects; the activity holds the same one.
    NickAppBaseActivity_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
    // The time travel extension, scoped at component level.
    BaseMainLobbyActivity_MembersInjector.injectTimeTravelExtension(instance, provideMainLobbyActivityTimeTravelExtensionProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectNickCrashManager(instance, Preconditions.checkNotNull(nickAppComponent.nickCrashManager(), "Cannot return null from a non-@Nullable component method"));
    // The same helper wrapped by the loading screen callback given to loading sequence dialogs.
    BaseMainLobbyActivity_MembersInjector.injectLoadingScreenHelper(instance, provideLoadingScreenHelperProvider.get());
    // The manager built from six inputs in initialize; obtaining it may build its whole chain on
    // first use.
    BaseMainLobbyActivity_MembersInjector.injectStartupNotificationsManager(instance, provideMainLobbyStartupNotificationsManagerProvider.get());
    // The same fetch helper that FeedErrorHelper wraps for content blocks dialogs.
    BaseMainLobbyActivity_MembersInjector.injectFetchContentErrorHelper(instance, provideMainLobbyErrorHelperProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectViewSettings(instance, Preconditions.checkNotNull(nickAppComponent.viewSettings(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectLaunchManager(instance, Preconditions.checkNotNull(nickAppComponent.launchManager(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectContentBlocksCache(instance, Preconditions.checkNotNull(nickAppComponent.contentBlocksCache(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectMainNavigationPznUseCase(instance, Preconditions.checkNotNull(nickAppComponent.mainNavigationPznUseCase(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectUserSupportManager(instance, Preconditions.checkNotNull(nickAppComponent.userSupportManager(), "Cannot return null from a non-@Nullable component method"));
    // Shared with the view factory, which took the same extension provider.
    BaseMainLobbyActivity_MembersInjector.injectNotificationCountExtension(instance, provideNotificationCountExtensionProvider.get());
    // The same adapter the view holds, since both read one scoped provider.
    BaseMainLobbyActivity_MembersInjector.injectPropertySelectorAdapter(instance, providePropertySelectorAdapterProvider.get());
    // Content blocks dialogs zip against this holder, so the activity and its dialogs see one
    // holder object.
    BaseMainLobbyActivity_MembersInjector.injectSharedPollDataHolder(instance, provideRegularPollDataHolderProvider.get());
    // Also injected into content blocks and MoreEpisodes dialogs from the same provider.
    BaseMainLobbyActivity_MembersInjector.injectTveDialogHelper(instance, provideTveDialogHelperProvider.get());
    MainLobbyActivity_MembersInjector.injectNickUpdateManager(instance, provideNickUpdateManagerProvider.get());
    MainLobbyActivity_MembersInjector.injectNickUserMetricsManager(instance, provideNickUserMetricsManagerProvider.get());
    // Two separate fragment factories are asked from the parent, one for content blocks and one
    // for games content blocks.
    MainLobbyActivity_MembersInjector.injectContentBlocksFragmentFactory(instance, Preconditions.checkNotNull(nickAppComponent.contentBlocksDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    MainLobbyActivity_MembersInjector.injectGamesContentBlocksFragmentFactory(instance, Preconditions.checkNotNull(nickAppComponent.gamesContentBlocksDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    // The lobby sound player, distinct from the soundPlayer() that dialogs ask the parent for.
    MainLobbyActivity_MembersInjector.injectSoundPlayer(instance, provideMainLobbySoundPlayerProvider.get());
    MainLobbyActivity_MembersInjector.injectPropertySelectorShiftManager(instance, providePropertySelectorShiftManagerProvider.get());
    MainLobbyActivity_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method"));
    MainLobbyActivity_MembersInjector.injectLauncher(instance, Preconditions.checkNotNull(nickAppComponent.mainActivityLauncher(), "Cannot return null from a non-@Nullable component method"));
    // The SSO helper field receives the TVE response dialog helper, which MoreEpisodes dialogs
    // also receive.
    MainLobbyActivity_MembersInjector.injectSsoDialogHelper(instance, provideTVEResponseDialogHelperProvider.get());
    MainLobbyActivity_MembersInjector.injectContentPortability(instance, Preconditions.checkNotNull(nickAppComponent.contentPortability(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same instance that was passed in; the caller in inject ignores it.
    return instance;
  }

  /**
   * Collects the two required inputs. The division module has a field but no setter, so build()
   * creates one on its first call and reuses it if build() runs again.
   */
  public static final class Builder {
    private MainLobbyActivityModule mainLobbyActivityModule;

    private DivisionMainLobbyActivityModule divisionMainLobbyActivityModule;

    private NickAppComponent nickAppComponent;

    /**
     * Private; builders come only from DaggerMainLobbyActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks run in order. A missing lobby module throws IllegalStateException first, then the
     * division module is defaulted, then a missing parent throws. With neither required value set,
     * the message names MainLobbyActivityModule. The builder is not cleared, so a second build()
     * yields another independent component sharing the same module objects.
     */
    public MainLobbyActivityComponent build() {
      if (mainLobbyActivityModule == null) {
        throw new IllegalStateException(MainLobbyActivityModule.class.getCanonicalName() + " must be set");
      }
      // On a second build() from the same builder this field is already set, so both components
      // get the same division module.
      if (divisionMainLobbyActivityModule == null) {
        this.divisionMainLobbyActivityModule = new DivisionMainLobbyActivityModule();
      }
      if (nickAppComponent == null) {
        throw new IllegalStateException(NickAppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the constructor reads its three fields during initialize.
      return new DaggerMainLobbyActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a later call replaces an earlier value.
     */
    public Builder mainLobbyActivityModule(MainLobbyActivityModule mainLobbyActivityModule) {
      this.mainLobbyActivityModule = Preconditions.checkNotNull(mainLobbyActivityModule);
      return this;
    }

    /**
     * Same rule: null throws right away, and the last non-null value wins.
     */
    public Builder nickAppComponent(NickAppComponent nickAppComponent) {
      this.nickAppComponent = Preconditions.checkNotNull(nickAppComponent);
      return this;
    }
  }

  /**
   * Builds one TVE sign-in success dialog's view, logo helper and model. The logo helper also
   * draws on the outer tveAuthManagerProvider.
   */
  private final class TVESignInSuccessDialogFragmentComponentImpl implements TVESignInSuccessDialogFragmentComponent {
    /**
     * Stored after the null check and handed to all three factories.
     */
    private TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModule;

    private Provider<TVESignInSuccessDialogFragmentView> provideViewProvider;

    private Provider<ProviderLogoHelper> provideProviderLogoHelperProvider;

    private Provider<TVESignInSuccessDialogFragmentModel> provideModelProvider;

    /**
     * Private; only plus(TVESignInSuccessDialogFragmentModule) creates it, and initialize runs
     * before the object is returned.
     */
    private TVESignInSuccessDialogFragmentComponentImpl(TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModuleParam) {
      this.initialize(tVESignInSuccessDialogFragmentModuleParam);
    }

    /**
     * View, then logo helper, then model is the only order among these three that passes no null
     * provider, since the logo helper takes the view and the model takes the logo helper.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModuleParam) {

      this.tVESignInSuccessDialogFragmentModule = Preconditions.checkNotNull(tVESignInSuccessDialogFragmentModuleParam);

      this.provideViewProvider = DoubleCheck.provider(TVESignInSuccessDialogFragmentModule_ProvideViewFactory
          .create(tVESignInSuccessDialogFragmentModule));

      this.provideProviderLogoHelperProvider = DoubleCheck.provider(TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory
          .create(tVESignInSuccessDialogFragmentModule, tveAuthManagerProvider, provideViewProvider));

      this.provideModelProvider = DoubleCheck.provider(TVESignInSuccessDialogFragmentModule_ProvideModelFactory
          .create(tVESignInSuccessDialogFragmentModule, provideProviderLogoHelperProvider));
    }

    @Override
    public void inject(TVESignInSuccessDialogFragment tveSignInSuccessDialogFragment) {
      injectTVESignInSuccessDialogFragment(tveSignInSuccessDialogFragment);
    }

    /**
     * Applies the seven base dialog members shared by every subcomponent here, then the
     * schedulers. The logo helper is not injected as a field of its own; it sits behind the model.
     */
    private TVESignInSuccessDialogFragment injectTVESignInSuccessDialogFragment(TVESignInSuccessDialogFragment instance) {
      // Any view the logo helper obtains through provideViewProvider is the scoped object injected
      // as the fragment's view on the next line.
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideViewProvider.get());
      // The dialog manager comes from the outer scoped provider, so this dialog and the activity
      // share one manager.
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      // If the parent returns null here, NullPointerException stops injection and the fields after
      // this point stay unset.
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      // Schedulers come from a direct parent call, not from the outer schedulersWrapperProvider
      // adapter.
      TVESignInSuccessDialogFragment_MembersInjector.injectSchedulers(instance, Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each of its four providers is built from the module alone; only the dialog manager and the
   * parent calls come from outside.
   */
  private final class RestartAppOnLanguageChangeDialogFragmentComponentImpl implements RestartAppOnLanguageChangeDialogFragmentComponent {
    private RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeDialogFragmentModule;

    /**
     * Typed as NickModel rather than a restart-specific model class.
     */
    private Provider<NickModel> provideRestartAppOnLanguageChangeFragmentModelProvider;

    private Provider<RestartAppOnLanguageChangeDialogFragmentView> provideRestartAppOnLanguageChangeFragmentViewProvider;

    private Provider<AppRestart> provideAppRestartProvider;

    private Provider<IntentFactory> provideIntentFactoryProvider;

    private RestartAppOnLanguageChangeDialogFragmentComponentImpl(RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeDialogFragmentModuleParam) {
      this.initialize(restartAppOnLanguageChangeDialogFragmentModuleParam);
    }

    /**
     * The four assignments are independent of each other, so their order does not matter; only the
     * module must be stored first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeDialogFragmentModuleParam) {

      this.restartAppOnLanguageChangeDialogFragmentModule = Preconditions.checkNotNull(restartAppOnLanguageChangeDialogFragmentModuleParam);

      this.provideRestartAppOnLanguageChangeFragmentModelProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory
          .create(restartAppOnLanguageChangeDialogFragmentModule));

      this.provideRestartAppOnLanguageChangeFragmentViewProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory
          .create(restartAppOnLanguageChangeDialogFragmentModule));

      this.provideAppRestartProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory
          .create(restartAppOnLanguageChangeDialogFragmentModule));

      this.provideIntentFactoryProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory
          .create(restartAppOnLanguageChangeDialogFragmentModule));
    }

    @Override
    public void inject(RestartAppOnLanguageChangeDialogFragment restartAppOnLanguageChangeDialogFragment) {
      injectRestartAppOnLanguageChangeDialogFragment(restartAppOnLanguageChangeDialogFragment);
    }

    /**
     * Restart-specific members come last: app restart and intent factory from this subcomponent's
     * providers, schedulers straight from the parent.
     */
    private RestartAppOnLanguageChangeDialogFragment injectRestartAppOnLanguageChangeDialogFragment(RestartAppOnLanguageChangeDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideRestartAppOnLanguageChangeFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideRestartAppOnLanguageChangeFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      // The app restart object is scoped to this subcomponent, so re-injecting the same fragment
      // reuses it.
      RestartAppOnLanguageChangeDialogFragment_MembersInjector.injectRestart(instance, provideAppRestartProvider.get());
      RestartAppOnLanguageChangeDialogFragment_MembersInjector.injectSchedulersWrapper(instance, Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method"));
      RestartAppOnLanguageChangeDialogFragment_MembersInjector.injectIntentFactory(instance, provideIntentFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one ChangeLanguageDialogFragment. Several providers feed more than one
   * consumer, so the order of assignments in initialize matters.
   *
   * Injects ChangeLanguageDialogFragment with the shared base dialog members plus the queue
   * manager, grownups reporter and change-language reporter.
   */
  private final class ChangeLanguageDialogFragmentComponentImpl implements ChangeLanguageDialogFragmentComponent {
    private ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModule;

    private Provider<POEditorLanguageProvider> providePoEditorLanguageProvider;

    private Provider<LanguageConverter> provideLanguageConverterProvider;

    private Provider<AppLanguageProvider> provideSelectedLanguageProvider;

    private Provider<ChangeLanguageDialogFragmentModel> provideChangeLanguageDialogFragmentModelProvider;

    private Provider<LanguageMenuAdapter> provideLanguageMenuAdapterProvider;

    private Provider<ChangeLanguageDialogFragmentView> provideChangeLanguageDialogFragmentViewProvider;

    private Provider<ChangeLanguageReporter> provideChangeLanguageReporterProvider;

    private ChangeLanguageDialogFragmentComponentImpl(ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModuleParam) {
      this.initialize(changeLanguageDialogFragmentModuleParam);
    }

    /**
     * The language converter feeds both the selected-language provider and the menu adapter, and
     * the PoEditor language provider feeds both the model and the menu adapter. Scoping gives the
     * model and the adapter one converter and one selected-language provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModuleParam) {

      this.changeLanguageDialogFragmentModule = Preconditions.checkNotNull(changeLanguageDialogFragmentModuleParam);

      this.providePoEditorLanguageProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory
          .create(changeLanguageDialogFragmentModule));

      this.provideLanguageConverterProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory
          .create(changeLanguageDialogFragmentModule));

      // Uses the outer app config adapter plus the converter assigned just above.
      this.provideSelectedLanguageProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory
          .create(changeLanguageDialogFragmentModule, nickAppConfigProvider, provideLanguageConverterProvider));

      // The model takes user data, the PoEditor language provider and the selected-language
      // provider, all assigned above.
      this.provideChangeLanguageDialogFragmentModelProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory
          .create(changeLanguageDialogFragmentModule, nickUserDataManagerProvider, providePoEditorLanguageProvider, provideSelectedLanguageProvider));

      // The menu adapter takes four providers, two of them shared with the model.
      this.provideLanguageMenuAdapterProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory
          .create(changeLanguageDialogFragmentModule, providePoEditorLanguageProvider, provideLanguageConverterProvider, nickUserDataManagerProvider, provideSelectedLanguageProvider));

      // The view wraps the menu adapter, so it receives the adapter instance this subcomponent
      // caches.
      this.provideChangeLanguageDialogFragmentViewProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory
          .create(changeLanguageDialogFragmentModule, provideLanguageMenuAdapterProvider));

      // The reporter uses the outer mapper and delegate adapters.
      this.provideChangeLanguageReporterProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory
          .create(changeLanguageDialogFragmentModule, reportingDataMapperProvider, reportDelegateProvider));
    }

    @Override
    public void inject(ChangeLanguageDialogFragment changeLanguageDialogFragment) {
      injectChangeLanguageDialogFragment(changeLanguageDialogFragment);
    }

    private ChangeLanguageDialogFragment injectChangeLanguageDialogFragment(
        ChangeLanguageDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideChangeLanguageDialogFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideChangeLanguageDialogFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // The outer scoped queue manager, so language dialogs queue behind the same manager the
      // activity uses.
      ChangeLanguageDialogFragment_MembersInjector.injectDialogQueueManager(
          instance, provideDialogQueueManagerProvider.get());
      // GrownupsReporter from a direct parent call rather than the outer grownupsReporterProvider
      // adapter.
      ChangeLanguageDialogFragment_MembersInjector.injectGrownupsReporter(instance,
          Preconditions.checkNotNull(
              nickAppComponent.grownupsReporter(),
              "Cannot return null from a non-@Nullable component method"));
      ChangeLanguageDialogFragment_MembersInjector.injectChangeLanguageReporter(
          instance, provideChangeLanguageReporterProvider.get());
      return instance;
    }
  }

  /**
   * Builds the settings article dialog's model, view and helpers. The module is stored before any
   * provider is created, even though its field is declared last.
   */
  private final class SettingsArticleDialogFragmentComponentImpl implements SettingsArticleDialogFragmentComponent {
    private Provider<TrackingOptOutSwitcher> provideOptOutSwitcherProvider;

    private Provider<SettingsArticleDialogFragmentModel> provideModelProvider;

    private Provider<SettingsArticleDialogFragmentView> provideViewProvider;

    private Provider<NickLegalManager> provideNickLegalManagerProvider;

    private Provider<Optional<SettingsArticle>> provideSettingsArticleProvider;

    private Provider<SettingsArticleDialogFragmentReportingHelper> provideReportingHelperProvider;

    private Provider<SettingsArticleTextZoomHelper> provideTextZoomHelperProvider;

    private Provider<DisplayTrackingButtonObserver> provideDisplayTrackingButtonObserverProvider;

    private SettingsArticleDialogFragmentModule settingsArticleDialogFragmentModule;

    private SettingsArticleDialogFragmentComponentImpl(SettingsArticleDialogFragmentModule builder) {

      initialize(builder);
    }

    /**
     * The opt-out switcher must precede the model, which takes it along with both article
     * repositories. The other providers depend only on the module or on outer fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingsArticleDialogFragmentModule builder) {

      this.settingsArticleDialogFragmentModule = Preconditions.checkNotNull(builder);

      // Wraps the outer tracking opt-out storage adapter.
      this.provideOptOutSwitcherProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory.create(builder, trackingOptOutStorageProvider));

      // The model combines the legal and grownups article repos with the switcher.
      this.provideModelProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideModelFactory.create(builder, legalArticleDataRepoProvider, grownupsArticleDataRepoProvider, provideOptOutSwitcherProvider));

      this.provideViewProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideViewFactory.create(builder));

      this.provideNickLegalManagerProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory.create(builder));

      // Provides an Optional<SettingsArticle>, so the fragment may receive an absent article.
      this.provideSettingsArticleProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory.create(builder));

      // The reporting helper uses the outer grownups and privacy reporter adapters.
      this.provideReportingHelperProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory.create(builder, grownupsReporterProvider, privacyReporterProvider));

      this.provideTextZoomHelperProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory.create(builder));

      // The observer uses the outer api config adapter.
      this.provideDisplayTrackingButtonObserverProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory.create(builder, nickApiConfigProvider));
    }

    @Override
    public void inject(SettingsArticleDialogFragment settingsArticleDialogFragment) {
      injectSettingsArticleDialogFragment(settingsArticleDialogFragment);
    }

    private SettingsArticleDialogFragment injectSettingsArticleDialogFragment(
        SettingsArticleDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // The legal manager is scoped to this subcomponent.
      SettingsArticleDialogFragment_MembersInjector.injectLegalManager(
          instance, provideNickLegalManagerProvider.get());
      SettingsArticleDialogFragment_MembersInjector.injectSettingsArticle(
          instance, provideSettingsArticleProvider.get());
      SettingsArticleDialogFragment_MembersInjector.injectReportingHelper(
          instance, provideReportingHelperProvider.get());
      SettingsArticleDialogFragment_MembersInjector.injectTextZoomHelper(
          instance, provideTextZoomHelperProvider.get());
      // Opt-out storage is fetched from the parent here, while the switcher inside the model got
      // it through the adapter. Both come from nickAppComponent.trackingOptOutStorage().
      SettingsArticleDialogFragment_MembersInjector.injectTrackingOptOutStorage(instance,
          Preconditions.checkNotNull(
              nickAppComponent.trackingOptOutStorage(),
              "Cannot return null from a non-@Nullable component method"));
      SettingsArticleDialogFragment_MembersInjector.injectDisplayTrackingButtonObserver(
          instance, provideDisplayTrackingButtonObserverProvider.get());
      return instance;
    }
  }

  /**
   * Builds one TVE first launch dialog's model, view and reporter.
   */
  private final class TVEFirstLaunchDialogFragmentComponentImpl implements TVEFirstLaunchDialogFragmentComponent {
    private Provider<TVEFirstLaunchReporter> provideTVEFirstLaunchReporterProvider;

    private Provider<TVEFirstLaunchDialogFragmentModel> provideTVEFirstLaunchFragmentModelProvider;

    private Provider<TVEFirstLaunchDialogFragmentView> provideTVEFirstLaunchFragmentViewProvider;

    private TVEFirstLaunchDialogFragmentModule tVEFirstLaunchDialogFragmentModule;

    private TVEFirstLaunchDialogFragmentComponentImpl(TVEFirstLaunchDialogFragmentModule builder) {

      initialize(builder);
    }

    /**
     * The model and view depend on the module only, and the reporter adds the outer mapper and
     * delegate. None of the three reads another, so their order is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TVEFirstLaunchDialogFragmentModule builder) {

      this.tVEFirstLaunchDialogFragmentModule = Preconditions.checkNotNull(builder);

      this.provideTVEFirstLaunchFragmentModelProvider = DoubleCheck.provider(TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory.create(tVEFirstLaunchDialogFragmentModule));

      this.provideTVEFirstLaunchFragmentViewProvider = DoubleCheck.provider(TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory.create(tVEFirstLaunchDialogFragmentModule));

      this.provideTVEFirstLaunchReporterProvider = DoubleCheck.provider(TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory.create(tVEFirstLaunchDialogFragmentModule, reportingDataMapperProvider, reportDelegateProvider));
    }

    @Override
    public void inject(TVEFirstLaunchDialogFragment tveFirstLaunchDialogFragment) {
      injectTVEFirstLaunchDialogFragment(tveFirstLaunchDialogFragment);
    }

    private TVEFirstLaunchDialogFragment injectTVEFirstLaunchDialogFragment(
        TVEFirstLaunchDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideTVEFirstLaunchFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideTVEFirstLaunchFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // The outer scoped queue manager, also held by the activity.
      TVEFirstLaunchDialogFragment_MembersInjector.injectDialogQueueManager(
          instance, provideDialogQueueManagerProvider.get());
      TVEFirstLaunchDialogFragment_MembersInjector.injectTveFirstLaunchReporter(
          instance, provideTVEFirstLaunchReporterProvider.get());
      // Receives the bundle adapter itself rather than a Bundle. The fragment decides when to ask,
      // and each get() is a fresh parent lookup.
      TVEFirstLaunchDialogFragment_MembersInjector.injectBundleProvider(
          instance, bundleProvider);
      // Origin tracker from a direct parent call.
      TVEFirstLaunchDialogFragment_MembersInjector.injectTveOriginTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tveOriginTracker(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one loading sequence dialog's model and view from the module alone.
   */
  private final class LoadingSequenceDialogFragmentComponentImpl implements LoadingSequenceDialogFragmentComponent {
    private LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule;

    private Provider<BaseLoadingSequenceDialogFragmentModel>
        provideLoadingSequenceFragmentModelProvider;

    private Provider<LoadingSequenceDialogFragmentView> provideLoadingSequenceFragmentViewProvider;

    private LoadingSequenceDialogFragmentComponentImpl(
        LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule) {

      initialize(loadingSequenceDialogFragmentModule);
    }

    /**
     * Both providers take only the module.
     */
    private void initialize(final LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule) {
      this.loadingSequenceDialogFragmentModule = Preconditions.checkNotNull(loadingSequenceDialogFragmentModule);
      this.provideLoadingSequenceFragmentModelProvider =
          DoubleCheck.provider(
              LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory.create(
                  loadingSequenceDialogFragmentModule));
      this.provideLoadingSequenceFragmentViewProvider =
          DoubleCheck.provider(
              LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory.create(
                  loadingSequenceDialogFragmentModule));
    }

    @Override
    public void inject(LoadingSequenceDialogFragment loadingSequenceDialogFragment) {
      injectLoadingSequenceDialogFragment(loadingSequenceDialogFragment);
    }

    private LoadingSequenceDialogFragment injectLoadingSequenceDialogFragment(LoadingSequenceDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideLoadingSequenceFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideLoadingSequenceFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // App config comes straight from the parent, not from the outer nickAppConfigProvider
      // adapter.
      BaseLoadingSequenceDialogFragment_MembersInjector.injectAppConfig(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.nickAppConfig(),
              "Cannot return null from a non-@Nullable component method"));
      // The outer scoped callback, which wraps the activity's loading screen helper.
      BaseLoadingSequenceDialogFragment_MembersInjector.injectCallback(
          instance, provideLoadingScreenCallbackProvider.get());
      return instance;
    }
  }

  /**
   * Builds one error dialog's model and view from the module alone.
   */
  private final class ErrorDialogFragmentComponentImpl
      implements ErrorDialogFragmentComponent {
    private ErrorDialogFragmentModule errorDialogFragmentModule;

    private Provider<ErrorDialogFragmentModel> provideErrorFragmentModelProvider;

    private Provider<ErrorDialogFragmentView> provideErrorFragmentViewProvider;

    private ErrorDialogFragmentComponentImpl(ErrorDialogFragmentModule errorDialogFragmentModule) {

      initialize(errorDialogFragmentModule);
    }

    /**
     * Two module-only providers; their order is free.
     */
    private void initialize(final ErrorDialogFragmentModule errorDialogFragmentModule) {
      this.errorDialogFragmentModule = Preconditions.checkNotNull(errorDialogFragmentModule);
      this.provideErrorFragmentModelProvider =
          DoubleCheck.provider(
              ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory.create(
                  errorDialogFragmentModule));
      this.provideErrorFragmentViewProvider =
          DoubleCheck.provider(
              ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory.create(
                  errorDialogFragmentModule));
    }

    @Override
    public void inject(ErrorDialogFragment errorDialogFragment) {
      injectErrorDialogFragment(errorDialogFragment);
    }

    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideErrorFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideErrorFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // soundPlayer() is a parent method separate from nickSoundManager(); the value is not cached
      // here.
      ErrorDialogFragment_MembersInjector.injectSoundPlayer(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.soundPlayer(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Holds the providers for the content blocks dialog. These cover the model and view, plus the
   * adapter, decorations, flump animation, polls positioning, reporting and personalization
   * objects they are assembled from. All of them are assigned by initialize(...) from the given
   * module.
   *
   * Non-static inner class, so each subcomponent can read the enclosing activity component's
   * provider fields directly. Each instance forms its own scope: a DoubleCheck-wrapped binding
   * yields one object per instance, not one per activity.
   *
   * Injects ContentBlocksDialogFragment. It relies on the enclosing component's fields and adds
   * its own content-block providers.
   */
  private final class ContentBlocksDialogFragmentComponentImpl
      implements ContentBlocksDialogFragmentComponent {
    /**
     * Stored after the null check; the factories receive the parameter, which is the same object.
     */
    private ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule;

    /**
     * Module-only Display, shared by the dimensions provider and the fragment view.
     */
    private Provider<Display> provideDisplayProvider;

    /**
     * Module-only, injected as the fragment's available content types.
     */
    private Provider<ContentBlocksAvailableContentTypes>
        provideContentBlocksAvailableContentTypesProvider;

    /**
     * Built from the outer flump available animations adapter; the flump animation manager takes
     * it.
     */
    private Provider<ContentBlocksFlumpPositioningManager>
        provideContentBlocksFlumpPositioningManagerProvider;

    /**
     * Wraps the outer GridPzn use case factory adapter, and is the only input of
     * provideGridPznUseCaseProvider besides the module.
     */
    private Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory>
        provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider;

    /**
     * Built from the dialog manager, TVE auth, view settings, the arguments extender and the
     * bundle adapter. The click visitor and the fragment both hold it.
     */
    private Provider<LockedContentHelper> provideLockedContentHelperProvider;

    /**
     * Module-only, read only by the locked content helper.
     */
    private Provider<LockedContentDialogArgumentsExtender>
        provideLockedContentDialogArgumentsExtenderProvider;

    /**
     * Wraps the outer video launcher adapter together with the model type integer. The fragment
     * and the click visitor receive this wrapped launcher.
     */
    private Provider<VideoActivity.Launcher> provideContentBlocksVideoActivityLauncherProvider;

    /**
     * Gathers image resolving, missing-content drawables, metadata conditions, postprocessors,
     * bitmap utils, dimensions, app config, failure images and sound into one object for the
     * adapter.
     */
    private Provider<ContentBlocksViewHolderSharedAttributes>
        provideViewHolderSharedAttributesProvider;

    /**
     * Derived from the Display. Shared attributes, the adapter, horizontal padding, decoration and
     * view all read it.
     */
    private Provider<ContentBlocksDimensions> provideContentBlocksDimensionsProvider;

    /**
     * Module-only failure image controller, passed into shared attributes.
     */
    private Provider<ContentBlocksFailureImageController>
        provideContentBlocksFailureImageControllerProvider;

    /**
     * Built from the api and app config adapters; read only by the model helper.
     */
    private Provider<ContentCollectionConstraintsProvider>
        provideContentCollectionConstraintsProvider;

    /**
     * One adapter per subcomponent, shared by the span size lookup, padding, decoration, view,
     * click visitor, top padding holder and the fragment itself.
     */
    private Provider<ContentBlocksAdapter> provideContentBlocksAdapterProvider;

    /**
     * Integer from the module, read by the lobby reporter and the video launcher.
     */
    private Provider<Integer> provideContentBlocksModelTypeProvider;

    /**
     * Declared with the base type; the fragment receives it wrapped in a Lazy.
     */
    private Provider<BaseContentBlocksFlumpAnimationManager>
        provideContentBlocksFlumpAnimationManagerProvider;

    /**
     * Built from api config, view utils and image spec helper; passed to the view.
     */
    private Provider<ParallaxBackgroundAdapter> provideContentBlocksParallaxBackgroundAdapterProvider;

    /**
     * Built from api config, app config and image spec helper; passed into shared attributes.
     */
    private Provider<ContentBlocksImageResolver> provideContentBlocksImageResolverProvider;

    /**
     * Built from sound manager, handler and voice-over player. Shared attributes, the click
     * visitor and the fragment all read it.
     */
    private Provider<ContentBlocksSoundPlayer> provideContentBlocksSoundPlayerProvider;

    /**
     * Combines dimensions, adapter and horizontal padding; passed to the view.
     */
    private Provider<ContentBlocksDecoration> provideContentBlocksDecorationProvider;

    /**
     * Computed from dimensions and the adapter; the decoration takes it.
     */
    private Provider<ContentBlocksHorizontalPadding> provideContentBlocksHorizontalPaddingProvider;

    /**
     * Combines mapper, delegate, pagination, the flump button reporter, error reporter and model
     * type.
     */
    private Provider<LobbyReporter> provideLobbyReporterProvider;

    /**
     * Wraps the lobby reporter for the reporting helper.
     */
    private Provider<ContentBlocksReportingHelper.ReporterProvider> provideReporterProvider;

    /**
     * Built from the GridPzn use case factory provider. The click visitor and the fragment share
     * it.
     */
    private Provider<GridPznUseCase> provideGridPznUseCaseProvider;

    /**
     * Built from the flump data manager, configuration, available animations and app config.
     */
    private Provider<ContentBlocksFlumpDataManager> provideContentBlocksFlumpDataManagerProvider;

    /**
     * Built from the outer poll holder, so it reads the holder the activity also holds.
     */
    private Provider<FeaturedContentAndPollsZip> provideFeaturedContentAndPollsZipProvider;

    /**
     * Built from TVE auth and the scoped view provider.
     */
    private Provider<ProviderLogoHelper> provideProviderLogoHelperProvider;

    /**
     * Injected as the fragment's click visitor field. It wraps the full click visitor.
     */
    private Provider<SimpleContentBlockItemVisitor> provideSimpleContentBlockClickVisitorProvider;

    /**
     * The full click visitor, built from thirteen inputs. Only the simple visitor reads it.
     */
    private Provider<ContentBlocksClickVisitor> provideContentBlocksClickVisitorProvider;

    private Provider<ContentBlocksMetadataConditions> provideContentBlocksMetadataConditionsProvider;

    private Provider<ContentBlocksViewType.Visitor> provideContentBlocksViewTypeVisitorProvider;

    private Provider<ContentBlocksTopListPaddingHolder> provideContentBlocksTopListPaddingHolderProvider;

    private Provider<TapAndWiggleReporter> provideTapAndWiggleReporterProvider;

    /**
     * Built from the adapter; the view and top padding holder take it.
     */
    private Provider<ContentBlocksSpanSizeLookup> provideContentBlocksSpanSizeLookupProvider;

    /**
     * Built from api, api config, app config and the constraints provider; the model takes it.
     */
    private Provider<ContentBlocksDialogFragmentModelHelper>
        provideContentBlocksFragmentModelHelperProvider;

    private Provider<ContentBlocksMissingContentDrawableProvider>
        provideContentBlocksMissingContentDrawableProvider;

    private Provider<FlumpButtonReporter> provideFlumpButtonReporterProvider;

    /**
     * Built from app config alone; the polls positioning manager and the fragment read it.
     */
    private Provider<ContentBlocksConverter> provideContentBlocksConverterProvider;

    /**
     * Built from api, the async calls helper factory and the model helper. The reporting helper
     * and click visitor read it too, so they share the fragment's model.
     */
    private Provider<ContentBlocksDialogFragmentModel> provideContentBlocksFragmentModelProvider;

    private Provider<ContentBlocksPollsPositioningManager> provideContentBlocksPollsPositioningManagerProvider;

    /**
     * Module-only calculator for the reporting helper.
     */
    private Provider<ContentBlockCalculator> provideContentBlockCalculatorProvider;

    private Provider<ContentBlocksImagePostprocessorFactory>
        provideContentBlocksImagePostprocessorFactoryProvider;

    /**
     * Built from dimensions, adapter, span size lookup, parallax adapter, Display and decoration.
     */
    private Provider<ContentBlocksDialogFragmentView> provideContentBlocksFragmentViewProvider;

    private Provider<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener>
        provideOnReplaceFlumpContentBlockItemListenerProvider;

    /**
     * Built from the outer flump data manager adapter; the flump animation manager takes it.
     */
    private Provider<FlumpAnimationPlayer> provideFlumpAnimationPlayerProvider;

    /**
     * Shared by the adapter, the click visitor and the fragment.
     */
    private Provider<ContentBlocksReportingHelper> provideContentBlocksReportingHelperProvider;

    private ContentBlocksDialogFragmentComponentImpl(
        ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule) {

      initialize(contentBlocksDialogFragmentModule);
    }

    // Wires the dialog fragment's providers from the module and the activity component's providers.
    private void initialize(
        final ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule) {
      // The module is checked before any factory sees it, so a null module fails here with
      // NullPointerException.
      this.contentBlocksDialogFragmentModule = Preconditions.<ContentBlocksDialogFragmentModule>checkNotNull(
          contentBlocksDialogFragmentModule);
      // Constraints come first because the model helper below takes them.
      provideContentCollectionConstraintsProvider = DoubleCheck
          .provider(
              ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory
                  .create(contentBlocksDialogFragmentModule,
                      nickApiConfigProvider,
                      nickAppConfigProvider));
      // The model helper must precede the model, which takes it.
      this.provideContentBlocksFragmentModelHelperProvider = DoubleCheck
          .provider(
              ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory
                  .create(contentBlocksDialogFragmentModule,
                      nickApiProvider, nickApiConfigProvider,
                      nickAppConfigProvider,
                      provideContentCollectionConstraintsProvider));
      // Assigned early because the reporting helper and click visitor further down both take the
      // model provider.
      this.provideContentBlocksFragmentModelProvider = DoubleCheck
          .provider(
              ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory
                  .create(contentBlocksDialogFragmentModule,
                      nickApiProvider, nickApiAsyncCallsHelperFactoryProvider,
                      provideContentBlocksFragmentModelHelperProvider));
      // Display precedes dimensions, which derive from it.
      provideDisplayProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideDisplayFactory
              .create(contentBlocksDialogFragmentModule));
      // Dimensions are assigned before shared attributes, adapter, padding, decoration and view,
      // all of which take them.
      this.provideContentBlocksDimensionsProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory
              .create(contentBlocksDialogFragmentModule,
                  provideDisplayProvider));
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
      this.provideContentBlocksFailureImageControllerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory
              .create(contentBlocksDialogFragmentModule));
      provideContentBlocksSoundPlayerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksSoundPlayerFactory
              .create(contentBlocksDialogFragmentModule, nickSoundManagerProvider,
                  handlerProvider,
                  voiceOverPlayerProvider));
      // Ten inputs, all assigned on the lines above: resolver, drawable provider, metadata
      // conditions, postprocessor factory, bitmap utils, dimensions, app config, failure
      // controller and sound player.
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
      this.provideContentBlockCalculatorProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory
              .create(contentBlocksDialogFragmentModule));
      // The flump button reporter precedes the lobby reporter, which takes it.
      provideFlumpButtonReporterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideFlumpButtonReporterFactory
              .create(contentBlocksDialogFragmentModule,
                  reportingDataMapperProvider, reportDelegateProvider));
      provideContentBlocksModelTypeProvider = DoubleCheck.provider(
          ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory
              .create(contentBlocksDialogFragmentModule));
      // Needs the model type integer and the flump button reporter, both assigned just above.
      provideLobbyReporterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideLobbyReporterFactory
              .create(contentBlocksDialogFragmentModule,
                  reportingDataMapperProvider, reportDelegateProvider,
                  paginationHelperProvider,
                  provideFlumpButtonReporterProvider, errorReporterProvider,
                  provideContentBlocksModelTypeProvider));
      provideReporterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory
              .create(contentBlocksDialogFragmentModule,
                  provideLobbyReporterProvider));
      // Reaches back to the model provider and uses the outer feed error helper. The adapter and
      // click visitor take this helper, so it precedes both.
      provideContentBlocksReportingHelperProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksReportingHelperFactory
              .create(contentBlocksDialogFragmentModule, clickTrackerProvider,
                  provideContentBlocksFragmentModelProvider,
                  provideFeedErrorHelperProvider,
                  clickableFactoryProvider,
                  viewSettingsProvider, provideContentBlockCalculatorProvider,
                  provideReporterProvider));
      // Built from shared attributes, dimensions, the view type visitor, the reporting helper and
      // the outer handler. The providers that follow hang off this one adapter.
      this.provideContentBlocksAdapterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory
              .create(contentBlocksDialogFragmentModule,
                  provideViewHolderSharedAttributesProvider,
                  provideContentBlocksDimensionsProvider,
                  provideContentBlocksViewTypeVisitorProvider,
                  provideContentBlocksReportingHelperProvider, handlerProvider));
      // Needs the adapter from the previous assignment.
      provideContentBlocksSpanSizeLookupProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksSpanSizeLookupFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksAdapterProvider));
      provideContentBlocksParallaxBackgroundAdapterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory
              .create(contentBlocksDialogFragmentModule, nickApiConfigProvider,
                  viewUtilsProvider,
                  nickImageSpecHelperProvider));
      provideContentBlocksHorizontalPaddingProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksHorizontalPaddingFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksDimensionsProvider,
                  provideContentBlocksAdapterProvider));
      // The decoration needs horizontal padding from the line above.
      this.provideContentBlocksDecorationProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksDecorationFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksDimensionsProvider,
                  provideContentBlocksAdapterProvider,
                  provideContentBlocksHorizontalPaddingProvider));
      // The view is assigned after all six of its inputs, so the logo helper and top padding
      // holder below can take it.
      provideContentBlocksFragmentViewProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentViewFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksDimensionsProvider,
                  provideContentBlocksAdapterProvider,
                  provideContentBlocksSpanSizeLookupProvider,
                  provideContentBlocksParallaxBackgroundAdapterProvider,
                  provideDisplayProvider,
                  provideContentBlocksDecorationProvider));
      // The launcher wraps the outer adapter with the model type integer.
      provideContentBlocksVideoActivityLauncherProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksVideoActivityLauncherFactory
              .create(contentBlocksDialogFragmentModule,
                  videoActivityLauncherProvider,
                  provideContentBlocksModelTypeProvider));
      provideLockedContentDialogArgumentsExtenderProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory
              .create(contentBlocksDialogFragmentModule));
      // The locked content helper uses the outer dialog manager and bundle adapter plus the
      // extender set just above.
      provideLockedContentHelperProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory
              .create(contentBlocksDialogFragmentModule,
                  provideNickDialogManagerProvider, tveAuthManagerProvider,
                  viewSettingsProvider,
                  provideLockedContentDialogArgumentsExtenderProvider,
                  bundleProvider));
      provideTapAndWiggleReporterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideTapAndWiggleReporterFactory
              .create(contentBlocksDialogFragmentModule,
                  reportingDataMapperProvider, reportDelegateProvider));
      provideOnReplaceFlumpContentBlockItemListenerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory
              .create(contentBlocksDialogFragmentModule));
      this.provideContentBlocksFlumpPositioningManagerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory
              .create(contentBlocksDialogFragmentModule,
                  flumpAvailableAnimationsManagerProvider));
      provideFlumpAnimationPlayerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory
              .create(contentBlocksDialogFragmentModule, flumpDataManagerProvider));
      // Combines the listener, positioning manager, animation player and crash manager adapter.
      this.provideContentBlocksFlumpAnimationManagerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory
              .create(contentBlocksDialogFragmentModule,
                  provideOnReplaceFlumpContentBlockItemListenerProvider,
                  provideContentBlocksFlumpPositioningManagerProvider,
                  provideFlumpAnimationPlayerProvider, nickCrashManagerProvider));
      this.provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory
              .create(contentBlocksDialogFragmentModule, gridPznUseCaseFactoryProvider));
      // Built from the GridPzn use case factory provider set just above.
      provideGridPznUseCaseProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider));
      // Thirteen inputs, all assigned earlier, including the model, adapter, reporting helper and
      // flump animation manager.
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
      // The simple visitor wraps the full visitor and adds TVE auth, the dialog manager and
      // schedulers.
      provideSimpleContentBlockClickVisitorProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksClickVisitorProvider, tveAuthManagerProvider,
                  provideNickDialogManagerProvider,
                  schedulersWrapperProvider));
      this.provideContentBlocksConverterProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory
              .create(contentBlocksDialogFragmentModule, nickAppConfigProvider));
      // Reads the outer poll holder provider, not a subcomponent copy.
      provideFeaturedContentAndPollsZipProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory
              .create(contentBlocksDialogFragmentModule,
                  provideRegularPollDataHolderProvider));
      provideContentBlocksPollsPositioningManagerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksPollsPositioningManagerFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksConverterProvider));
      this.provideContentBlocksAvailableContentTypesProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksAvailableContentTypesFactory
              .create(contentBlocksDialogFragmentModule));
      this.provideContentBlocksFlumpDataManagerProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory
              .create(contentBlocksDialogFragmentModule, flumpDataManagerProvider,
                  flumpConfigurationProvider,
                  flumpAvailableAnimationsManagerProvider,
                  nickAppConfigProvider));
      // The logo helper needs the view, so it follows the view assignment.
      provideProviderLogoHelperProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory
              .create(contentBlocksDialogFragmentModule, tveAuthManagerProvider,
                  provideContentBlocksFragmentViewProvider));
      // Needs the adapter, span size lookup and view, all assigned earlier.
      provideContentBlocksTopListPaddingHolderProvider = DoubleCheck
          .provider(ContentBlocksDialogFragmentModule_ProvideContentBlocksTopListPaddingHolderFactory
              .create(contentBlocksDialogFragmentModule,
                  provideContentBlocksAdapterProvider,
                  provideContentBlocksSpanSizeLookupProvider,
                  provideContentBlocksFragmentViewProvider));
    }

    @Override
    public void inject(ContentBlocksDialogFragment contentBlocksDialogFragment) {
      injectContentBlocksDialogFragment(contentBlocksDialogFragment);
    }

    /**
     * Injects in a fixed order: base dialog members, then the BaseContentBlocksDialogFragment
     * members, then the ContentBlocksDialogFragment members.
     */
    private ContentBlocksDialogFragment injectContentBlocksDialogFragment(
        ContentBlocksDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideContentBlocksFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideContentBlocksFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // The same adapter the view and click visitor were built around.
      BaseContentBlocksDialogFragment_MembersInjector.injectAdapter(
          instance, provideContentBlocksAdapterProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectVideoActivityLauncher(
          instance, provideContentBlocksVideoActivityLauncherProvider.get());
      // The game launcher field comes from the parent directly, while the click visitor got it
      // through the adapter.
      BaseContentBlocksDialogFragment_MembersInjector.injectGameActivityLauncher(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.gameActivityLauncher(),
              "Cannot return null from a non-@Nullable component method"));
      BaseContentBlocksDialogFragment_MembersInjector.injectSpanSizeLookup(
          instance, provideContentBlocksSpanSizeLookupProvider.get());
      // The field named contentBlocksClickVisitor receives the simple visitor, which wraps the
      // full one.
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksClickVisitor(
          instance, provideSimpleContentBlockClickVisitorProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectLockedContentHelper(
          instance, provideLockedContentHelperProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectTveAuthManager(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tveAuthManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksConverter(
          instance, provideContentBlocksConverterProvider.get());
      // The fragment receives a Lazy, so this request does not build the manager now. Its first
      // get() returns the object held by this subcomponent's scoped provider.
      BaseContentBlocksDialogFragment_MembersInjector.injectFlumpAnimationManager(
          instance, DoubleCheck.lazy(provideContentBlocksFlumpAnimationManagerProvider));
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksReportingHelper(
          instance, provideContentBlocksReportingHelperProvider.get());
      // The outer scoped callback, shared with every other content blocks dialog of this
      // component.
      BaseContentBlocksDialogFragment_MembersInjector.injectCallback(
          instance, provideContentBlocksDialogFragmentCallbackProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectGridPznUseCase(
          instance, provideGridPznUseCaseProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksCache(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.contentBlocksCache(),
              "Cannot return null from a non-@Nullable component method"));
      // The zip built from the activity's poll holder.
      BaseContentBlocksDialogFragment_MembersInjector.injectFeaturedContentAndPollsZip(
          instance, provideFeaturedContentAndPollsZipProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectPollsPositioningManager(
          instance, provideContentBlocksPollsPositioningManagerProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectAvailableContentTypes(
          instance, provideContentBlocksAvailableContentTypesProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectContentPortability(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.contentPortability(),
              "Cannot return null from a non-@Nullable component method"));
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksFlumpDataManager(
          instance, provideContentBlocksFlumpDataManagerProvider.get());
      // The outer TveDialogHelper, the same one the activity holds.
      BaseContentBlocksDialogFragment_MembersInjector.injectTveDialogHelper(
          instance, provideTveDialogHelperProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectTveOriginTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tveOriginTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // The logo helper tied to this subcomponent's view.
      ContentBlocksDialogFragment_MembersInjector.injectProviderLogoHelper(
          instance, provideProviderLogoHelperProvider.get());
      ContentBlocksDialogFragment_MembersInjector.injectTopListPaddingHolder(
          instance, provideContentBlocksTopListPaddingHolderProvider.get());
      ContentBlocksDialogFragment_MembersInjector.injectSoundPlayer(
          instance, provideContentBlocksSoundPlayerProvider.get());
      // The image spec helper comes from a direct parent call.
      ContentBlocksDialogFragment_MembersInjector.injectImageSpecHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.nickImageSpecHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one legal dialog's model, article adapter and view.
   */
  private final class LegalDialogFragmentComponentImpl implements LegalDialogFragmentComponent {
    private LegalDialogFragmentModule legalDialogFragmentModule;

    private Provider<LegalDialogFragmentModel> provideLegalFragmentModelProvider;

    private Provider<LegalArticleAdapter> providePrivacyArticleAdapterProvider;

    private Provider<LegalDialogFragmentView> provideLegalFragmentViewProvider;

    private LegalDialogFragmentComponentImpl(LegalDialogFragmentModule legalDialogFragmentModule) {
      initialize(legalDialogFragmentModule);
    }

    /**
     * The adapter must precede the view, which takes it. The model depends only on the outer legal
     * article repo.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LegalDialogFragmentModule legalDialogFragmentModule) {

      this.legalDialogFragmentModule = Preconditions.checkNotNull(legalDialogFragmentModule);
      // The legal article repo adapter from the outer component.
      this.provideLegalFragmentModelProvider =
          DoubleCheck.provider(
              LegalDialogFragmentModule_ProvideLegalFragmentModelFactory.create(
                  legalDialogFragmentModule,
                  DaggerMainLobbyActivityComponent.this.legalArticleDataRepoProvider));
      this.providePrivacyArticleAdapterProvider =
          DoubleCheck.provider(
              LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory.create(
                  legalDialogFragmentModule));
      // The view is built around the scoped article adapter.
      this.provideLegalFragmentViewProvider =
          DoubleCheck.provider(
              LegalDialogFragmentModule_ProvideLegalFragmentViewFactory.create(
                  legalDialogFragmentModule, providePrivacyArticleAdapterProvider));
    }

    @Override
    public void inject(LegalDialogFragment legalDialogFragment) {
      injectLegalDialogFragment(legalDialogFragment);
    }

    private LegalDialogFragment injectLegalDialogFragment(LegalDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideLegalFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideLegalFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // Sound player and privacy reporter come straight from the parent.
      LegalDialogFragment_MembersInjector.injectSoundPlayer(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.soundPlayer(),
              "Cannot return null from a non-@Nullable component method"));
      LegalDialogFragment_MembersInjector.injectPrivacyReporter(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.privacyReporter(),
              "Cannot return null from a non-@Nullable component method"));
      // The same article adapter that the view holds.
      LegalDialogFragment_MembersInjector.injectAdapter(
          instance, providePrivacyArticleAdapterProvider.get());
      // The fragment receives the bundle adapter itself, not a Bundle.
      LegalDialogFragment_MembersInjector.injectBundleProvider(
          instance, DaggerMainLobbyActivityComponent.this.bundleProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for the CC dialog fragment. Its model needs the parent's nickApiProvider, while
   * its view and legal manager depend only on the module.
   *
   * Subcomponent for the CC dialog. It injects the shared dialog base fields plus its own legal
   * manager and grownups reporter.
   */
  private final class CCDialogFragmentComponentImpl implements CCDialogFragmentComponent {
    private CCDialogFragmentModule cCDialogFragmentModule;

    private Provider<CCDialogFragmentModel> provideCCFragmentModelProvider;

    private Provider<CCDialogFragmentView> provideCCFragmentViewProvider;

    private Provider<NickLegalManager> provideNickLegalManagerProvider;

    private CCDialogFragmentComponentImpl(CCDialogFragmentModule cCDialogFragmentModule) {
      initialize(cCDialogFragmentModule);
    }

    /**
     * Model, view and legal manager are independent, so their order is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CCDialogFragmentModule cCDialogFragmentModule) {

      this.cCDialogFragmentModule = Preconditions.checkNotNull(cCDialogFragmentModule);
      // The model's only outer input is the api adapter.
      this.provideCCFragmentModelProvider =
          DoubleCheck.provider(
              CCDialogFragmentModule_ProvideCCFragmentModelFactory.create(
                  cCDialogFragmentModule, DaggerMainLobbyActivityComponent.this.nickApiProvider));
      this.provideCCFragmentViewProvider =
          DoubleCheck.provider(
              CCDialogFragmentModule_ProvideCCFragmentViewFactory.create(cCDialogFragmentModule));
      this.provideNickLegalManagerProvider =
          DoubleCheck.provider(
              CCDialogFragmentModule_ProvideNickLegalManagerFactory.create(cCDialogFragmentModule));
    }

    @Override
    public void inject(CCDialogFragment ccDialogFragment) {
      injectCCDialogFragment(ccDialogFragment);
    }

    private CCDialogFragment injectCCDialogFragment(CCDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideCCFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideCCFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      // The legal manager is scoped to this subcomponent.
      CCDialogFragment_MembersInjector.injectLegalManager(instance, provideNickLegalManagerProvider.get());
      // GrownupsReporter comes from a direct parent call.
      CCDialogFragment_MembersInjector.injectGrownupsReporter(instance, Preconditions.checkNotNull(nickAppComponent.grownupsReporter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one MoreEpisodes dialog's model, view, sign-in flow reporter and child fragment
   * manager.
   */
  private final class MoreEpisodesDialogFragmentComponentImpl implements MoreEpisodesDialogFragmentComponent {
    private MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModule;

    private Provider<MoreEpisodesDialogFragmentModel> provideTVEFragmentModelProvider;

    private Provider<MoreEpisodesDialogFragmentView> provideTVEFragmentViewProvider;

    private Provider<TVESignInFlowStartReporter> provideTVESignInFlowStartReporterProvider;

    private Provider<FragmentManager> provideChildFragmentManagerProvider;

    private MoreEpisodesDialogFragmentComponentImpl(MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModuleParam) {

      initialize(moreEpisodesDialogFragmentModuleParam);

    }

    /**
     * The four providers are independent of each other; the factories receive the parameter, the
     * same object as the stored module.
     */
    private void initialize(final MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModuleParam) {
      this.moreEpisodesDialogFragmentModule = Preconditions.checkNotNull(moreEpisodesDialogFragmentModuleParam);
      this.provideTVEFragmentModelProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory.create(moreEpisodesDialogFragmentModuleParam));
      this.provideTVEFragmentViewProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory.create(moreEpisodesDialogFragmentModuleParam));
      // The reporter uses the outer mapper and delegate adapters.
      this.provideTVESignInFlowStartReporterProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory.create(moreEpisodesDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.reportingDataMapperProvider, DaggerMainLobbyActivityComponent.this.reportDelegateProvider));
      // The child fragment manager comes from the module alone.
      this.provideChildFragmentManagerProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory.create(moreEpisodesDialogFragmentModuleParam));
    }

    @Override
    public void inject(MoreEpisodesDialogFragment moreEpisodesDialogFragmentParam) {
      injectMoreEpisodesDialogFragment(moreEpisodesDialogFragmentParam);
    }

    /**
     * Seven base members, then the BaseMoreEpisodes members, then the MoreEpisodes members.
     */
    private MoreEpisodesDialogFragment injectMoreEpisodesDialogFragment(MoreEpisodesDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideTVEFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideTVEFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      // TVE auth from a direct parent call, while TveDialogHelper comes from the outer scoped
      // provider.
      BaseMoreEpisodesDialogFragment_MembersInjector.injectTveAuthManager(instance, Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method"));
      BaseMoreEpisodesDialogFragment_MembersInjector.injectTveDialogHelper(instance, provideTveDialogHelperProvider.get());
      BaseMoreEpisodesDialogFragment_MembersInjector.injectGrownupsReporter(instance, Preconditions.checkNotNull(nickAppComponent.grownupsReporter(), "Cannot return null from a non-@Nullable component method"));
      BaseMoreEpisodesDialogFragment_MembersInjector.injectSignInFlowStartReporter(instance, provideTVESignInFlowStartReporterProvider.get());
      BaseMoreEpisodesDialogFragment_MembersInjector.injectChildFragmentManager(instance, provideChildFragmentManagerProvider.get());
      MoreEpisodesDialogFragment_MembersInjector.injectSoundPlayer(instance, Preconditions.checkNotNull(nickAppComponent.soundPlayer(), "Cannot return null from a non-@Nullable component method"));
      // The response helper the activity also holds as its SSO dialog helper.
      MoreEpisodesDialogFragment_MembersInjector.injectTveResponseDialogHelper(instance, provideTVEResponseDialogHelperProvider.get());
      // The TVE reporter comes from a direct parent call.
      MoreEpisodesDialogFragment_MembersInjector.injectTveReporter(instance, Preconditions.checkNotNull(nickAppComponent.tveReporter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for one grownups dialog. The module is kept alongside the providers built from
   * it.
   *
   * Inner, non-static subcomponent for the grownups dialog, so it can use the outer
   * bundleProvider, provideNickDialogManagerProvider and nickAppComponent.
   */
  private final class GrownupsDialogFragmentComponentImpl implements GrownupsDialogFragmentComponent {
    private GrownupsDialogFragmentModule grownupsDialogFragmentModule;

    private Provider<GrownupsDialogFragmentModel> provideGrownupsFragmentModelProvider;

    private Provider<GrownupsArticleAdapterItemFactory> provideGrownupsArticleAdapterItemFactoryProvider;

    private Provider<GrownupsArticleAdapterViewHolderFactory> provideGrownupsArticleAdapterViewHolderFactoryProvider;

    private Provider<GrownupsArticleAdapter> provideGrownupsArticleAdapterProvider;

    private Provider<GrownupsDialogFragmentView> provideGrownupsFragmentViewProvider;

    private Provider<GrownupsDialogHelper> provideGrownupsDialogHelperProvider;

    private Provider<GrownupsFeedButtonClickHandler> provideClickHandlerProvider;

    private Provider<ContactUsPolicy> provideContactUsPolicyProvider;

    private GrownupsDialogFragmentComponentImpl(GrownupsDialogFragmentModule grownupsDialogFragmentModuleParam) {

      initialize(grownupsDialogFragmentModuleParam);

    }

    /**
     * The item factory and view holder factory precede the adapter, the adapter precedes the view,
     * and the dialog helper precedes both the click handler and the contact-us policy.
     */
    private void initialize(final GrownupsDialogFragmentModule grownupsDialogFragmentModuleParam) {
      this.grownupsDialogFragmentModule = Preconditions.checkNotNull(grownupsDialogFragmentModuleParam);
      // The model uses the outer grownups article repo adapter.
      this.provideGrownupsFragmentModelProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory.create(grownupsDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.grownupsArticleDataRepoProvider));
      this.provideGrownupsArticleAdapterItemFactoryProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory.create(grownupsDialogFragmentModuleParam));
      this.provideGrownupsArticleAdapterViewHolderFactoryProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory.create(grownupsDialogFragmentModuleParam));
      // The adapter combines the two factories assigned just above.
      this.provideGrownupsArticleAdapterProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory.create(grownupsDialogFragmentModuleParam, provideGrownupsArticleAdapterItemFactoryProvider, provideGrownupsArticleAdapterViewHolderFactoryProvider));
      this.provideGrownupsFragmentViewProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory.create(grownupsDialogFragmentModuleParam, provideGrownupsArticleAdapterProvider));
      // The dialog helper uses the outer dialog manager and grownups reporter adapter.
      this.provideGrownupsDialogHelperProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory.create(grownupsDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.provideNickDialogManagerProvider, DaggerMainLobbyActivityComponent.this.grownupsReporterProvider));
      // The click handler uses the outer click tracker, clickable factory and bundle adapter, plus
      // the dialog helper.
      this.provideClickHandlerProvider = DoubleCheck.provider(GrownupsDialogFragmentModule_ProvideClickHandlerFactory.create(grownupsDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.clickTrackerProvider, DaggerMainLobbyActivityComponent.this.clickableFactoryProvider, DaggerMainLobbyActivityComponent.this.bundleProvider, provideGrownupsDialogHelperProvider));
      // The contact-us policy is built from the same scoped dialog helper.
      this.provideContactUsPolicyProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory.create(grownupsDialogFragmentModuleParam, provideGrownupsDialogHelperProvider));
    }

    @Override
    public void inject(GrownupsDialogFragment grownupsDialogFragment) {
      injectGrownupsDialogFragment(grownupsDialogFragment);
    }

    /**
     * Injects the seven base members, then the grownups-specific ones, mixing parent calls with
     * scoped providers.
     */
    private GrownupsDialogFragment injectGrownupsDialogFragment(
        GrownupsDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideGrownupsFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideGrownupsFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      GrownupsDialogFragment_MembersInjector.injectUserSupportManager(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.userSupportManager(),
              "Cannot return null from a non-@Nullable component method"));
      GrownupsDialogFragment_MembersInjector.injectTveAuthManager(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tveAuthManager(),
              "Cannot return null from a non-@Nullable component method"));
      GrownupsDialogFragment_MembersInjector.injectGrownupsReporter(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.grownupsReporter(),
              "Cannot return null from a non-@Nullable component method"));
      // Passes the outer bundle adapter itself, read through the inner class's access to the
      // enclosing fields.
      GrownupsDialogFragment_MembersInjector.injectBundleProvider(instance, bundleProvider);
      // The same adapter the view was built around.
      GrownupsDialogFragment_MembersInjector.injectArticleAdapter(
          instance, provideGrownupsArticleAdapterProvider.get());
      GrownupsDialogFragment_MembersInjector.injectFeedButtonClickHandler(
          instance, provideClickHandlerProvider.get());
      // The same dialog helper that the click handler and contact-us policy hold.
      GrownupsDialogFragment_MembersInjector.injectGrownupsDialogHelper(
          instance, provideGrownupsDialogHelperProvider.get());
      GrownupsDialogFragment_MembersInjector.injectSoundPlayer(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.soundPlayer(),
              "Cannot return null from a non-@Nullable component method"));
      GrownupsDialogFragment_MembersInjector.injectContentPortability(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.contentPortability(),
              "Cannot return null from a non-@Nullable component method"));
      GrownupsDialogFragment_MembersInjector.injectTveOriginTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tveOriginTracker(),
              "Cannot return null from a non-@Nullable component method"));
      GrownupsDialogFragment_MembersInjector.injectContactUsPolicy(
          instance, provideContactUsPolicyProvider.get());
      return instance;
    }
  }

  /**
   * Builds one age gate dialog's model, presenter, keyboard util, view, reporter and manager.
   */
  private final class AgeGateDialogFragmentComponentImpl implements AgeGateDialogFragmentComponent {
    private Provider<AgeGateDialogFragmentModel> provideAgeGateActivityModelProvider;

    private Provider<AgeGateDialogFragmentPresenter> provideAgeGateActivityPresenterProvider;

    private AgeGateDialogFragmentModule ageGateDialogFragmentModule;

    private Provider<AgeGateReporter> provideAgeGateReporterProvider;

    private Provider<KeyboardUtil> provideKeyboardUtilProvider;

    private Provider<NickAgeGateManager> provideNickAgeGateManagerProvider;

    private Provider<AgeGateDialogFragmentView> provideAgeGateActivityViewProvider;

    private AgeGateDialogFragmentComponentImpl(AgeGateDialogFragmentModule ageGateDialogFragmentModule) {
      initialize(ageGateDialogFragmentModule);
    }

    /**
     * The presenter and keyboard util must precede the view, and the reporter must precede the
     * manager.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AgeGateDialogFragmentModule ageGateDialogFragmentModule) {
      this.ageGateDialogFragmentModule = Preconditions.checkNotNull(ageGateDialogFragmentModule);
      this.provideAgeGateActivityModelProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory.create(
                  this.ageGateDialogFragmentModule));
      this.provideAgeGateActivityPresenterProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory.create(
                  this.ageGateDialogFragmentModule));
      // The keyboard util uses the outer view utils adapter.
      this.provideKeyboardUtilProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory.create(
                  this.ageGateDialogFragmentModule, viewUtilsProvider));
      // The view combines the presenter and keyboard util; the presenter is not injected as a
      // field itself.
      this.provideAgeGateActivityViewProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideAgeGateActivityViewFactory.create(
                  this.ageGateDialogFragmentModule,
                  provideAgeGateActivityPresenterProvider,
                  provideKeyboardUtilProvider));
      this.provideAgeGateReporterProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideAgeGateReporterFactory.create(
                  this.ageGateDialogFragmentModule));
      // The manager uses the outer app config and user data adapters plus the reporter above.
      this.provideNickAgeGateManagerProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideNickAgeGateManagerFactory.create(
                  this.ageGateDialogFragmentModule,
                  nickAppConfigProvider,
                  nickUserDataManagerProvider,
                  provideAgeGateReporterProvider));
    }

    @Override
    public void inject(AgeGateDialogFragment ageGateDialogFragment) {
      injectAgeGateDialogFragment(ageGateDialogFragment);
    }

    /**
     * Injects the seven base members, then the age gate manager, support manager and grownups
     * reporter.
     */
    private AgeGateDialogFragment injectAgeGateDialogFragment(AgeGateDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideAgeGateActivityModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideAgeGateActivityViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      // The scoped manager, which holds this subcomponent's reporter.
      AgeGateDialogFragment_MembersInjector.injectAgeGateManager(
          instance, provideNickAgeGateManagerProvider.get());
      AgeGateDialogFragment_MembersInjector.injectUserSupportManager(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.userSupportManager(),
              "Cannot return null from a non-@Nullable component method"));
      AgeGateDialogFragment_MembersInjector.injectGrownupsReporter(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.grownupsReporter(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Wraps nickAppComponent.privacyReporter(). LegalDialogFragment calls that method directly
   * rather than using this adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_privacyReporter
      implements Provider<PrivacyReporter> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_privacyReporter(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    /**
     * Checked on every call; a null from the parent throws NullPointerException with the message
     * below.
     */
    @Override
    public PrivacyReporter get() {
      return Preconditions.checkNotNull(
          nickAppComponent.privacyReporter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps trackingOptOutStorage(). The settings article fragment field calls the same method
   * directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage
      implements Provider<TrackingOptOutStorage> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public TrackingOptOutStorage get() {
      return Preconditions.checkNotNull(
          nickAppComponent.trackingOptOutStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps flumpConfiguration(); only this adapter asks the parent for it.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration
      implements Provider<FlumpConfiguration> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_flumpConfiguration(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public FlumpConfiguration get() {
      return Preconditions.checkNotNull(
          nickAppComponent.flumpConfiguration(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps gridPznUseCaseFactory(); only this adapter asks the parent for it.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory
      implements Provider<GridPznUseCaseFactory> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_gridPznUseCaseFactory(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public GridPznUseCaseFactory get() {
      return Preconditions.checkNotNull(
          nickAppComponent.gridPznUseCaseFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickCrashManager(). The activity's injection calls the same parent method directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickCrashManager
      implements Provider<NickCrashManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickCrashManager(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickCrashManager get() {
      return Preconditions.checkNotNull(
          nickAppComponent.nickCrashManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps flumpDataManager(); two content blocks factories share this one adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_flumpDataManager
      implements Provider<FlumpDataManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_flumpDataManager(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public FlumpDataManager get() {
      return Preconditions.checkNotNull(
          nickAppComponent.flumpDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps flumpAvailableAnimationsManager(), read by three content blocks factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager
      implements Provider<FlumpAvailableAnimationsManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_flumpAvailableAnimationsManager(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public FlumpAvailableAnimationsManager get() {
      return Preconditions.checkNotNull(
          nickAppComponent.flumpAvailableAnimationsManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps gameActivityLauncher(). The content blocks fragment's own field calls the parent method
   * directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher
      implements Provider<GameActivity.Launcher> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_gameActivityLauncher(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public GameActivity.Launcher get() {
      return Preconditions.checkNotNull(
          nickAppComponent.gameActivityLauncher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps videoActivityLauncher(); the content blocks launcher provider adds the model type on
   * top.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher
      implements Provider<VideoActivity.Launcher> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_videoActivityLauncher(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public VideoActivity.Launcher get() {
      return Preconditions.checkNotNull(
          nickAppComponent.videoActivityLauncher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps errorReporter(), read only through the lobby reporter factory.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_errorReporter
      implements Provider<ErrorReporter> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_errorReporter(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ErrorReporter get() {
      return Preconditions.checkNotNull(
          nickAppComponent.errorReporter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for paginationHelper().
   *
   * The Provider classes are static and hold only the parent component, not this component, so a
   * Provider kept by an injected object keeps just the parent reachable.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_paginationHelper
      implements Provider<PaginationHelper> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_paginationHelper(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public PaginationHelper get() {
      return Preconditions.checkNotNull(nickAppComponent.paginationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps bitmapUtils(); this adapter is the only route to it here.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_bitmapUtils implements Provider<BitmapUtils> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_bitmapUtils(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public BitmapUtils get() {
      return Preconditions.checkNotNull(nickAppComponent.bitmapUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickApiAsyncCallsHelperFactory(), used by the content blocks model.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory implements Provider<NickApiAsyncCallsHelperFactory> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickApiAsyncCallsHelperFactory get() {
      return Preconditions.checkNotNull(nickAppComponent.nickApiAsyncCallsHelperFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps legalArticleDataRepo(), used by the settings article and legal models.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo implements Provider<LegalArticleDataRepo> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public LegalArticleDataRepo get() {
      return Preconditions.checkNotNull(nickAppComponent.legalArticleDataRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps grownupsReporter(). Several fragment injectors call that method directly instead.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_grownupsReporter implements Provider<GrownupsReporter> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_grownupsReporter(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public GrownupsReporter get() {
      return Preconditions.checkNotNull(nickAppComponent.grownupsReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps clickableFactory(). Every dialog's base injection calls it directly; only two factories
   * use this adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_clickableFactory implements Provider<ClickableFactory> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_clickableFactory(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ClickableFactory get() {
      return Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps clickTracker(). Direct calls fill the activity and dialog fields; this adapter serves
   * two factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_clickTracker implements Provider<ClickTracker> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_clickTracker(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ClickTracker get() {
      return Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps bundle(). Fragments that keep this adapter look the bundle up again on each get().
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_bundle implements Provider<Bundle> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_bundle(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public Bundle get() {
      return Preconditions.checkNotNull(nickAppComponent.bundle(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps grownupsArticleDataRepo(), shared by two model factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo implements Provider<GrownupsArticleDataRepo> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public GrownupsArticleDataRepo get() {
      return Preconditions.checkNotNull(nickAppComponent.grownupsArticleDataRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps voiceOverPlayer(), used by both sound player factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer implements Provider<VoiceOverPlayer> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public VoiceOverPlayer get() {
      return Preconditions.checkNotNull(nickAppComponent.voiceOverPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps handler(), shared by two sound players and the content blocks adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_handler implements Provider<Handler> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_handler(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public Handler get() {
      return Preconditions.checkNotNull(nickAppComponent.handler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps newRelicWrapper(), read only through the metrics manager factory.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper implements Provider<NewRelicWrapper> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NewRelicWrapper get() {
      return Preconditions.checkNotNull(nickAppComponent.newRelicWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickConnectivityManager(). The activity's field calls the parent directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager implements Provider<NickConnectivityManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickConnectivityManager get() {
      return Preconditions.checkNotNull(nickAppComponent.nickConnectivityManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps apiConfigReadyActionsQueue(), read only through the no-message strategy.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue implements Provider<ApiConfigReadyActionsQueue> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ApiConfigReadyActionsQueue get() {
      return Preconditions.checkNotNull(nickAppComponent.apiConfigReadyActionsQueue(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps reportDelegate(), which every reporter factory here receives.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_reportDelegate implements Provider<ReportDelegate> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_reportDelegate(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ReportDelegate get() {
      return Preconditions.checkNotNull(nickAppComponent.reportDelegate(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps reportingDataMapper(), always passed alongside the report delegate adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper implements Provider<ReportingDataMapper> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ReportingDataMapper get() {
      return Preconditions.checkNotNull(nickAppComponent.reportingDataMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps tveAuthManager(). Several fragment fields call the parent directly, while factories use
   * this adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_tveAuthManager implements Provider<TVEAuthManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_tveAuthManager(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public TVEAuthManager get() {
      return Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickUserDataManager(), read by four factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager implements Provider<NickUserDataManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickUserDataManager get() {
      return Preconditions.checkNotNull(nickAppComponent.nickUserDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps mainActivityLauncher(). injectLauncher on the activity calls the same method directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher implements Provider<BaseMainLobbyActivity.Launcher> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public BaseMainLobbyActivity.Launcher get() {
      return Preconditions.checkNotNull(nickAppComponent.mainActivityLauncher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickDialogFragmentFactory(), whose only consumer is the dialog manager factory.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory implements Provider<NickDialogFragmentFactory> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickDialogFragmentFactory get() {
      return Preconditions.checkNotNull(nickAppComponent.nickDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps schedulersWrapper(). Dialog fields for schedulers call the parent directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper implements Provider<SchedulersWrapper> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public SchedulersWrapper get() {
      return Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationContext(), read only by the spannable string creator.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_applicationContext implements Provider<Context> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_applicationContext(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(nickAppComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps viewUtils(), read by four factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_viewUtils implements Provider<ViewUtils> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_viewUtils(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ViewUtils get() {
      return Preconditions.checkNotNull(nickAppComponent.viewUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps viewSettings(). The activity's own field calls the same method directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_viewSettings implements Provider<ViewSettings> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_viewSettings(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ViewSettings get() {
      return Preconditions.checkNotNull(nickAppComponent.viewSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickSoundManager(). The activity's sound manager field calls the parent directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickSoundManager implements Provider<NickSoundManager> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickSoundManager(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickSoundManager get() {
      return Preconditions.checkNotNull(nickAppComponent.nickSoundManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickImageSpecHelper(). The content blocks fragment's field calls the same method
   * directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper implements Provider<NickImageSpecHelper> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickImageSpecHelper get() {
      return Preconditions.checkNotNull(nickAppComponent.nickImageSpecHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickAppConfig(). The activity and loading sequence fragments call the parent method
   * directly.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickAppConfig implements Provider<NickAppConfig> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickAppConfig(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickAppConfig get() {
      return Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickApiConfig(), declared as NickAppApiConfig, and used only through factories.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickApiConfig implements Provider<NickAppApiConfig> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickApiConfig(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickAppApiConfig get() {
      return Preconditions.checkNotNull(nickAppComponent.nickApiConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps nickApi(); every consumer here reaches the api through this single adapter.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_nickApi implements Provider<NickApi> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_nickApi(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    /**
     * A null api from the parent throws NullPointerException to whichever provider asks first,
     * instead of passing null into a model.
     */
    @Override
    public NickApi get() {
      return Preconditions.checkNotNull(nickAppComponent.nickApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
