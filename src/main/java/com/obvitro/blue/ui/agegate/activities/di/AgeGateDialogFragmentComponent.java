/*
 * Declares a Dagger subcomponent that injects an AgeGateDialogFragment using the bindings of
 * AgeGateDialogFragmentModule plus those it inherits from NickBaseDialogFragmentComponent; a
 * parent component that implements ParentComponent creates it through plus().
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.ui.agegate.activities.AgeGateDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;

import dagger.Subcomponent;

@Subcomponent(
        modules = {AgeGateDialogFragmentModule.class}
)
public interface AgeGateDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(final AgeGateDialogFragment dialogFragment);

    public interface ParentComponent {
        /**
         * The module passed in should already hold the fragment, because several of its provider
         * methods read that field.
         */
        AgeGateDialogFragmentComponent plus(AgeGateDialogFragmentModule module);

        // interface methods to supply any additional providers to dialog fragment component
        AgeGateDialogFragmentModule ageGateDialogFragmentModule();
    }
}
