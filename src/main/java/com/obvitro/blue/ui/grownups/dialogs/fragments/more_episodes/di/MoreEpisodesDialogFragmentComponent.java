/*
 * Dagger subcomponent that injects a MoreEpisodesDialogFragment using
 * MoreEpisodesDialogFragmentModule bindings on top of the base dialog component's contract.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {MoreEpisodesDialogFragmentModule.class})
public interface MoreEpisodesDialogFragmentComponent extends NickBaseDialogFragmentComponent {
    void inject(MoreEpisodesDialogFragment fragment);

    public interface ParentComponent {
        /**
         * A parent component creates this subcomponent from a module that must already hold the
         * fragment, because the module's view and fragment-manager bindings read it.
         */
        MoreEpisodesDialogFragmentComponent plus(MoreEpisodesDialogFragmentModule module);

        MoreEpisodesDialogFragmentModule tveFragmentModule();
    }
}
