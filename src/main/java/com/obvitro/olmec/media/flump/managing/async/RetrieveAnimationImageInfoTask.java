/*
 * Background task, run at UI priority, that looks up the image info for one animation and hands it
 * to a listener. It prefers the bundle over the cache. doInBackground only fills the result field,
 * and notifyListener reads that field, so notifyListener must run after doInBackground has
 * finished or the listener receives null.
 */
package com.obvitro.olmec.media.flump.managing.async;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;

public class RetrieveAnimationImageInfoTask
        extends RetrieveTask<FlumpDataManager.AnimationImageInfoRetrievalListener> {

    private final String animationId;
    private final FlumpAnimationCache animationCache;
    private final FlumpAnimationBundle animationBundle;

    private FlumpAnimation.ImageInfo result;

    public RetrieveAnimationImageInfoTask(
            String animationId,
            FlumpAnimationCache animationCache,
            FlumpAnimationBundle animationBundle,
            FlumpDataManager.AnimationImageInfoRetrievalListener listener,
            RetrievalFinishedListener retrievalFinishedListener) {
        super(NickAsyncTask.Priority.UI, retrievalFinishedListener, listener);

        this.animationId = animationId;
        this.animationCache = animationCache;
        this.animationBundle = animationBundle;
    }

    @Override
    protected void doInBackground() {
        // An id found in the bundle is never looked up in the cache, so bundled animations win
        // over cached copies with the same id.
        if (animationBundle.contains(animationId)) {
            result = animationBundle.getAnimationImageInfo(animationId);
        } else {
            result = animationCache.getAnimationImageInfo(animationId);
        }
    }

    @Override
    protected void notifyListener() {
        // The task passes itself as the first argument, so the listener can match the result to
        // this retrieval.
        listener.onAnimationImagesRetrieved(this, animationId, result);
    }

    @Override
    public String toString() {
        return "RetrieveAnimationImagesTask{" +
                "animationId='" + animationId + '\'' +
                '}';
    }
}
