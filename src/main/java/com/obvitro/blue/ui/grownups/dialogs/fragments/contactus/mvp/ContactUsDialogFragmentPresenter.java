package com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

/**
 * Extends the raw NickDialogFragmentPresenter, with no model or view type arguments.
 */
public interface ContactUsDialogFragmentPresenter extends
		NickDialogFragmentPresenter
{

}
