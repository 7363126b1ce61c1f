/*
 * Marker model type for the error dialog, adding nothing to NickModel.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface ErrorDialogFragmentModel extends NickModel {
}
