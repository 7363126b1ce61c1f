/*
 * Coordinates the main lobby's startup notices. showNotifications asks the bala manager to show
 * its notification, and the callback handed over decides what follows. If a TVE display message is
 * processed, nothing else runs. Otherwise the no-message strategy (once, guarded by a stored flag)
 * and the TVE call-to-action strategy run. The first-launch and TVE-dialog flags in the user data
 * manager are updated along the way. Lifecycle methods forward resume, pause and cleanup to the
 * bala manager, the login observer and the strategy.
 */
package com.obvitro.blue.ui.mainlobby;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.views.bala.BalaNotificationsManager;
import com.obvitro.blue.ui.common.views.bala.BaseBalaNotificationView;
import com.obvitro.blue.ui.common.views.bala.BaseBalaNotificationsManager;
import com.obvitro.blue.ui.tve.TveLoginEventObserver;
import com.obvitro.blue.ui.tve.cta.TveCtaShowingStrategy;

import timber.log.Timber;

public class MainLobbyStartupNotificationsManager {

    private final NickUserDataManager userDataManager;
    private final BalaNotificationsManager balaNotificationsManager;
    private final TVEDisplayMessageProcessor tveDisplayMessageProcessor;
    private final NoTveMessageAvailableStrategy noTveMessageAvailableStrategy;
    private final TveCtaShowingStrategy tveCtaShowingStrategy;
    private final TveLoginEventObserver tveLoginEventObserver;

    /**
     * The two outcomes differ. Acceptance ignores whether a TVE message was processed. The
     * not-available path falls back to the no-message strategy and the CTA strategy only when
     * showTVEMessages returns false.
     */
    private BaseBalaNotificationsManager.Callback balaNotificationsCallback = new BaseBalaNotificationsManager.Callback() {
        @Override
        public void onBalaNotificationAccepted() {
            Timber.d("Bala notification was accepted.");
            showTVEMessages();
        }

        @Override
        public void onBalaNotificationNotAvailable() {
            Timber.d("Bala notification not available.");
            if (!showTVEMessages()) {
                onNoTVEMessageAvailable();
                // Runs whenever no TVE message was processed, even when onNoTVEMessageAvailable
                // skipped its strategy because the dialog flag was already set.
                tveCtaShowingStrategy.showIfPossible();
            }
        }
    };

    public MainLobbyStartupNotificationsManager(NickUserDataManager userDataManager,
            BalaNotificationsManager balaNotificationsManager,
            TVEDisplayMessageProcessor tveDisplayMessageProcessor,
            NoTveMessageAvailableStrategy noTveMessageAvailableStrategy,
            TveCtaShowingStrategy tveCtaShowingStrategy,
            TveLoginEventObserver tveLoginEventObserver) {
        this.userDataManager = userDataManager;
        this.balaNotificationsManager = balaNotificationsManager;
        this.tveDisplayMessageProcessor = tveDisplayMessageProcessor;
        this.noTveMessageAvailableStrategy = noTveMessageAvailableStrategy;
        this.tveCtaShowingStrategy = tveCtaShowingStrategy;
        this.tveLoginEventObserver = tveLoginEventObserver;
    }

    public void setup(BaseBalaNotificationView balaNotificationView) {
        balaNotificationsManager.setup(balaNotificationView);
    }

    /**
     * The login observer runs only between matching onResume and onPause calls, so TVE login
     * events are watched just while the lobby is resumed.
     */
    public void onResume() {
        balaNotificationsManager.onResume();
        tveLoginEventObserver.start();
    }

    public void onPause() {
        balaNotificationsManager.onPause();
        tveLoginEventObserver.stop();
    }

    /**
     * Also cleans up the no-message strategy so it can drop any work it queued. The login observer
     * is stopped in onPause, not here.
     */
    public void cleanup() {
        balaNotificationsManager.cleanup();
        noTveMessageAvailableStrategy.cleanup();
    }

    public void handleTouchEvent(float x, float y) {
        balaNotificationsManager.handleTouchEvent(x, y);
    }

    public void showNotifications() {
        showBalaNotification();
    }

    private void showBalaNotification() {
        balaNotificationsManager.showNotificationIfApplicable(balaNotificationsCallback);
    }

    private boolean showTVEMessages() {
        // Returns whether a message was processed, but clears the first-launch flag either way, so
        // later isFirstLaunch checks see false after the first run.
        boolean messageProcessed = tveDisplayMessageProcessor.processReceivedTVEDisplayMessage();
        if (userDataManager.isFirstLaunch()) {
            userDataManager.setFirstLaunchToFalse();
        }
        return messageProcessed;
    }

    private void onNoTVEMessageAvailable() {
        // The presented flag is set right after the strategy is invoked, so later calls skip it
        // while that stored flag stays true.
        if (!userDataManager.isTveDialogPresented()) {
            noTveMessageAvailableStrategy.onNoTVEMessageAvailable();
            userDataManager.setTveDialogPresentedToTrue();
        }
    }

    public interface NoTveMessageAvailableStrategy {

        /**
         * Callback called when there was no TVEMessage available
         */
        void onNoTVEMessageAvailable();

        /**
         * Callback called when showing operation must be cleaned up
         */
        void cleanup();
    }
}
