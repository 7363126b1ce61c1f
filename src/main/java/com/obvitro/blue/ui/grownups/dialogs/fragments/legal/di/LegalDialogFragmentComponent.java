/*
 * Dagger subcomponent that fills LegalDialogFragment's fields from LegalDialogFragmentModule.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment;

import dagger.Subcomponent;

@Subcomponent(modules = LegalDialogFragmentModule.class)
public interface LegalDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    /**
     * An activity component must implement this for the fragment to build its subcomponent:
     * legalFragmentModule supplies the module, and plus creates the subcomponent from it.
     */
    interface ParentComponent {
        LegalDialogFragmentModule legalFragmentModule();

        LegalDialogFragmentComponent plus(LegalDialogFragmentModule module);
    }

    void inject(LegalDialogFragment fragment);
}
