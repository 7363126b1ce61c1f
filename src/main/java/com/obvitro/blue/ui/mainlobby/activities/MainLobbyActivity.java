/*
 * Runs the main lobby screen as a stack of content-blocks fragments in the support
 * FragmentManager: the lobby grid at the bottom, with an optional property, category or games hub
 * on top. onCreate either builds that stack from the launch extras or adapts to fragments restored
 * by the system, then starts the loading sequence and asks the model for the property selector
 * items. The model reports back through the presenter callbacks, which fill the selector adapter
 * or hand errors to the fetch error helper. Nav-bar animation callbacks decide when the lobby is
 * hidden under a hub and when a hub is removed again. The scrollToTopOnStop flag links
 * startActivity to the later lifecycle calls.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.base.Optional;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.BaseContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.blue.ui.mainlobby.activities.di.DaggerMainLobbyActivityComponent;
import com.obvitro.blue.ui.mainlobby.activities.di.MainLobbyActivityComponent;
import com.obvitro.blue.ui.mainlobby.activities.di.MainLobbyActivityModule;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityModel;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityPresenter;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogId;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MainLobbyActivity extends BaseMainLobbyActivity<MainLobbyActivityModel, MainLobbyActivityView, MainLobbyActivityComponent>
        implements BaseContentBlocksDialogFragmentView.ContentBlocksScrolledListener, MainLobbyActivityPresenter,
        MainLobbyNavBarPositioner.MainNavBarVisibilityChangesListener {

    @Inject protected NickUpdateManager nickUpdateManager;
    @Inject protected NickUserMetricsManager nickUserMetricsManager;

    /**
     * Both factories share one type: this one builds the lobby (type 0), series hubs (type 1) and
     * category hubs (type 2), while the games factory builds only the games hub (type 3).
     */
    @Inject protected BaseContentBlocksDialogFragment.Factory contentBlocksFragmentFactory;
    @Inject protected BaseContentBlocksDialogFragment.Factory gamesContentBlocksFragmentFactory;

    @Inject protected MainLobbySoundPlayer soundPlayer;
    @Inject protected PropertySelectorShiftManager propertySelectorShiftManager;
    @Inject protected NickAppConfig appConfig;

    @Inject protected BaseMainLobbyActivity.Launcher launcher;
    @Inject protected TVEResponseDialogHelper ssoDialogHelper;

    @Inject protected ContentPortability contentPortability;
    /**
     * Kept so onDestroy can end the feed-reload subscription made in onCreate.
     */
    private Disposable propertySelectorReloadDisposable;

    /**
     * Set by startActivity; scrollToTopIfRequested consumes it at whichever of onSaveInstanceState
     * or onStop comes first, and resets it so the second call does nothing.
     */
    private boolean scrollToTopOnStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each feed-reload emission empties the property selector and fetches it again through
        // reloadContent.
        propertySelectorReloadDisposable = contentPortability.watchForFeedReload()
                .subscribe(aVoid -> reloadContent());
        soundPlayer.setup();
        nickUserMetricsManager.register(this, getApplication());

        view.setContentView(this);
        view.setPropertySelectorItemsClickListener(propertySelectorItemClickListener);

        // A non-null bundle means the activity is being recreated, so the shift manager and the
        // loading sequence can skip first-launch behaviour.
        boolean hasBeenResumed = savedInstanceState != null;
        propertySelectorShiftManager.setup(hasBeenResumed);

        // With no restored fragment the stack is built from the extras; with more than one
        // restored, a hub is on top, so the lobby under it stays hidden and only the home button
        // shows.
        if (!view.hasAnyContentBlocksFragment(getSupportFragmentManager())) {
            initializeGrid();
        }
        else if (view.getContentBlocksFragmentsCount(getSupportFragmentManager()) > 1) {
            view.hideContentBlocksFragment(getSupportFragmentManager(), "MainLobbyActivity.Tag.Lobby");
            view.showOnlyHomeButton();
        }

        // loadingScreenHelperCallback is a field initializer, so it is already set by the time
        // onCreate passes it here.
        performLoadingSequence(savedInstanceState, hasBeenResumed, loadingScreenHelperCallback);

        // The result comes back through onFetchPropertySelectionSuccess or
        // onFetchPropertySelectionFailed.
        model.fetchPropertySelection();
        nickUpdateManager.checkForUpdates(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        boolean hasBeenResumed = savedInstanceState != null;
        // Only on a fresh launch that skips the loading screen; onDialogDismissed in the loading
        // callback also updates the games button.
        if (extras.skipLoadingScreen() && !hasBeenResumed) {
            updateGamesHubButtonVisibility();
        }
    }

    /**
     * The adapter is emptied and redrawn first so stale properties are not shown while the model
     * is reset and refetches.
     */
    private void reloadContent() {
        propertySelectorAdapter.clearItems();
        propertySelectorAdapter.notifyDataSetChanged();

        model.reset();
        model.fetchPropertySelection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending nav-bar animations are ended rather than left running while the activity is not
        // in the foreground.
        nickUpdateManager.stopCheckingForUpdates();
        view.endAnimatingHidingNavBar();
        view.endAnimatingShowingNavBarOnLeavingHub();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The scroll is applied before super saves fragment state; onStop repeats the check for
        // the case where no state is saved.
        scrollToTopIfRequested();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        scrollToTopIfRequested();
    }

    @Override protected void onDestroy() {
        // Disposed before model cleanup so a late reload emission cannot start a fetch on a
        // cleaned-up model.
        propertySelectorReloadDisposable.dispose();
        model.cleanup();
        super.onDestroy();
    }

    @Override
    public void onContentBlocksScrolled(int scrolledX, int scrolledY) {
        // Only the vertical scroll offset moves the nav bar; horizontal scrolling is ignored.
        view.translateMainNavBarPositionBy(scrolledY);
    }

    @Override
    public void onNavBarHideAnimationFinished() {
        // Once the bar has finished hiding, the new hub covers the lobby, so the lobby fragment is
        // hidden and the bar stays fixed while the hub is shown.
        view.lockMainNavBarPosition();
        view.hideContentBlocksFragment(getSupportFragmentManager(), "MainLobbyActivity.Tag.Lobby");
    }

    @Override
    public void onContentBlocksHideAnimationFinished() {
        // Called when a hub finishes its hide animation; with only the lobby in the stack there is
        // nothing to remove, so the bar stays as it is.
        if (view.getContentBlocksFragmentsCount(getSupportFragmentManager()) > 1) {
            view.removeTopContentBlocksFragment(getSupportFragmentManager());
            view.unlockMainNavBarPosition();
        }
    }

    @Override
    public void onShowGrownupsButtonClicked() {
        clickTracker.trackClick(clickableFactory.getSettingsSelectedClickable());
        startDialog(NickAppDialogId.getGrownups());
    }

    @Override
    public void onShowPrivacyButtonClicked() {
        clickTracker.trackClick(clickableFactory.getPrivacyButtonClickable());
        startDialog(NickAppDialogId.getLegal());
    }

    @Override
    public void onGamesButtonClicked() {
        clickTracker.trackClick(clickableFactory.getGamesHubClickable());
        mainNavigationPznUseCase.onGamesHubSelected();
        // A games hub is only pushed from the lobby; pressing the button while a hub is on top
        // only tracks the click and plays the press-up sound.
        if (isLobbyShown()) {
            view.animateHidingNavBar(addGamesHub().getView(), false);
            soundPlayer.playScaleDown();
            soundPlayer.playGames();
        }
        soundPlayer.playButtonPressUp();
    }

    @Override
    public void onHomeButtonClicked() {
        clickTracker.trackClick(clickableFactory.getHomeButtonClickable());
        // Clears the skip-lobby state first, so a later back press returns to the lobby instead of
        // finishing (see onBackPressed).
        stopSkippingMainLobby();
        goBackToLobbyFragment();
        soundPlayer.playButtonPressUp();
    }

    @Override public void onHomeButtonPressed() {
        soundPlayer.playButtonPressDown();
    }

    @Override public void onGamesButtonPressed() {
        soundPlayer.playButtonPressDown();
    }

    @Override public void onShowGrownupsButtonPressed() {
        soundPlayer.playButtonPressDown();
    }

    @Override public void onShowPrivacyButtonPressed() {
        soundPlayer.playButtonPressDown();
    }

    @Override
    public void onFetchPropertySelectionSuccess(List<NickProperty> properties) {
        propertySelectorAdapter.setItems(properties);
        propertySelectorAdapter.notifyDataSetChanged();
        fetchContentErrorHelper.fetchPropertySelectionSuccess();
    }

    @Override public void onFetchSimulcastSuccess() {}

    @Override
    public void onFetchPropertySelectionFailed(Throwable error) {
        fetchContentErrorHelper.fetchPropertySelectionFailed(error);
    }

    @Override public void onFetchSimulcastFailed(Throwable error) {}

    @Override
    protected void onErrorDialogHidden(NickMainBaseDialogIdSpec dialogIdSpec) {
        loadingScreenHelper.onErrorResolved();
    }

    @Override
    protected void onErrorDialogShown(NickMainBaseDialogIdSpec dialogIdSpec) {
        loadingScreenHelper.onError();
    }

    /**
     * dialogManager.show must return a NickMainBaseDialogFragment; any other fragment type fails
     * the cast with ClassCastException.
     */
    public void showDialog(NickDialogId dialogId, NickMainBaseDialogFragment.EventsListener eventsListener) {
        NickDialog dialog = dialogId.dialog();
        NickMainBaseDialogFragment dialogFragment = (NickMainBaseDialogFragment) dialogManager.show(dialog);
        dialogFragment.setEventsListener(eventsListener);
    }

    @Override
    public void onBackPressed() {
        clickTracker.trackClick(clickableFactory.getNativeBackButtonClickable());
        // With skipMainLobby set, back always closes the activity, even when a hub is on top;
        // otherwise back from a hub returns to the lobby and back from the lobby finishes.
        if (extras.skipMainLobby()) {
            finish();
        }
        else if (view.getContentBlocksFragmentsCount(getSupportFragmentManager()) > 1) {
            goBackToLobbyFragment();
        }
        else {
            finish();
        }
    }

    public void notListedButtonClick(View v) {
        tveAuthManager.onBackClicked();
    }

    @Override public void onEndLevelVisited() {
    }

    @Override public void onTopNavBarPartBecomesCompletelyGone() {
        soundPlayer.playFlip();
    }

    @Override public void onTopNavBarPartBecomesVisible() {
        soundPlayer.playFlip();
    }

    /**
     * Requires a content-blocks fragment on top: Guava's Optional.get throws IllegalStateException
     * when absent. Any running hide animation is cancelled before the reverse animation starts,
     * and the extras go back to MAIN_LOBBY with no property.
     */
    @Override public void goBackToLobbyFragment() {
        Optional<ContentBlocksDialogFragment> topContentBlocksFragment = view.getTopContentBlocksFragment(getSupportFragmentManager());
        view.cancelAnimatingHidingNavBar();
        view.animateShowingNavBarOnLeavingHub(topContentBlocksFragment.get().getView());
        soundPlayer.playScaleUp();
        view.showContentBlocksFragment(getSupportFragmentManager(), "MainLobbyActivity.Tag.Lobby");
        fillExtras(MainLobbyActivityExtras.Screen.MAIN_LOBBY, null);
    }

    @Override public void startActivity(Intent intent) {
        // Every launch of another screen marks the top list to scroll back to the top once this
        // activity stops.
        scrollToTopOnStop = true;
        super.startActivity(intent);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        startupNotificationsManager.handleTouchEvent(ev.getX(), ev.getY());
        // While the nav bar is animating away, every touch is consumed without reaching the views,
        // though the startup notifications manager still sees its coordinates.
        return view.isAnimatingHidingNavBar() || super.dispatchTouchEvent(ev);
    }

    @Override
    protected MainLobbyActivityComponent onBuildDaggerComponent() {
        // The activity component depends on the app component, and its module receives this
        // activity.
        return DaggerMainLobbyActivityComponent.builder()
                .nickAppComponent(getDaggerAppComponent())
                .mainLobbyActivityModule(new MainLobbyActivityModule(this))
                .build();
    }

    @Override
    protected void injectDependencies() {
        getDaggerComponent().inject(this);
    }

    @Override
    protected void handleLoadingSequenceComplete() {
        super.handleLoadingSequenceComplete();
        // After loading completes, any TVE response from the extras may produce a dialog, and the
        // dialog queue is enabled and shown.
        ssoDialogHelper.maybeShowDialog(extras.tveResponse());
        dialogQueueManager.enableAndShow();
    }

    private void initializeGrid() {
        // The lobby is always added first with tag Lobby, then the requested screen is stacked on
        // it. PROPERTY_PAGE with a null property leaves only the lobby; an unlisted screen throws
        // IllegalStateException.
        addContentBlocksFragment(contentBlocksFragmentFactory, 0, null, "MainLobbyActivity.Tag.Lobby");
        switch (extras.screen()) {
            case EPISODES_HUB:
            case MAIN_LOBBY:
                break;
            case PROPERTY_PAGE:
                NickProperty nickProperty = extras.nickProperty();
                if (nickProperty != null) {
                    showProperty(nickProperty);
                    view.showOnlyHomeButton();
                    view.lockMainNavBarPosition();
                }
                break;
            case GAMES_HUB:
                addGamesHub();
                view.showOnlyHomeButton();
                view.lockMainNavBarPosition();
                break;
            default:
                throw new IllegalStateException("Unhandled screen: " + extras.screen());
        }
    }

    private Fragment addGamesHub() {
        // The extras are switched to GAMES_HUB before the fragment is added, so the current screen
        // is recorded even if the activity is recreated later.
        fillExtras(MainLobbyActivityExtras.Screen.GAMES_HUB, null);
        return addContentBlocksFragment(gamesContentBlocksFragmentFactory,
                3, null, "MainLobbyActivity.Tag.Games_Hub");
    }

    private ContentBlocksDialogFragment showProperty(NickProperty nickProperty) {
        int type;
        String tag;
        // Example: a SERIES property gives type 1 with the Property_Hub tag, and a CATEGORY
        // property gives type 2 with Category_Hub; any other type throws.
        switch (nickProperty.type()) {
            case CATEGORY:
                type = 2;
                tag = "MainLobbyActivity.Tag.Category_Hub";
                break;
            case SERIES:
                type = 1;
                tag = "MainLobbyActivity.Tag.Property_Hub";
                break;
            default:
                throw new IllegalStateException("Unknown property type");
        }

        fillExtras(MainLobbyActivityExtras.Screen.PROPERTY_PAGE, nickProperty);
        return addContentBlocksFragment(contentBlocksFragmentFactory, type, nickProperty, tag);
    }

    private ContentBlocksDialogFragment addContentBlocksFragment(BaseContentBlocksDialogFragment.Factory factory, int type, NickProperty nickProperty, String tag) {
        // The factory result is cast to ContentBlocksDialogFragment, so a factory that builds
        // another subclass fails here.
        ContentBlocksDialogFragment fragment = (ContentBlocksDialogFragment) factory.create(type, nickProperty);
        view.addContentBlocksFragment(getSupportFragmentManager(), fragment, tag);
        return fragment;
    }

    private void startDialog(NickDialogId nickDialogId) {
        // Each dialog started here reports a page view and a grid view again once its fragment is
        // detached.
        showDialog(nickDialogId, fragmentDetachedListener);
        soundPlayer.playGrownups();
    }

    /**
     * An absent top fragment still clears the flag, so the request is not carried into a later
     * stop.
     */
    private void scrollToTopIfRequested() {
        if (scrollToTopOnStop) {
            Optional<ContentBlocksDialogFragment> contentBlocksDialogFragment = view.getTopContentBlocksFragment(getSupportFragmentManager());
            if (contentBlocksDialogFragment.isPresent()) {
                contentBlocksDialogFragment.get().scrollToTop();
            }
            scrollToTopOnStop = false;
        }
    }

    /**
     * The no-games-hub shift is taken off the lobby's top padding, so the grid moves up into the
     * space the hidden games button leaves.
     */
    private void decreaseTopListPaddingOnLobby() {
        Optional<ContentBlocksDialogFragment> contentBlocksDialogFragment = view.getContentBlocksFragment(getSupportFragmentManager(), "MainLobbyActivity.Tag.Lobby");
        if (contentBlocksDialogFragment.isPresent()) {
            contentBlocksDialogFragment.get().decreaseTopListPadding(view.getNoGamesHubShift());
        }
    }

    /**
     * When the games hub is disabled, the button is hidden at once and the lobby padding shrinks;
     * the view gets the final decision either way.
     */
    private void updateGamesHubButtonVisibility() {
        boolean gamesHubEnabled = model.isGamesHubEnabled();
        if (!gamesHubEnabled) {
            view.hideGamesButtonImmediate();
            decreaseTopListPaddingOnLobby();
        }
        view.shouldGamesButtonBeShown(gamesHubEnabled);
    }

    private final LoadingScreenHelper.Callback loadingScreenHelperCallback = new LoadingScreenHelper.Callback() {
        @Override
        public void onDialogDismissed() {
            updateGamesHubButtonVisibility();
            view.showContentView();
            // The nav-bar entrance animation and property selector shift run only when the lobby
            // is what shows after loading, not a hub opened from the extras.
            if (isLobbyShown()) {
                view.animateShowingNavBarOnLobbyLoad();
                propertySelectorShiftManager.shiftPropertySelectorItems();
            }
            startupNotificationsManager.setup(view.getBalaNotificationView());
            startupNotificationsManager.showNotifications();
        }

        @Override
        public void onMinimumLoadReached() {
            // The dialog queue can open once the minimum load time passes, before the loading
            // dialog is dismissed; handleLoadingSequenceComplete enables it again.
            dialogQueueManager.enableAndShow();
        }
    };

    private final NickMainBaseDialogFragment.EventsListener fragmentDetachedListener = new NickMainBaseDialogFragment.EventsListener() {

        @Override
        public void onFragmentDetached(NickDialog dialog) {
            maybeForceReportPageView();
            pznViewMainGrid();
        }
    };

    private final PropertySelectorAdapter.OnItemClickedListener propertySelectorItemClickListener = new PropertySelectorAdapter.OnItemClickedListener() {
        @Override
        public void onItemClicked(NickProperty nickProperty) {
            mainNavigationPznUseCase.onPropertySelected(nickProperty);
            clickTracker.trackClick(clickableFactory.createPropertySelectorClickable(nickProperty));
            if (isLobbyShown()) { // if the lobby is currently visible
                // The property hub is pushed on top of the lobby and the nav bar hide animation
                // starts on its view; the games hub passes false in the same call.
                ContentBlocksDialogFragment fragment = showProperty(nickProperty);
                view.animateHidingNavBar(fragment.getView(), true);
                soundPlayer.playScaleDown();
            }
        }
    };
}
