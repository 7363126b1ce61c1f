/*
 * Handles taps on content-block items by double dispatch: each visit overload receives one item
 * type, lets BaseContentBlocksClickVisitor handle it where this class calls super, and then adds
 * reporting. Video, episode and game taps are tracked by position through
 * ContentBlocksReportingHelper. Flump taps play a sound and send a FlumpReportingData to
 * LobbyReporter. The two header items only report a tap-and-wiggle keyed by the dialog model's URL
 * key. currentItemIndex and adapter are inherited fields, so each report reads whatever index the
 * base class holds when the visit runs.
 */
package com.obvitro.blue.ui.contentblocks;

import android.content.Context;

import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.metrics.reporting.TapAndWiggleReporter;
import com.obvitro.blue.metrics.reporting.data.flump.FlumpReportingData;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.items.EpisodeContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.PropertyHeaderImageContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;

public class ContentBlocksClickVisitor extends BaseContentBlocksClickVisitor {

    private final ContentBlocksReportingHelper contentBlocksReportingHelper;
    private final ContentBlocksSoundPlayer soundPlayer;
    private final TapAndWiggleReporter tapAndWiggleReporter;
    /**
     * Kept here as well as passed to the base constructor, because the Flump and header reports
     * read its title and URL key.
     */
    private final ContentBlocksDialogFragmentModel model;
    private final LobbyReporter lobbyReporter;
    /**
     * Maps a Flump item's animation id to the title sent in its click report.
     */
    private final FlumpAvailableAnimationsManager flumpAvailableAnimationsManager;

    public ContentBlocksClickVisitor(ContentBlocksReportingHelper contentBlocksReportingHelper,
                                     ContentBlocksAdapter adapter,
                                     VideoActivity.Launcher videoLauncher,
                                     GameActivity.Launcher gameLauncher,
                                     ContentBlocksSoundPlayer soundPlayer,
                                     LockedContentHelper lockedContentHelper,
                                     TapAndWiggleReporter tapAndWiggleReporter,
                                     Context context,
                                     ContentBlocksDialogFragmentModel model,
                                     BaseContentBlocksFlumpAnimationManager flumpAnimationManager,
                                     LobbyReporter lobbyReporter,
                                     OnEndLevelVisitedListener onEndLevelVisitedListener,
                                     GridPznUseCase gridPznUseCase,
                                     FlumpAvailableAnimationsManager flumpAvailableAnimationsManager) {
        // Most collaborators go only to the base class; the reporting helpers, sound player,
        // animation manager and model are also held by this subclass for its extra reporting.
        super(adapter, videoLauncher, gameLauncher, context, lockedContentHelper, flumpAnimationManager,
                onEndLevelVisitedListener, model, gridPznUseCase);

        this.contentBlocksReportingHelper = contentBlocksReportingHelper;
        this.soundPlayer = soundPlayer;
        this.tapAndWiggleReporter = tapAndWiggleReporter;
        this.model = model;
        this.lobbyReporter = lobbyReporter;
        this.flumpAvailableAnimationsManager = flumpAvailableAnimationsManager;
    }

    @Override
    public void visit(VideoContentBlockItem item) {
        // The base handling runs before tracking, so the report reads currentItemIndex as it
        // stands after super.visit. The adapter's featured-item count is sent alongside the index.
        super.visit(item);
        contentBlocksReportingHelper.trackContentBlockItemClick(currentItemIndex, adapter.getFeaturedItemsCount());
    }

    @Override
    public void visit(EpisodeContentBlockItem item) {
        // Same order as the video case: base handling first, then position tracking.
        super.visit(item);
        contentBlocksReportingHelper.trackContentBlockItemClick(currentItemIndex, adapter.getFeaturedItemsCount());
    }

    @Override
    public void visit(GameContentBlockItem item) {
        // Same order as the video case: base handling first, then position tracking.
        super.visit(item);
        contentBlocksReportingHelper.trackContentBlockItemClick(currentItemIndex, adapter.getFeaturedItemsCount());
    }

    @Override
    public void visit(FlumpContentBlockItem item) {
        super.visit(item);
        soundPlayer.playAlphabuttonTrigger();
        // Converts the adapter-wide index into this item's number among Flump blocks. The same
        // number is used both as the descriptor string and as the content block number.
        int flumpContentBlockNumber = ContentBlocksFlumpPositioningManager.getFlumpRelativeIndex(currentItemIndex);
        FlumpReportingData flumpReportingData = FlumpReportingData.builder()
                .pageName(model.getTitle().orNull())
                .descriptor(String.valueOf(flumpContentBlockNumber))
                .contentBlockNumber(flumpContentBlockNumber)
                .animationName(flumpAvailableAnimationsManager.getAnimationTitle(item.getAnimationId()))
                .build();
        lobbyReporter.onFlumpButtonClicked(flumpReportingData);
    }

    @Override
    public void visit(PropertyHeaderImageContentBlockItem item) {
        // Header items do not call super.visit, so no base click handling runs for them; only the
        // wiggle is reported, for the current page's URL key.
        tapAndWiggleReporter.onTapAndWiggle(model.getUrlKey());
    }

    @Override
    public void visit(GamesHeaderContentBlockItem item) {
        tapAndWiggleReporter.onTapAndWiggle(model.getUrlKey());
    }
}
