/*
 * A Dagger module that supplies CCDialogFragment's model, its view and a NickLegalManager.
 * withGrownupsFragment must be called before any provider runs, because the model and view are
 * built around the stored fragment.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModelImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentViewImpl;
import com.obvitro.olmec.rest.NickApi;

import dagger.Module;
import dagger.Provides;

@Module
public class CCDialogFragmentModule extends NickBaseDialogFragmentModule {

    /**
     * Stays null until withGrownupsFragment is called, and only the model and view providers read
     * it.
     */
    private CCDialogFragment fragment;

    public CCDialogFragmentModule withGrownupsFragment(CCDialogFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Provides
    public CCDialogFragmentModel provideCCFragmentModel(NickApi nickApi) {
        // The model receives the asynchronous part of the API and the fragment, which implements
        // the model's Callback interface.
        return new CCDialogFragmentModelImpl(nickApi.asynchronousModule(), fragment);
    }

    @Provides
    public CCDialogFragmentView provideCCFragmentView() {
        return new CCDialogFragmentViewImpl(fragment);
    }

    @Provides
    public NickLegalManager provideNickLegalManager() {
        // No scope is declared, so every request creates a new NickLegalManager.
        return new NickLegalManager();
    }

}
