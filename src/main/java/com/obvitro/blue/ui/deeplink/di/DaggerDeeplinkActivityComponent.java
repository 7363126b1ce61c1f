/*
 * Builds the object graph for a deeplink activity with Dagger: a Builder takes a
 * DeeplinkActivityModule and a parent NickAppComponent, and initialize links them into a web of
 * providers. Bindings that come from the modules are wrapped in DoubleCheck, so each is made once
 * per component on its first get() and then reused. Objects owned by the app are read from the
 * parent on every request through small Provider adapters that reject null. inject fills an
 * activity's fields, and plus opens a child component for LoadingSequenceDialogFragment that
 * shares this component's dialog manager and loading-screen callback.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.deeplinks.DeeplinkFactory;
import com.obvitro.blue.common.deeplinks.Router;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.metrics.reporting.DeeplinkReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.NickBaseActivity;
import com.obvitro.blue.ui.common.activities.NickBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.ObviTroAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideDialogQueueManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickBaseActivityFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideNickDialogManagerFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule_ProvideTveDialogHelperFactory;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.deeplink.activities.DeeplinkActivity;
import com.obvitro.blue.ui.deeplink.activities.DeeplinkActivity_MembersInjector;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityModel;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityPresenter;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityView;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenBundleProvider;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenHelper;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.BaseLoadingSequenceDialogFragment_MembersInjector;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.LoadingSequenceDialogFragment;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentModel;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentView;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance of this component is one cache. Two activities injected through the same instance
 * get the same model, view, dialog manager, router and helpers, so build a fresh component for
 * each activity that needs its own.
 */
public final class DaggerDeeplinkActivityComponent implements DeeplinkActivityComponent {
  private Provider<NickBaseActivity> provideNickBaseActivityProvider;

  /**
   * Unlike the DoubleCheck fields, this adapter caches nothing and asks the parent each time it is
   * read.
   */
  private NickApiProvider nickApiProvider;

  private TVEAuthManagerProvider tveAuthManagerProvider;

  private ApiConfigReadyActionsQueueProvider apiConfigReadyActionsQueueProvider;

  private Provider<DeeplinkActivityModel> provideDeeplinkActivityActivityModelProvider;

  private Provider<DeeplinkActivityPresenter> provideDeeplinkActivityActivityPresenterProvider;

  private Provider<DeeplinkActivityView> provideDeeplinkActivityActivityViewProvider;

  private NickDialogFragmentFactoryProvider nickDialogFragmentFactoryProvider;

  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;

  private Provider<DeeplinkFactory> provideDeeplinkFactoryProvider;

  private TVEInitializerProvider tveInitializerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<TVEMessageDialogBundleProvider> provideTVEMessageDialogBundleProvider;

  private Provider<TVEResponseDialogHelper> provideTVEResponseDialogHelperProvider;

  private Provider<TVEMessageDialogHelper> provideTVEMessageDialogHelperProvider;

  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  private Provider<DeeplinkSplashScreenBundleProvider> provideDeeplinkSplashScreenBundleProvider;

  private SchedulersWrapperProvider schedulersWrapperProvider;

  private Provider<LoadingScreenHelper> provideLoadingScreenHelperProvider;

  private Provider<DeeplinkSplashScreenHelper> provideDeeplinkSplashScreenHelperProvider;

  private ReportingDataMapperProvider reportingDataMapperProvider;

  private ReportDelegateProvider reportDelegateProvider;

  private Provider<DeeplinkReporter> provideDeeplinkReporterProvider;

  private Provider<LoadingSequenceDialogFragmentModule> provideLoadingSequenceDialogFragmentModuleProvider;

  /**
   * This dialog manager is the hub of the graph: the dialog queue, the TVE helpers, the
   * loading-screen helper, the activity and each loading-sequence fragment all reach the same
   * cached instance.
   */
  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  private Provider<LoadingScreenCallback> provideLoadingScreenCallbackProvider;

