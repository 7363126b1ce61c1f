/*
 * Concrete loading-sequence dialog that builds its own Dagger subcomponent from the activity
 * component and injects itself. It also keeps the view playing further sequences when one
 * finishes.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentView;

public class LoadingSequenceDialogFragment extends BaseLoadingSequenceDialogFragment<LoadingSequenceDialogFragmentView,
        LoadingSequenceDialogFragmentComponent> {

    @Override
    protected LoadingSequenceDialogFragmentComponent onBuildDaggerComponent(
            NickBaseActivityComponent activityComponent) {
        // The activity component has to implement ParentComponent; for any other component this
        // throws ClassCastException, and the fragment cannot be built.
        if(activityComponent instanceof LoadingSequenceDialogFragmentComponent.ParentComponent) {
            LoadingSequenceDialogFragmentComponent.ParentComponent parentComponent =
                    (LoadingSequenceDialogFragmentComponent.ParentComponent) activityComponent;
            // The module comes from the parent, is given this fragment, and is then passed to plus
            // to create the subcomponent.
            return parentComponent.plus(parentComponent
                    .loadingSequenceFragmentModule()
                    .withLoadingSequenceFragment(this));
        } else {
            throw new ClassCastException(
                    "activityComponent must implement LoadingSequenceDialogFragmentComponent.ParentComponent");
        }
    }

    @Override
    protected void injectDaggerComponent(LoadingSequenceDialogFragmentComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    @Override
    public void onVideoSequenceCompleted() {
        // The view is told to go on to further sequences before the superclass reports the minimum
        // load time.
        view.continuePlayingSequences();
        super.onVideoSequenceCompleted();
    }
}
