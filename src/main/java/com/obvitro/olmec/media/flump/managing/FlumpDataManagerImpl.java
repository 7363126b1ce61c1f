/*
 * Drives downloading of the remote animation list and keeps the animation cache in line with it,
 * and serves cache reads. updateAnimationData schedules the list download. Its callback then
 * splits the list into new and already cached animations, schedules downloads for the new ones, a
 * prune against the full list and a refresh of the cached ones. The results of these tasks are
 * posted to the main looper and fanned out to every registered AnimationUpdateListener. The
 * retrieve methods run RetrieveTasks on the executor and hold them in ongoingRetrievals until each
 * reports back through onRetrievalFinished.
 */
package com.obvitro.olmec.media.flump.managing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.common.collect.Lists;
import com.obvitro.olmec.async.interfaces.NickExecutorService;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.async.DeleteAnimationTask;
import com.obvitro.olmec.media.flump.managing.async.DownloadAllFlumpAnimationsTask;
import com.obvitro.olmec.media.flump.managing.async.DownloadAndStoreFlumpDataTask;
import com.obvitro.olmec.media.flump.managing.async.PruneUnusedCacheTask;
import com.obvitro.olmec.media.flump.managing.async.RefreshFlumpTask;
import com.obvitro.olmec.media.flump.managing.async.RetrieveAnimationImageInfoTask;
import com.obvitro.olmec.media.flump.managing.async.RetrieveAnimationTask;
import com.obvitro.olmec.media.flump.managing.async.RetrieveAnimationsIdsTask;
import com.obvitro.olmec.media.flump.managing.async.RetrieveTask;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpAnimationInfo;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * See {@link FlumpDataManager}
 */

class FlumpDataManagerImpl implements FlumpDataManager, RetrieveTask.RetrievalFinishedListener {

    static final String TAG = FlumpDataManagerImpl.class.getSimpleName();

    /**
     * Assigned in the constructor. It posts the deleted ids to the main thread and reports them as
     * onOldAnimationDeleted.
     */
    private PruneUnusedCacheTask.Callback pruneUnusedCacheCallback;

    private DeleteAnimationTask.Callback deleteAnimationTaskCallback;

    /**
     * Assigned in the constructor. A failed animation read starts deletion of that animation's
     * cached data.
     */
    private RetrieveAnimationTask.ErrorCallback retrieveAnimationTaskErrorCallback;

    /**
     * This callback is not posted, so it runs on whatever thread the download task reports on.
     */
    private DownloadAllFlumpAnimationsTask.Callback downloadAllAnimationsCallback =
            new DownloadAllFlumpAnimationsTask.Callback() {
                @Override
                public void onFlumpAnimationsDownloaded(FlumpConfiguration config,
                                                        List<FlumpAnimationInfo> animationInfos) {
                    Log.d(TAG, "onFlumpAnimationsDownloaded, size: " + animationInfos.size());

                    // downloadAndStoreNewAnimations must run first, because it fills both lists
                    // that the next two steps consume. Example: the list has [a, b, c] and the
                    // cache holds [b, x]. Then a and c are downloaded, the prune receives [a, b,
                    // c], and the refresh receives b's info.
                    List<String> animationIds = new ArrayList<>();
                    List<FlumpAnimationInfo> cachedAnimationInfos = new ArrayList<>();

                    downloadAndStoreNewAnimations(config, animationInfos, animationIds, cachedAnimationInfos);
                    removeDeprecatedAnimationData(animationIds);
                    refreshImagesForAlreadyCachedAnimations(cachedAnimationInfos);
                }

                @Override
                public void onFlumpAnimationsDownloadError() {
                    // Only logged: listeners are not told, and the cache is left as it was.
                    Log.e(TAG, "onFlumpAnimationsDownloadError");
                }
            };

