/*
 * Loads one animation by id for a UI-priority retrieval, checking the cache first and the bundle
 * only on a miss. The constructor hands the listeners to RetrieveTask, doInBackground fills
 * result, and notifyListener passes it on to the retrieval listener. A FlumpLoadException from
 * either source is logged and reported through ErrorCallback, and the listener then gets an absent
 * result.
 */
package com.obvitro.olmec.media.flump.managing.async;

import android.util.Log;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;

/**
 * Async task that retrieves the animation from the cache and if not present - seeks for animation
 * in animation bundle.
 *
 */
public class RetrieveAnimationTask extends RetrieveTask<FlumpDataManager.AnimationRetrievalListener> {

    private static final String TAG = DownloadAndStoreFlumpDataTask.class.getSimpleName();
    /**
     * Receives the id of an animation whose loading threw FlumpLoadException; it is called from
     * doInBackground, before notifyListener runs.
     */
    public interface ErrorCallback {
        void onErrorOccurred(String animationId);
    }

    private final String animationId;
    private final FlumpAnimationCache animationCache;
    private final FlumpAnimationBundle animationBundle;
    private final ErrorCallback errorCallback;

    /**
     * Written by doInBackground and read by notifyListener; absent when neither the cache nor the
     * bundle has the id, or when loading failed.
     */
    private Optional<FlumpAnimation> result;

    public RetrieveAnimationTask(String animationId,
                                 FlumpAnimationCache animationCache, FlumpAnimationBundle animationBundle,
                                 FlumpDataManager.AnimationRetrievalListener listener,
                                 RetrievalFinishedListener finishedListener,
                                 ErrorCallback errorCallback) {
        super(Priority.UI, finishedListener, listener);
        this.animationId = animationId;
        this.animationCache = animationCache;
        this.animationBundle = animationBundle;
        this.listener = listener;
        this.errorCallback = errorCallback;
    }

    @Override
    protected void doInBackground() {
        try {
            result = animationCache.getAnimation(animationId);
            if (!result.isPresent()) {
                // The bundle is consulted only when the cache returns absent, so a cached copy
                // always wins over a bundled one.
                result = animationBundle.getAnimation(animationId);
            }
        } catch (FlumpLoadException e) {
            Log.e(TAG, "Error occured while reading animation with id: " + animationId, e);
            // Resetting to absent keeps notifyListener from passing a partial or null value when
            // the bundle lookup throws after a cache miss.
            result = Optional.<FlumpAnimation>absent();
            errorCallback.onErrorOccurred(animationId);
        }
    }

    @Override
    protected void notifyListener() {
        // The task itself is passed along so the receiver can tell which retrieval produced this
        // result.
        listener.onAnimationRetrieved(this, result);
    }

    @Override
    public String toString() {
        return "RetrieveAnimationTask{" +
                "animationId='" + animationId + '\'' +
                '}';
    }
}
