/*
 * Declares the Dagger subcomponent that injects a GrownupsDialogFragment, plus the parent-side
 * hooks for building it.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment;

public interface GrownupsDialogFragmentComponent extends NickBaseDialogFragmentComponent {
  void inject(GrownupsDialogFragment fragment);

  interface ParentComponent {
    /**
     * Builds the subcomponent from the given module instance.
     */
    GrownupsDialogFragmentComponent plus(GrownupsDialogFragmentModule module);

    GrownupsDialogFragmentModule grownupsFragmentModule();
  }
}
