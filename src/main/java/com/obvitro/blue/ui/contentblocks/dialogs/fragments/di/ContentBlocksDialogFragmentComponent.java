/*
 * Declares the injector for the content-blocks dialog fragment: inject fills the fragment's
 * dependencies, and the parent component hands out the matching module and, through plus, a
 * component built from it.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;

public interface ContentBlocksDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(ContentBlocksDialogFragment contentBlocksFragment);

    interface ParentComponent {

        ContentBlocksDialogFragmentModule contentBlocksFragmentModule();

        ContentBlocksDialogFragmentComponent plus(ContentBlocksDialogFragmentModule contentBlocksDialogFragmentModule);
    }
}
