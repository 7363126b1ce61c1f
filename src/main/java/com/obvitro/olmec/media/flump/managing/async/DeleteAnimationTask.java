/*
 * Background task, run at UI priority, that asks the animation cache to delete one animation by id
 * and reports that id to the callback only when delete returns true.
 */
package com.obvitro.olmec.media.flump.managing.async;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;

public class DeleteAnimationTask extends NickAsyncTask {

    private final FlumpAnimationCache animationCache;
    private final String animationId;
    private final Callback callback;

    public DeleteAnimationTask(FlumpAnimationCache animationCache, String animationId,
                               Callback callback) {
        super(Priority.UI);

        this.animationCache = animationCache;
        this.animationId = animationId;
        this.callback = callback;
    }

    @Override
    protected void doInBackground() {
        // When delete returns false no callback is made at all, so listeners hear nothing about
        // that id.
        if (animationCache.delete(animationId)) {
            callback.onAnimationDeleted(animationId);
        }
    }

    public interface Callback {
        public void onAnimationDeleted(String animationId);
    }
}
