/*
 * Wires the main lobby screen for Dagger: each provider method builds one collaborator from
 * arguments the object graph supplies, plus the activity this module was constructed with. The
 * image presenter, adapter and nav bar animators feed the lobby view. That view in turn feeds the
 * property selector shift manager and the TVE message processor, which joins the Bala manager and
 * the TVE strategies inside the startup notifications manager. One view-settings flag picks the
 * portrait or the default nav bar classes. None of the providers carries a scope annotation, so
 * Dagger calls the method again for every injection and each consumer receives its own instance.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import android.content.Context;
import android.os.Handler;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.common.views.bala.BalaNotificationsManager;
import com.obvitro.blue.ui.contentblocks.FeedErrorHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule;
import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTask;
import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTaskImpl;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderSpannableStringCreator;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di.ContactUsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.menu.mvp.MainLobbyActivityViewExtImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di.UserNoAuthDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtensionImpl;
import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.blue.ui.mainlobby.QueueTveFirstLaunchDialogOnNoTveMessageAvailableStrategy;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivityFetchHelper;
import com.obvitro.blue.ui.mainlobby.activities.ConfigInitErrorPolicy;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivityFetchHelper;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModelImpl;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityViewImpl;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderAnimator;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderAnimatorImpl;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderPresenter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderTouchListener;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderTouchListenerImpl;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarHideAnimator;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarShowAnimator;
import com.obvitro.blue.ui.mainlobby.anim.PortraitMainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.PortraitMainLobbyNavBarShowAnimator;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.blue.ui.tve.EmptyTveLoginEventObserver;
import com.obvitro.blue.ui.tve.ShowTVEDisplayMessageProcessor;
import com.obvitro.blue.ui.tve.TveLoginEventObserver;
import com.obvitro.blue.ui.tve.cta.EmptyTveCtaShowingStrategy;
import com.obvitro.blue.ui.tve.cta.TveCtaShowingStrategy;
import com.obvitro.olmec.common.distribution.CompositeUserMetricsManager;
import com.obvitro.olmec.common.distribution.HockeyAppUpdateManager;
import com.obvitro.olmec.common.distribution.HockeyAppUserMetricsManager;
import com.obvitro.olmec.common.distribution.NewRelicUserMetricsManager;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;
import com.obvitro.olmec.common.distribution.UpdateManagerProxy;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.extra.CountdownHelper;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelServiceClientHelper;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.utils.NickInfiniteScrollIndexingHelper;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.Module;
import dagger.Provides;

/**
 * Extends NickBaseActivityModule and hands it the same activity, so both layers work on one
 * activity instance.
 */
@Module
public class MainLobbyActivityModule extends NickBaseActivityModule {

    /**
     * Kept as the concrete MainLobbyActivity type so providers can use lobby-specific members.
     * Examples are getCriticalModelFetchFailedCount and the activity's role as the content-blocks
     * dialog callback.
     */
    private final MainLobbyActivity mainLobbyActivity;

    /**
     * Dagger cannot instantiate a module whose constructor takes arguments, so this module must be
     * created with the activity and given to the component builder before the graph is used.
     */
    public MainLobbyActivityModule(MainLobbyActivity activity) {
        super(activity);
        this.mainLobbyActivity = activity;
    }

    @Provides
    public MainLobbyActivityModel provideMainLobbyActivityModel(NickApi nickApi, NickAppApiConfig apiConfig,
        NickAppConfig appConfig) {
        // Passes the API's asynchronous module rather than the NickApi itself. The constructor
        // takes app config before API config, the reverse of this method's parameter order.
        return new MainLobbyActivityModelImpl(nickApi.asynchronousModule(),
            mainLobbyActivity, appConfig, apiConfig);
    }

