/*
 * Ties the CC dialog presenter contract to the CC model and view types.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface CCDialogFragmentPresenter extends
		NickDialogFragmentPresenter<CCDialogFragmentModel, CCDialogFragmentView>
{

}
