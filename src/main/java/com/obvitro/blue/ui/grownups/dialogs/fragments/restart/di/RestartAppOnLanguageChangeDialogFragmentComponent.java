/*
 * Declares the Dagger subcomponent that injects the restart-on-language-change dialog fragment,
 * reusing the contract of the base dialog fragment component.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment;

public interface RestartAppOnLanguageChangeDialogFragmentComponent extends
        NickBaseDialogFragmentComponent {

    /**
     * A parent component must offer plus, which builds this subcomponent from a configured module,
     * and a way to obtain a new module to configure.
     */
    interface ParentComponent {
        RestartAppOnLanguageChangeDialogFragmentComponent plus(RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeFragmentModule);

        RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeFragmentModule();
    }

    void inject(RestartAppOnLanguageChangeDialogFragment restartAppOnLanguageChangeDialogFragment);
}
