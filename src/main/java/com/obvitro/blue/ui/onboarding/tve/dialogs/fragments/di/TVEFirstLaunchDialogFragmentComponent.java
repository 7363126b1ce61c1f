/*
 * Declares the injection component for the dialog fragment; inject() fills the fragment's fields.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment;

public interface TVEFirstLaunchDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(TVEFirstLaunchDialogFragment dialogFragment);

    /**
     * The activity component must implement this. The fragment casts to it, asks it for a module,
     * and passes that module back to plus().
     */
    interface ParentComponent {
        TVEFirstLaunchDialogFragmentComponent plus(TVEFirstLaunchDialogFragmentModule module);
        TVEFirstLaunchDialogFragmentModule tVEFirstLaunchFragmentModule();
    }
}
