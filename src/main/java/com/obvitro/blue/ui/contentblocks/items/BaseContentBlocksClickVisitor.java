/*
 * Handles a click on a content-block item by double dispatch: the item's accept calls the matching
 * visit here. Video, episode and game items open the unlock flow when they need auth and no
 * subscriber is logged in. Otherwise they start their activity and notify the end-level listener,
 * and video launches also pass personalization event data. Flump clicks go to the animation
 * manager with the index last given to setCurrentItemIndex, so callers set it before dispatching.
 * Header items reach the empty visits of the superclass.
 */
package com.obvitro.blue.ui.contentblocks.items;

import android.content.Context;

import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.personalization.PznData;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.game.activities.BaseGameActivity;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;

public abstract class BaseContentBlocksClickVisitor extends SimpleContentBlockItemVisitor {
    protected final ContentBlocksAdapter adapter;
    protected final VideoActivity.Launcher videoActivityLauncher;
    protected final BaseGameActivity.Launcher gameActivityLauncher;
    protected final Context activityContext;
    protected final LockedContentHelper lockedContentHelper;
    protected final BaseContentBlocksFlumpAnimationManager flumpAnimationManager;
    protected final OnEndLevelVisitedListener onEndLevelVisitedListener;
    /**
     * This field and model are used only to build the personalization data for video launches.
     */
    private final GridPznUseCase gridPznUseCase;
    private final ContentBlocksDialogFragmentModel model;

    public BaseContentBlocksClickVisitor(ContentBlocksAdapter adapter,
                                         VideoActivity.Launcher videoActivityLauncher,
                                         BaseGameActivity.Launcher gameActivityLauncher,
                                         Context activityContext,
                                         LockedContentHelper lockedContentHelper,
                                         BaseContentBlocksFlumpAnimationManager flumpAnimationManager,
                                         OnEndLevelVisitedListener onEndLevelVisitedListener,
                                         ContentBlocksDialogFragmentModel model,
                                         GridPznUseCase gridPznUseCase) {

        this.adapter = adapter;
        this.videoActivityLauncher = videoActivityLauncher;
        this.gameActivityLauncher = gameActivityLauncher;
        this.activityContext = activityContext;
        this.lockedContentHelper = lockedContentHelper;
        this.flumpAnimationManager = flumpAnimationManager;
        this.onEndLevelVisitedListener = onEndLevelVisitedListener;
        this.gridPznUseCase = gridPznUseCase;
        this.model = model;
    }

    @Override public void visit(VideoContentBlockItem item) {
        showUnlockContentOrStartVideo(item);
    }

    /**
     * Episodes share the video path because EpisodeContentBlockItem extends VideoContentBlockItem.
     * This overload is still needed because accept picks the overload by the item's static type.
     */
    @Override public void visit(EpisodeContentBlockItem item) {
        showUnlockContentOrStartVideo(item);
    }

    private void showUnlockContentOrStartVideo(VideoContentBlockItem item) {
        if (item.isAuthRequired() && !lockedContentHelper.subscriberIsLoggedIn()) {
            lockedContentHelper.unlockContent(item.getNickContent());
        } else {
            // getUrlKey returns an Optional, and orNull passes null when it is absent. The
            // featured flag comes from the item's type, so a FIRST_FEATURED item reports true and
            // a REGULAR item reports false.
            PznData data = gridPznUseCase.getEventData(model.getUrlKey().orNull(), item.getNickContent(), item.getType().isFeaturedItem());
            videoActivityLauncher.startActivity(activityContext, item.getNickContent(), data);
            // The listener fires only after a launch, never on the unlock path.
            onEndLevelVisitedListener.onEndLevelVisited();
        }
    }

    @Override public void visit(FlumpContentBlockItem item) {
        // currentItemIndex holds whatever setCurrentItemIndex last stored, or 0 if it was never
        // called.
        flumpAnimationManager.onFlumpItemClicked(currentItemIndex, item);
    }

    @Override
    public void visit(GameContentBlockItem item) {
        if (item.isAuthRequired() && !lockedContentHelper.subscriberIsLoggedIn()) {
            lockedContentHelper.unlockContent(item.getNickContent());
        } else {
            // Unlike video launches, game launches carry no personalization data.
            gameActivityLauncher.startActivity(new BaseGameActivity.Launcher.IntentBuilder(activityContext, item.getNickContent()));
            onEndLevelVisitedListener.onEndLevelVisited();
        }
    }

    /**
     * Called after this visitor starts a video, episode or game activity.
     */
    public interface OnEndLevelVisitedListener {
        void onEndLevelVisited();
    }
}
