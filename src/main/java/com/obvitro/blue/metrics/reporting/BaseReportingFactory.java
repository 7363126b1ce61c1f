/*
 * Static factory methods that assemble the reporting objects, each returning an interface type
 * backed by a package-private implementation. A ReportingDataMapper and a ReportDelegate are built
 * first, and then passed into the reporter factories, so those reporters share one mapper and one
 * delivery path. Some helpers are also shared, such as one ContentPlayedTracker for the video,
 * game and error reporters. The class is abstract and has only static members, so it is used
 * solely through these calls.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportDelegateFactoryImpl;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;

abstract class BaseReportingFactory {
    /**
     * Gathers the config, session, navigation, device, page-name and parameter helpers into one
     * NickReportingDataMapper. This is the mapper that every reporter factory below takes as its
     * first argument.
     */
    public static ReportingDataMapper createReportingDataMapper(NickAppConfig nickAppConfig, LastSessionHelper lastSessionHelper, NavIdHelper navIdHelper, SessionStateHelper sessionStateHelper, DeviceHelper deviceHelper, PageNameHolder pageNameHolder, ReportingParamsHelper reportingParamsHelper) {
        return new NickReportingDataMapper(nickAppConfig, lastSessionHelper, navIdHelper, sessionStateHelper, deviceHelper, pageNameHolder, reportingParamsHelper);
    }

    /**
     * Gets the delegate from the shared ReportDelegateFactoryImpl instance. The enabled setting is
     * read once here and passed on as a plain boolean.
     */
    public static ReportDelegate createReportDelegate(NickCrashManager nickCrashManager, ReportingParamHelper olmecParamHelper, ReportingSettings reportingSettings) {
        return ReportDelegateFactoryImpl.getInstance().getReportDelegate(nickCrashManager, olmecParamHelper, reportingSettings.isReportingEnabled());
    }

    public static PaginationHelper createPaginationHelper() {
        return new PaginationHelperImpl();
    }

    /**
     * Passing the same ContentPlayedTracker here and to createErrorReporter is what lets error
     * reports carry the video count that this reporter records on each new video.
     */
    public static VideoReporter createVideoReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, ContentPlayedTracker contentPlayedTracker, RelatedTrayParser relatedTrayParser) {
        return new VideoReporterImpl(reportingDataMapper, reportDelegate, contentPlayedTracker, relatedTrayParser);
    }

    public static PrivacyReporter createPrivacyReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new PrivacyReporterImpl(reportingDataMapper, reportDelegate);
    }

    /**
     * Also takes a ContentPlayedTracker, like the video and error reporters.
     */
    public static GameReporter createGameReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, ContentPlayedTracker contentPlayedTracker) {
        return new GameReporterImpl(reportingDataMapper, reportDelegate, contentPlayedTracker);
    }

    public static FlumpButtonReporter createFlumpButtonReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new FlumpButtonReporterImpl(reportingDataMapper, reportDelegate);
    }

    public static TapAndWiggleReporter createTapAndWiggleReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new TapAndWiggleReporterImpl(reportingDataMapper, reportDelegate);
    }

    /**
     * ErrorReporterImpl reads per-type counts from ErrorStateHelper and game and video counts from
     * ContentPlayedTracker. It attaches app and device values through ReportingParamsHelper and
     * saves the last error label to Breadcrumbs.
     */
    public static ErrorReporter createErrorReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, Breadcrumbs breadcrumbs, ReportingParamsHelper reportingParamsHelper, ErrorStateHelper errorStateHelper, ContentPlayedTracker contentPlayedTracker) {
        return new ErrorReporterImpl(reportingDataMapper, reportDelegate, breadcrumbs, reportingParamsHelper, errorStateHelper, contentPlayedTracker);
    }

    /**
     * Needs no mapper or delegate. Its result is an input to createReportingDataMapper, so it must
     * be created before the mapper.
     */
    public static LastSessionHelper createLastSessionHelper(ReportingApplicationLifecycleObserver reportingApplicationLifecycleObserver, NickSharedPrefManager nickSharedPrefManager) {
        return new LastSessionHelperImpl(reportingApplicationLifecycleObserver, nickSharedPrefManager);
    }

    public static TVEFirstLaunchReporter createTVEFirstLaunchReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new TVEFirstLaunchReporterImpl(reportingDataMapper, reportDelegate);
    }

    public static TVESuccessfulLoginReporter createTVESuccessfulLoginReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new TVESuccessfulLoginReporterImpl(reportingDataMapper, reportDelegate);
    }

    public static TVESignInFlowStartReporter createTVESignInFlowStartReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new TVESignInFlowStartReporterImpl(reportingDataMapper, reportDelegate);
    }

    /**
     * Returns the LowStorageNotificationsReporter interface. The video-specific implementation
     * also receives the VideoActivityModel.
     */
    public static LowStorageNotificationsReporter createVideoLowStorageNotificationsReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, VideoActivityModel videoActivityModel) {
        return new VideoLowStorageNotificationsReporterImpl(reportingDataMapper, reportDelegate, videoActivityModel);
    }

    /**
     * Returns a LaunchReporter that needs, besides the mapper and delegate, the parameter helper,
     * brand delegate, session state helper and current user.
     */
    public static LaunchReporter createLaunchTimeReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, ReportingParamsHelper reportingParamsHelper, BrandDelegate brandDelegate, SessionStateHelper sessionStateHelper, NickUser nickUser) {
        return new LaunchReporterImpl(reportingDataMapper, reportDelegate, reportingParamsHelper, brandDelegate, sessionStateHelper, nickUser);
    }

    public static InternetConnectionRegainedReporter createInternetConnectionRegainedReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new InternetConnectionRegainedReporterImpl(reportingDataMapper, reportDelegate);
    }

    /**
     * Besides the mapper and delegate, takes separate TVE origin and source providers plus the app
     * config.
     */
    public static GrownupsReporter createGrownupsReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, TVEOriginProvider tveOriginProvider, TVESourceProvider tveSourceProvider, NickAppConfig appConfig) {
        return new GrownupsReporterImpl(reportingDataMapper, reportDelegate, tveOriginProvider, tveSourceProvider, appConfig);
    }

    public static ChangeLanguageReporter createChangeLanguageReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate) {
        return new ChangeLanguageReporterImpl(reportingDataMapper, reportDelegate);
    }

    /**
     * Takes a single TVEOriginManager plus the parameter helper, unlike createGrownupsReporter,
     * which takes separate origin and source providers.
     */
    public static TVEReporter createTVEReporter(ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, ReportingParamsHelper reportingParamsHelper, TVEOriginManager tveOriginManager) {
        return new TVEReporterImpl(reportingDataMapper, reportDelegate, reportingParamsHelper, tveOriginManager);
    }
}
