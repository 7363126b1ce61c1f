/*
 * View contract for the CC dialog, adding access to its legal view on top of the base dialog view.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;

public interface CCDialogFragmentView extends
		NickDialogFragmentView<CCDialogFragmentPresenter>
{

    NickLegalView getLegalView();

}
