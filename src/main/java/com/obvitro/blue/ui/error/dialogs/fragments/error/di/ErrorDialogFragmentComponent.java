/*
 * Declares the subcomponent that injects the error fragment, and the parent contract an activity
 * component must implement to create it from a module.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment;

public interface ErrorDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(ErrorDialogFragment errorFragment);

    interface ParentComponent {

        ErrorDialogFragmentModule errorFragmentModule();

        ErrorDialogFragmentComponent plus(ErrorDialogFragmentModule errorFragmentModule);
    }
}
