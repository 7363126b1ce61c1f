package com.obvitro.blue.ui.mainlobby.activities.di;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.metrics.reporting.AgeGateReporter;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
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
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.ContactUsPolicy;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsFeedButtonClickHandler;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentView;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped component for the main lobby. App-wide objects come from nickAppComponent, and
 * dialog fragments are injected through the inner subcomponents below.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  /**
   * Shared by both subcomponents. Every non-nullable call on it is null-checked at the call site.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Read by both subcomponents at injection time, so it must be assigned before any dialog
   * fragment is injected.
   */
  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager nickUserDataManagerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_viewUtils viewUtilsProvider;

  private com_obvitro_blue_application_di_NickAppComponent_nickAppConfig nickAppConfigProvider;

  private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;

  /**
   * Inner, non-static subcomponent for the grownups dialog, so it can use the outer
   * bundleProvider, provideNickDialogManagerProvider and nickAppComponent.
   */
  private final class GrownupsDialogFragmentComponentImpl implements GrownupsDialogFragmentComponent {
    private Provider<GrownupsArticleAdapter> provideGrownupsArticleAdapterProvider;

    private Provider<GrownupsFeedButtonClickHandler> provideClickHandlerProvider;

    private Provider<GrownupsDialogHelper> provideGrownupsDialogHelperProvider;

    private Provider<ContactUsPolicy> provideContactUsPolicyProvider;

    private Provider<GrownupsDialogFragmentModel> provideGrownupsFragmentModelProvider;

    private Provider<GrownupsDialogFragmentView> provideGrownupsFragmentViewProvider;

    @Override
    public void inject(GrownupsDialogFragment grownupsDialogFragment) {
      injectGrownupsDialogFragment(grownupsDialogFragment);
    }

    /**
     * Superclass members from NickMainBaseDialogFragment come first, then GrownupsDialogFragment's
     * own. Each nickAppComponent call is made afresh per injection.
     */
    private GrownupsDialogFragment injectGrownupsDialogFragment(
        GrownupsDialogFragment instance) {
      // Each .get() runs now, once per injection. Whether two fragments share a value depends on
      // how the provider was built.
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideGrownupsFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideGrownupsFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      // A null from the app component aborts injection with NullPointerException. Members set
      // before it stay set, and those after it are left unset.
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
      // The provider itself is passed, not a Bundle, so the fragment decides when and how often to
      // call get().
      GrownupsDialogFragment_MembersInjector.injectBundleProvider(instance, bundleProvider);
      GrownupsDialogFragment_MembersInjector.injectArticleAdapter(
          instance, provideGrownupsArticleAdapterProvider.get());
      GrownupsDialogFragment_MembersInjector.injectFeedButtonClickHandler(
          instance, provideClickHandlerProvider.get());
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
   * Inner, non-static subcomponent for the age gate dialog. It reads the outer component's
   * providers and nickAppComponent through DaggerMainLobbyActivityComponent.this.
   */
  private final class AgeGateDialogFragmentComponentImpl implements AgeGateDialogFragmentComponent {
    private Provider<AgeGateDialogFragmentModel> provideAgeGateActivityModelProvider;

    private Provider<AgeGateDialogFragmentPresenter> provideAgeGateActivityPresenterProvider;

    private AgeGateDialogFragmentModule ageGateDialogFragmentModule;

    private Provider<AgeGateReporter> provideAgeGateReporterProvider;

    private Provider<KeyboardUtil> provideKeyboardUtilProvider;

    private Provider<NickAgeGateManager> provideNickAgeGateManagerProvider;

    private Provider<AgeGateDialogFragmentView> provideAgeGateActivityViewProvider;

    /**
     * The constructor is private, so only the enclosing component creates it. Everything is wired
     * eagerly in initialize, but nothing is built until the first injection.
     */
    private AgeGateDialogFragmentComponentImpl(AgeGateDialogFragmentModule ageGateDialogFragmentModule) {
      initialize(ageGateDialogFragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AgeGateDialogFragmentModule ageGateDialogFragmentModule) {
      // A null module throws NullPointerException here, at construction, instead of later inside a
      // factory's get().
      this.ageGateDialogFragmentModule = Preconditions.checkNotNull(ageGateDialogFragmentModule);
      // DoubleCheck memoizes the first get() for the life of this subcomponent instance. The
      // model, presenter, view and others are therefore single instances per
      // AgeGateDialogFragmentComponentImpl, shared by every fragment injected through it.
      this.provideAgeGateActivityModelProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory.create(
                  this.ageGateDialogFragmentModule));
      this.provideAgeGateActivityPresenterProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory.create(
                  this.ageGateDialogFragmentModule));
      // viewUtilsProvider is an outer-component field read at this moment. The outer component
      // must have set it before this subcomponent is constructed, or a null is captured.
      this.provideKeyboardUtilProvider =
          DoubleCheck.provider(
              AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory.create(
                  this.ageGateDialogFragmentModule, viewUtilsProvider));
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
      // nickAppConfigProvider and nickUserDataManagerProvider are outer fields, read here once.
      // The manager gets the same memoized reporter that provideAgeGateReporterProvider returns
      // elsewhere in this subcomponent.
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
     * Base-class members are injected before AgeGateDialogFragment's own members, the same
     * superclass-first order as in the grownups fragment. App-component calls are not cached here
     * and run again on every injection.
     */
    private AgeGateDialogFragment injectAgeGateDialogFragment(AgeGateDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideAgeGateActivityModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideAgeGateActivityViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      // A null from the app component throws NullPointerException with this message, so a
      // misconfigured binding fails during injection rather than on first use in the fragment.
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
      // This is the memoized manager, so repeated injections through one subcomponent share it.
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
      // The returned instance is the argument itself. inject ignores it.
      return instance;
    }
  }

  /**
   * Provider adapter over one app-component method. It is static, so it keeps its own reference to
   * the component. Each get() calls privacyReporter() again with no caching, and a null result
   * throws NullPointerException.
   */
  private static class com_obvitro_blue_application_di_NickAppComponent_privacyReporter
      implements Provider<PrivacyReporter> {
    private final NickAppComponent nickAppComponent;

    com_obvitro_blue_application_di_NickAppComponent_privacyReporter(
        NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public PrivacyReporter get() {
      // The message names the rule being enforced: this component method is not declared
      // @Nullable.
      return Preconditions.checkNotNull(
          nickAppComponent.privacyReporter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern: no caching, so any scoping lives in the app component.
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
   * Same adapter pattern for flumpConfiguration(). A null throws on each get().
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
   * Same adapter pattern. gridPznUseCaseFactory() is called again on every get().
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
   * Same adapter pattern for nickCrashManager().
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
   * Same adapter pattern for flumpDataManager().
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
   * Same adapter pattern for flumpAvailableAnimationsManager().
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
   * Same adapter pattern. It returns whatever launcher the app component gives, called again per
   * get().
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
   * Same adapter pattern for the video launcher.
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
   * Same adapter pattern for errorReporter().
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
      return Preconditions.checkNotNull(
          nickAppComponent.paginationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
