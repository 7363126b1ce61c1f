/*
 * Sends content block analytics: pagination, page views, item clicks and feed errors. Lobby events
 * go to a real reporter only when the device orientation matches the main-lobby setting; otherwise
 * they go to LobbyReporter.EMPTY. Pagination reports each page head once and holds a report made
 * before the list has scrolled until a scroll has happened. Page views are armed first and then
 * sent once by reportPageView, and they go to the space filter reporter instead while a filter is
 * active. The space filter reporter's state is reset, saved and restored through this class.
 */
package com.obvitro.blue.ui.contentblocks;

import android.content.res.Configuration;
import android.os.Bundle;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.ui.common.utils.BaseMobileViewSettings;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;

import java.util.TreeSet;

public class ContentBlocksReportingHelper {

    private final SpaceFilterReporter spaceFilterReporter;

    private final ClickTracker clickTracker;
    private final ContentBlocksDialogFragmentModel model;
    private final ClickableFactory clickableFactory;
    private final FeedErrorHelper feedErrorHelper;
    private final LobbyReporter lobbyReporter;
    private final ContentBlockCalculator contentBlockCalculator;

    /**
     * Page-head positions already reported or held for later reporting.
     */
    private final TreeSet<Integer> seenPages = new TreeSet<>();
    private boolean recyclerViewHasScrolled = false;
    /**
     * Set when a page head was reached before any scroll; the held report is sent on the first
     * pagination call after scrolling.
     */
    private boolean shouldDelayFirstPageReporting = false;

    private boolean paginationReportingEnabled;
    /**
     * Armed by shouldReportPageView or forceReportPageView and cleared when a page view is sent.
     */
    private boolean shouldReportPageView;

    /**
     * Forwards feed errors to the lobby reporter once bindFeedErrorCallback registers it.
     */
    private final FeedErrorHelper.OnFeedErrorCallback feedErrorCallback =
            new FeedErrorHelper.OnFeedErrorCallback() {
                @Override
                public void onFeedError() {
                    lobbyReporter.onFeedError();
                }

                @Override
                public void onCriticalFeedError() {
                    lobbyReporter.onCriticalFeedError();
                }
            };

    public ContentBlocksReportingHelper(ClickTracker clickTracker,
                                        ContentBlocksDialogFragmentModel model,
                                        FeedErrorHelper feedErrorHelper,
                                        ClickableFactory clickableFactory,
                                        BaseMobileViewSettings mobileViewSettings,
                                        ContentBlockCalculator contentBlockCalculator,
                                        ReporterProvider reporterProvider) {
        this.clickTracker = clickTracker;
        this.model = model;
        this.clickableFactory = clickableFactory;
        this.feedErrorHelper = feedErrorHelper;
        this.contentBlockCalculator = contentBlockCalculator;

        // Portrait with the lobby shown in portrait gives the real reporter; landscape with that
        // same setting gives EMPTY, which discards lobby events.
        lobbyReporter = isLobbyReportingEnabledBasedOnViewSettings(mobileViewSettings)
                ? reporterProvider.lobbyReporter()
                : LobbyReporter.EMPTY;

        spaceFilterReporter = reporterProvider.spaceFilterReporter();
    }

    public void setPaginationReportingEnabled(boolean reportingEnabled) {
        paginationReportingEnabled = reportingEnabled;
    }

    public void reportPagination(int position) {
        // The held first-page report fires on the first call after scrolling, whatever the
        // position.
        if (recyclerViewHasScrolled && shouldDelayFirstPageReporting) {
            lobbyReporter.onPagination(model.getTitle().orNull());
            shouldDelayFirstPageReporting = false;
        }
        // isUnseenPage is checked last because it records the position; it only runs when the
        // other checks pass.
        if (!paginationReportingEnabled || !contentBlockCalculator.isPageHead(position) || !isUnseenPage(position)) {
            return;
        }
        if (recyclerViewHasScrolled) {
            lobbyReporter.onPagination(model.getTitle().orNull());
        } else {
            // The position is already recorded as seen, so only this held flag can report it
            // later.
            shouldDelayFirstPageReporting = true;
        }
    }

