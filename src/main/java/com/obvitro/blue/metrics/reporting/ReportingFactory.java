/*
 * Static factory that builds reporters from their collaborators. The lobby method picks one of
 * four implementations by an integer code and hands each the same arguments. A PaginationHelper
 * given here therefore carries its page counter into whichever reporter is built. The other
 * methods here return the Empty-named implementations.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

public final class ReportingFactory extends BaseReportingFactory {

    /**
     * Each call builds a new reporter instance, so callers wanting one reporter per screen keep
     * the result.
     */
    public static LobbyReporter createContentBlocksDialogFragmentReporter(
            ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            PaginationHelper paginationHelper,
            FlumpButtonReporter flumpButtonReporter,
            ErrorReporter errorReporter, int type) {
        // Stays null for any type outside 0 to 3, so callers receive null rather than an exception
        // for an unknown code.
        LobbyReporter lobbyReporter = null;
        // 0: main lobby, 1: property space, 2: category page, 3: games hub
        switch (type) {
            case 0:
                lobbyReporter = new MainLobbyReporterImpl(reportingDataMapper, reportDelegate,
                        paginationHelper, flumpButtonReporter, errorReporter);
                break;
            case 1:
                lobbyReporter = new PropertySpaceReporterImpl(reportingDataMapper, reportDelegate,
                        paginationHelper, flumpButtonReporter, errorReporter);
                break;
            case 2:
                lobbyReporter = new CategoryPageReporterImpl(reportingDataMapper, reportDelegate,
                        paginationHelper, flumpButtonReporter, errorReporter);
                break;
            case 3:
                lobbyReporter = new GamesHubReporterImpl(reportingDataMapper, reportDelegate,
                        paginationHelper, flumpButtonReporter, errorReporter);
                break;
        }
        return lobbyReporter;
    }

    /**
     * Returns a new EmptyDeeplinkReporterImpl on each call.
     */
    public static DeeplinkReporter createDeeplinkReporter(
            ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            String reportSection, int reportAction) {
        return new EmptyDeeplinkReporterImpl();
    }

    /**
     * Returns a new EmptyCrashReporterImpl on each call.
     */
    public static CrashReporter createCrashReporter(
            ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            AppVersionFormatter appVersionFormatter) {
        return new EmptyCrashReporterImpl();
    }

    /**
     * Returns a new EmptyOrientationChangeReporter on each call.
     */
    public static OrientationChangeReporter createOrientationChangeReporter(
            ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            DeviceHelper deviceHelper,
            ReportingParamsHelper reportingParamsHelper) {
        return new EmptyOrientationChangeReporter();
    }

}