    /**
     * Each method posts to the main thread before notifying, so listeners always run on the main
     * looper.
     */
    private RefreshFlumpTask.Callback refreshFlumpImagesTaskCallback =
            new RefreshFlumpTask.Callback() {
                @Override
                public void onAnimationImageRefreshed(final String animationId,
                                                      final FlumpAnimation.ImageInfo imageInfo) {
                    uiThreadHandler.post(() -> {
                        Log.d(TAG, "onAnimationImageRefreshed, id: " + animationId);
                        for (AnimationUpdateListener animationsListener : animationUpdateListeners) {
                            animationsListener.onAnimationImageRefreshed(animationId, imageInfo);
                        }
                    });
                }

                @Override
                public void onAnimationRemoteIndexRefreshed(final String animationId, final int remoteIndex) {
                    uiThreadHandler.post(() -> {
                        Log.d(TAG, "onAnimationRemoteIndexRefreshed, id: " + animationId + ", index: " + remoteIndex);
                        for (AnimationUpdateListener animationsListener : animationUpdateListeners) {
                            animationsListener.onAnimationRemoteIndexRefreshed(animationId, remoteIndex);
                        }
                    });
                }

                @Override
                public void onAnimationTitleRefreshed(final String animationId, final String title) {
                    uiThreadHandler.post(() -> {
                        Log.d(TAG, "onAnimationTitleRefreshed, id: " + animationId + ", title: " + title);
                        for (AnimationUpdateListener animationsListener : animationUpdateListeners) {
                            animationsListener.onAnimationTitleRefreshed(animationId, title);
                        }
                    });
                }
            };

    /**
     * A successful store becomes onNewAnimationReadyToUse on the main thread. A failure is only
     * logged, so that animation never reaches listeners until a later update retries it.
     */
    private DownloadAndStoreFlumpDataTask.Callback downloadFlumpDataCallback =
            new DownloadAndStoreFlumpDataTask.Callback() {
                @Override
                public void onFlumpDataDownloadedAndStored(final FlumpAnimationInfo animationInfo) {
                    uiThreadHandler.post(() -> {
                        Log.d(TAG, "onFlumpDataDownloadedAndStored, id: " + animationInfo.id());

                        for (AnimationUpdateListener listener : animationUpdateListeners) {
                            listener.onNewAnimationReadyToUse(
                                    animationInfo.id(),
                                    animationInfo.title(),
                                    animationInfo.remoteIndex());
                        }
                    });
                }

                @Override
                public void onFlumpDataDownloadAndStoreError(FlumpAnimationInfo animationInfo) {
                    Log.e(TAG, "onFlumpDataDownloadAndStoreError, id: " + animationInfo.id());
                }
            };

    private final FlumpAnimationCache animationCache;
    private final FlumpAnimationBundle animationBundle;
    private final NickExecutorService executorService;
    private final NickConnectivityManager connectivityManager;
    private final OkHttpClient okHttpClient;
    private final NickApiTimeTravelDataRepo timeTravelDataRepo;

    /**
     * Read only inside runnables posted to uiThreadHandler, apart from registration.
     */
    final List<AnimationUpdateListener> animationUpdateListeners = Lists.newArrayList();
    final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps a reference to every started retrieval until its task calls onRetrievalFinished.
     */
    private final Set<Retrieval> ongoingRetrievals = new HashSet<>();

    public FlumpDataManagerImpl(
            NickExecutorService executorService,
            FlumpAnimationCache animationCache,
            FlumpAnimationBundle animationBundle,
            OkHttpClient okHttpClient,
            NickConnectivityManager connectivityManager,
            NickApiTimeTravelDataRepo timeTravelDataRepo) {

        this.connectivityManager = connectivityManager;
        this.executorService = executorService;
        this.animationCache = animationCache;
        this.animationBundle = animationBundle;
        this.okHttpClient = okHttpClient;
        this.timeTravelDataRepo = timeTravelDataRepo;

        pruneUnusedCacheCallback = deletedAnimationIds -> {
            uiThreadHandler.post(() -> {
                Log.d(TAG, "onOldAnimationsDeleted, size: " + deletedAnimationIds.size());
                for (AnimationUpdateListener animationsListener : animationUpdateListeners) {
                    animationsListener.onOldAnimationDeleted(deletedAnimationIds);
                }
            });
        };

        deleteAnimationTaskCallback = deletedId -> {
            uiThreadHandler.post(() -> {
                Log.d(TAG, "onAnimationDeleted: " + deletedId);
                for (AnimationUpdateListener animationsListener : animationUpdateListeners) {
                    animationsListener.onInvalidAnimationDeleted(deletedId);
                }
            });
        };

        retrieveAnimationTaskErrorCallback = animationId -> {
            // This callback is not posted. It only schedules a DeleteAnimationTask, whose result
            // comes back through deleteAnimationTaskCallback as onInvalidAnimationDeleted.
            Log.d(TAG, "RetrieveAnimationTask.onErrorOccurred: " + animationId + ". Starting deletion of this animation data cache.");
            deleteAnimationData(animationId);
        };
    }

