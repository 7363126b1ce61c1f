/*
 * View contract typed to this dialog's presenter; it adds no methods of its own.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface TVEAuthErrorDialogFragmentView extends NickDialogFragmentView<TVEAuthErrorDialogFragmentPresenter> {
}
