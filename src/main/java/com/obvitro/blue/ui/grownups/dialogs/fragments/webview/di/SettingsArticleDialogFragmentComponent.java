/*
 * Dagger subcomponent that injects SettingsArticleDialogFragment with bindings from
 * SettingsArticleDialogFragmentModule plus whatever NickBaseDialogFragmentComponent brings in.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = SettingsArticleDialogFragmentModule.class
)
public interface SettingsArticleDialogFragmentComponent extends NickBaseDialogFragmentComponent {

    void inject(SettingsArticleDialogFragment settingsArticleDialogFragment);

    interface ParentComponent {
        /**
         * A parent implementing this builds one subcomponent for each module passed in, so that
         * module should already hold its fragment.
         */
        SettingsArticleDialogFragmentComponent plus(
                SettingsArticleDialogFragmentModule settingsArticleDialogFragmentModule);

        SettingsArticleDialogFragmentModule settingsArticleDialogFragmentModule();
    }
}
