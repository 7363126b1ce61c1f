/*
 * Wires the deeplink screen's dependencies around one DeeplinkActivity. The activity serves as the
 * presenter and feeds the model and the deeplink factory, and the view is built on top of the
 * presenter. One LoadingScreenHelper type backs both the splash-screen helper and the
 * loading-screen callback bindings, and its bundle comes from the splash-screen bundle provider.
 * Factory classes call these methods and reject null returns.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.common.deeplinks.DeeplinkFactory;
import com.obvitro.blue.common.deeplinks.Router;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.metrics.reporting.DeeplinkReporter;
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.deeplink.activities.DeeplinkActivity;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityModel;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityModelImpl;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityPresenter;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityView;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityViewImpl;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenBundleProvider;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenBundleProviderImpl;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkSplashScreenHelper;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

public class DeeplinkActivityModule extends NickBaseActivityModule {

    /**
     * Shared by every provider method that needs the activity; the same object also goes to the
     * base module through super.
     */
    private final DeeplinkActivity deeplinkActivity;

    public DeeplinkActivityModule(DeeplinkActivity deeplinkActivity) {
        super(deeplinkActivity);
        this.deeplinkActivity = deeplinkActivity;
    }

    /**
     * The activity itself is the presenter, so it must implement DeeplinkActivityPresenter, and
     * every call returns that same object.
     */
    public DeeplinkActivityPresenter provideDeeplinkActivityActivityPresenter() {
        return deeplinkActivity;
    }

    public DeeplinkActivityModel provideDeeplinkActivityActivityModel(NickApi nickApi,
            TVEAuthManager tveAuthManager,
            ApiConfigReadyActionsQueue apiConfigReadyActionQueue) {
        // The model receives only the API's asynchronous module rather than the whole NickApi, and
        // each call builds a new model.
        return new DeeplinkActivityModelImpl(deeplinkActivity, nickApi.asynchronousModule(), tveAuthManager, apiConfigReadyActionQueue);
    }

    public DeeplinkActivityView provideDeeplinkActivityActivityView(
            DeeplinkActivityPresenter activityPresenter) {
        // The view keeps whatever presenter it is given; through the presenter binding that
        // presenter is the activity.
        return new DeeplinkActivityViewImpl(activityPresenter);
    }

    public DeeplinkFactory provideDeeplinkFactory() {
        return new DeeplinkFactory(deeplinkActivity);
    }

    public Router provideRouter(
            TVEAuthManager tveAuthManager,
            TVEInitializer tveInitializer,
            ApiConfigReadyActionsQueue apiConfigReadyActionQueue) {
        return new Router(tveAuthManager, tveInitializer, apiConfigReadyActionQueue);
    }

    public LoadingScreenHelper provideLoadingScreenHelper(
            NickDialogManager nickDialogManager,
            DeeplinkSplashScreenBundleProvider splashScreenBundleProvider,
            SchedulersWrapper schedulersWrapper) {
        // The bundle is read from the provider once, here, and fixed into the new helper along
        // with the loading-sequence dialog id.
        return new LoadingScreenHelper(
                nickDialogManager,
                NickAppDialogId.getLoadingSequence().dialog(),
                splashScreenBundleProvider.bundle(),
                schedulersWrapper
        );
    }

    public DeeplinkSplashScreenBundleProvider provideDeeplinkSplashScreenBundleProvider() {
        return new DeeplinkSplashScreenBundleProviderImpl();
    }

    public LoadingSequenceDialogFragmentModule provideLoadingSequenceDialogFragmentModule() {
        // Each call returns a fresh fragment module that takes no arguments.
        return new LoadingSequenceDialogFragmentModule();
    }

    public DeeplinkReporter provideDeeplinkReporter(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate) {
        // The name string and the number are fixed arguments passed straight to ReportingFactory;
        // only the mapper and the delegate vary.
        return ReportingFactory.createDeeplinkReporter(reportingDataMapper, reportDelegate,
                "DemoStreamApp", 91);
    }

    public DeeplinkSplashScreenHelper provideDeeplinkSplashScreenHelper(LoadingScreenHelper loadingScreenHelper) {
        // Returns the same helper object, typed as the splash-screen interface; no new helper is
        // created.
        return loadingScreenHelper;
    }

    public LoadingScreenCallback provideLoadingScreenCallback(LoadingScreenHelper loadingScreenHelper) {
        // Also hands back the helper unchanged, so LoadingScreenHelper must implement
        // LoadingScreenCallback as well.
        return loadingScreenHelper;
    }
}
