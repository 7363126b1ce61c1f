package com.obvitro.blue.ui.common.dialogs.fragments.di;

/**
 * Dependency Injection module for a {@link com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment}.
 */
public class NickBaseDialogFragmentModule {

}