  /**
   * Kept because injectDeeplinkActivity and the child component call the parent directly for
   * fields that need no local provider.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Private so that the Builder's null checks always run before any provider is wired.
   */
  private DaggerDeeplinkActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields passed to it at this moment, so
   * a provider must be assigned before any factory that takes it. If
   * provideNickDialogManagerProvider were moved below the dialog queue line, that factory would
   * hold null and fail on its first get(). No module method runs yet; objects are only made on the
   * first get().
   */
  private void initialize(final Builder builder) {
    this.provideNickBaseActivityProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideNickBaseActivityFactory.create(builder.deeplinkActivityModule));

    // Backs loadingSequenceFragmentModule(), so repeated calls return one module per component.
    this.provideLoadingSequenceDialogFragmentModuleProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideLoadingSequenceDialogFragmentModuleFactory.create(builder.deeplinkActivityModule));

    this.nickApiProvider = new NickApiProvider(builder.nickAppComponent);

    this.tveAuthManagerProvider = new TVEAuthManagerProvider(builder.nickAppComponent);

    this.apiConfigReadyActionsQueueProvider = new ApiConfigReadyActionsQueueProvider(builder.nickAppComponent);

    // The model's three parent dependencies come through adapters, so they are resolved from the
    // parent only when the model is first created.
    this.provideDeeplinkActivityActivityModelProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkActivityActivityModelFactory.create(builder.deeplinkActivityModule, nickApiProvider, tveAuthManagerProvider, apiConfigReadyActionsQueueProvider));

    this.provideDeeplinkActivityActivityPresenterProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkActivityActivityPresenterFactory.create(builder.deeplinkActivityModule));

    // The view factory is handed the cached presenter provider, so the view and anyone else asking
    // for the presenter share one presenter.
    this.provideDeeplinkActivityActivityViewProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkActivityActivityViewFactory.create(builder.deeplinkActivityModule, provideDeeplinkActivityActivityPresenterProvider));

    this.nickAppComponent = builder.nickAppComponent;

    this.nickDialogFragmentFactoryProvider = new NickDialogFragmentFactoryProvider(builder.nickAppComponent);

    // The fragment factory adapter is its only parent input; the cached result is shared by every
    // binding below that takes provideNickDialogManagerProvider.
    this.provideNickDialogManagerProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideNickDialogManagerFactory.create(builder.deeplinkActivityModule, nickDialogFragmentFactoryProvider));

    // Depends on the dialog manager, so the first get() here also creates and caches the dialog
    // manager if nothing has yet.
    this.provideDialogQueueManagerProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideDialogQueueManagerFactory.create(builder.deeplinkActivityModule, provideNickDialogManagerProvider));

    this.provideDeeplinkFactoryProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkFactoryFactory.create(builder.deeplinkActivityModule));

    this.tveInitializerProvider = new TVEInitializerProvider(builder.nickAppComponent);

    // The router reads auth, TVE initializer and config-queue objects from the parent through
    // adapters, and is built once on first use.
    this.provideRouterProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideRouterFactory.create(builder.deeplinkActivityModule, tveAuthManagerProvider, tveInitializerProvider, apiConfigReadyActionsQueueProvider));

    this.provideTVEResponseDialogHelperProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory.create(builder.deeplinkActivityModule, provideNickDialogManagerProvider));

    this.provideTVEMessageDialogBundleProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory.create(builder.deeplinkActivityModule));

    // The message helper combines the shared dialog manager with its own cached bundle provider.
    this.provideTVEMessageDialogHelperProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory.create(builder.deeplinkActivityModule, provideNickDialogManagerProvider, provideTVEMessageDialogBundleProvider));

    // Taking both the response and message helper providers means the first get() here builds
    // those two helpers as well, each tied to the same dialog manager.
    this.provideTveDialogHelperProvider = DoubleCheck.provider(NickBaseActivityModule_ProvideTveDialogHelperFactory.create(builder.deeplinkActivityModule, tveAuthManagerProvider, provideNickDialogManagerProvider, provideTVEResponseDialogHelperProvider, provideTVEMessageDialogHelperProvider));

    this.provideDeeplinkSplashScreenBundleProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkSplashScreenBundleProviderFactory.create(builder.deeplinkActivityModule));

    this.schedulersWrapperProvider = new SchedulersWrapperProvider(builder.nickAppComponent);

    // A single loading-screen helper is cached. Both the splash-screen helper and the
    // loading-screen callback below are built from this same provider, so they act on one helper
    // and one dialog manager.
    this.provideLoadingScreenHelperProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideLoadingScreenHelperFactory.create(builder.deeplinkActivityModule, provideNickDialogManagerProvider, provideDeeplinkSplashScreenBundleProvider, schedulersWrapperProvider));

    this.provideDeeplinkSplashScreenHelperProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkSplashScreenHelperFactory.create(builder.deeplinkActivityModule, provideLoadingScreenHelperProvider));

    this.reportingDataMapperProvider = new ReportingDataMapperProvider(builder.nickAppComponent);

    this.reportDelegateProvider = new ReportDelegateProvider(builder.nickAppComponent);

    // The mapper and delegate come from the parent at the moment the reporter is first built.
    this.provideDeeplinkReporterProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideDeeplinkReporterFactory.create(builder.deeplinkActivityModule, reportingDataMapperProvider, reportDelegateProvider));

    // Read by the child component for each loading-sequence fragment. It is cached, so every
    // fragment and the splash-screen helper reach the same loading-screen helper through it.
    this.provideLoadingScreenCallbackProvider = DoubleCheck.provider(DeeplinkActivityModule_ProvideLoadingScreenCallbackFactory.create(builder.deeplinkActivityModule, provideLoadingScreenHelperProvider));
  }

  /**
   * The first call invokes the module method; later calls return that same module object.
   */
  @Override
  public LoadingSequenceDialogFragmentModule loadingSequenceFragmentModule() {
    return provideLoadingSequenceDialogFragmentModuleProvider.get();
  }

  @Override
  public void inject(DeeplinkActivity activity) {
    injectDeeplinkActivity(activity);
  }

  /**
   * Each call makes a new child component with its own cached model and view, while the dialog
   * manager, callback and parent stay shared with this component.
   */
  @Override
  public LoadingSequenceDialogFragmentComponent plus(
      LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule) {
    return new LoadingSequenceDialogFragmentComponentImpl(loadingSequenceDialogFragmentModule);
  }

  /**
   * Fields are filled from the base class outward: NickBaseActivity, then
   * ObviTroAppBaseActivity, NickAppBaseActivity and finally DeeplinkActivity. The first get()
   * on the model provider creates the model, which at that point reads nickApi, tveAuthManager and
   * apiConfigReadyActionsQueue from the parent.
   */
  private DeeplinkActivity injectDeeplinkActivity(DeeplinkActivity instance) {
    // On the first inject the model is created here; on a second inject through this component the
    // cached model is handed over unchanged.
    NickBaseActivity_MembersInjector.injectModel(instance, provideDeeplinkActivityActivityModelProvider.get());
    // The first get() also creates the presenter through its cached provider and passes it into
    // the view factory.
    NickBaseActivity_MembersInjector.injectView(instance, provideDeeplinkActivityActivityViewProvider.get());
    // Parent values are requested fresh on each injection. If the parent returns null,
    // checkNotNull throws NullPointerException with this message, and injection stops with only
    // the earlier fields set.
    NickBaseActivity_MembersInjector.injectConnectivityManager(instance, Preconditions.checkNotNull(nickAppComponent.nickConnectivityManager(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectConnectivityEventBus(instance, Preconditions.checkNotNull(nickAppComponent.connectivityEventBus(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectSoundManager(instance, Preconditions.checkNotNull(nickAppComponent.nickSoundManager(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
    // Set from the parent directly, while the model, router and TVE dialog helper receive theirs
    // through tveAuthManagerProvider; both paths call the same parent method.
    NickBaseActivity_MembersInjector.injectTveAuthManager(instance, Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectDialogQueueManager(instance, provideDialogQueueManagerProvider.get());
    ObviTroAppBaseActivity_MembersInjector.injectSessionStateHelper(instance, Preconditions.checkNotNull(nickAppComponent.sessionStateHelper(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectInternetConnectionRegainedReporter(instance, Preconditions.checkNotNull(nickAppComponent.internetConnectionRegainedReporter(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectOrientationChangeReporter(instance, Preconditions.checkNotNull(nickAppComponent.orientationChangeReporter(), "Cannot return null from a non-@Nullable component method"));
    NickAppBaseActivity_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
    DeeplinkActivity_MembersInjector.injectMainLobbyLauncher(instance, Preconditions.checkNotNull(nickAppComponent.mainActivityLauncher(), "Cannot return null from a non-@Nullable component method"));
    DeeplinkActivity_MembersInjector.injectVideoActivityLauncher(instance, Preconditions.checkNotNull(nickAppComponent.videoActivityLauncher(), "Cannot return null from a non-@Nullable component method"));
    DeeplinkActivity_MembersInjector.injectGameActivityLauncher(instance, Preconditions.checkNotNull(nickAppComponent.gameActivityLauncher(), "Cannot return null from a non-@Nullable component method"));
    DeeplinkActivity_MembersInjector.injectDeeplinkFactory(instance, provideDeeplinkFactoryProvider.get());
    // The first get() builds the router and reads its three parent dependencies at that moment.
    DeeplinkActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    DeeplinkActivity_MembersInjector.injectNickAppConfig(instance, Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method"));
    DeeplinkActivity_MembersInjector.injectDeeplinkPznUseCase(instance, Preconditions.checkNotNull(nickAppComponent.deeplinkPznUseCase(), "Cannot return null from a non-@Nullable component method"));
    DeeplinkActivity_MembersInjector.injectTveDialogHelper(instance, provideTveDialogHelperProvider.get());
    // Creates the loading-screen helper on first use. A loading-sequence fragment injected later
    // receives a callback built from this same helper.
    DeeplinkActivity_MembersInjector.injectDeeplinkSplashScreenHelper(instance, provideDeeplinkSplashScreenHelperProvider.get());
    DeeplinkActivity_MembersInjector.injectDeeplinkReporter(instance, provideDeeplinkReporterProvider.get());
    return instance;
  }

  /**
   * Each adapter below follows the same pattern: no caching, one parent call per get(), and
   * NullPointerException with the shown message if the parent returns null.
   */
  private static class NickApiProvider implements Provider<NickApi> {
    private final NickAppComponent nickAppComponent;

    NickApiProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickApi get() {
      // The result is not stored, so if the parent hands out a different NickApi on each call,
      // each get() here sees a different one.
      return Preconditions.checkNotNull(nickAppComponent.nickApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TVEAuthManagerProvider implements Provider<TVEAuthManager> {
    private final NickAppComponent nickAppComponent;

    TVEAuthManagerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public TVEAuthManager get() {
      return Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiConfigReadyActionsQueueProvider implements Provider<ApiConfigReadyActionsQueue> {
    private final NickAppComponent nickAppComponent;

    ApiConfigReadyActionsQueueProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ApiConfigReadyActionsQueue get() {
      return Preconditions.checkNotNull(nickAppComponent.apiConfigReadyActionsQueue(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NickDialogFragmentFactoryProvider implements Provider<NickDialogFragmentFactory> {
    private final NickAppComponent nickAppComponent;

    NickDialogFragmentFactoryProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public NickDialogFragmentFactory get() {
      return Preconditions.checkNotNull(nickAppComponent.nickDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TVEInitializerProvider implements Provider<TVEInitializer> {
    private final NickAppComponent nickAppComponent;

    TVEInitializerProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public TVEInitializer get() {
      return Preconditions.checkNotNull(nickAppComponent.tveInitializer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersWrapperProvider implements Provider<SchedulersWrapper> {
    private final NickAppComponent nickAppComponent;

    SchedulersWrapperProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public SchedulersWrapper get() {
      return Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReportingDataMapperProvider implements Provider<ReportingDataMapper> {
    private final NickAppComponent nickAppComponent;

    ReportingDataMapperProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ReportingDataMapper get() {
      return Preconditions.checkNotNull(nickAppComponent.reportingDataMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReportDelegateProvider implements Provider<ReportDelegate> {
    private final NickAppComponent nickAppComponent;

    ReportDelegateProvider(NickAppComponent nickAppComponent) {
      this.nickAppComponent = nickAppComponent;
    }

    @Override
    public ReportDelegate get() {
      return Preconditions.checkNotNull(nickAppComponent.reportDelegate(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A non-static inner class, so it reads the enclosing component's dialog manager provider,
   * callback provider and parent directly. Those objects are therefore shared with the activity,
   * while the model and view stay per fragment component.
   */
  private final class LoadingSequenceDialogFragmentComponentImpl implements LoadingSequenceDialogFragmentComponent {
    private LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule;

    private Provider<BaseLoadingSequenceDialogFragmentModel> provideLoadingSequenceFragmentModelProvider;

    private Provider<LoadingSequenceDialogFragmentView> provideLoadingSequenceFragmentViewProvider;

    /**
     * The module must be non-null; initialize rejects null with NullPointerException before any
     * provider is made.
     */
    private LoadingSequenceDialogFragmentComponentImpl(LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule) {
      initialize(loadingSequenceDialogFragmentModule);
    }

    private void initialize(final LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule) {
      // The checked module is kept in a field, but the providers below are built from the
      // parameter.
      this.loadingSequenceDialogFragmentModule = Preconditions.checkNotNull(loadingSequenceDialogFragmentModule);

      // Cached per child component, so injecting two fragments through one child component gives
      // both the same model and view.
      this.provideLoadingSequenceFragmentModelProvider = DoubleCheck.provider(LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentModelFactory.create(loadingSequenceDialogFragmentModule));

      this.provideLoadingSequenceFragmentViewProvider = DoubleCheck.provider(LoadingSequenceDialogFragmentModule_ProvideLoadingSequenceFragmentViewFactory.create(loadingSequenceDialogFragmentModule));
    }

    @Override
    public void inject(LoadingSequenceDialogFragment fragment) {
      injectLoadingSequenceDialogFragment(fragment);
    }

    /**
     * Fields are set from the common dialog-fragment base first and then from the loading-sequence
     * base. Parent values are requested anew each time, and a null from the parent throws
     * NullPointerException after the earlier fields have been set.
     */
    private LoadingSequenceDialogFragment injectLoadingSequenceDialogFragment(LoadingSequenceDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideLoadingSequenceFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideLoadingSequenceFragmentViewProvider.get());
      // This is the enclosing component's cached instance, so dialogs shown from the fragment and
      // from the activity go through one dialog manager.
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseLoadingSequenceDialogFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method"));
      // The first call to get() anywhere in the component creates the callback, and with it the
      // loading-screen helper if the splash-screen helper has not already made it.
      BaseLoadingSequenceDialogFragment_MembersInjector.injectCallback(instance, provideLoadingScreenCallbackProvider.get());
      return instance;
    }
  }

  /**
   * Both setters must be called before build(); the order of the calls does not matter.
   */
  public static final class Builder {
    private DeeplinkActivityModule deeplinkActivityModule;

    private NickAppComponent nickAppComponent;

    private Builder() {
    }

    /**
     * The checks report a missing input as IllegalStateException naming the missing type, instead
     * of a NullPointerException later inside initialize.
     */
    public DeeplinkActivityComponent build() {
      if (deeplinkActivityModule == null) {
        throw new IllegalStateException(DeeplinkActivityModule.class.getCanonicalName() + " must be set");
      }
      if (nickAppComponent == null) {
        throw new IllegalStateException(NickAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeeplinkActivityComponent(this);
    }

    /**
     * Passing null fails at once with NullPointerException, so a null module never reaches the
     * check in build().
     */
    public Builder deeplinkActivityModule(DeeplinkActivityModule deeplinkActivityModule) {
      this.deeplinkActivityModule = Preconditions.checkNotNull(deeplinkActivityModule);
      return this;
    }

    /**
     * The parent is kept by reference and read lazily, so its methods run only when injection or a
     * provider needs them.
     */
    public Builder nickAppComponent(NickAppComponent nickAppComponent) {
      this.nickAppComponent = Preconditions.checkNotNull(nickAppComponent);
      return this;
    }
  }
}