    public void trackContentBlockItemClick(int abstractItemIndex, int numberOfFeaturedItems) {
        // Featured items come first in the abstract index. With 2 featured items, index 1 is a
        // featured click, while index 5 becomes regular index 3.
        if (abstractItemIndex < numberOfFeaturedItems) {
            trackFeaturedContentBlockItemClick(abstractItemIndex);
            return;
        }
        final int regularContentBlocksAbstractIndex = abstractItemIndex - numberOfFeaturedItems;
        // The calculator is told that alphabuttons fill full columns whenever any featured items
        // exist.
        final boolean showAlphabuttonsInFullColumns = numberOfFeaturedItems > 0;
        final int contentBlockNumber = contentBlockCalculator.contentBlockNumberFrom(
                regularContentBlocksAbstractIndex,
                showAlphabuttonsInFullColumns
        );
        final int indexWithinContentBlock =
                contentBlockCalculator.relativeIndexFrom(regularContentBlocksAbstractIndex);
        clickTracker.trackClick(clickableFactory.createContentItemClickable(
                contentBlockNumber,
                indexWithinContentBlock
        ));
    }

    public void bindFeedErrorCallback() {
        feedErrorHelper.setOnFeedErrorCallback(feedErrorCallback);
    }

    public void shouldReportPageView() {
        // Only arms the report; nothing is sent until reportPageView runs.
        shouldReportPageView = true;
    }

    public void forceReportPageView() {
        shouldReportPageView = true;
        reportPageView();
    }

    public void reportPageView() {
        if (!shouldReportPageView) {
            return;
        }
        // Disarmed before sending so each arming produces at most one page view.
        shouldReportPageView = false;
        // While the space filter is active the space filter reporter reports its last page and the
        // lobby reporter gets nothing.
        if (spaceFilterReporter.isFiltered()) {
            spaceFilterReporter.reportLastPage();
        } else {
            lobbyReporter.onPageView(model.getTitle().orNull());
        }
    }

    public void reset() {
        // Only the space filter reporter is reset; seen pages and the scroll and delay flags are
        // kept.
        spaceFilterReporter.reset();
    }

    public void onSaveInstanceState(Bundle outState) {
        spaceFilterReporter.onSaveInstanceState(outState);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        spaceFilterReporter.restoreInstanceState(savedInstanceState);
    }

    public void setRecyclerViewScrolled() {
        recyclerViewHasScrolled = true;
    }

    private void trackFeaturedContentBlockItemClick(int featuredContentBlockItemIndex) {
        final int indexWithinFeaturedContentBlockItems =
                contentBlockCalculator.relativeIndexFrom(featuredContentBlockItemIndex);
        clickTracker.trackClick(clickableFactory.createFeaturedContentItemClickable(
                indexWithinFeaturedContentBlockItems));
    }

    private boolean isUnseenPage(int position) {
        // A position counts as unseen only if it is above the smallest recorded one and not yet
        // recorded. With {0, 12} recorded, 6 passes and is added, while 0 fails. Once 12 is
        // recorded first, a later 0 never passes.
        return (seenPages.isEmpty() || seenPages.first() < position) && seenPages.add(position);
    }

    private boolean isLobbyReportingEnabledBasedOnViewSettings(
            BaseMobileViewSettings mobileViewSettings) {
        // Orientations other than portrait and landscape always disable lobby reporting.
        final int orientation = mobileViewSettings.getConfigurationOrientation();
        return (orientation == Configuration.ORIENTATION_PORTRAIT &&
                mobileViewSettings.shouldShowMainLobbyInPortrait()) ||
                (orientation == Configuration.ORIENTATION_LANDSCAPE &&
                        !mobileViewSettings.shouldShowMainLobbyInPortrait());
    }

    public interface ReporterProvider {

        LobbyReporter lobbyReporter();

        SpaceFilterReporter spaceFilterReporter();
    }
}
