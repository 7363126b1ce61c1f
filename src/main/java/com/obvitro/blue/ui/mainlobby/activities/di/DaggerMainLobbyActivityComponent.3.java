package com.obvitro.blue.ui.mainlobby.activities.di;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentComponent;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.NickBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.activities.ObviTroAppBaseActivity_MembersInjector;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivityFetchHelper;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity_MembersInjector;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity_MembersInjector;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentComponent;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component for MainLobbyActivity. App-wide services come from nickAppComponent,
 * and objects tied to the lobby come from the Provider fields below. It also creates the
 * dialog-fragment subcomponents through the plus(...) overloads.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  /**
   * Parent component. Every value taken from it during injection is null-checked at the point of
   * use, so a null from any of its methods stops injection with a NullPointerException.
   */
  private NickAppComponent nickAppComponent;

  /**
   * Despite the provider's name, this supplies the BaseMainLobbyActivityFetchHelper that is
   * injected as the activity's fetch-content error helper.
   */
  private Provider<BaseMainLobbyActivityFetchHelper> provideMainLobbyErrorHelperProvider;

  private Provider<MainLobbyActivityTimeTravelExtension> provideMainLobbyActivityTimeTravelExtensionProvider;

  private Provider<MainLobbyActivityView> provideMainLobbyActivityViewProvider;

  private Provider<MainLobbyActivityModel> provideMainLobbyActivityModelProvider;

  private Provider<LoadingScreenHelper> provideLoadingScreenHelperProvider;

  private Provider<PropertySelectorShiftManager> providePropertySelectorShiftManagerProvider;

  private Provider<MainLobbyStartupNotificationsManager> provideMainLobbyStartupNotificationsManagerProvider;

  /**
   * Feeds injectSharedPollDataHolder, so the activity receives a SharedPollDataHolder through a
   * provider named "regular".
   */
  private Provider<SharedPollDataHolder> provideRegularPollDataHolderProvider;

  private Provider<NickUpdateManager> provideNickUpdateManagerProvider;

  private Provider<NickUserMetricsManager> provideNickUserMetricsManagerProvider;

  private Provider<MainLobbySoundPlayer> provideMainLobbySoundPlayerProvider;

  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;

  /**
   * Injected into MainLobbyActivity as its SSO dialog helper. It is a separate object from the
   * TVEDialogHelper below.
   */
  private Provider<TVEResponseDialogHelper> provideTVEResponseDialogHelperProvider;

  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  /**
   * The module providers from here down back the no-argument module accessors. This class keeps no
   * copy of what they return, so each accessor call goes back to the provider.
   */
  private Provider<MoreEpisodesDialogFragmentModule> provideMoreEpisodesDialogFragmentModuleProvider;

  private Provider<CCDialogFragmentModule> provideCCFragmentModuleProvider;

  private Provider<LegalDialogFragmentModule> provideLegalFragmentModuleProvider;

  private Provider<ContentBlocksDialogFragmentModule> provideContentBlocksDialogFragmentModuleProvider;

  private Provider<AgeGateDialogFragmentModule> provideAgeGateDialogFragmentModuleProvider;

  private Provider<GrownupsDialogFragmentModule> provideGrownupsFragmentModuleProvider;

  private Provider<ErrorDialogFragmentModule> provideErrorDialogFragmentModuleProvider;

  private Provider<LoadingSequenceDialogFragmentModule> provideLoadingSequenceDialogFragmentModuleProvider;

  private Provider<TVEFirstLaunchDialogFragmentModule> provideTVEFirstLaunchDialogFragmentModuleProvider;

  /**
   * Despite the name, this provider supplies the SettingsArticleDialogFragmentModule returned by
   * settingsArticleDialogFragmentModule().
   */
  private Provider<SettingsArticleDialogFragmentModule> provideLegalViewDialogFragmentModuleProvider;

  private Provider<RestartAppOnLanguageChangeDialogFragmentModule> provideRestartAppOnLanguageChangeDialogFragmentModuleProvider;

  private Provider<ChangeLanguageDialogFragmentModule> provideChangeLanguageDialogFragmentModuleProvider;

  private Provider<TVESignInSuccessDialogFragmentModule> provideTVESignInSuccessDialogFragmentModuleProvider;

  private Provider<BaseMainLobbyActivityView.NotificationCountExtension> provideNotificationCountExtensionProvider;

  private Provider<PropertySelectorAdapter> providePropertySelectorAdapterProvider;

  /**
   * Each module accessor returns whatever its provider's get() yields. Whether repeated calls
   * share one module depends only on that provider.
   */
  @Override
  public TVEFirstLaunchDialogFragmentModule tVEFirstLaunchFragmentModule() {
    return provideTVEFirstLaunchDialogFragmentModuleProvider.get();
  }

  @Override
  public SettingsArticleDialogFragmentModule settingsArticleDialogFragmentModule() {
    return provideLegalViewDialogFragmentModuleProvider.get();
  }

  @Override
  public RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeFragmentModule(
      ) {
    return provideRestartAppOnLanguageChangeDialogFragmentModuleProvider.get();
  }

  @Override
  public ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModule() {
    return provideChangeLanguageDialogFragmentModuleProvider.get();
  }

  @Override
  public TVESignInSuccessDialogFragmentModule tveSignInSuccessDialogFragmentModule() {
    return provideTVESignInSuccessDialogFragmentModuleProvider.get();
  }

  /**
   * Delegates to the private injector. The activity it returns is dropped here because the caller
   * already holds the same instance.
   */
  @Override
  public void inject(MainLobbyActivity mainLobbyActivity) {
    injectMainLobbyActivity(mainLobbyActivity);
  }

  /**
   * Returns the more-episodes module. Callers of tveFragmentModule() receive a
   * MoreEpisodesDialogFragmentModule.
   */
  @Override
  public MoreEpisodesDialogFragmentModule tveFragmentModule() {
    return provideMoreEpisodesDialogFragmentModuleProvider.get();
  }

  @Override
  public CCDialogFragmentModule ccFragmentModule() {
    return provideCCFragmentModuleProvider.get();
  }

  @Override
  public LegalDialogFragmentModule legalFragmentModule() {
    return provideLegalFragmentModuleProvider.get();
  }

  @Override
  public ContentBlocksDialogFragmentModule contentBlocksFragmentModule() {
    return provideContentBlocksDialogFragmentModuleProvider.get();
  }

  @Override
  public AgeGateDialogFragmentModule ageGateDialogFragmentModule() {
    return provideAgeGateDialogFragmentModuleProvider.get();
  }

  @Override
  public GrownupsDialogFragmentModule grownupsFragmentModule() {
    return provideGrownupsFragmentModuleProvider.get();
  }

  @Override
  public ErrorDialogFragmentModule errorFragmentModule() {
    return provideErrorDialogFragmentModuleProvider.get();
  }

  @Override
  public LoadingSequenceDialogFragmentModule loadingSequenceFragmentModule() {
    return provideLoadingSequenceDialogFragmentModuleProvider.get();
  }

  /**
   * Every plus(...) builds a new subcomponent around the module passed in, on each call. Nothing
   * is cached, so two calls with the same module give two separate components.
   */
  @Override
  public AgeGateDialogFragmentComponent plus(AgeGateDialogFragmentModule module) {
    return new AgeGateDialogFragmentComponentImpl(module);
  }

  @Override
  public GrownupsDialogFragmentComponent plus(GrownupsDialogFragmentModule module) {
    return new GrownupsDialogFragmentComponentImpl(module);
  }

  @Override
  public MoreEpisodesDialogFragmentComponent plus(MoreEpisodesDialogFragmentModule module) {
    return new MoreEpisodesDialogFragmentComponentImpl(module);
  }

  @Override
  public CCDialogFragmentComponent plus(CCDialogFragmentModule module) {
    return new CCDialogFragmentComponentImpl(module);
  }

  @Override
  public LegalDialogFragmentComponent plus(LegalDialogFragmentModule module) {
    return new LegalDialogFragmentComponentImpl(module);
  }

  @Override
  public ContentBlocksDialogFragmentComponent plus(ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentComponentImpl(module);
  }

  @Override
  public ErrorDialogFragmentComponent plus(ErrorDialogFragmentModule module) {
    return new ErrorDialogFragmentComponentImpl(module);
  }

  @Override
  public LoadingSequenceDialogFragmentComponent plus(LoadingSequenceDialogFragmentModule module) {
    return new LoadingSequenceDialogFragmentComponentImpl(module);
  }

  @Override
  public TVEFirstLaunchDialogFragmentComponent plus(TVEFirstLaunchDialogFragmentModule module) {
    return new TVEFirstLaunchDialogFragmentComponentImpl(module);
  }

  @Override
  public SettingsArticleDialogFragmentComponent plus(SettingsArticleDialogFragmentModule module) {
    return new SettingsArticleDialogFragmentComponentImpl(module);
  }

  @Override
  public ChangeLanguageDialogFragmentComponent plus(ChangeLanguageDialogFragmentModule module) {
    return new ChangeLanguageDialogFragmentComponentImpl(module);
  }

  @Override
  public RestartAppOnLanguageChangeDialogFragmentComponent plus(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return new RestartAppOnLanguageChangeDialogFragmentComponentImpl(module);
  }

  @Override
  public TVESignInSuccessDialogFragmentComponent plus(
      TVESignInSuccessDialogFragmentModule module) {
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
    // Model and view come from this component's providers, not the app component, so they follow
    // this component's lifetime.
    NickBaseActivity_MembersInjector.injectModel(instance, provideMainLobbyActivityModelProvider.get());
    NickBaseActivity_MembersInjector.injectView(instance, provideMainLobbyActivityViewProvider.get());
    // checkNotNull throws a NullPointerException carrying this message when the parent returns
    // null. No injected member ever receives null from these calls.
    NickBaseActivity_MembersInjector.injectConnectivityManager(instance, Preconditions.checkNotNull(nickAppComponent.nickConnectivityManager(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectConnectivityEventBus(instance, Preconditions.checkNotNull(nickAppComponent.connectivityEventBus(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectSoundManager(instance, Preconditions.checkNotNull(nickAppComponent.nickSoundManager(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
    NickBaseActivity_MembersInjector.injectTveAuthManager(instance, Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method"));
    // Unlike the other members set in this block, the dialog queue manager comes from a local
    // provider rather than the app component.
    ObviTroAppBaseActivity_MembersInjector.injectDialogQueueManager(instance, provideDialogQueueManagerProvider.get());
    ObviTroAppBaseActivity_MembersInjector.injectSessionStateHelper(instance, Preconditions.checkNotNull(nickAppComponent.sessionStateHelper(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectInternetConnectionRegainedReporter(instance, Preconditions.checkNotNull(nickAppComponent.internetConnectionRegainedReporter(), "Cannot return null from a non-@Nullable component method"));
    ObviTroAppBaseActivity_MembersInjector.injectOrientationChangeReporter(instance, Preconditions.checkNotNull(nickAppComponent.orientationChangeReporter(), "Cannot return null from a non-@Nullable component method"));
    // The dialog manager also comes from this component, so it belongs to the lobby rather than
    // being taken from the parent.
    NickAppBaseActivity_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
    // From here on, members declared on BaseMainLobbyActivity mix lobby-level providers (time
    // travel, loading screen, notifications, fetch helper) with app-wide values from the parent.
    BaseMainLobbyActivity_MembersInjector.injectTimeTravelExtension(instance, provideMainLobbyActivityTimeTravelExtensionProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectNickCrashManager(instance, Preconditions.checkNotNull(nickAppComponent.nickCrashManager(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectLoadingScreenHelper(instance, provideLoadingScreenHelperProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectStartupNotificationsManager(instance, provideMainLobbyStartupNotificationsManagerProvider.get());
    // Receives the object from provideMainLobbyErrorHelperProvider.
    BaseMainLobbyActivity_MembersInjector.injectFetchContentErrorHelper(instance, provideMainLobbyErrorHelperProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectViewSettings(instance, Preconditions.checkNotNull(nickAppComponent.viewSettings(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectLaunchManager(instance, Preconditions.checkNotNull(nickAppComponent.launchManager(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectContentBlocksCache(instance, Preconditions.checkNotNull(nickAppComponent.contentBlocksCache(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectMainNavigationPznUseCase(instance, Preconditions.checkNotNull(nickAppComponent.mainNavigationPznUseCase(), "Cannot return null from a non-@Nullable component method"));
    BaseMainLobbyActivity_MembersInjector.injectUserSupportManager(instance, Preconditions.checkNotNull(nickAppComponent.userSupportManager(), "Cannot return null from a non-@Nullable component method"));
    // The notification-count extension is a nested type of BaseMainLobbyActivityView and is
    // supplied separately from the view injected above.
    BaseMainLobbyActivity_MembersInjector.injectNotificationCountExtension(instance, provideNotificationCountExtensionProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectPropertySelectorAdapter(instance, providePropertySelectorAdapterProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectSharedPollDataHolder(instance, provideRegularPollDataHolderProvider.get());
    BaseMainLobbyActivity_MembersInjector.injectTveDialogHelper(instance, provideTveDialogHelperProvider.get());
    // Members declared on MainLobbyActivity itself are set last, after every base-class member is
    // in place.
    MainLobbyActivity_MembersInjector.injectNickUpdateManager(instance, provideNickUpdateManagerProvider.get());
    MainLobbyActivity_MembersInjector.injectNickUserMetricsManager(instance, provideNickUserMetricsManagerProvider.get());
    // Two separate factories are injected: one for regular content blocks and one for games
    // content blocks. Each is null-checked on its own.
    MainLobbyActivity_MembersInjector.injectContentBlocksFragmentFactory(instance, Preconditions.checkNotNull(nickAppComponent.contentBlocksDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    MainLobbyActivity_MembersInjector.injectGamesContentBlocksFragmentFactory(instance, Preconditions.checkNotNull(nickAppComponent.gamesContentBlocksDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    MainLobbyActivity_MembersInjector.injectSoundPlayer(instance, provideMainLobbySoundPlayerProvider.get());
    MainLobbyActivity_MembersInjector.injectPropertySelectorShiftManager(instance, providePropertySelectorShiftManagerProvider.get());
    MainLobbyActivity_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method"));
    MainLobbyActivity_MembersInjector.injectLauncher(instance, Preconditions.checkNotNull(nickAppComponent.mainActivityLauncher(), "Cannot return null from a non-@Nullable component method"));
    // The SSO helper field receives the TVEResponseDialogHelper. The TVEDialogHelper was already
    // injected into the base class above.
    MainLobbyActivity_MembersInjector.injectSsoDialogHelper(instance, provideTVEResponseDialogHelperProvider.get());
    MainLobbyActivity_MembersInjector.injectContentPortability(instance, Preconditions.checkNotNull(nickAppComponent.contentPortability(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
