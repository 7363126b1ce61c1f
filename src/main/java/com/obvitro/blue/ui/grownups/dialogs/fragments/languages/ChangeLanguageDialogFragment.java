/*
 * Runs the screen where a grown-up picks the app language. It builds its own Dagger subcomponent
 * from the activity's component, injects the dialog queue and two reporters, then preselects the
 * device language's row in the view. Picking a different row enables the confirm button. Pressing
 * it queues a single-use restart dialog whose listener saves the chosen index through the model on
 * confirm, or on dismiss asks the view to reset its selection and disables confirm. Page views and
 * both button presses are reported as metrics.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages;

import android.os.Bundle;
import android.view.View;

import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentView;
import com.obvitro.olmec.ui.dialogs.NickDialog;

import javax.inject.Inject;

public class ChangeLanguageDialogFragment extends NickMainBaseDialogFragment<ChangeLanguageDialogFragmentModel, ChangeLanguageDialogFragmentView, ChangeLanguageDialogFragmentComponent>
        implements LanguageMenuAdapter.OnItemSelectionChangedListener, ChangeLanguageDialogFragmentPresenter {

    @Inject
    protected DialogQueueManager dialogQueueManager;
    @Inject
    protected GrownupsReporter grownupsReporter;
    @Inject
    protected ChangeLanguageReporter changeLanguageReporter;

    /**
     * Shared by every restart dialog this fragment queues. A dismiss returns the list to its
     * starting row and turns confirm off, while a confirm saves whatever index the view reports at
     * that moment.
     */
    protected EventsListener eventsListener = new EventsListener() {
        @Override
        public void onDismissed(NickDialog dialog) {
            super.onDismissed(dialog);
            view.resetSelection();
            view.setEnableConfirmButton(false);
        }

        @Override
        public void onConfirmPressed(NickDialog dialog) {
            super.onConfirmPressed(dialog);
            // The index is read when the dialog is confirmed, not when it was queued, so it
            // reflects the view's selection at confirm time.
            saveSelection(view.getSelectedLanguageIndex());
            changeLanguageReporter.onRestartNowButtonClicked();
        }
    };

    @Override
    protected ChangeLanguageDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // Fails fast with a descriptive ClassCastException when the hosting activity's component
        // cannot create this subcomponent, rather than a bare cast failure on the next line.
        if (!(activityComponent instanceof ChangeLanguageDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException("activityComponent must implement ChangeLanguageDialogFragmentComponent.ParentComponent");
        }
        ChangeLanguageDialogFragmentComponent.ParentComponent parentComponent = (ChangeLanguageDialogFragmentComponent.ParentComponent) activityComponent;
        // The module comes from the parent and is handed this fragment before plus(). Its provider
        // methods need the fragment for resources and as the adapter's selection listener.
        return parentComponent.plus(parentComponent.changeLanguageDialogFragmentModule().withChangeLanguageDialogFragment(this));
    }

    @Override
    protected void injectDaggerComponent(ChangeLanguageDialogFragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selects the device language's row once the view exists. The adapter keeps the first
        // index it is given as the starting row, which later drives resetSelection and the
        // confirm-button comparison.
        this.view.select(model.getSelectedDeviceLanguageIndex());
    }

    @Override
    public void onResume() {
        super.onResume();
        grownupsReporter.onChangeLanguagePageView();
    }

    @Override
    public void onConfirmButtonClicked() {
        // Single-use record at INFO priority; the listener above decides what happens when the
        // user answers.
        DialogQueueManager.DialogRecord dialogConfirm = DialogQueueManager.DialogRecord.builder(DialogQueueManager.Priority.INFO, NickAppDialogId.getRestartAppOnLanguageChange())
                .eventsListener(eventsListener)
                .singleUse(true)
                .build();
        dialogQueueManager.addAndShowDialog(dialogConfirm);
        // Reports the native name of the highlighted language at the moment confirm is tapped,
        // before the restart dialog has been answered.
        changeLanguageReporter.onConfirmButtonClicked(view.getSelectedLanguageName());
    }

    @Override
    public void onItemSelectionChanged(int initialSeletecIndex, int selectedIndex) {
        // Confirm is enabled only while the highlighted row differs from the starting one. For
        // example, starting at 2 and tapping 4 enables it, and tapping back to 2 disables it
        // again.
        view.setEnableConfirmButton(initialSeletecIndex != selectedIndex);
    }

    private void saveSelection(int position) {
        model.saveLanguageSelection(position);
    }
}
