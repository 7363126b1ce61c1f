/*
 * Marker model type for the age gate dialog, adding nothing to NickModel.
 */
package com.obvitro.blue.ui.agegate.activities.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface AgeGateDialogFragmentModel extends NickModel {

}
