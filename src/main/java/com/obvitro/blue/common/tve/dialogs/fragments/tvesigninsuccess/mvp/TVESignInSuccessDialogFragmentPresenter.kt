/*
 * Ties the dialog's presenter type to its model and view interfaces; the fragment itself
 * implements it.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter

interface TVESignInSuccessDialogFragmentPresenter : NickDialogFragmentPresenter<TVESignInSuccessDialogFragmentModel, TVESignInSuccessDialogFragmentView>
