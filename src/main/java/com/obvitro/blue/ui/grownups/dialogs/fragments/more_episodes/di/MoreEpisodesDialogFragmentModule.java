/*
 * Dagger module that supplies the more-episodes dialog's model, view, sign-in-flow reporter and
 * child fragment manager. withGrownupsFragment stores the fragment, and the view and
 * fragment-manager providers read it, so that call must come before the subcomponent resolves
 * either binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di;

import android.support.v4.app.FragmentManager;

import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentViewImpl;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.Module;
import dagger.Provides;

@Module
public class MoreEpisodesDialogFragmentModule extends NickBaseDialogFragmentModule {
    /**
     * Null until withGrownupsFragment runs; before then, the view provider passes null to the view
     * and the fragment-manager provider throws NullPointerException.
     */
    private MoreEpisodesDialogFragment fragment;

    /**
     * Returns this module so the setter can be chained into the call that builds the subcomponent.
     */
    public MoreEpisodesDialogFragmentModule withGrownupsFragment(MoreEpisodesDialogFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Provides
    public MoreEpisodesDialogFragmentModel provideTVEFragmentModel() {
        // Each call yields a new anonymous subclass with no overrides, so no model instance is
        // shared between injections.
        return new MoreEpisodesDialogFragmentModel() {

        };
    }

    @Provides
    public MoreEpisodesDialogFragmentView provideTVEFragmentView() {
        return new MoreEpisodesDialogFragmentViewImpl(fragment);
    }

    @Provides
    public TVESignInFlowStartReporter provideTVESignInFlowStartReporter(
            ReportingDataMapper dataMapper, ReportDelegate reportDelegate) {
        // Creation is handed to ReportingFactory using the mapper and delegate that Dagger
        // resolves from the enclosing graph.
        return ReportingFactory.createTVESignInFlowStartReporter(dataMapper, reportDelegate);
    }

    @Provides
    public FragmentManager provideChildFragmentManager() {
        return fragment.getChildFragmentManager();
    }
}
