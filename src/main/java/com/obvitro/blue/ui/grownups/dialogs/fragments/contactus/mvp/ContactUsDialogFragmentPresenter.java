package com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.common.mvp.NickModel;

/**
 * Extends NickDialogFragmentPresenter with the plain model and view types.
 */
public interface ContactUsDialogFragmentPresenter extends
		NickDialogFragmentPresenter<NickModel, NickDialogFragmentView>
{

}
