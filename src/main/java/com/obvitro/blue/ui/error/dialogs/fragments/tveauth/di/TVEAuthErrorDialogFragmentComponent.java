/*
 * Declares the injector for the auth error dialog fragment: a parent component creates it, and
 * inject then fills the fragment's dependencies.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogFragment;

public interface TVEAuthErrorDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(TVEAuthErrorDialogFragment authErrorDialogFragment);

    /**
     * Implemented by the enclosing component, which creates this one from a module through plus.
     */
    interface ParentComponent {
        TVEAuthErrorDialogFragmentComponent plus(TVEAuthErrorDialogFragmentModule module);
        TVEAuthErrorDialogFragmentModule tveAuthErrorDialogFragmentModule();
    }
}
