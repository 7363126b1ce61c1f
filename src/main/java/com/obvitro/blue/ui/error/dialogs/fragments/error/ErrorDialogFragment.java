/*
 * Shows an error dialog as a fragment, playing the dialog's sound when its view is created and
 * releasing that same sound when the view is destroyed. Before injection it builds its own Dagger
 * subcomponent from the hosting activity's component, handing itself to the module so that the
 * view it receives is wired back to this fragment as presenter. Injection then fills in the sound
 * player.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error;

import android.os.Bundle;
import android.view.View;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentModel;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentPresenter;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentView;

import javax.inject.Inject;

public class ErrorDialogFragment extends NickMainBaseDialogFragment<ErrorDialogFragmentModel, ErrorDialogFragmentView, ErrorDialogFragmentComponent>
        implements ErrorDialogFragmentPresenter {

    /**
     * Filled in through ErrorDialogFragmentComponent.inject, and it must be set before
     * onViewCreated runs, because both lifecycle methods dereference it.
     */
    @Inject protected SoundPlayer soundPlayer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sound comes from the inherited dialog, and onDestroyView passes the same value to
        // release.
        soundPlayer.playSound(dialog.getSound());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        soundPlayer.release(dialog.getSound());
    }

    @Override
    protected ErrorDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // Only an activity component that implements ParentComponent can create this subcomponent;
        // any other fails fast with a ClassCastException naming the required interface.
        if (!(activityComponent instanceof ErrorDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException("activityComponent must implement ErrorDialogFragmentComponent.ParentComponent");
        }
        ErrorDialogFragmentComponent.ParentComponent parentComponent = (ErrorDialogFragmentComponent.ParentComponent) activityComponent;
        return parentComponent.plus(
                parentComponent
                        .errorFragmentModule()
                        .withErrorFragment(this)
        );
    }

    @Override
    protected void injectDaggerComponent(ErrorDialogFragmentComponent daggerComponent) {
        daggerComponent.inject(this);
    }
}