    /**
     * Dagger resolves the adapter through providePropertySelectorAdapter, which pulls a presenter,
     * view holder animator, touch listener and the 29x31 aspect ratio from the providers below.
     * The animators and positioner come from the orientation-dependent methods further down.
     */
    @Provides
    public MainLobbyActivityView provideMainLobbyActivityView(PropertySelectorAdapter adapter,
        MainLobbyNavBarHideAnimator hideAnimator, MainLobbyNavBarShowAnimator showAnimator,
        MainLobbyNavBarPositioner positioner,
        BaseMainLobbyActivityView.NotificationCountExtension notificationCountExtension) {
        // Because this binding is unscoped, the shift manager and the TVE message processor each
        // get a separate MainLobbyActivityViewImpl built by its own call of this method.
        return new MainLobbyActivityViewImpl(mainLobbyActivity, adapter,
            hideAnimator, showAnimator, positioner, notificationCountExtension);
    }

    @Provides
    public BaseMainLobbyActivityView.NotificationCountExtension provideNotificationCountExtension() {
        return new MainLobbyActivityViewExtImpl();
    }

    /**
     * The view and each nav bar animator request their own MainLobbyNavBarPositioner. All of them
     * come from provideMainLobbyNavBarPositioner, so they agree on orientation but are distinct
     * objects. The hide animator also takes the games header task and has no portrait variant.
     */
    @Provides
    public MainLobbyNavBarHideAnimator provideMainLobbyViewAnimator(MainLobbyNavBarPositioner positioner,
            ViewUtils viewUtils, CreateGamesHeaderTask task) {
        return new MainLobbyNavBarHideAnimator(mainLobbyActivity, positioner, viewUtils, task);
    }

    @Provides
    public MainLobbyNavBarShowAnimator provideMainLobbyNavBarShowAnimator(MainLobbyNavBarPositioner positioner,
            ViewSettings viewSettings, ViewUtils viewUtils) {
        // This is the same flag the positioner provider reads. A portrait lobby therefore pairs
        // PortraitMainLobbyNavBarShowAnimator with a PortraitMainLobbyNavBarPositioner, and when
        // the flag is false both fall back to the base classes.
        if (viewSettings.shouldShowMainLobbyInPortrait()) {
            return new PortraitMainLobbyNavBarShowAnimator(mainLobbyActivity, positioner, viewUtils);
        } else {
            return new MainLobbyNavBarShowAnimator(mainLobbyActivity, positioner, viewUtils);
        }
    }

    /**
     * Returns either the portrait subclass or the base class, typed as MainLobbyNavBarPositioner,
     * so consumers do not depend on which orientation was chosen.
     */
    @Provides
    public MainLobbyNavBarPositioner provideMainLobbyNavBarPositioner(ViewSettings viewSettings) {
        if (viewSettings.shouldShowMainLobbyInPortrait()) {
            return new PortraitMainLobbyNavBarPositioner(mainLobbyActivity);
        } else {
            return new MainLobbyNavBarPositioner(mainLobbyActivity);
        }
    }

    @Provides
    public PropertySelectorViewHolderAnimator providePropertySelectorViewHolderAnimator() {
        return new PropertySelectorViewHolderAnimatorImpl();
    }

    @Provides
    public PropertySelectorViewHolderTouchListener providePropertySelectorViewHolderTouchListener(
        NickSoundManager soundManager) {
        return new PropertySelectorViewHolderTouchListenerImpl(soundManager);
    }

    /**
     * This is the module's single NickImageAspectRatio binding. The property selector presenter
     * receives x29x31 through it, as does any other consumer in this graph that asks for the type.
     */
    @Provides
    public NickImageAspectRatio providePropertySelectorItemAspectRatio() {
        return NickImageAspectRatio.x29x31;
    }

    @Provides
    public PropertySelectorViewHolderPresenter providePropertySelectorViewHolderPresenter(NickAppApiConfig apiConfig,
                NickImageSpecHelper imageSpecHelper, PropertySelectorViewHolderAnimator viewHolderAnimator,
                PropertySelectorViewHolderTouchListener touchListener, NickImageAspectRatio itemAspectRatio) {
        // baseImageUrl() is read once, when the presenter is built, so the presenter holds
        // whatever URL the API config reports at that moment.
        return new PropertySelectorViewHolderPresenter(apiConfig.baseImageUrl(),
            imageSpecHelper, viewHolderAnimator, touchListener, itemAspectRatio);
    }

