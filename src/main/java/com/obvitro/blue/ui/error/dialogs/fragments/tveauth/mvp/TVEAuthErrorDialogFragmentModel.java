/*
 * Model contract for the auth error dialog; it adds nothing to NickModel.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface TVEAuthErrorDialogFragmentModel extends NickModel {
}
