/*
 * Presenter contract that fixes the base dialog presenter's model and view types and adds no
 * methods.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface TVEAuthErrorDialogFragmentPresenter extends NickDialogFragmentPresenter<TVEAuthErrorDialogFragmentModel, TVEAuthErrorDialogFragmentView> {
}