    @Provides
    public PropertySelectorAdapter providePropertySelectorAdapter(
        PropertySelectorViewHolderPresenter presenter) {
        // The infinite scroll indexing helper is created here rather than injected, so each
        // adapter owns its own.
        return new PropertySelectorAdapter(presenter, new NickInfiniteScrollIndexingHelper());
    }

    @Provides
    public PropertySelectorShiftManager providePropertySelectorShiftManager(MainLobbyActivityView view) {
        return new PropertySelectorShiftManager(view);
    }

    @Provides
    public UpdateManagerProxy provideUpdateManagerProxy() {
        return new UpdateManagerProxy();
    }

    @Provides
    public NickUpdateManager provideNickUpdateManager(UpdateManagerProxy proxy,
        NickAppConfig config) {
        // Takes the update app id and the distribution update-check flag from the app config. The
        // proxy comes from provideUpdateManagerProxy, which makes a new one per request.
        return new HockeyAppUpdateManager(proxy,
            config.getHockeyAppId(), config.isDistCheckForUpdates());
    }

    @Provides
    public NickUserMetricsManager provideNickUserMetricsManager(NickAppConfig config,
        NewRelicWrapper newRelicWrapper) {
        // Builds a composite from two managers, added in this order. The first is a
        // HockeyAppUserMetricsManager keyed by the same app id used for updates. The second is a
        // NewRelicUserMetricsManager given the wrapper, its id and the default-enabled flag.
        return new CompositeUserMetricsManager.Builder()
                .addNickUserMetricsManager(new HockeyAppUserMetricsManager(config.getHockeyAppId()))
                .addNickUserMetricsManager(new NewRelicUserMetricsManager(newRelicWrapper,
                        config.getNewRelicId(), config.isNewRelicDefaultSettingEnabled()))
                .build();
    }

    /**
     * From here through the restart dialog, each provider returns a new argument-free dialog
     * fragment module, so each fragment that injects one gets an instance of its own.
     */
    @Provides
    public TVESignInSuccessDialogFragmentModule provideTVESignInSuccessDialogFragmentModule() {
        return new TVESignInSuccessDialogFragmentModule();
    }

    /**
     * Dagger binds by return type, so this method supplies SettingsArticleDialogFragmentModule
     * whatever its name says.
     */
    @Provides
    public SettingsArticleDialogFragmentModule provideLegalViewDialogFragmentModule() {
        return new SettingsArticleDialogFragmentModule();
    }

    @Provides
    public GrownupsDialogFragmentModule provideGrownupsFragmentModule() {
        return new GrownupsDialogFragmentModule();
    }

    @Provides
    public MoreEpisodesDialogFragmentModule provideMoreEpisodesDialogFragmentModule() {
        return new MoreEpisodesDialogFragmentModule();
    }

    @Provides
    public UserNoAuthDialogFragmentModule provideUserNoAuthDialogFragmentModule() {
        return new UserNoAuthDialogFragmentModule();
    }

    @Provides
    public ContactUsDialogFragmentModule provideContactUsFragmentModule() {
        return new ContactUsDialogFragmentModule();
    }

    @Provides
    public CCDialogFragmentModule provideCCFragmentModule() {
        return new CCDialogFragmentModule();
    }

    @Provides
    public LegalDialogFragmentModule provideLegalFragmentModule() {
        return new LegalDialogFragmentModule();
    }

    @Provides
    public TVEFirstLaunchDialogFragmentModule provideTVEFirstLaunchDialogFragmentModule() {
        return new TVEFirstLaunchDialogFragmentModule();
    }

    @Provides
    public TVEGenericErrorDialogFragmentModule provideTVEGenericErrorDialogFragmentModule() {
        return new TVEGenericErrorDialogFragmentModule();
    }

