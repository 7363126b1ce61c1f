/*
 * Supplies the restart dialog's dependencies: an empty model, a view bound to the fragment, an
 * AppRestart and an IntentFactory built from the fragment's activity. The fragment must be stored
 * through withRestartAppOnLanguageChangeFragment before any provider runs, because both the view
 * and intent providers read it.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentViewImpl;
import com.obvitro.olmec.common.application.AppRestart;
import com.obvitro.olmec.common.application.IntentFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class RestartAppOnLanguageChangeDialogFragmentModule extends NickBaseDialogFragmentModule {

    /**
     * Null until the builder method sets it, and provideIntentFactory dereferences it, so an unset
     * fragment throws NullPointerException there.
     */
    private RestartAppOnLanguageChangeDialogFragment restartAppOnLanguageChangeFragment;

    /**
     * Returns this so the call can be chained inline when the module is handed to the parent
     * component's plus.
     */
    public RestartAppOnLanguageChangeDialogFragmentModule withRestartAppOnLanguageChangeFragment(
            RestartAppOnLanguageChangeDialogFragment restartAppOnLanguageChangeFragment) {

        this.restartAppOnLanguageChangeFragment = restartAppOnLanguageChangeFragment;
        return this;
    }

    @Provides
    public NickModel provideRestartAppOnLanguageChangeFragmentModel() {
        return new NickModel() {};
    }

    @Provides
    public RestartAppOnLanguageChangeDialogFragmentView provideRestartAppOnLanguageChangeFragmentView() {
        // The fragment is passed where the view constructor expects its presenter, so the fragment
        // itself must implement the presenter interface.
        return new RestartAppOnLanguageChangeDialogFragmentViewImpl(restartAppOnLanguageChangeFragment);
    }

    @Provides
    public AppRestart provideAppRestart() {
        return new AppRestart();
    }

    @Provides
    public IntentFactory provideIntentFactory() {
        // Fragment.getActivity returns null while the fragment is detached, so the fragment should
        // be attached when this runs.
        return new IntentFactory(restartAppOnLanguageChangeFragment.getActivity());
    }
}
