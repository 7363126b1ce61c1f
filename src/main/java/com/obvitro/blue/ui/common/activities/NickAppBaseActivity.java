/*
 * Fills in ObviTroAppBaseActivity's two network error hooks using the inherited dialog queue and
 * the shared no internet dialog id.
 */
package com.obvitro.blue.ui.common.activities;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import javax.inject.Inject;

/**
 * Base activity that shows and dismisses the no internet error dialog through the dialog queue.
 */
public abstract class NickAppBaseActivity<M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> extends ObviTroAppBaseActivity<M, V, C> {

    @Inject protected NickDialogManager dialogManager;

    @Override
    protected void dismissNetworkErrorDialogIfShown() {
        // Uses the same id as showNetworkErrorDialog, so it targets the dialog that method queued;
        // the queue then shows its next entry.
        dialogQueueManager.removeAndShowNext(NickAppDialogId.getNoInternetError());
    }

    @Override
    protected void showNetworkErrorDialog() {
        // Passing errorBackPressedListener makes back on this dialog finish the activity.
        dialogQueueManager.addAndShowErrorDialog(NickAppDialogId.getNoInternetError(), errorBackPressedListener);
    }
}
