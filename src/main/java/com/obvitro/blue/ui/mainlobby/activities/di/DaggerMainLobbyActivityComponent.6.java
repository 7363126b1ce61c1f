package com.obvitro.blue.ui.mainlobby.activities.di;

import android.view.Display;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.metrics.reporting.FlumpButtonReporter;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.metrics.reporting.TapAndWiggleReporter;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.ui.common.adapters.ParallaxBackgroundAdapter;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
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
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageController;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksImagePostprocessorFactory;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMetadataConditions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMissingContentDrawableProvider;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewHolderSharedAttributes;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewType;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksHorizontalPadding;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers.ContentBlocksDialogFragmentGridPznUseCaseFactory;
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
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.BaseLoadingSequenceDialogFragment_MembersInjector;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.LoadingSequenceDialogFragment;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentModel;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentView;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the main lobby activity's bindings. Each nested *ComponentImpl builds one dialog
 * fragment's model and view, and borrows app-wide objects through nickAppComponent.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  /**
   * Source of app-wide bindings for the nested components. Each value read from it at injection
   * time is null-checked, so a null from any of its accessors throws NullPointerException rather
   * than leaving a fragment field empty.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Used by LoadingSequenceDialogFragmentComponentImpl to give each loading sequence fragment it
   * injects the activity-level loading screen callback.
   */
  private Provider<LoadingScreenCallback> provideLoadingScreenCallbackProvider;

  /**
   * Shared by the error and loading sequence subcomponents. Both read the dialog manager from this
   * outer provider instead of holding a provider of their own.
   */
  private Provider<NickDialogManager>
      provideNickDialogManagerProvider;

  /**
   * Non-static inner class, so it reads the outer nickAppComponent and
   * provideNickDialogManagerProvider directly. An instance cannot exist without an enclosing
   * DaggerMainLobbyActivityComponent.
   */
  private final class ErrorDialogFragmentComponentImpl
      implements ErrorDialogFragmentComponent {
    private ErrorDialogFragmentModule errorDialogFragmentModule;

    private Provider<ErrorDialogFragmentModel> provideErrorFragmentModelProvider;

    private Provider<ErrorDialogFragmentView> provideErrorFragmentViewProvider;

    /**
     * Private, so instances can be created only from inside DaggerMainLobbyActivityComponent.
     */
    private ErrorDialogFragmentComponentImpl(ErrorDialogFragmentModule errorDialogFragmentModule) {

      initialize(errorDialogFragmentModule);
    }

    /**
     * A null module throws NullPointerException here, before any provider is built. Both providers
     * are wrapped in DoubleCheck, so each calls its module factory at most once per component
     * instance and then returns the cached object. Fragments injected through the same instance
     * therefore share one model and one view.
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

    /**
     * Fields declared on NickMainBaseDialogFragment are set before ErrorDialogFragment's own sound
     * player, following Dagger's superclass-first member injection. Model and view come from the
     * memoized providers. The nickAppComponent accessors are called again on every injection.
     */
    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideErrorFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideErrorFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      // If an app component accessor returns null, this throws NullPointerException with the given
      // message partway through injection. Fields assigned above stay set on the fragment, and the
      // ones below are never reached.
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
      ErrorDialogFragment_MembersInjector.injectSoundPlayer(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.soundPlayer(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same structure as the error subcomponent. It also supplies the app config and the
   * activity-level loading screen callback.
   */
  private final class LoadingSequenceDialogFragmentComponentImpl
      implements LoadingSequenceDialogFragmentComponent {
    private LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule;

    private Provider<BaseLoadingSequenceDialogFragmentModel>
        provideLoadingSequenceFragmentModelProvider;

    private Provider<LoadingSequenceDialogFragmentView> provideLoadingSequenceFragmentViewProvider;

    /**
     * Private, so instances can be created only from inside DaggerMainLobbyActivityComponent.
     */
    private LoadingSequenceDialogFragmentComponentImpl(
        LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule) {

      initialize(loadingSequenceDialogFragmentModule);
    }

    /**
     * Same rules as the error subcomponent: a null module fails fast, and the model and view
     * providers are memoized per component instance.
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

    /**
     * Shared base-dialog fields are set first, then the fields declared on
     * BaseLoadingSequenceDialogFragment.
     */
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
      BaseLoadingSequenceDialogFragment_MembersInjector.injectAppConfig(
          instance,
          Preconditions.checkNotNull(
              nickAppComponent.nickAppConfig(),
              "Cannot return null from a non-@Nullable component method"));
      // Unlike the app-wide values above, the callback comes from the outer activity component's
      // provider, not from nickAppComponent, and it is not null-checked here.
      BaseLoadingSequenceDialogFragment_MembersInjector.injectCallback(
          instance, provideLoadingScreenCallbackProvider.get());
      return instance;
    }
  }

  /**
   * Holds the providers for the content blocks dialog. These cover the model and view, plus the
   * adapter, decorations, flump animation, polls positioning, reporting and personalization
   * objects they are assembled from. All of them are assigned by initialize(...) from the given
   * module.
   */
  private final class ContentBlocksDialogFragmentComponentImpl
      implements ContentBlocksDialogFragmentComponent {
    private ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule;

    private Provider<Display> provideDisplayProvider;

    private Provider<ContentBlocksAvailableContentTypes>
        provideContentBlocksAvailableContentTypesProvider;

    private Provider<ContentBlocksFlumpPositioningManager>
        provideContentBlocksFlumpPositioningManagerProvider;

    private Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory>
        provideContentBlocksDialogFragmentGridPznUseCaseFactoryProvider;

    private Provider<LockedContentHelper> provideLockedContentHelperProvider;

    private Provider<LockedContentDialogArgumentsExtender>
        provideLockedContentDialogArgumentsExtenderProvider;

    private Provider<VideoActivity.Launcher> provideContentBlocksVideoActivityLauncherProvider;

    private Provider<ContentBlocksViewHolderSharedAttributes>
        provideViewHolderSharedAttributesProvider;

    private Provider<ContentBlocksDimensions> provideContentBlocksDimensionsProvider;

    private Provider<ContentBlocksFailureImageController>
        provideContentBlocksFailureImageControllerProvider;

    private Provider<ContentCollectionConstraintsProvider>
        provideContentCollectionConstraintsProvider;

    private Provider<ContentBlocksAdapter> provideContentBlocksAdapterProvider;

    /**
     * Boxed Integer binding, so any value read from it is unboxed by the code that uses it.
     */
    private Provider<Integer> provideContentBlocksModelTypeProvider;

    private Provider<BaseContentBlocksFlumpAnimationManager>
        provideContentBlocksFlumpAnimationManagerProvider;

    private Provider<ParallaxBackgroundAdapter> provideContentBlocksParallaxBackgroundAdapterProvider;

    private Provider<ContentBlocksImageResolver> provideContentBlocksImageResolverProvider;

    private Provider<ContentBlocksSoundPlayer> provideContentBlocksSoundPlayerProvider;

    private Provider<ContentBlocksDecoration> provideContentBlocksDecorationProvider;

    private Provider<ContentBlocksHorizontalPadding> provideContentBlocksHorizontalPaddingProvider;

    private Provider<LobbyReporter> provideLobbyReporterProvider;

    private Provider<ContentBlocksReportingHelper.ReporterProvider> provideReporterProvider;

    private Provider<GridPznUseCase> provideGridPznUseCaseProvider;

    private Provider<ContentBlocksFlumpDataManager> provideContentBlocksFlumpDataManagerProvider;

    private Provider<FeaturedContentAndPollsZip> provideFeaturedContentAndPollsZipProvider;

    private Provider<ProviderLogoHelper> provideProviderLogoHelperProvider;

    private Provider<SimpleContentBlockItemVisitor> provideSimpleContentBlockClickVisitorProvider;

    private Provider<ContentBlocksClickVisitor> provideContentBlocksClickVisitorProvider;

    private Provider<ContentBlocksMetadataConditions> provideContentBlocksMetadataConditionsProvider;

    private Provider<ContentBlocksViewType.Visitor> provideContentBlocksViewTypeVisitorProvider;

    private Provider<ContentBlocksTopListPaddingHolder> provideContentBlocksTopListPaddingHolderProvider;

    private Provider<TapAndWiggleReporter> provideTapAndWiggleReporterProvider;

    private Provider<ContentBlocksSpanSizeLookup> provideContentBlocksSpanSizeLookupProvider;

    private Provider<ContentBlocksDialogFragmentModelHelper>
        provideContentBlocksFragmentModelHelperProvider;

    private Provider<ContentBlocksMissingContentDrawableProvider>
        provideContentBlocksMissingContentDrawableProvider;

    private Provider<FlumpButtonReporter> provideFlumpButtonReporterProvider;

    private Provider<ContentBlocksConverter> provideContentBlocksConverterProvider;

    private Provider<ContentBlocksDialogFragmentModel> provideContentBlocksFragmentModelProvider;

    private Provider<ContentBlocksPollsPositioningManager> provideContentBlocksPollsPositioningManagerProvider;

    private Provider<ContentBlockCalculator> provideContentBlockCalculatorProvider;

    private Provider<ContentBlocksImagePostprocessorFactory>
        provideContentBlocksImagePostprocessorFactoryProvider;

    private Provider<ContentBlocksDialogFragmentView> provideContentBlocksFragmentViewProvider;

    /**
     * Listener type nested in ContentBlocksFlumpAnimationManager, bound separately so it can be
     * supplied independently of the animation manager provider above.
     */
    private Provider<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener>
        provideOnReplaceFlumpContentBlockItemListenerProvider;

    private Provider<FlumpAnimationPlayer> provideFlumpAnimationPlayerProvider;

    /**
     * Private, like the other subcomponent constructors. Every provider field stays null until
     * initialize(...) assigns it, so code inside initialize must not read a provider before the
     * line that sets it.
     */
    private ContentBlocksDialogFragmentComponentImpl(
        ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule) {

      initialize(contentBlocksDialogFragmentModule);
    }
  }
}
