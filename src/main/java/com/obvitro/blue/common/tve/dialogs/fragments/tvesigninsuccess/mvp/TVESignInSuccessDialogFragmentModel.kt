/*
 * Model calls that start and stop provider-logo updates, meant to be used as a pair.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp

import com.obvitro.blue.ui.common.mvp.NickModel

interface TVESignInSuccessDialogFragmentModel : NickModel {
    fun startUpdatingProviderLogo()
    fun stopUpdatingProviderLogo()
}
