/*
 * A Dagger subcomponent that injects CCDialogFragment using the bindings from
 * CCDialogFragmentModule and the base dialog-fragment component.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        CCDialogFragmentModule.class,
    }
)
public interface CCDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(CCDialogFragment fragment);

    // Implemented by the activity component; the fragment first asks it for a module, configures
    // that module, and then passes it to plus to create this subcomponent.
    interface ParentComponent {
        CCDialogFragmentComponent plus(CCDialogFragmentModule module);
        CCDialogFragmentModule ccFragmentModule();
    }

}
