/*
 * Dagger subcomponent for the sign-in success dialog. It takes
 * TVESignInSuccessDialogFragmentModule, fills the fragment's injected members and also exposes
 * whatever NickBaseDialogFragmentComponent declares. A parent component creates it through plus.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        TVESignInSuccessDialogFragmentModule.class
    }
)
public interface TVESignInSuccessDialogFragmentComponent extends NickBaseDialogFragmentComponent {
    // Fills the fragment's injected fields; call it before any of those fields are read.
    void inject(TVESignInSuccessDialogFragment fragment);

    /**
     * Implemented by the parent component to provide the module and create this subcomponent.
     */
    interface ParentComponent {
        TVESignInSuccessDialogFragmentModule tveSignInSuccessDialogFragmentModule();

        TVESignInSuccessDialogFragmentComponent plus(TVESignInSuccessDialogFragmentModule module);
    }
}