    @Override
    public void addAnimationUpdateListener(AnimationUpdateListener listener) {
        // Duplicates are detected with equals, so registering the same listener twice throws
        // instead of causing double notifications.
        if (animationUpdateListeners.contains(listener)) {
            throw new IllegalStateException("This listener has already been added!");
        }
        animationUpdateListeners.add(listener);
    }

    @Override
    public void updateAnimationData(FlumpConfiguration configuration) {
        // Starts only the list download. All further cache work is chained from
        // downloadAllAnimationsCallback.
        downloadLatestFlumpList(configuration);
    }

    private void downloadLatestFlumpList(FlumpConfiguration config) {
        executorService.execute(new DownloadAllFlumpAnimationsTask(
                config, okHttpClient, downloadAllAnimationsCallback, timeTravelDataRepo));
    }

    /**
     * removeTaskPermittedIds receives every listed id, whether new or cached, and is later passed
     * to PruneUnusedCacheTask as the acceptable ids. Ids whose download has only just been
     * scheduled are therefore included too.
     */
    private void downloadAndStoreNewAnimations(FlumpConfiguration config,
                                               List<FlumpAnimationInfo> animationUrls,
                                               List<String> removeTaskPermittedIds,
                                               List<FlumpAnimationInfo> cachedAnimationInfos) {
        // The cache ids are read once before the loop. A duplicate id in the list therefore
        // schedules a download for each occurrence and is added to both output lists more than
        // once.
        List<String> cachedAnimationsIds = animationCache.getIds();

        for (FlumpAnimationInfo animationInfo : animationUrls) {
            String animationInfoId = animationInfo.id();

            if (!cachedAnimationsIds.contains(animationInfoId)) {
                executorService.execute(new DownloadAndStoreFlumpDataTask(
                        animationInfo, okHttpClient, downloadFlumpDataCallback,
                        animationCache, config, connectivityManager, timeTravelDataRepo));
            } else {
                Log.d(TAG, "skipping already cached animation with id: " + animationInfoId);
                cachedAnimationInfos.add(animationInfo);
            }

            // This instance is added to pruneTask valid animation instances list
            removeTaskPermittedIds.add(animationInfoId);
        }
    }

    private void refreshImagesForAlreadyCachedAnimations(List<FlumpAnimationInfo> cachedAnimationInfos) {
        // Runs on the executor. Its callbacks are fed by refreshFlumpImagesTaskCallback.
        executorService.execute(new RefreshFlumpTask(animationCache, cachedAnimationInfos, refreshFlumpImagesTaskCallback));
    }

    private void removeDeprecatedAnimationData(List<String> acceptableAnimationInfos) {
        // Its results come back through pruneUnusedCacheCallback as onOldAnimationDeleted.
        executorService.execute(new PruneUnusedCacheTask(animationCache, acceptableAnimationInfos, pruneUnusedCacheCallback));
    }

    private void deleteAnimationData(String animationId) {
        // Only retrieveAnimationTaskErrorCallback schedules this deletion.
        executorService.execute(new DeleteAnimationTask(animationCache, animationId, deleteAnimationTaskCallback));
    }

    @Override
    public Retrieval retrieveCachedAnimationIds(CachedAnimationIdsListener listener) {

        // Passing this as the finished listener lets the task remove itself from ongoingRetrievals
        // when it completes.
        RetrieveAnimationsIdsTask task = new RetrieveAnimationsIdsTask(
                animationCache, animationBundle, listener, this);

        return startRetrieval(task);
    }

    @Override
    public Retrieval retrieveAnimation(String animationId, AnimationRetrievalListener listener) {

        RetrieveAnimationTask task = new RetrieveAnimationTask(
                animationId, animationCache, animationBundle, listener,
                this, retrieveAnimationTaskErrorCallback);

        return startRetrieval(task);
    }

    @Override
    public Retrieval retrieveAnimationImageInfo(
            String animationId, AnimationImageInfoRetrievalListener listener) {

        RetrieveAnimationImageInfoTask task = new RetrieveAnimationImageInfoTask(
                animationId, animationCache, animationBundle, listener, this);

        return startRetrieval(task);
    }

    private Retrieval startRetrieval(RetrieveTask task) {
        // The task itself is the Retrieval handle returned to the caller, so cancel is sent
        // directly to the running task.
        executorService.execute(task);
        ongoingRetrievals.add(task);
        return task;
    }

    @Override
    public void onRetrievalFinished(Retrieval retrieval) {
        // Called by each RetrieveTask through the listener it was given, which releases the held
        // reference.
        ongoingRetrievals.remove(retrieval);
    }
}
