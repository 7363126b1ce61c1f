/*
 * Implements the dialog's model interface with no state and no behaviour of its own.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp;

public class TVEFirstLaunchDialogFragmentModelImpl implements TVEFirstLaunchDialogFragmentModel {
}
