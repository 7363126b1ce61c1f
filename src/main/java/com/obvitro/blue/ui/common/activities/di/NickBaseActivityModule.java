/*
 * Creates the dialog objects for one activity, which is handed in at construction. A
 * NickDialogFragmentFactory becomes a NickDialogManager bound to that activity's support fragment
 * manager. That manager is then passed into the queue manager and both TVE dialog helpers. Finally
 * it goes into the MobileTVEDialogHelper, which also takes those two helpers and a TVEAuthManager.
 * The factory classes in this package call these methods with arguments taken from their
 * providers.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.common.tve.MobileTVEDialogHelper;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;
import com.obvitro.blue.common.tve.TVEMessageDialogBundleProviderImpl;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.activities.NickBaseActivity;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentModule;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

public class NickBaseActivityModule {

    /**
     * Supplies the fragment manager for every NickDialogManager this module builds, and stays
     * fixed for the module's lifetime.
     */
    private final NickBaseActivity activity;

    public NickBaseActivityModule(NickBaseActivity activity) {
        this.activity = activity;
    }

    public NickBaseActivity provideNickBaseActivity() {
        return activity;
    }

    public ErrorDialogFragmentModule provideErrorDialogFragmentModule() {
        return new ErrorDialogFragmentModule();
    }

    /**
     * Returns a new queue on every call, wrapping the dialog manager passed in.
     */
    public DialogQueueManager provideDialogQueueManager(
            NickDialogManager nickDialogManager) {
        return new DialogQueueManager(nickDialogManager);
    }

    public NickDialogManager provideNickDialogManager(
            NickDialogFragmentFactory dialogFragmentFactory) {
        // Each call builds a new manager tied to the stored activity's support fragment manager.
        return new NickDialogManager(dialogFragmentFactory, activity.getSupportFragmentManager());
    }

    public TVEResponseDialogHelper provideTVEResponseDialogHelper(
            NickDialogManager nickDialogManager) {
        return new TVEResponseDialogHelper(nickDialogManager);
    }

    /**
     * Takes no arguments; the implementation is created directly.
     */
    public TVEMessageDialogBundleProvider provideTVEMessageDialogBundleProvider() {
        return new TVEMessageDialogBundleProviderImpl();
    }

    public TVEMessageDialogHelper provideTVEMessageDialogHelper(
            NickDialogManager nickDialogManager, TVEMessageDialogBundleProvider provider) {
        return new TVEMessageDialogHelper(nickDialogManager, provider);
    }

    /**
     * Callers see the helper only as the TVEDialogHelper interface, not as the mobile
     * implementation type chosen here.
     */
    public TVEDialogHelper provideTveDialogHelper(
            TVEAuthManager tveAuthManager,
            NickDialogManager nickDialogManager,
            TVEResponseDialogHelper tveResponseDialogHelper,
            TVEMessageDialogHelper tveMessageDialogHelper) {
        return new MobileTVEDialogHelper(tveAuthManager, nickDialogManager, tveResponseDialogHelper,
                tveMessageDialogHelper);
    }
}
