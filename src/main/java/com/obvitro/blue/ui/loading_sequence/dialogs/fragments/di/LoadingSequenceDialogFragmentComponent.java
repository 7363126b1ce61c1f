/*
 * Dagger subcomponent for the loading-sequence dialog, created from a parent component that
 * implements ParentComponent.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.LoadingSequenceDialogFragment;

import dagger.Subcomponent;

@Subcomponent(modules = LoadingSequenceDialogFragmentModule.class)
public interface LoadingSequenceDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(LoadingSequenceDialogFragment loadingSequenceDialogFragment);

    /**
     * Gives out the module instance through loadingSequenceFragmentModule and takes it back
     * through plus to create this subcomponent.
     */
    interface ParentComponent {
        LoadingSequenceDialogFragmentComponent plus(LoadingSequenceDialogFragmentModule module);
        LoadingSequenceDialogFragmentModule loadingSequenceFragmentModule();
    }
}
