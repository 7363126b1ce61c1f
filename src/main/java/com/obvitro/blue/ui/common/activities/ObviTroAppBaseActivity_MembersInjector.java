/*
 * Static setters for the four @Inject fields of ObviTroAppBaseActivity. Each assigns its argument
 * directly to the protected field, which this class can reach because it is in the same package.
 * Nothing is checked, so null is stored as given.
 */
package com.obvitro.blue.ui.common.activities;

import com.obvitro.blue.metrics.reporting.InternetConnectionRegainedReporter;
import com.obvitro.blue.metrics.reporting.OrientationChangeReporter;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;

public final class ObviTroAppBaseActivity_MembersInjector<M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> {

    /**
     * onStart calls setCallback on this queue and subclasses use it for error dialogs, so it must
     * be set before onStart.
     */
    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectDialogQueueManager(ObviTroAppBaseActivity<M, V, C> instance, DialogQueueManager dialogQueueManager) {
        instance.dialogQueueManager = dialogQueueManager;
    }

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectSessionStateHelper(ObviTroAppBaseActivity<M, V, C> instance, SessionStateHelper sessionStateHelper) {
        instance.sessionStateHelper = sessionStateHelper;
    }

    /**
     * onNetworkConnectivityRegained notifies this reporter on every regain.
     */
    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectInternetConnectionRegainedReporter(ObviTroAppBaseActivity<M, V, C> instance, InternetConnectionRegainedReporter internetConnectionRegainedReporter) {
        instance.internetConnectionRegainedReporter = internetConnectionRegainedReporter;
    }

    /**
     * onResume asks this reporter on every resume whether the orientation changed.
     */
    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectOrientationChangeReporter(ObviTroAppBaseActivity<M, V, C> instance, OrientationChangeReporter orientationChangeReporter) {
        instance.orientationChangeReporter = orientationChangeReporter;
    }
}
