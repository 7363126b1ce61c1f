/*
 * Collects the ids of all known animations, together with their titles and remote indices, for a
 * UI-priority retrieval. doInBackground merges the cached ids with the bundled ids, and
 * notifyListener hands the three collections to CachedAnimationIdsListener. Remote indices are
 * looked up only for cached ids, so bundled ids have titles but no index entry.
 */
package com.obvitro.olmec.media.flump.managing.async;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationBundle;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;

import java.util.List;
import java.util.Map;

/**
 * Async task that retrieves IDs of all Flump Animations that are either present in cache or
 * in the animationBundle.
 */
public class RetrieveAnimationsIdsTask extends RetrieveTask<FlumpDataManager.CachedAnimationIdsListener> {

    private final FlumpAnimationCache animationCache;
    private final FlumpAnimationBundle animationBundle;

    private List<String> animationIds;
    private Map<String, Integer> idsToRemoteIndices;
    private Map<String, String> idsToTile;
    /**
     * notifyListener reads this field, while RetrieveTask.onPostExecute decides whether to call it
     * by checking the superclass's listener field, which cancel() clears.
     */
    private FlumpDataManager.CachedAnimationIdsListener listener;

    public RetrieveAnimationsIdsTask(FlumpAnimationCache animationCache,
                                     FlumpAnimationBundle animationBundle,
                                     FlumpDataManager.CachedAnimationIdsListener listener,
                                     RetrievalFinishedListener finishedListener) {
        super(Priority.UI, finishedListener, listener);
        this.animationCache = animationCache;
        this.animationBundle = animationBundle;
        this.listener = listener;
    }

    @Override
    protected void doInBackground() {
        // Bundled ids are read before the cache list is extended, and the cache list is then used
        // as the result, so getIds() must return a list that accepts addAll.
        List<String> bundledIds = animationBundle.getIds();
        animationIds = animationCache.getIds();
        idsToRemoteIndices = animationCache.getIdsToRemoteIndicesMap(animationIds);
        idsToTile = animationCache.getIdsToTitleMap(animationIds);

        // An id present in both sources appears twice in the list; in idsToTile the bundle's title
        // replaces the cached one, because putAll overwrites existing keys.
        animationIds.addAll(bundledIds);
        idsToTile.putAll(animationBundle.getIdsToTitleMap(bundledIds));
    }

    @Override
    protected void notifyListener() {
        listener.onCachedIdsRetrieved(this, animationIds, idsToRemoteIndices, idsToTile);
    }

    @Override
    public String toString() {
        return "RetrieveCachedAnimationsIdsTask{}";
    }
}
