/*
 * Passes both logo-update calls straight to the injected ProviderLogoHelper, so the actual start
 * and stop work happens in that helper.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp

import com.obvitro.blue.tve.ProviderLogoHelper

class TVESignInSuccessDialogFragmentModelImpl(private val providerLogoHelper: ProviderLogoHelper) : TVESignInSuccessDialogFragmentModel {
    
    override fun startUpdatingProviderLogo() {
        providerLogoHelper.startUpdatingLogo()
    }
    
    override fun stopUpdatingProviderLogo() {
        providerLogoHelper.stopUpdatingLogo()
    }
}
