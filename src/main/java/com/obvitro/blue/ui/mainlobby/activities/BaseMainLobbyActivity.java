/*
 * Hosts the main lobby screen and runs it through the Android lifecycle, connecting injected
 * helpers to the activity's model and view. onCreate injects dependencies, fixes the orientation,
 * reads the launch extras and starts the poll fetch. onResume and onPause start and stop
 * notification-count polling and model callbacks as a matched pair, and onDestroy disposes of the
 * session subscription. Content-block results from the model go to the fetch helper, which decides
 * between completing the loading screen and showing errors, while poll results go to the shared
 * poll holder. Whether loading had already finished is saved with the instance state and replayed
 * on restore.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.metrics.launchtime.LaunchManager;
import com.obvitro.blue.metrics.personalization.MainNavigationPznUseCase;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchContentCollectionResult;
import com.obvitro.blue.ui.mainlobby.MainLobbyActivityTimeTravelExtension;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityPresenter;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.models.NickPoll;
import com.obvitro.olmec.rest.models.NickProperty;

import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseMainLobbyActivity<
            M extends BaseMainLobbyActivityModel,
            V extends BaseMainLobbyActivityView,
            C extends NickBaseActivityComponent>
        extends NickAppBaseActivity<M, V, C>
        implements BaseContentBlocksDialogFragment.Callback<ContentBlocksDialogFragment>,
        BaseMainLobbyActivityModel.Callback,
        BaseMainLobbyActivityPresenter<M, V> {

    protected BaseMainLobbyActivityFetchHelper fetchContentErrorHelper;
    protected MainLobbyActivityTimeTravelExtension timeTravelExtension;
    protected NickCrashManager nickCrashManager;
    protected LoadingScreenHelper loadingScreenHelper;
    protected MainLobbyStartupNotificationsManager startupNotificationsManager;
    protected ViewSettings viewSettings;
    protected LaunchManager launchManager;
    protected ContentBlocksCache contentBlocksCache;
    protected MainNavigationPznUseCase mainNavigationPznUseCase;
    protected UserSupportManager userSupportManager;
    protected BaseMainLobbyActivityView.NotificationCountExtension notificationCountExtension;
    protected PropertySelectorAdapter propertySelectorAdapter;
    protected SharedPollDataHolder sharedPollDataHolder;
    protected TVEDialogHelper tveDialogHelper;

    /**
     * Held in a field so that onResume registers, and onPause removes, the same callback object.
     */
    private final UserSupportManager.NotificationCountCallback notificationCountCallback = count -> updateNotificationCount(count);
    /**
     * Set by maybeForceReportPageView, replaced on each of its calls, and disposed in onDestroy.
     */
    private Disposable userSupportSessionActiveDisposable;

    /**
     * Launch options read from the intent. parseIntentExtras builds a default when the intent
     * carries none, so this is not null once onCreate has run it.
     */
    protected MainLobbyActivityExtras extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lines below, because every injected field they use stays null until
        // the subclass fills it here.
        injectDependencies();

        // Locks the lobby to sensor portrait or sensor landscape, as ViewSettings chooses. The
        // device can flip within that orientation but cannot switch to the other one.
        setRequestedOrientation(viewSettings.shouldShowMainLobbyInPortrait() ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // Must come before any read of extras, such as the skipLoadingScreen check in
        // performLoadingSequence.
        parseIntentExtras();

        timeTravelExtension.onCreate();

        propertySelectorAdapter.setup();

        model.fetchPolls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tveDialogHelper.enableSuccessDialog();
        // Lets the model deliver callbacks again while the activity is in the foreground. onPause
        // suspends them again.
        model.resumeCallbackInvocations();
        timeTravelExtension.onResume();
        nickCrashManager.checkForCrashes(this);
        startupNotificationsManager.onResume();
        // Records a main-grid view only when the lobby fragment is on top.
        pznViewMainGrid();

        // Registering the callback, starting polling and refreshing the count at once means the
        // badge is current on resume. onPause undoes the first two, so the badge updates only
        // while the activity is resumed.
        userSupportManager.addNotificationCountCallback(notificationCountCallback);
        userSupportManager.startNotificationPolling();
        userSupportManager.refreshNotificationCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        model.pauseCallbackInvocations();
        timeTravelExtension.onPause();
        startupNotificationsManager.onPause();

        // Stops polling and then removes the callback, the reverse of the order in onResume.
        userSupportManager.stopNotificationPolling();
        userSupportManager.removeNotificationCountCallback(notificationCountCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeTravelExtension.onDestroy();
        startupNotificationsManager.cleanup();
        // Still null if maybeForceReportPageView never subscribed.
        if (userSupportSessionActiveDisposable != null) {
            userSupportSessionActiveDisposable.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        view.onSaveInstanceState(outState);
        model.onSaveInstanceState(outState);
        // Saved so that performLoadingSequence can go straight to the content view after
        // recreation instead of showing the loading screen again.
        outState.putBoolean("MainLobbyActivity.loadSequenceComplete", loadingScreenHelper.isLoadComplete());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        timeTravelExtension.onActivityResult(requestCode);
    }

    /**
     * Access point for subclasses to inject dependencies.
     */
    protected abstract void injectDependencies();

    @Override
    public void onContentViewLayout() {
        // Runs once the content view is laid out and reports the launch to the launch-time
        // metrics.
        launchManager.reportLaunch();
    }

    /**
     * Returns true only when a content-blocks fragment is on top and its tag equals the lobby tag.
     * It returns false when no such fragment is present.
     */
    protected boolean isLobbyShown() {
        Optional<ContentBlocksDialogFragment> contentBlocksFragment = view.getTopContentBlocksFragment(getSupportFragmentManager());
        if (contentBlocksFragment.isPresent()) {
            return TextUtils.equals(contentBlocksFragment.get().getTag(), "MainLobbyActivity.Tag.Lobby");
        }
        return false;
    }

    protected void pznViewMainGrid() {
        if (isLobbyShown()) {
            mainNavigationPznUseCase.onViewMainGrid();
        }
    }

    /**
     * Shows the content view and then marks loading complete. isLoadComplete reports this state
     * afterwards, and onSaveInstanceState stores it.
     */
    protected void handleLoadingSequenceComplete() {
        view.showContentView();
        loadingScreenHelper.onLoadComplete();
    }

    /**
     * Chooses the startup path. On restore, saved state goes back to the view and model, and
     * loading completes only if it had completed before. On a fresh start, skipLoadingScreen
     * completes loading at once and shows startup notifications; otherwise the loading screen is
     * shown and completion waits for the callback. The callback is set first so that every path
     * has it.
     */
    protected void performLoadingSequence(Bundle savedInstanceState, boolean savedInstanceStateExists, LoadingScreenHelper.Callback callback) {
        loadingScreenHelper.setCallback(callback);
        if (savedInstanceStateExists) {
            view.onRestoreInstanceState(savedInstanceState);
            model.onRestoreInstanceState(savedInstanceState);
            if (contentBlocksCache.isEmpty()) {
                // no content blocks in cache: reset nav bar to the home/lobby item
                view.resetMainNavBarPosition();
            }
            if (savedInstanceState.getBoolean("MainLobbyActivity.loadSequenceComplete")) {
                handleLoadingSequenceComplete();
            }
        } else {
            if (extras.skipLoadingScreen()) {
                handleLoadingSequenceComplete();
                startupNotificationsManager.setup(view.getBalaNotificationView());
                startupNotificationsManager.showNotifications();
            } else {
                loadingScreenHelper.show();
            }
        }
    }

    /**
     * Rebuilds extras with a new target screen and property and keeps the other options. Unlike
     * stopSkippingMainLobby, it does not write the result back to the intent.
     */
    protected void fillExtras(MainLobbyActivityExtras.Screen screenToGo, NickProperty currentProperty) {
        this.extras = extras.toBuilder()
                .screen(screenToGo)
                .nickProperty(currentProperty)
                .build();
    }

    protected void stopSkippingMainLobby() {
        extras = extras.toBuilder()
                .skipMainLobby(false)
                .build();
        // Writes the change back to the intent, so a later parseIntentExtras, which reads the
        // intent, sees skipMainLobby as false.
        getIntent().putExtra("MainLobbyActivity.Extras", extras);
    }

    /**
     * Forces a page-view report on the top content-blocks fragment only when the user-support
     * session is inactive. Any earlier subscription is disposed first, so only the latest check
     * can fire.
     */
    protected void maybeForceReportPageView() {
        final Optional<ContentBlocksDialogFragment> fragmentOptional = view.getTopContentBlocksFragment(getSupportFragmentManager());
        if (fragmentOptional.isPresent()) {
            if (userSupportSessionActiveDisposable != null) {
                userSupportSessionActiveDisposable.dispose();
            }

            userSupportSessionActiveDisposable = userSupportManager.isSessionActive().subscribe(active -> {
                if (!active) {
                    fragmentOptional.get().forceReportPageView();
                }
            });
        }
    }

    //
    /// Private methods
    //

    private void parseIntentExtras() {
        Intent mainLobbyIntent = getIntent();
        // getParcelableExtra returns null when the key is absent, for example when
        // Launcher.getIntent was given null extras.
        extras = (MainLobbyActivityExtras) mainLobbyIntent.getParcelableExtra("MainLobbyActivity.Extras");
        if (extras == null) {
            // fallback to a default builder
            extras = MainLobbyActivityExtras.builder().build();
        }
    }

    private void updateNotificationCount(int numUnreadMessages) {
        // A count above zero shows the badge: for example, 3 sets 3 and makes it visible, while 0
        // sets 0 and hides it.
        notificationCountExtension.setNotificationCount(numUnreadMessages);
        notificationCountExtension.setNotificationCountVisible(numUnreadMessages > 0);
    }

    /**
     * Utility class for create intent to start {@link BaseMainLobbyActivity}.
     */
    public static class Launcher<T extends BaseMainLobbyActivity> {

        /**
         * Stored as a raw Class, so any subclass of BaseMainLobbyActivity can be the target.
         */
        private final Class activityClass;

        public Launcher(Class<T> activity) { this.activityClass = activity; }

        public void startActivity(Context context, MainLobbyActivityExtras mainLobbyActivityExtras) {
            context.startActivity(getIntent(context, mainLobbyActivityExtras));
        }

        public Intent getIntent(Context context, MainLobbyActivityExtras mainLobbyActivityExtras) {
            Intent intent = new Intent(context, activityClass);
            // Null extras leave the key out of the intent, and parseIntentExtras then falls back
            // to the default extras.
            if(mainLobbyActivityExtras != null) {
                intent.putExtra("MainLobbyActivity.Extras", mainLobbyActivityExtras);
            }
            return intent;
        }
    }

    @Override
    public void onFetchContentBlocksSuccess(FetchContentCollectionResult result) {
        // The fetch helper records what the result contains and counts down toward its threshold.
        fetchContentErrorHelper.fetchContentBlockSuccess(result);
    }

    @Override
    public void onFetchContentBlocksFailed() {
        fetchContentErrorHelper.fetchContentBlockFailed();
    }

    @Override
    public void onFetchPollsSuccess(List<NickPoll> polls) {
        sharedPollDataHolder.setPollData(polls);
    }

    public int getCriticalModelFetchFailedCount() {
        // Fixed at 2 unless a subclass overrides it.
        return 2;
    }

    /**
     * Each subclass decides how to return its UI to the lobby fragment.
     */
    public abstract void goBackToLobbyFragment();
}
