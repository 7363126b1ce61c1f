package com.obvitro.blue.ui.grownups.dialogs.fragments.usernoauth.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;

/**
 * Provides bindings required for dependency injection
 */
public class UserNoAuthDialogFragmentModule extends NickBaseDialogFragmentModule {

}