    @Provides
    public ContentBlocksDialogFragmentModule provideContentBlocksDialogFragmentModule() {
        return new ContentBlocksDialogFragmentModule();
    }

    @Provides
    public LoadingSequenceDialogFragmentModule provideLoadingSequenceDialogFragmentModule() {
        return new LoadingSequenceDialogFragmentModule();
    }

    @Provides
    public ChangeLanguageDialogFragmentModule provideChangeLanguageDialogFragmentModule() {
        return new ChangeLanguageDialogFragmentModule();
    }

    @Provides
    public RestartAppOnLanguageChangeDialogFragmentModule
    provideRestartAppOnLanguageChangeDialogFragmentModule() {
        return new RestartAppOnLanguageChangeDialogFragmentModule();
    }

    @Provides
    public LoadingScreenHelper provideLoadingScreenHelper(NickDialogManager dialogManager,
        SchedulersWrapper schedulersWrapper) {
        // Hands the helper the dialog manager, the loading-sequence dialog id taken from
        // NickAppDialogId, and the schedulers wrapper.
        return new LoadingScreenHelper(dialogManager,
            NickAppDialogId.getLoadingSequence().dialog(), schedulersWrapper);
    }

    /**
     * Despite the method name, this binds BaseMainLobbyActivityFetchHelper to
     * MainLobbyActivityFetchHelper, which provideFeedErrorHelper also exposes as FeedErrorHelper.
     */
    @Provides
    public BaseMainLobbyActivityFetchHelper provideMainLobbyErrorHelper(DialogQueueManager dialogQueueManager,
        LoadingScreenHelper loadingScreenHelper, NickConnectivityManager connectivityManager) {
        // The countdown starts from the activity's getCriticalModelFetchFailedCount(), read at
        // provision time. The helper also gets the dialog queue, a loading screen helper from the
        // provider above, the connectivity manager and a new ConfigInitErrorPolicy.
        return new MainLobbyActivityFetchHelper(mainLobbyActivity,
            new CountdownHelper(mainLobbyActivity.getCriticalModelFetchFailedCount()),
            dialogQueueManager, loadingScreenHelper, connectivityManager, new ConfigInitErrorPolicy());
    }

    @Provides
    public MainLobbySoundPlayer provideMainLobbySoundPlayer(NickSoundManager soundManager,
        Handler backgroundThreadHandler, VoiceOverPlayer voiceOverPlayer) {
        return new MainLobbySoundPlayer(soundManager, backgroundThreadHandler, voiceOverPlayer);
    }

    @Provides
    public NickApiTimeTravelServiceClientHelper provideTimeTravelServiceClientHelper() {
        return new NickApiTimeTravelServiceClientHelper();
    }

    @Provides
    public TVEDisplayMessageProcessor provideTVEDisplayMessageProcessor(MainLobbyActivityView mainLobbyActivityView,
        NickAppConfig nickAppConfig, TVEAuthManager tveAuthManager, TVESuccessfulLoginReporter reporter) {
        // Receives its own MainLobbyActivityView from the unscoped provider above, plus a reporter
        // from provideTVESuccessfulLoginReporter.
        return new ShowTVEDisplayMessageProcessor(mainLobbyActivityView, nickAppConfig, tveAuthManager, reporter);
    }

    @Provides
    public TVESuccessfulLoginReporter provideTVESuccessfulLoginReporter(ReportingDataMapper mapper,
        ReportDelegate delegate) {
        // Construction is delegated to ReportingFactory, which decides the concrete reporter
        // class.
        return ReportingFactory.createTVESuccessfulLoginReporter(mapper,delegate);
    }


    @Provides
    public BalaNotificationsManager provideBalaNotificationsManager(
        NickApi nickApi, NickDialogManager dialogManager) {
        // Passes only the API's Bala notifications module, not the whole NickApi.
        return new BalaNotificationsManager(nickApi.balaNotificationsModule(), dialogManager);
    }

