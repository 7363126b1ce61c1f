/*
 * Background task, run at UI priority, that tells the animation cache to prune every animation
 * outside the given list of ids and passes the ids the cache reports as deleted to the callback.
 */
package com.obvitro.olmec.media.flump.managing.async;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;

import java.util.List;

public class PruneUnusedCacheTask extends NickAsyncTask {

    private final FlumpAnimationCache animationCache;
    private final List<String> idsToKeep;
    private final Callback callback;

    public PruneUnusedCacheTask(FlumpAnimationCache animationCache, List<String> idsToKeep,
                                Callback callback) {
        super(Priority.UI);

        this.animationCache = animationCache;
        // The list is kept as given, not copied, so changes the caller makes before the task runs
        // are seen by prune.
        this.idsToKeep = idsToKeep;
        this.callback = callback;
    }

    @Override
    protected void doInBackground() {
        List<String> deletedAnimationIds = animationCache.prune(idsToKeep);
        callback.onOldAnimationsDeleted(deletedAnimationIds);
    }

    public interface Callback {
        public void onOldAnimationsDeleted(List<String> deletedAnimationIds);
    }
}
