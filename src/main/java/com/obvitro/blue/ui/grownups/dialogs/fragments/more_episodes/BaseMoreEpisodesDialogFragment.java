/*
 * Base for dialogs that run the TV-provider sign-in flow. onResume subscribes a listener to
 * TVEAuthManager and asks for a status check. The status and initialization results then either
 * show the get-started screen or start login, and a prepared login form is placed into
 * tve_fragment_holder through childFragmentManager. Back presses go to the auth fragment's own
 * back stack while it has entries and no login has finished. Errors either restart the flow or
 * dismiss the dialog. The listener and the flow methods share two fields: newTVESubscriber and
 * startLoginInProgress.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes;

import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEEventListener;
import com.obvitro.blue.tve.TVEEventListenerWrapper;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.BaseMoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.BaseMoreEpisodesDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.BaseMoreEpisodesDialogFragmentView;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import javax.inject.Inject;

public abstract class BaseMoreEpisodesDialogFragment<M extends BaseMoreEpisodesDialogFragmentModel,
                                                     V extends BaseMoreEpisodesDialogFragmentView,
                                                     C extends NickBaseDialogFragmentComponent>
    extends NickMainBaseDialogFragment<M, V, C> implements BaseMoreEpisodesDialogFragmentPresenter<M, V> {

    @Inject
    protected FragmentManager childFragmentManager;
    @Inject
    protected TVEAuthManager tveAuthManager;
    @Inject
    protected TVEDialogHelper tveDialogHelper;
    @Inject
    protected GrownupsReporter grownupsReporter;
    @Inject
    protected TVESignInFlowStartReporter signInFlowStartReporter;

    /**
     * Set by loginCompleted and cleared after logout. While it holds a value, canTveGoBack returns
     * false.
     */
    private Optional<TVESubscriber> newTVESubscriber = Optional.absent();
    /**
     * Set only in startLogin. It is cleared when the get-started screen is shown or an error
     * arrives, and it stops login from being requested twice in the meantime.
     */
    private boolean startLoginInProgress = false;

    /**
     * Gets events only between the subscribe in onResume and the unsubscribe in onPause.
     */
    private TVEEventListener tveEventListener = new TVEEventListenerWrapper() {

        @Override
        public void loginFormPrepared(Fragment loginFragment) {
            showTVEFragment(loginFragment);
        }

        @Override
        public void watchNowButtonClicked() {
            dialogManager.dismissAllDialogs();
        }

        @Override
        public void checkStatusCompleted(TVESubscriber tveSubscriber) {
            showProperScreen(tveSubscriber);
        }

        @Override
        public void initializationCompleted(TVESubscriber tveSubscriber) {
            showProperScreen(tveSubscriber);
        }

        @Override
        public void errorHappened(TVEException e) {
            startLoginInProgress = false;
            // GENERIC_ERROR removes the auth fragment and requests login again. Every other error
            // code dismisses this dialog.
            switch (e.getCode()) {
                case GENERIC_ERROR:
                    resetTveAuthFlow();
                    break;
                default:
                    dialogManager.dismiss(getNickDialog());
                    break;
            }
        }

        @Override
        public void logoutCompleted() {
            handleTVEUserLogout();
            // The flow is reset before the subscriber is cleared. The reset path never reads
            // newTVESubscriber, so this order does not change what it does.
            newTVESubscriber = Optional.absent();
        }

        @Override
        public void loginCompleted(TVESubscriber tveSubscriber) {
            newTVESubscriber = Optional.of(tveSubscriber);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        tveDialogHelper.startListeningToTVEEvents();
        // Subscribing before checkStatusOrReinitialize means any result the manager delivers to
        // the listener during that call is not missed.
        tveAuthManager.subscribeListener(tveEventListener);
        tveAuthManager.checkStatusOrReinitialize();
        grownupsReporter.onEnjoyMoreEpisodesPageView(
                getArguments().getString("LockedContentDialogArgumentsExtender.tvePathStep"));
    }

    @Override
    public void onPause() {
        tveDialogHelper.stopListeningToTVEEvents();
        tveAuthManager.unsubscribeListener(tveEventListener);
        super.onPause();
    }

    @Override
    public void onBackPressed(ClickableFactory.BackButtonType backButtonType) {
        // While the auth fragment can go back, the click is tracked and handed to the auth
        // manager, and the dialog stays open.
        if (canTveGoBack()) {
            clickTracker.trackClick(clickableFactory.getBackButton(backButtonType));
            tveAuthManager.onBackClicked();
        } else {
            super.onBackPressed(backButtonType);
        }
    }

    @Override
    public void onGetStartedButtonClicked() {
        signInFlowStartReporter.onGetStartedButtonClicked(
                getArguments().getString("LockedContentDialogArgumentsExtender.tvePathStep"));
        startLogin();
    }

    @Override
    public void onProviderNotListedOkButtonClicked() {
        dialogManager.dismissAllDialogs();
    }

    @VisibleForTesting
    FragmentManager getChildFragmentManager(final Fragment tveFragment){
        return tveFragment.getChildFragmentManager();
    }

    /**
     * Example: the auth fragment is attached with 2 back-stack entries and no login yet, so this
     * returns true. Once loginCompleted has run it returns false, even though the entries are
     * still there.
     */
    public boolean canTveGoBack() {
        Fragment fragment = getTveFragment();
        return fragment != null && getChildFragmentManager(fragment).getBackStackEntryCount() > 0 &&
                !newTVESubscriber.isPresent();
    }

    private void startLogin() {
        // Login is skipped if an auth fragment is already attached or an earlier request is still
        // pending.
        if (getTveFragment() == null && !startLoginInProgress) {
            startLoginInProgress = true;
            tveAuthManager.login();
        }
    }

    private void showGetStartedScreen() {
        startLoginInProgress = false;
        view.showTveGetStartedFlipper();
        // The screen is shown only when it is not already showing. The flipper and background
        // calls run every time.
        if (!view.isGetStartedScreenShown()) {
            view.showGetStartedScreen();
        }
        view.setGetStartedBackground();
    }

    private void showTVEFragment(Fragment fragment) {
        // The fixed tag is the one getTveFragment searches for. The replace swaps out any fragment
        // already in the holder.
        childFragmentManager.beginTransaction()
                .replace(R.id.tve_fragment_holder, fragment, "com.quadafen.android.TVE_AUTH_FRAGMENT")
                .commit();
        // Running the transaction now attaches the fragment at once, so getTveFragment and
        // canTveGoBack find it right after this returns.
        childFragmentManager.executePendingTransactions();
        view.showTveGetStartedFlipper();
        view.showTveMoreEpisodesDialog();
    }

    private void handleTVEUserLogout() {
        resetTveAuthFlow();
    }

    private boolean shouldSkipGetStartedStep() {
        // Returns false when there are no arguments or the key is missing, because getBoolean
        // defaults to false.
        return getArguments() != null && getArguments().getBoolean(
                "MoreEpisodesDialogFragment.ARG_SKIP_GET_STARTED_SCREEN_ARG");
    }

    private Fragment getTveFragment() {
        return childFragmentManager.findFragmentByTag("com.quadafen.android.TVE_AUTH_FRAGMENT");
    }

    private void showProperScreen(TVESubscriber tveSubscriber) {
        // A subscriber who is logged in, or the skip flag, goes straight to login. Otherwise the
        // get-started screen is shown first.
        if (tveSubscriber.isLoggedIn() || shouldSkipGetStartedStep()) {
            startLogin();
        } else {
            showGetStartedScreen();
        }
    }

    private void resetTveAuthFlow() {
        Fragment fragment = getTveFragment();
        if (fragment != null) {
            // The removal is committed and run at once, so getTveFragment returns null before
            // login is requested.
            childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
            childFragmentManager.executePendingTransactions();
        }
        // Requests login directly, outside startLogin's guard. startLoginInProgress is neither
        // checked nor set here.
        tveAuthManager.login();
    }
}