    @Provides
    public MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy
    provideNoTveMessageAvailableStrategy(DialogQueueManager dialogQueueManager,
        NickAppApiConfig apiConfig, ApiConfigReadyActionsQueue queue,
        TVEAuthManager tveAuthManager) {
        // The constructor takes the actions queue before the API config, unlike this method's
        // parameter list.
        return new QueueTveFirstLaunchDialogOnNoTveMessageAvailableStrategy(
            dialogQueueManager, queue, apiConfig, tveAuthManager);
    }

    @Provides
    public MainLobbyStartupNotificationsManager provideMainLobbyStartupNotificationsManager(
        NickUserDataManager nickUserDataManager, BalaNotificationsManager balaNotificationsManager,
        TVEDisplayMessageProcessor tveDisplayMessageProcessor,
        MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy noMessageStrategy,
        TveCtaShowingStrategy tveCtaShowingStrategy, TveLoginEventObserver tveLoginEventObserver) {
        // The CTA strategy and the login observer arrive from provideTveCtaShowingStrategy and
        // provideTveLoginEventObserver below, which return the Empty implementations.
        return new MainLobbyStartupNotificationsManager(nickUserDataManager, balaNotificationsManager,
            tveDisplayMessageProcessor, noMessageStrategy, tveCtaShowingStrategy, tveLoginEventObserver);
    }

    @Provides
    public MainLobbyActivityTimeTravelExtension provideMainLobbyActivityTimeTravelExtension(
        NickApi nickApi, NickApiTimeTravelServiceClientHelper timeTravelServiceClientHelper,
        BaseMainLobbyActivity.Launcher launcher) {
        // Passes the API's time travel module and the activity itself; the trailing false is a
        // fixed constructor argument for this lobby.
        return new MainLobbyActivityTimeTravelExtensionImpl(nickApi.timeTravelModule(),
            timeTravelServiceClientHelper, launcher, mainLobbyActivity, false);
    }

    @Provides
    public BaseContentBlocksDialogFragment.Callback provideContentBlocksDialogFragmentCallback() {
        // Returns the activity itself, so content blocks dialog fragments call back into this
        // MainLobbyActivity. This compiles only because the activity implements
        // BaseContentBlocksDialogFragment.Callback.
        return mainLobbyActivity;
    }

    @Provides
    public SharedPollDataHolder provideRegularPollDataHolder() {
        return new SharedPollDataHolder();
    }

    /**
     * The Empty implementation is the binding here; replacing it changes what the startup
     * notifications manager receives.
     */
    @Provides
    public TveCtaShowingStrategy provideTveCtaShowingStrategy() {
        return new EmptyTveCtaShowingStrategy();
    }

    @Provides
    public TveLoginEventObserver provideTveLoginEventObserver() {
        return new EmptyTveLoginEventObserver();
    }

    @Provides
    public GamesHeaderSpannableStringCreator provideGamesHeaderSpannableStringCreator(Context context) {
        // Only the Resources of the injected Context are passed on.
        return new GamesHeaderSpannableStringCreator(context.getResources());
    }

    @Provides
    public CreateGamesHeaderTask provideCreateGamesHeaderTask(GamesHeaderSpannableStringCreator creator,
        SchedulersWrapper schedulersWrapper) {
        // Consumed by the nav bar hide animator provider above.
        return new CreateGamesHeaderTaskImpl(creator, schedulersWrapper);
    }

    @Provides
    public FeedErrorHelper provideFeedErrorHelper(BaseMainLobbyActivityFetchHelper helper) {
        // Widens the fetch helper to FeedErrorHelper. Being unscoped, the object returned here
        // comes from a separate call of provideMainLobbyErrorHelper.
        return helper;
    }

    @Provides
    public LoadingScreenCallback provideLoadingScreenCallback(LoadingScreenHelper loadingScreenHelper) {
        // Same pattern: each LoadingScreenCallback request is served by a new LoadingScreenHelper,
        // configured with the loading-sequence dialog id as above.
        return loadingScreenHelper;
    }
}
