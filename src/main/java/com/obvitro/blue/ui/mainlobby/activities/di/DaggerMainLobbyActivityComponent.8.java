package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksPollsPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.ContentBlocksTopListPaddingHolder;
import com.obvitro.blue.ui.contentblocks.FeaturedContentAndPollsZip;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment_MembersInjector;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment_MembersInjector;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule_ProvideCCFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule_ProvideCCFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule_ProvideNickLegalManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule_ProvideLegalFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule_ProvideLegalFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentView;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {

  /**
   * Parent component that supplies the app-wide objects. Every inner subcomponent reads it through
   * DaggerMainLobbyActivityComponent.this.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Provider fields handed to child-module factories. They are read when a subcomponent is
   * initialized, so they must be set before any subcomponent is created.
   */
  private com_obvitro_blue_application_di_NickAppComponent_nickApi nickApiProvider;
  private com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo
      legalArticleDataRepoProvider;
  private com_obvitro_blue_application_di_NickAppComponent_bundle
      bundleProvider;

  /**
   * Providers shared by every dialog-fragment subcomponent of this activity component. The
   * instance returned per get() depends on how each provider was built.
   */
  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  private Provider<BaseContentBlocksDialogFragment.Callback>
      provideContentBlocksDialogFragmentCallbackProvider;

  /**
   * Injects ContentBlocksDialogFragment. It relies on the enclosing component's fields and adds
   * its own content-block providers.
   */
  private final class ContentBlocksDialogFragmentComponentImpl
      implements ContentBlocksDialogFragmentComponent {

    private Provider<GridPznUseCase> provideGridPznUseCaseProvider;

    private Provider<BaseContentBlocksFlumpAnimationManager>
        provideContentBlocksFlumpAnimationManagerProvider;

    private Provider<ContentBlocksSpanSizeLookup> provideContentBlocksSpanSizeLookupProvider;

    private Provider<SimpleContentBlockItemVisitor> provideSimpleContentBlockClickVisitorProvider;

    private Provider<LockedContentHelper> provideLockedContentHelperProvider;

    private Provider<VideoActivity.Launcher> provideContentBlocksVideoActivityLauncherProvider;

    private Provider<ContentBlocksAdapter> provideContentBlocksAdapterProvider;

    private Provider<ProviderLogoHelper> provideProviderLogoHelperProvider;

    private Provider<ContentBlocksConverter> provideContentBlocksConverterProvider;

    private Provider<ContentBlocksReportingHelper> provideContentBlocksReportingHelperProvider;

    private Provider<FeaturedContentAndPollsZip> provideFeaturedContentAndPollsZipProvider;

    private Provider<ContentBlocksPollsPositioningManager>
        provideContentBlocksPollsPositioningManagerProvider;

    private Provider<ContentBlocksAvailableContentTypes>
        provideContentBlocksAvailableContentTypesProvider;

    private Provider<ContentBlocksFlumpDataManager> provideContentBlocksFlumpDataManagerProvider;

    private Provider<ContentBlocksTopListPaddingHolder>
        provideContentBlocksTopListPaddingHolderProvider;

    private Provider<ContentBlocksSoundPlayer> provideContentBlocksSoundPlayerProvider;

    private Provider<ContentBlocksDialogFragmentModel> provideContentBlocksFragmentModelProvider;

    private Provider<ContentBlocksDialogFragmentView> provideContentBlocksFragmentViewProvider;

    /**
     * The injected instance returned by the helper is discarded. Callers get nothing back and work
     * with the fragment they passed in.
     */
    @Override
    public void inject(ContentBlocksDialogFragment contentBlocksDialogFragment) {
      injectContentBlocksDialogFragment(contentBlocksDialogFragment);
    }

    private ContentBlocksDialogFragment injectContentBlocksDialogFragment(
        ContentBlocksDialogFragment instance) {
      // Members are set in inheritance order: NickMainBaseDialogFragment fields first, then
      // BaseContentBlocksDialogFragment, then ContentBlocksDialogFragment. Each get() runs in
      // sequence, so one throwing stops all the assignments after it.
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideContentBlocksFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideContentBlocksFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      // Each parent accessor is checked on every injection. A null result throws
      // NullPointerException with this message, and members injected before it stay set on the
      // fragment.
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
      // Shared parent-level providers such as the dialog manager, TVE helper and callback come
      // from the enclosing component, while the grid and content-block providers belong to this
      // subcomponent.
      BaseContentBlocksDialogFragment_MembersInjector.injectAdapter(
          instance, provideContentBlocksAdapterProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectVideoActivityLauncher(
          instance, provideContentBlocksVideoActivityLauncherProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectGameActivityLauncher(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.gameActivityLauncher(),
              "Cannot return null from a non-@Nullable component method"));
      BaseContentBlocksDialogFragment_MembersInjector.injectSpanSizeLookup(
          instance, provideContentBlocksSpanSizeLookupProvider.get());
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
      // DoubleCheck.lazy defers building the animation manager until the fragment first calls
      // get(), then returns that one object on every later call. The provider itself is read when
      // this line runs, so it must already be set.
      BaseContentBlocksDialogFragment_MembersInjector.injectFlumpAnimationManager(
          instance, DoubleCheck.lazy(provideContentBlocksFlumpAnimationManagerProvider));
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksReportingHelper(
          instance, provideContentBlocksReportingHelperProvider.get());
      // The callback comes from the enclosing component's provider, so every content-blocks
      // fragment built through this component gets whatever that provider returns.
      BaseContentBlocksDialogFragment_MembersInjector.injectCallback(
          instance, provideContentBlocksDialogFragmentCallbackProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectGridPznUseCase(
          instance, provideGridPznUseCaseProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectContentBlocksCache(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.contentBlocksCache(),
              "Cannot return null from a non-@Nullable component method"));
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
      BaseContentBlocksDialogFragment_MembersInjector.injectTveDialogHelper(
          instance, provideTveDialogHelperProvider.get());
      BaseContentBlocksDialogFragment_MembersInjector.injectTveOriginTracker(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.tveOriginTracker(),
              "Cannot return null from a non-@Nullable component method"));
      ContentBlocksDialogFragment_MembersInjector.injectProviderLogoHelper(
          instance, provideProviderLogoHelperProvider.get());
      ContentBlocksDialogFragment_MembersInjector.injectTopListPaddingHolder(
          instance, provideContentBlocksTopListPaddingHolderProvider.get());
      ContentBlocksDialogFragment_MembersInjector.injectSoundPlayer(
          instance, provideContentBlocksSoundPlayerProvider.get());
      ContentBlocksDialogFragment_MembersInjector.injectImageSpecHelper(
          instance,
          Preconditions.checkNotNull(
              DaggerMainLobbyActivityComponent.this.nickAppComponent.nickImageSpecHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Injects LegalDialogFragment. Model, adapter and view are built from the module, and everything
   * else comes from the parent component.
   */
  private final class LegalDialogFragmentComponentImpl implements LegalDialogFragmentComponent {

    private LegalDialogFragmentModule legalDialogFragmentModule;

    private Provider<LegalDialogFragmentModel> provideLegalFragmentModelProvider;

    private Provider<LegalArticleAdapter> providePrivacyArticleAdapterProvider;

    private Provider<LegalDialogFragmentView> provideLegalFragmentViewProvider;

    /**
     * Only the enclosing component can create this subcomponent, since the constructor is private.
     * It needs a non-null module.
     */
    private LegalDialogFragmentComponentImpl(LegalDialogFragmentModule legalDialogFragmentModule) {
      initialize(legalDialogFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LegalDialogFragmentModule legalDialogFragmentModule) {

      // A null module fails here with NullPointerException while the subcomponent is being
      // constructed, not later when a factory first uses it.
      this.legalDialogFragmentModule = Preconditions.checkNotNull(legalDialogFragmentModule);
      // DoubleCheck.provider memoizes, so one LegalDialogFragmentComponentImpl yields a single
      // model, adapter and view however many times inject is called. A new subcomponent starts
      // with fresh instances.
      this.provideLegalFragmentModelProvider =
          DoubleCheck.provider(
              LegalDialogFragmentModule_ProvideLegalFragmentModelFactory.create(
                  legalDialogFragmentModule,
                  DaggerMainLobbyActivityComponent.this.legalArticleDataRepoProvider));
      // The adapter depends only on the module, so it can be built without any parent objects.
      this.providePrivacyArticleAdapterProvider =
          DoubleCheck.provider(
              LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory.create(
                  legalDialogFragmentModule));
      // The adapter provider must be assigned before this line, because the view factory captures
      // the provider field as it stands when create() runs. Since the adapter provider is
      // memoized, the view and LegalDialogFragment_MembersInjector.injectAdapter below get the
      // same LegalArticleAdapter instance.
      this.provideLegalFragmentViewProvider =
          DoubleCheck.provider(
              LegalDialogFragmentModule_ProvideLegalFragmentViewFactory.create(
                  legalDialogFragmentModule, providePrivacyArticleAdapterProvider));
    }

    @Override
    public void inject(LegalDialogFragment legalDialogFragment) {
      injectLegalDialogFragment(legalDialogFragment);
    }

    /**
     * Base fragment members are set first, then the LegalDialogFragment members. A failing parent
     * accessor stops injection partway.
     */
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
      LegalDialogFragment_MembersInjector.injectAdapter(
          instance, providePrivacyArticleAdapterProvider.get());
      // The Provider itself is handed over, not a value, so the fragment reads the bundle at the
      // time it asks rather than at injection time.
      LegalDialogFragment_MembersInjector.injectBundleProvider(
          instance, DaggerMainLobbyActivityComponent.this.bundleProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for the CC dialog fragment. Its model needs the parent's nickApiProvider, while
   * its view and legal manager depend only on the module.
   */
  private final class CCDialogFragmentComponentImpl implements CCDialogFragmentComponent {

    private CCDialogFragmentModule cCDialogFragmentModule;

    private Provider<CCDialogFragmentModel> provideCCFragmentModelProvider;

    private Provider<CCDialogFragmentView> provideCCFragmentViewProvider;

    private Provider<NickLegalManager> provideNickLegalManagerProvider;

    private CCDialogFragmentComponentImpl(CCDialogFragmentModule cCDialogFragmentModule) {
      initialize(cCDialogFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CCDialogFragmentModule cCDialogFragmentModule) {

      // A null module fails here with NullPointerException while the subcomponent is being
      // constructed.
      this.cCDialogFragmentModule = Preconditions.checkNotNull(cCDialogFragmentModule);
      // Memoized per subcomponent, so one CCDialogFragmentComponentImpl always returns the same
      // model. The model factory captures the parent's nickApiProvider field as it is now.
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
  }
}
