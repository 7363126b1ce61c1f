/*
 * Activity layer that links connectivity changes to error dialogs. A lost connection calls
 * showNetworkErrorDialog, and a regained connection or a pause calls
 * dismissNetworkErrorDialogIfShown; both are left to subclasses. The injected dialog queue reports
 * error dialogs appearing and disappearing through a callback set on each start, which forwards to
 * two empty hooks subclasses may override.
 */
package com.obvitro.blue.ui.common.activities;

import com.obvitro.blue.metrics.reporting.InternetConnectionRegainedReporter;
import com.obvitro.blue.metrics.reporting.OrientationChangeReporter;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.utils.ViewUtils;

import javax.inject.Inject;

/**
 * Base activity that keeps the system UI hidden, reports orientation changes and handles
 * network error dialogs.
 */
public abstract class ObviTroAppBaseActivity<M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> extends NickBaseActivity<M, V, C> {

    @Inject protected DialogQueueManager dialogQueueManager;

    @Inject
    protected SessionStateHelper sessionStateHelper;

    @Inject
    protected InternetConnectionRegainedReporter internetConnectionRegainedReporter;

    @Inject
    protected OrientationChangeReporter orientationChangeReporter;

    /**
     * Back on a dialog given this listener finishes the whole activity.
     */
    protected NickMainBaseDialogFragment.EventsListener errorBackPressedListener = new NickMainBaseDialogFragment.EventsListener() {
        @Override
        public void onBackPressed(NickDialog dialog) {
            finish();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on gaining focus, for example after a dialog or system panel closes, since the
        // system bars may have been shown in the meantime.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on each start, after super has registered for connectivity events.
        dialogQueueManager.setCallback(dialogQueueManagerCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();

        orientationChangeReporter.reportIfOrientationChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any shown error dialog is removed on pause; polling restarts on resume, and a new loss
        // event shows the dialog again.
        dismissNetworkErrorDialogIfShown();
    }

    @Override
    protected void onNetworkConnectivityRegained() {
        // super clears the lost flag before the dialog is dismissed and the regain is reported.
        super.onNetworkConnectivityRegained();
        dismissNetworkErrorDialogIfShown();

        internetConnectionRegainedReporter.onConnectionRegained();
    }

    @Override
    protected void onNetworkConnectivityLost() {
        super.onNetworkConnectivityLost();
        // Runs on every loss event, including repeated ones with no regain between them.
        showNetworkErrorDialog();
    }

    protected void hideSystemUI() {
        ViewUtils.hideSystemUI(getWindow());
    }

    protected abstract void dismissNetworkErrorDialogIfShown();

    protected abstract void showNetworkErrorDialog();

    protected void onErrorDialogShown(NickMainBaseDialogIdSpec errorDialogIdSpec) {}

    protected void onErrorDialogHidden(NickMainBaseDialogIdSpec errorDialogIdSpec) {}

    /**
     * Created at construction, before onStart hands it to the queue; it forwards queue events to
     * the overridable hooks.
     */
    private DialogQueueManager.Callback dialogQueueManagerCallback = new DialogQueueManager.Callback() {

        @Override
        public void onErrorShown(NickMainBaseDialogIdSpec errorDialogIdSpec) {
            onErrorDialogShown(errorDialogIdSpec);
        }

        @Override
        public void onErrorHidden(NickMainBaseDialogIdSpec errorDialogIdSpec) {
            onErrorDialogHidden(errorDialogIdSpec);
        }
    };
}
