/*
 * Supplies the age-gate dialog's MVP pieces to Dagger: a new model, a view built from the
 * presenter and a KeyboardUtil, a reporter, and an age-gate manager. The fragment set through
 * withAgeGateDialogFragment is state shared by these bindings. It is both the presenter and the
 * Context source for KeyboardUtil, so it must be set before the component resolves either binding.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.AgeGateReporter;
import com.obvitro.blue.ui.agegate.NickAgeGateManager;
import com.obvitro.blue.ui.agegate.activities.AgeGateDialogFragment;
import com.obvitro.blue.ui.agegate.activities.KeyboardUtil;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentModel;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentModelImpl;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentPresenter;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentView;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentViewImpl;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class AgeGateDialogFragmentModule extends NickBaseDialogFragmentModule {

    // the fragment supplies the context and acts as the presenter
    private AgeGateDialogFragment fragment;

    /**
     * Returns this so the call can be chained while the module is built and handed to the parent
     * component's plus().
     */
    public AgeGateDialogFragmentModule withAgeGateDialogFragment(AgeGateDialogFragment fragment){
        this.fragment = fragment;
        return this;
    }

    @Provides
    public AgeGateDialogFragmentModel provideAgeGateActivityModel() {
        return new AgeGateDialogFragmentModelImpl();
    }

    @Provides
    public AgeGateDialogFragmentView provideAgeGateActivityView(AgeGateDialogFragmentPresenter activityPresenter, KeyboardUtil keyboardUtil) {
        return new AgeGateDialogFragmentViewImpl(activityPresenter, keyboardUtil);
    }

    @Provides
    public KeyboardUtil provideKeyboardUtil(ViewUtils viewUtils){
        // getContext() is read each time a KeyboardUtil is provided, so it reflects the fragment's
        // context at that moment; if no fragment was set, this line throws a NullPointerException.
        return new KeyboardUtil(fragment.getContext(), viewUtils);
    }

    @Provides
    public AgeGateDialogFragmentPresenter provideAgeGateActivityPresenter() {
        // the AgeGateDialogFragment itself is the presenter
        return this.fragment;
    }

    /**
     * Each call returns a new anonymous reporter whose success and failure callbacks have no
     * effect, and that reporter is what the manager binding below receives.
     */
    @Provides
    public AgeGateReporter provideAgeGateReporter(){
        // reporter that does nothing
        return new AgeGateReporter() {
            @Override
            public void onAgeGateSuccess() {

            }

            @Override
            public void onAgeGateFailure() {

            }
        };
    }

    /**
     * The reporter argument resolves to provideAgeGateReporter in this module, while config and
     * user data come from bindings that are not declared here.
     */
    @Provides
    public NickAgeGateManager provideNickAgeGateManager(NickAppConfig nickAppConfig, NickUserDataManager nickUserDataManager, AgeGateReporter ageGateReporter){
        return new NickAgeGateManager(nickAppConfig, nickUserDataManager, ageGateReporter);
    }
}
