/*
 * Dagger module that supplies the model and the view for the loading-sequence dialog. The view
 * needs the fragment, which is handed in through withLoadingSequenceFragment before the
 * subcomponent is built.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.BaseLoadingSequenceDialogFragment;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentModel;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentModelImpl;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentView;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.LoadingSequenceDialogFragmentViewImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadingSequenceDialogFragmentModule extends NickBaseDialogFragmentModule {

    private BaseLoadingSequenceDialogFragment loadingSequenceFragment;

    /**
     * Must be called before the view is provided; it returns this so the call can be chained
     * straight into plus.
     */
    public LoadingSequenceDialogFragmentModule withLoadingSequenceFragment(BaseLoadingSequenceDialogFragment loadingSequenceFragment) {
        this.loadingSequenceFragment = loadingSequenceFragment;

        return this;
    }

    @Provides
    public BaseLoadingSequenceDialogFragmentModel provideLoadingSequenceFragmentModel() {
        // No scope annotation is shown, so each request gets a new model instance.
        return new LoadingSequenceDialogFragmentModelImpl();
    }

    @Provides
    public LoadingSequenceDialogFragmentView provideLoadingSequenceFragmentView() {
        // The view wraps whatever fragment was last stored; if withLoadingSequenceFragment was
        // never called, the fragment passed here is null.
        return new LoadingSequenceDialogFragmentViewImpl(loadingSequenceFragment);
    }
}
