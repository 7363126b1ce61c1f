/*
 * A dialog fragment that shows closed-caption help and serves as its own presenter and as the
 * model's callback. When the view is created, it hands the legal view to the legal manager and
 * asks the model to fetch the closed-captions URL. On success the URL goes to
 * showClosedCaptionHelp, and on failure nothing happens. onResume reports a page view and resumes
 * callback delivery, onPause pauses it, and onDetach cleans up the model before the base detach.
 * The Dagger subcomponent comes from the activity component, which must implement ParentComponent.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc;

import android.os.Bundle;
import android.view.View;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentView;

import javax.inject.Inject;

public class CCDialogFragment extends NickMainBaseDialogFragment<CCDialogFragmentModel, CCDialogFragmentView, CCDialogFragmentComponent>
        implements CCDialogFragmentModel.Callback, CCDialogFragmentPresenter {

    @Inject protected NickLegalManager legalManager;
    @Inject protected GrownupsReporter grownupsReporter;

    @Override
    protected CCDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent component) {
        // Checks the type up front so that a wrong activity component fails with a message naming
        // the interface it must implement.
        if (!(component instanceof CCDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException("activityComponent must implement CCDialogFragmentComponent.ParentComponent");
        }
        final CCDialogFragmentComponent.ParentComponent parentComponent = (CCDialogFragmentComponent.ParentComponent) component;
        // The parent supplies the module, which is bound to this fragment before plus builds the
        // subcomponent, so the model and view providers can use it.
        return parentComponent.plus(parentComponent.ccFragmentModule().withGrownupsFragment(this));
    }

    @Override
    protected void injectDaggerComponent(CCDialogFragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The legal manager is set up before the fetch starts, so it is ready before any success
        // callback can reach it.
        legalManager.setup(this.view.getLegalView());
        model.fetchClosedCaptionsUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is reported on every resume, not only the first time the dialog shows.
        grownupsReporter.onClosedCaptioningPageView();
        model.resumeCallbackInvocations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resumeCallbackInvocations in onResume, so the two calls bracket the
        // foreground period.
        model.pauseCallbackInvocations();
    }

    @Override
    public void onDetach() {
        // Cleanup runs before super.onDetach, while the fragment is still attached.
        model.cleanup();
        super.onDetach();
    }

    @Override
    public void onFetchClosedCaptionsUrlSuccess(String fetchedUrl) {
        legalManager.showClosedCaptionHelp(fetchedUrl);
    }

    @Override
    public void onFetchClosedCaptionsUrlFailed() {
    }

}
