/*
 * Static setters that assign each @Inject field declared by BaseMoreEpisodesDialogFragment. Each
 * method is generic over the model, view and component types, so it accepts the base class under
 * any parameterization that a subclass uses. Each one writes exactly one protected field from its
 * argument with no check, so a null argument leaves that field null. All five fields must be set
 * before onResume, which calls tveDialogHelper, tveAuthManager and grownupsReporter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes;

import android.support.v4.app.FragmentManager;

import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.BaseMoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.BaseMoreEpisodesDialogFragmentView;

public final class BaseMoreEpisodesDialogFragment_MembersInjector<M extends BaseMoreEpisodesDialogFragmentModel,
                                                     V extends BaseMoreEpisodesDialogFragmentView,
                                                     C extends NickBaseDialogFragmentComponent>{

    public static <M extends BaseMoreEpisodesDialogFragmentModel,
                   V extends BaseMoreEpisodesDialogFragmentView,
                   C extends NickBaseDialogFragmentComponent> void injectTveAuthManager(BaseMoreEpisodesDialogFragment<M,
                                                                                                                                  V,
                                                                                                                                  C> instance,
            TVEAuthManager tveAuthManager) {
        // Like the other setters below, this one writes the field directly, which works because
        // the class shares the fragment's package.
        instance.tveAuthManager = tveAuthManager;
    }

    public static <M extends BaseMoreEpisodesDialogFragmentModel,
            V extends BaseMoreEpisodesDialogFragmentView,
            C extends NickBaseDialogFragmentComponent> void injectTveDialogHelper(BaseMoreEpisodesDialogFragment<M,
            V,
            C> instance, TVEDialogHelper tveDialogHelper) {
        instance.tveDialogHelper = tveDialogHelper;
    }

    public static <M extends BaseMoreEpisodesDialogFragmentModel,
            V extends BaseMoreEpisodesDialogFragmentView,
            C extends NickBaseDialogFragmentComponent> void injectGrownupsReporter(BaseMoreEpisodesDialogFragment<M,
            V,
            C> instance, GrownupsReporter grownupsReporter){
        instance.grownupsReporter = grownupsReporter;
    }

    public static <M extends BaseMoreEpisodesDialogFragmentModel,
            V extends BaseMoreEpisodesDialogFragmentView,
            C extends NickBaseDialogFragmentComponent> void injectSignInFlowStartReporter(BaseMoreEpisodesDialogFragment<M,
            V,
            C> instance, TVESignInFlowStartReporter signInFlowStartReporter){
        instance.signInFlowStartReporter = signInFlowStartReporter;
    }

    public static <M extends BaseMoreEpisodesDialogFragmentModel,
            V extends BaseMoreEpisodesDialogFragmentView,
            C extends NickBaseDialogFragmentComponent> void injectChildFragmentManager(BaseMoreEpisodesDialogFragment<M,
            V,
            C> instance, FragmentManager childFragmentManager){
        // This manager is the one used for the tve_fragment_holder transactions and the
        // auth-fragment tag lookup.
        instance.childFragmentManager = childFragmentManager;
    }
}
