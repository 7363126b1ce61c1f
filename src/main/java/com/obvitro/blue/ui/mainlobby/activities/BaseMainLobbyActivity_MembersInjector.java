/*
 * Static setters that each assign one dependency to one protected field of a
 * BaseMainLobbyActivity. They hold no state and do not call each other. They are meant to run
 * inside injectDependencies, which onCreate calls before any of these fields is read. Each setter
 * only assigns its argument, so a null argument leaves that field null, and the activity throws a
 * NullPointerException when it first uses the field in onCreate or onResume.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.metrics.launchtime.LaunchManager;
import com.obvitro.blue.metrics.personalization.MainNavigationPznUseCase;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.olmec.common.distribution.NickCrashManager;

@SuppressWarnings("unchecked")
public final class BaseMainLobbyActivity_MembersInjector<
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent> {

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectTimeTravelExtension(BaseMainLobbyActivity<M, V, C> instance,
                                               MainLobbyActivityTimeTravelExtension timeTravelExtension) {
        // This field is read in onCreate, onResume, onPause, onDestroy and onActivityResult, so it
        // must be set before onCreate goes past injectDependencies.
        instance.timeTravelExtension = timeTravelExtension;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
        void injectNickCrashManager(BaseMainLobbyActivity<M, V, C> instance,
                                        NickCrashManager nickCrashManager) {
        // Used only by onResume, to check for crashes.
        instance.nickCrashManager = nickCrashManager;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectLoadingScreenHelper(BaseMainLobbyActivity<M, V, C> instance,
                                               LoadingScreenHelper loadingScreenHelper) {
        // Shared by onSaveInstanceState, handleLoadingSequenceComplete and performLoadingSequence.
        instance.loadingScreenHelper = loadingScreenHelper;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectStartupNotificationsManager(BaseMainLobbyActivity<M, V, C> instance,
                                                       MainLobbyStartupNotificationsManager mainLobbyStartupNotificationsManager) {
        // Used in onResume, onPause and onDestroy, and when skipLoadingScreen shows startup
        // notifications.
        instance.startupNotificationsManager = mainLobbyStartupNotificationsManager;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectFetchContentErrorHelper(BaseMainLobbyActivity<M, V, C> instance,
                                                   BaseMainLobbyActivityFetchHelper fetchContentErrorHelper) {
        // Receives every content-block fetch result that the activity forwards from the model.
        instance.fetchContentErrorHelper = fetchContentErrorHelper;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectViewSettings(BaseMainLobbyActivity<M, V, C> instance, ViewSettings viewSettings) {
        // Read once in onCreate to choose portrait or landscape, so it must be set before that
        // line runs.
        instance.viewSettings = viewSettings;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectLaunchManager(BaseMainLobbyActivity<M, V, C> instance,
                                         LaunchManager launchManager) {

        // Used only in onContentViewLayout, to report the launch.
        instance.launchManager = launchManager;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectContentBlocksCache(BaseMainLobbyActivity<M, V, C> instance,
                                              ContentBlocksCache contentBlocksCache) {
        // Checked on restore; when the cache is empty, the nav bar is reset.
        instance.contentBlocksCache = contentBlocksCache;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectMainNavigationPznUseCase(BaseMainLobbyActivity<M, V, C> instance,
                                                    MainNavigationPznUseCase mainNavigationPznUseCase) {
        // Used by pznViewMainGrid on each resume while the lobby is on top.
        instance.mainNavigationPznUseCase = mainNavigationPznUseCase;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectUserSupportManager(BaseMainLobbyActivity<M, V, C> instance,
                                              UserSupportManager userSupportManager) {
        // Drives notification polling and the session check in maybeForceReportPageView.
        instance.userSupportManager = userSupportManager;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectNotificationCountExtension(BaseMainLobbyActivity<M, V, C> instance,
                                                      BaseMainLobbyActivityView.NotificationCountExtension notificationCountExtension) {
        // Written on every notification-count callback.
        instance.notificationCountExtension = notificationCountExtension;
    }

    public static <
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
                void injectPropertySelectorAdapter(BaseMainLobbyActivity<M, V, C> instance,
                                                   PropertySelectorAdapter propertySelectorAdapter) {
        // onCreate calls setup on it.
        instance.propertySelectorAdapter = propertySelectorAdapter;
    }

    public static <
        M extends BaseMainLobbyActivityModel,
        V extends BaseMainLobbyActivityView,
        C extends NickBaseActivityComponent>
    void injectSharedPollDataHolder(BaseMainLobbyActivity<M, V, C> instance,
                                    SharedPollDataHolder sharedPollDataHolder) {
        // Receives the polls passed to onFetchPollsSuccess.
        instance.sharedPollDataHolder = sharedPollDataHolder;
    }

    public static <
        M extends BaseMainLobbyActivityModel,
        V extends BaseMainLobbyActivityView,
        C extends NickBaseActivityComponent>
    void injectTveDialogHelper(BaseMainLobbyActivity<M, V, C> instance,
                                    TVEDialogHelper tveDialogHelper) {
        // onResume enables its success dialog each time.
        instance.tveDialogHelper = tveDialogHelper;
    }
}
