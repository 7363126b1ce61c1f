/*
 * Drives a queued dialog fragment. It builds its injection component from the hosting activity's
 * component, gets its reporter, tracker, dialog queue and bundle provider through field injection,
 * and answers the presenter callbacks. Close, back and Get Started each end by removing this
 * dialog's entry from the shared DialogQueueManager so the next queued dialog can appear. Get
 * Started first queues the more-episodes dialog.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments;

import android.os.Bundle;

import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.reporting.TVEFirstLaunchReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentComponent;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentModel;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentPresenter;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentView;

import javax.inject.Inject;
import javax.inject.Provider;

public class TVEFirstLaunchDialogFragment extends NickMainBaseDialogFragment<TVEFirstLaunchDialogFragmentModel, TVEFirstLaunchDialogFragmentView, TVEFirstLaunchDialogFragmentComponent>
        implements TVEFirstLaunchDialogFragmentPresenter {

    @Inject
    protected TVEFirstLaunchReporter tveFirstLaunchReporter;

    @Inject
    protected TVEOriginTracker tveOriginTracker;

    @Inject
    protected DialogQueueManager dialogQueueManager;

    @Inject
    protected Provider<Bundle> bundleProvider;

    /**
     * Throws a ClassCastException when the activity's component cannot create this child
     * component. Otherwise the module is given this fragment before plus() builds the component,
     * because the module's view provider passes the stored fragment to the view.
     */
    @Override
    protected TVEFirstLaunchDialogFragmentComponent onBuildDaggerComponent(final NickBaseActivityComponent activityComponent) {
        if (!(activityComponent instanceof TVEFirstLaunchDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException("activityComponent must implement TVEFirstLaunchDialogFragmentComponent.ParentComponent");
        }

        TVEFirstLaunchDialogFragmentComponent.ParentComponent parent = (TVEFirstLaunchDialogFragmentComponent.ParentComponent) activityComponent;
        return parent.plus(parent.tVEFirstLaunchFragmentModule()
                .withTVEFirstLaunchFragment(this));
    }

    @Override
    protected void injectDaggerComponent(final TVEFirstLaunchDialogFragmentComponent dialogFragmentComponent) {
        dialogFragmentComponent.inject(this);
    }

    @Override
    public void onClosePressed() {
        dialogQueueManager.removeAndShowNext(NickAppDialogId.getTveFirstLaunchDialog());
    }

    /**
     * Back has the same outcome as close: removeAndShowNext drops this dialog's entry and moves on
     * to whatever is queued next. The back button type is ignored.
     */
    @Override
    public void onBackPressed(ClickableFactory.BackButtonType buttonType) {
        dialogQueueManager.removeAndShowNext(NickAppDialogId.getTveFirstLaunchDialog());
    }

    /**
     * Records the click with the tracker and the reporter first. It then queues a single-use,
     * INFO-priority more-episodes dialog whose arguments carry the path step, and only after that
     * removes this dialog, so the new record is already in the queue when this one leaves it.
     */
    @Override
    public void onGetStartedClicked() {
        tveOriginTracker.trackMoreFreeEpisodesButtonClicked();
        tveFirstLaunchReporter.onGetStartedClicked();

        Bundle args = bundleProvider.get();
        args.putString("LockedContentDialogArgumentsExtender.tvePathStep", "Welcome Flow");

        DialogQueueManager.DialogRecord dialogRecord = DialogQueueManager.DialogRecord
                .builder(DialogQueueManager.Priority.INFO, NickAppDialogId.getMoreEpisodes())
                .args(args)
                .singleUse(true)
                .build();
        dialogQueueManager.addAndShowDialog(dialogRecord);

        dialogQueueManager.removeAndShowNext(NickAppDialogId.getTveFirstLaunchDialog());
    }
}
