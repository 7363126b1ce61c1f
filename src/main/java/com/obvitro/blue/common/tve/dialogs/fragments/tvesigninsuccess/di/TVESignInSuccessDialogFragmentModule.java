/*
 * Supplies the sign-in success dialog's view, model and ProviderLogoHelper, all built around one
 * fragment. The fragment must be set through withTVESignInSuccessDialogFragment before the view is
 * provided, because provideView wraps whatever the field holds. The logo helper takes that view
 * and the model takes the helper, so the chain runs fragment, view, helper, model.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModel;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModelImpl;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentViewImpl;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.tve.TVEAuthManager;

import dagger.Module;
import dagger.Provides;

@Module
public class TVESignInSuccessDialogFragmentModule {
    /**
     * Stays null until withTVESignInSuccessDialogFragment runs.
     */
    private TVESignInSuccessDialogFragment fragment;

    /**
     * Returns this so the call can be chained while the module is being built.
     */
    public TVESignInSuccessDialogFragmentModule withTVESignInSuccessDialogFragment(TVESignInSuccessDialogFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Provides
    public TVESignInSuccessDialogFragmentView provideView() {
        return new TVESignInSuccessDialogFragmentViewImpl(fragment);
    }

    @Provides
    public TVESignInSuccessDialogFragmentModel provideModel(ProviderLogoHelper providerLogoHelper) {
        return new TVESignInSuccessDialogFragmentModelImpl(providerLogoHelper);
    }

    @Provides
    public ProviderLogoHelper provideProviderLogoHelper(TVEAuthManager tveAuthManager, TVESignInSuccessDialogFragmentView view) {
        return new ProviderLogoHelper(true, tveAuthManager, view);
    }
}
