/*
 * Supplies the model and view for the error fragment: each call makes a new model, and the view is
 * built around the fragment stored by withErrorFragment.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentModel;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentModelImpl;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentView;
import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentViewImpl;

import dagger.Provides;

public class ErrorDialogFragmentModule extends NickBaseDialogFragmentModule {

    /**
     * Stays null until withErrorFragment runs, so that call must come before any view is provided.
     */
    private ErrorDialogFragment errorFragment;

    public ErrorDialogFragmentModule withErrorFragment(ErrorDialogFragment errorFragment) {
        this.errorFragment = errorFragment;
        return this;
    }

    @Provides
    public ErrorDialogFragmentModel provideErrorFragmentModel() {
        return new ErrorDialogFragmentModelImpl();
    }

    @Provides
    public ErrorDialogFragmentView provideErrorFragmentView() {
        // The fragment is passed as the view's presenter, which works because ErrorDialogFragment
        // implements ErrorDialogFragmentPresenter.
        return new ErrorDialogFragmentViewImpl(errorFragment);
    }
}
