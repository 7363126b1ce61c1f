/*
 * Age-gate dialog that checks a birth year before opening the user-support conversation. Input
 * flows from the view to the age-gate manager. The manager answers through the callback field,
 * which toggles the submit button, input error, keyboard and lockout display. On a pass, the
 * callback opens support, tracks a click, reports a page view and dismisses all dialogs.
 */
package com.obvitro.blue.ui.agegate.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.ui.agegate.NickAgeGateManager;
import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentComponent;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentModel;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentPresenter;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentView;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;

import javax.inject.Inject;

public class AgeGateDialogFragment extends NickMainBaseDialogFragment<AgeGateDialogFragmentModel, AgeGateDialogFragmentView, AgeGateDialogFragmentComponent>
        implements AgeGateDialogFragmentPresenter {

    /**
     * These fields are protected rather than private so the members injector in the same package
     * can assign them directly.
     */
    @Inject
    protected NickAgeGateManager ageGateManager;
    @Inject
    protected UserSupportManager userSupportManager;
    @Inject
    protected GrownupsReporter grownupsReporter;

    // -----------------------------------------------------------------------------------------------------------------------------------
    // Lifecycle overrides
    // -----------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected AgeGateDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // Fails fast with a ClassCastException naming the required interface when the host
        // activity's component cannot create this child component.
        if (!(activityComponent instanceof AgeGateDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException(
                    "activityComponent must implement AgeGateDialogFragmentComponent.ParentComponent");
        }
        AgeGateDialogFragmentComponent.ParentComponent parentComponent =
                (AgeGateDialogFragmentComponent.ParentComponent) activityComponent;
        // The module is given this fragment before plus creates the child component from it.
        return parentComponent.plus(parentComponent.ageGateDialogFragmentModule().withAgeGateDialogFragment(this));
    }

    @Override
    protected void injectDaggerComponent(AgeGateDialogFragmentComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The callback must be registered before showLockoutIfUserLockedOut,
        // because the manager reports back only through it.
        ageGateManager.setup(ageGateCallback);
        ageGateManager.showLockoutIfUserLockedOut();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is requested on every start and the keyboard is hidden on every stop, so returning
        // to the dialog brings the keyboard back. The page view is also reported on every start.
        view.focusKeyboard();
        grownupsReporter.onAgeGatePageView();
    }

    @Override
    public void onStop() {
        super.onStop();
        view.hideKeyboard();
    }

    // -----------------------------------------------------------------------------------------------------------------------------------
    // AgeGateDialogFragmentPresenter methods
    // -----------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onBirthYearUpdated() {
        // Passes the view's current birth date on each text change. The manager's verdict comes
        // back through the callback below.
        ageGateManager.onBirthYearTextChanged(view.getBirthDate());
    }

    @Override
    public void submitAge() {
        ageGateManager.onSubmitButtonClicked();
    }

    // -----------------------------------------------------------------------------------------------------------------------------------
    // Callbacks
    // -----------------------------------------------------------------------------------------------------------------------------------

    private final NickAgeGateManager.AgeGateCallback ageGateCallback = new NickAgeGateManager.AgeGateCallback() {
        @Override
        public void onAgeGatePassed() {
            FragmentActivity activity = getActivity();
            // getActivity returns null once the fragment is detached. Then none of the success
            // steps run, including dismissing the dialogs.
            if(activity != null) {
                userSupportManager.showConversation(activity);
                clickTracker.trackClick(clickableFactory.getAgeGateSuccessClickable());
                grownupsReporter.onHelpshiftPageView();
                // Dismissal comes last, after support is shown and both the click and the page
                // view are reported.
                dialogManager.dismissAllDialogs();
            }
        }

        @Override
        public void onLockout() {
            // Lockout disables both the submit button and the year input, leaving no way to retry
            // from this dialog.
            view.displayLockoutTitle();
            view.showLockoutSubtitle();
            view.disableSubmitButton();
            view.disableYearInput();
        }

        @Override
        public void onValidationSuccessful() {
            // Success hides the keyboard and enables submit, while failure only disables submit
            // and leaves the keyboard alone.
            view.hideKeyboard();
            view.enableSubmitButton();
        }

        @Override
        public void onValidationFailed() {
            view.disableSubmitButton();
        }

        @Override
        public void onInvalidInput() {
            view.showInputErrorMessage();
        }

        @Override
        public void onValidInput() {
            view.hideInputErrorMessage();
        }
    };

}
