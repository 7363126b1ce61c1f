/*
 * Dagger subcomponent for the language dialog, built from ChangeLanguageDialogFragmentModule; its
 * inject method fills the fragment's injected fields. Any activity component hosting this fragment
 * must implement ParentComponent, which supplies the module and creates the subcomponent from it.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                ChangeLanguageDialogFragmentModule.class
        }
)
public interface ChangeLanguageDialogFragmentComponent extends NickBaseDialogFragmentComponent {
    void inject(final ChangeLanguageDialogFragment changeLanguageDialogFragment);

    interface ParentComponent {
        ChangeLanguageDialogFragmentComponent plus(ChangeLanguageDialogFragmentModule module);

        ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModule();
    }
}
