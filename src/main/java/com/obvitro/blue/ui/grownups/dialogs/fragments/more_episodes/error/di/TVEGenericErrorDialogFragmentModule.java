/*
 * Empty Dagger module for the generic error dialog; it adds nothing beyond
 * NickBaseDialogFragmentModule.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;

import dagger.Module;

@Module
public class TVEGenericErrorDialogFragmentModule extends NickBaseDialogFragmentModule {

}
