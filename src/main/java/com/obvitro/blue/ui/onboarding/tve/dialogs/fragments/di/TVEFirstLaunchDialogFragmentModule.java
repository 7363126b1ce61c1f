/*
 * Provides the dialog fragment's model, view and reporter to its component. The fragment must be
 * stored with withTVEFirstLaunchFragment before the component uses the view provider, since the
 * view is built around that fragment.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.TVEFirstLaunchReporter;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentModel;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentModelImpl;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentView;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentViewImpl;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.Provides;

public class TVEFirstLaunchDialogFragmentModule extends NickBaseDialogFragmentModule {

    private TVEFirstLaunchDialogFragment tVEFirstLaunchFragment;

    public TVEFirstLaunchDialogFragmentModule() { }

    /**
     * Returns this module so the call can be chained straight into the component's plus() call.
     */
    public TVEFirstLaunchDialogFragmentModule withTVEFirstLaunchFragment(
            final TVEFirstLaunchDialogFragment tVEFirstLaunchFragment) {
        this.tVEFirstLaunchFragment = tVEFirstLaunchFragment;
        return this;
    }

    /**
     * Each call builds a new model instance.
     */
    @Provides
    public TVEFirstLaunchDialogFragmentModel provideTVEFirstLaunchFragmentModel() {
        return new TVEFirstLaunchDialogFragmentModelImpl();
    }

    /**
     * Passes the stored fragment, which stays null if withTVEFirstLaunchFragment was never called.
     */
    @Provides
    public TVEFirstLaunchDialogFragmentView provideTVEFirstLaunchFragmentView() {
        return new TVEFirstLaunchDialogFragmentViewImpl(tVEFirstLaunchFragment);
    }

    /**
     * Leaves construction to ReportingFactory, with the mapper and delegate supplied by the
     * component graph.
     */
    @Provides
    public TVEFirstLaunchReporter provideTVEFirstLaunchReporter(final ReportingDataMapper reportingDataMapper,
                                                                final ReportDelegate reportDelegate) {
        return ReportingFactory.createTVEFirstLaunchReporter(reportingDataMapper, reportDelegate);
    }

}
