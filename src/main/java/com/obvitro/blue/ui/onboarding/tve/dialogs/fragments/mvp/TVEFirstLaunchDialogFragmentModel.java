/*
 * Declares the model type for the TVE first-launch dialog's MVP set; it adds no members to
 * NickModel.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface TVEFirstLaunchDialogFragmentModel extends NickModel {
}
