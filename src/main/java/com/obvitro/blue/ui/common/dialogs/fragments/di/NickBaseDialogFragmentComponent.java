package com.obvitro.blue.ui.common.dialogs.fragments.di;

/**
 * Dagger component specification for a {@link com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment}.
 *
 */
public interface NickBaseDialogFragmentComponent {

}
