/*
 * View contract for the error dialog, typed to its presenter and adding no methods.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface ErrorDialogFragmentView extends NickDialogFragmentView<ErrorDialogFragmentPresenter> {
}
