/*
 * Lets the dialog's view act as a provider-logo holder as well as a dialog view bound to its
 * presenter.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp

import com.obvitro.blue.tve.ProviderLogoHolder
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView

interface TVESignInSuccessDialogFragmentView : ProviderLogoHolder, NickDialogFragmentView<TVESignInSuccessDialogFragmentPresenter>
