/*
 * Dagger module that builds the legal dialog's view, adapter and model, each around the fragment
 * it holds. withGrownupsFragment must be called before the component asks for anything, or every
 * provider receives a null fragment.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentModelImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentViewImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LegalDialogFragmentModule extends NickBaseDialogFragmentModule {

    private LegalDialogFragment fragment;

    public LegalDialogFragmentModule withGrownupsFragment(LegalDialogFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Provides
    public LegalDialogFragmentView provideLegalFragmentView(LegalArticleAdapter adapter) {
        return new LegalDialogFragmentViewImpl(fragment, adapter);
    }

    @Provides
    public LegalArticleAdapter providePrivacyArticleAdapter() {
        // The fragment is the adapter's Callback, so taps come back to onArticleSelected.
        return new LegalArticleAdapter(fragment);
    }

    @Provides
    public LegalDialogFragmentModel provideLegalFragmentModel(
            LegalArticleDataRepo repo
    ) {
        return new LegalDialogFragmentModelImpl(fragment, repo);
    }
}
